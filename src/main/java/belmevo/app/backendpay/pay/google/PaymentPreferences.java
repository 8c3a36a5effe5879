/*
 * SharedPreferences-backed store that the provider uses to map Google order ids to local order
 * ids.
 */
package belmevo.app.backendpay.pay.google;

import android.content.SharedPreferences;

import base.app.framework.storage.PreferenceStore;

class PaymentPreferences extends PreferenceStore {

    PaymentPreferences(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }
}
