/*
 * Wraps SharedPreferences through PreferenceStore. Each getter checks for its key first, so an
 * absent value can be told apart from a stored 0.
 */
package belmevo.app.commonbusinesslayer.deal.site;

import android.content.SharedPreferences;

import java.util.Random;

import base.app.framework.storage.PreferenceStore;

/**
 * The user's deals site and country, and the seed that puts the user in an A/B bucket, kept in
 * preferences. The entrance config is cached in the same store.
 */
public class SiteManager extends PreferenceStore {
    private static final String SITE = "DEALS_SITE";
    private static final String COUNTRY = "DEALS_COUNTRY";
    private static final String PHRASE = "DEALS_PHRASE";

    public SiteManager(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    /**
     * Null until a site is chosen.
     */
    public Integer getSite() {
        return sharedPreferences.contains(SITE) ? getInt(SITE, 0) : null;
    }

    /**
     * Null until a country is known.
     */
    public Integer getCountry() {
        return sharedPreferences.contains(COUNTRY) ? getInt(COUNTRY, 0) : null;
    }

    /**
     * Drawn once, then kept, so the user stays in the same bucket.
     */
    public long getPhrase() {
        if (!sharedPreferences.contains(PHRASE)) {
            // nextInt(Integer.MAX_VALUE) gives a value from 0 to 2147483646. It is stored only on
            // the first call, and later calls read it back.
            putInt(PHRASE, new Random().nextInt(Integer.MAX_VALUE));
        }
        // Stored as an int and widened to long on return.
        return getInt(PHRASE, 0);
    }
}
