package base.app.locale;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import common.base.tools.context.ApplicationContextProvider;

/**
 * The ISO code of a country id, from assets/country_codes.properties; null for an unknown id.
 */
public class CountryCodes {
    private static Properties codes;

    public static synchronized String codeOf(int countryId) {
        if (codes == null) {
            codes = new Properties();
            try (InputStream in = ApplicationContextProvider.getContext().getAssets().open("country_codes.properties")) {
                codes.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return codes.getProperty(String.valueOf(countryId));
    }
}
