package belmevo.app.backendpay.pay.google;

import android.content.SharedPreferences;

import lib.app.foundation.prefs.PreferencesStore;

/**
 * Preferences store over the "google_payment" file. It maps purchase a() values to local order
 * ids.
 */
class PaymentPreferences extends PreferencesStore {

    PaymentPreferences(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }
}
