/*
 * Handles a tap on a payment method row by sending the chosen SKU and method code through the
 * owning dialog and then closing it.
 */
package belmevo.app.ui.user.userplan;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;

class PayOptionClickListener implements View.OnClickListener {
    final String subsSku;
    final String inAppSku;
    final PayMethodDialog.MethodOption method;
    final ObservableBoolean autoRenew;
    final PayMethodDialog dialog;

    PayOptionClickListener(PayMethodDialog dialog, ObservableBoolean autoRenew, String subsSku, String inAppSku, PayMethodDialog.MethodOption method) {
        this.dialog = dialog;
        this.autoRenew = autoRenew;
        this.subsSku = subsSku;
        this.inAppSku = inAppSku;
        this.method = method;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Auto-renew on sends the subscription SKU and off sends the in-app SKU. For example,
        // checked with SUBS_SKU "s" and IN_APP_SKU "i" sends "s".
        bundle.putString("SKU", autoRenew.get() ? subsSku : inAppSku);
        bundle.putInt("METHOD", method.method);
        dialog.finishWithAction(0, bundle);
        dialog.dismiss();
    }
}
