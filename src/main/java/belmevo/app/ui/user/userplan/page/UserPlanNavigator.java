/*
 * Turns navigation targets posted by the user plan screen into actions: finishing the activity,
 * launching the payment activity, showing the payment result dialog in a fragment host activity,
 * or opening the payment method dialog. Each handled code returns true, and unknown codes return
 * false.
 */
package belmevo.app.ui.user.userplan.page;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.uikit.utils.navigation.ActivityNavigator;
import core.base.ui.flow.pay.ProductNames;

import java.io.Serializable;
import java.util.Map;

import belmevo.app.backendpay.model.PlanProduct;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.user.pay.PayActivity;
import belmevo.app.ui.user.userplan.PayMethodDialog;
import belmevo.app.ui.user.userplan.PayResultDialog;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

public class UserPlanNavigator extends ActivityNavigator {


    public UserPlanNavigator(AppCompatActivity activity, SingleUIEvent<NavigationTarget> viewEvent) {
        super(activity, viewEvent);
    }

    @Override
    @SuppressWarnings({"unchecked", "Convert2Diamond"})
    protected boolean navigate(@NonNull AppCompatActivity activity, @NonNull NavigationTarget target) {
        switch (target.code) {
            case 1: // the app bar's back
                activity.finish();
                return true;

            // The payload must be a Pair whose first value is the chosen PlanProduct and whose
            // second value, the provider type, is Serializable so it can go into the intent.
            case 20001: {
                Intent payRequestIntent = new Intent(activity, PayActivity.class);

                Pair<PlanProduct, ?> args = (Pair<PlanProduct, ?>) target.payload;
                PlanProduct product = args.first;
                payRequestIntent.putExtra("name", ProductNames.nameOf(product));
                payRequestIntent.putExtra("sku", product.getSku());
                payRequestIntent.putExtra("currency", 2);
                payRequestIntent.putExtra("serviceType", 2);
                payRequestIntent.putExtra("price", product.getPrice());
                payRequestIntent.putExtra("tag", product.getTag());
                payRequestIntent.putExtra("providerType", (Serializable) args.second);
                // The target code is reused as the request code, so the result comes back under
                // 20001.
                activity.startActivityForResult(payRequestIntent, 20001);
                return true;
            }

            // The payload must be a Map holding IS_SUCCEED, PRICE_STRING and MESSAGE. These are
            // copied to extras under the key names PayResultDialog reads, and CLASS_NAME carries
            // the dialog's class name.
            case 20002: {
                Intent intent = new Intent(activity, YQFragmentActivity.class);
                intent.putExtra("CLASS_NAME", PayResultDialog.class.getName());
                Map<String, Object> args = (Map<String, Object>) target.payload;
                intent.putExtra("IS_SUCCEED", (Boolean) args.get("IS_SUCCEED"));
                intent.putExtra("PRICE_STRING", (String) args.get("PRICE_STRING"));
                intent.putExtra("MESSAGE", (String) args.get("MESSAGE"));
                activity.startActivityForResult(intent, 20002);
                return true;
            }

            case 20003: {
                // The payload pair is (in-app SKU, subscription SKU), in the order createArguments
                // takes them. The dialog's result comes back under 20003.
                Pair<String, String> pair = (Pair<String, String>) target.payload;
                dialogLauncher.show(PayMethodDialog.class, PayMethodDialog.createArguments(pair.first, pair.second), 20003);
                return true;
            }
            default:
                return false;
        }
    }
}
