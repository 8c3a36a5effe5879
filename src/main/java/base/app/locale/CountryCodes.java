/*
 * Maps numeric country ids to ISO codes read from a properties asset. The asset is loaded once, on
 * first use, and kept from then on.
 */
package base.app.locale;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import common.base.tools.context.ApplicationContextProvider;

/**
 * The ISO codes of the country ids, from assets/country_codes.properties.
 */
public class CountryCodes {
    private static Properties codes;

    public static String codeOf(int countryId) {
        return table().getProperty(String.valueOf(countryId));
    }

    /**
     * The id of an ISO code, 0 for an unknown code.
     */
    public static int idOf(String code) {
        // A linear scan over all ids. table() runs first, so codes is loaded before it is read
        // directly. A null code throws.
        for (String id : table().stringPropertyNames()) {
            if (code.equals(codes.getProperty(id))) return Integer.parseInt(id);
        }
        return 0;
    }

    /**
     * All the codes, in id order.
     */
    public static List<String> codes() {
        List<Integer> ids = new ArrayList<>();
        // Keys are parsed and sorted as numbers, so id 10 comes after 9 rather than before 2 as it
        // would in string order.
        for (String id : table().stringPropertyNames()) ids.add(Integer.parseInt(id));
        Collections.sort(ids);
        List<String> result = new ArrayList<>();
        for (int id : ids) result.add(codeOf(id));
        return result;
    }

    private static synchronized Properties table() {
        if (codes == null) {
            codes = new Properties();
            try (InputStream in = ApplicationContextProvider.getContext().getAssets().open("country_codes.properties")) {
                codes.load(in);
            } catch (IOException e) {
                // A missing or unreadable asset is rethrown unchecked as IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
        return codes;
    }
}
