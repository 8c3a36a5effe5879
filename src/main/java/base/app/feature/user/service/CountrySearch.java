/*
 * Matches a keyword against every known country code and its display name, ignoring case, and
 * returns the matching codes in id order.
 */
package base.app.feature.user.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import base.app.locale.CountryCodes;
import base.app.locale.text.CountryTexts;

/**
 * Finds countries by name or ISO code.
 */
public class CountrySearch {
    /**
     * The codes of the countries whose code or name holds the keyword, in id order.
     */
    public List<String> search(String keyword) {
        // Lowercasing with a fixed English locale keeps matching the same whatever the device
        // language. A null keyword throws. A blank one matches every code, because contains("") is
        // true.
        String key = keyword.trim().toLowerCase(Locale.ENGLISH);
        List<String> codes = new ArrayList<>();
        for (String code : CountryCodes.codes()) {
            String name = CountryTexts.countryNames.get(code);
            if (code.toLowerCase(Locale.ENGLISH).contains(key)
                    || (name != null && name.toLowerCase(Locale.ENGLISH).contains(key))) {
                codes.add(code);
            }
        }
        return codes;
    }
}
