/*
 * Loads the plan list at start and again on each reload, publishing it in plans while
 * requestStatus holds the running request. A purchase then moves through onActivityResult. The
 * method dialog's choice (20003) names a SKU, which is looked up among the loaded plans and kept
 * in payingProduct. The pay screen (20001) reports a code that becomes the result dialog's map
 * (20002), and payingProduct is cleared there. Each step is posted on navigationEvent, so the host
 * screen opens the next one and passes its result back here.
 */
package belmevo.app.ui.user.userplan.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.application.YQApplication;
import belmevo.app.backend.common.net.status.RequestStatus;
import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.backendpay.model.PlanProduct;
import belmevo.app.backendpay.service.PayService;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

/**
 * The plan screen: loads the plans from the pay service, then runs a purchase as method dialog
 * (20003), pay screen (20001) and result dialog (20002).
 */
public class UserPlanViewModel extends MVVMViewModel {
    /** The plan request in flight, null once it has ended. */
    public final ObservableField<RequestStatus> requestStatus = new ObservableField<>();
    /** The plans loaded, null until a load succeeds. */
    public final ObservableField<List<PlanProduct>> plans = new ObservableField<>();
    /**
     * Only builds the requests; reload hands each one to the application's network manager to
     * send.
     */
    private final PayService payService = new PayService();
    /** The product being paid for, between the method choice and the pay screen's result. */
    private PlanProduct payingProduct;

    @Override
    public boolean onInit(Bundle arguments, Intent intent) {
        reload();
        return true;
    }

    public void reload() {
        // Both listeners clear requestStatus when the request ends, whether it succeeds or fails.
        // A new reload replaces the status with its own request, and the earlier plans stay shown
        // until a successful answer replaces them.
        JsonApiRequest<List<PlanProduct>> request = payService.getPlanList(new PlansListener(), new PlansErrorListener());
        requestStatus.set(new RequestStatus(request));
        YQApplication.getInstance().getComponent().getNetworkManager().addRequest(request);
    }

    /**
     * A plan's button: asks how to pay, offering its one-time and its subscription SKU.
     */
    public void choosePlan(PlanProduct plan) {
        // The pair carries the one-time SKU first and the subscription SKU second; the dialog
        // answers with the SKU that was chosen.
        navigationEvent.post(new NavigationTarget(20003, Pair.of(plan.getInAppSku(), plan.getSku())));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled step, or one with no data, ends the flow here; payingProduct keeps its value
        // until the next method choice or pay result.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        // Only action 0 of the method dialog counts as a choice; its EXTRA bundle holds the SKU
        // and the pay METHOD.
        if (requestCode == 20003 && data.getIntExtra("ACTION_TYPE", -1) == 0) {
            Bundle choice = data.getBundleExtra("EXTRA");
            // An unknown SKU, or one picked before the plans have loaded, gives null, and then
            // nothing further is opened.
            payingProduct = findBySku(choice.getString("SKU"));
            if (payingProduct != null) {
                // The pay screen gets the product and the chosen method together as one pair.
                navigationEvent.post(new NavigationTarget(20001, Pair.of(payingProduct, choice.getInt("METHOD"))));
            }
        } else if (requestCode == 20001 && payingProduct != null) {
            // A missing code reads as -1, so it counts as a failure like any other non-zero code;
            // code 0 gives IS_SUCCEED true, code 3 gives false.
            int code = data.getIntExtra("code", -1);
            Map<String, Object> result = new HashMap<>();
            result.put("IS_SUCCEED", code == 0);
            result.put("PRICE_STRING", payingProduct.getPrice());
            // PayActivity answers the code's own message when the result has none.
            result.put("MESSAGE", data.getStringExtra("message"));
            // Cleared before the dialog is posted, so a second pay result without a new choice
            // fails the payingProduct check above and is ignored.
            payingProduct = null;
            navigationEvent.post(new NavigationTarget(20002, result));
        }
    }

    /**
     * Walks the loaded plans in order, comparing the subscription SKU; the first match wins when
     * two plans share one, and a null SKU or an unloaded list gives null.
     */
    private PlanProduct findBySku(String sku) {
        List<PlanProduct> loaded = plans.get();
        if (loaded == null || sku == null) return null;
        for (PlanProduct plan : loaded) {
            if (sku.equals(plan.getSku())) return plan;
        }
        return null;
    }

    private class PlansListener implements JsonApiRequest.ResponseListener<List<PlanProduct>> {
        @Override
        public void onResponse(ApiResponse<List<PlanProduct>> response) {
            // A non-zero answer code keeps the earlier list; either way the request has ended, so
            // the status is cleared.
            if (response.getCode() == 0) plans.set(response.getData());
            requestStatus.set(null);
        }
    }

    private class PlansErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            // A failed request leaves plans as they were.
            requestStatus.set(null);
        }
    }
}
