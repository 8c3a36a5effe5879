/*
 * Builds a dialog that lists payment methods in a recycler view and reports the chosen SKU and
 * method code back through finishWithAction with action 0. onCreateDialog sets up an ItemAdapter
 * with three row layouts, and loadPayMethods then fills it with a title row, one row per method
 * option and an auto-renew toggle row. Each method row carries a PayOptionClickListener that
 * shares one ObservableBoolean with the toggle row, so at click time the toggle state picks
 * between the subscription SKU and the in-app SKU. Callers supply both SKUs through
 * createArguments.
 */
package belmevo.app.ui.user.userplan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.widgets.databinding.support.SimpleItemBinder;
import lib.app.widgets.binder.adapter.AdapterItem;
import lib.app.widgets.binder.adapter.ItemAdapter;
import core.base.language.strings.PayMethodStrings;
import app.res.DrawableResources;
import core.base.ui.res.LayoutResources;
import app.res.ResourceValues;
import core.base.ui.res.context.AppContext;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment;
import belmevo.app.uikit.widget.recycler.ListDivider;
import belmevo.app.uikit.widget.recycler.RecyclerViews;

public class PayMethodDialog extends BaseDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an activity there is no context for the builder or the recycler view, so the
        // base dialog is returned and no rows are loaded.
        if (getActivity() == null)
            return super.onCreateDialog(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ItemAdapter adapter = new ItemAdapter();
        // These three layouts are the same three row types that loadPayMethods creates.
        adapter.register(LayoutResources.item_pay_method_title, new SimpleItemBinder());
        adapter.register(LayoutResources.item_pay_method, new SimpleItemBinder());
        adapter.register(LayoutResources.item_pay_method_renew, new SimpleItemBinder());
        RecyclerView recyclerView = new RecyclerView(getActivity());
        RecyclerViews.setup(recyclerView, adapter);
        recyclerView.addItemDecoration(new ListDivider(getActivity(), RecyclerView.VERTICAL));
        builder.setView(recyclerView);
        // Rows are loaded before create(). On the pay-channel path, loadPayMethods finishes and
        // dismisses while the dialog is still being built.
        loadPayMethods(adapter);
        Dialog dialog = builder.create();
        // Drops the window title bar, because the list's own title row supplies the heading.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * loadPayMethods reads these two keys back. The SKU that gets chosen is forwarded unchanged
     * under the key SKU.
     */
    public static Bundle createArguments(String inAppSku, String subsSku) {
        Bundle arguments = new Bundle();
        arguments.putString("IN_APP_SKU", inAppSku);
        arguments.putString("SUBS_SKU", subsSku);
        return arguments;
    }

    /**
     * One selectable payment method: method is the code reported as METHOD, and iconRes and label
     * are shown in its row.
     */
    static class MethodOption {
        String label;
        int method;
        int iconRes;

        MethodOption(int method, int iconRes, @NonNull String label) {
            this.method = method;
            this.iconRes = iconRes;
            this.label = label;
        }
    }

    /**
     * Builds the rows in a fixed order: the title, one row per entry in methods (one entry here,
     * code 5), then the auto-renew row.
     */
    private void loadPayMethods(ItemAdapter adapter) {
        MethodOption[] methods = new MethodOption[1];
        methods[0] = new MethodOption(5, DrawableResources.oauth_google, PayMethodStrings.googlePay.text());
        // Assumes the arguments bundle is present, as set through createArguments; a null bundle
        // throws here.
        String inAppSku = getArguments().getString("IN_APP_SKU");
        String subsSku = this.getArguments().getString("SUBS_SKU");
        // Starts checked, so a tap on a method without touching the toggle picks the subscription
        // SKU.
        ObservableBoolean autoRenew = new ObservableBoolean(true);
        // A non-zero pay channel selects method 5 with the in-app SKU right away
        if (AppContext.getInstance().getUserManager().getUser().getSettings().getPayChannel() != 0) {
            Bundle bundle = new Bundle();
            bundle.putString("SKU", inAppSku);
            bundle.putInt("METHOD", 5);
            // Sends action 0 with the same SKU and METHOD keys that a row click sends, so the
            // receiver can handle both paths alike.
            finishWithAction(0, bundle);
            dismiss();
            return;
        }
        List<AdapterItem> items = new ArrayList<>();
        items.add(new AdapterItem(LayoutResources.item_pay_method_title,
                new Pair[]{Pair.of(ResourceValues.title,
                        PayMethodStrings.title.text())}));
        for (MethodOption methodOption : methods) {
            // Each row gets its own listener, which holds this option together with the shared
            // toggle state.
            items.add(new AdapterItem(LayoutResources.item_pay_method, new Pair[]{Pair.<Integer, Object>of(ResourceValues.icon, methodOption.iconRes),
                    Pair.<Integer, Object>of(ResourceValues.label, methodOption.label),
                    Pair.<Integer, Object>of(ResourceValues.clickListener, new PayOptionClickListener(this, autoRenew, subsSku, inAppSku, methodOption))}));
        }
        // Binds the same ObservableBoolean that the listeners read, so its value at click time
        // decides which SKU is sent.
        items.add(new AdapterItem(LayoutResources.item_pay_method_renew,
                new Pair[]{Pair.<Integer, Object>of(ResourceValues.checked, autoRenew),
                        Pair.of(ResourceValues.text,
                                PayMethodStrings.autoRenew.text())}));
        adapter.setItems(items);
    }

}
