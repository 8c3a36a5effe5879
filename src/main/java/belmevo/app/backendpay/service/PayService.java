/*
 * Builds the two read requests of the pay API, GetPlans and GetMemberList; each is a JSON POST
 * with an empty object as body. Replies are typed through a TypeToken, so the data array comes
 * back as a List of the model class. The returned request is not sent here.
 */
package belmevo.app.backendpay.service;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

import belmevo.app.backend.common.CommonApi;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.backend.common.network.api.JsonRequestBody;
import belmevo.app.backend.common.network.request.RequestDescriptor;
import belmevo.app.backendpay.model.PlanProduct;
import belmevo.app.backendpay.model.Subscription;

/**
 * The pay service's plan and membership API; the caller adds the request to its queue.
 */
public class PayService implements CommonApi {
    private static final String URL = "https://pay.service.example/payapi";
    /**
     * Descriptors are per instance and immutable, so one PayService can build any number of
     * requests.
     */
    private final RequestDescriptor getPlans = new RequestDescriptor(URL, "GetPlans", "a1.0");
    private final RequestDescriptor getMembers = new RequestDescriptor(URL, "GetMemberList", "a1.0");

    @Override
    public int getRequestTimeout() {
        // 30000 ms, that is 30 seconds, applied to both the plan and the member requests.
        return 30000;
    }

    public JsonApiRequest<List<PlanProduct>> getPlanList(JsonApiRequest.ResponseListener<List<PlanProduct>> listener,
                                                         Response.ErrorListener errorListener) {
        // Collections.emptyMap() serializes to "{}", so the body is an empty JSON object, not
        // null.
        return new JsonApiRequest<>(new JsonRequestBody(getPlans, Collections.emptyMap()),
                new TypeToken<List<PlanProduct>>() {
                }.getType(), listener, errorListener, this);
    }

    /**
     * The signed-in account's subscriptions (the account from the session cookie).
     */
    public JsonApiRequest<List<Subscription>> getMemberList(JsonApiRequest.ResponseListener<List<Subscription>> listener,
                                                           Response.ErrorListener errorListener) {
        return new JsonApiRequest<>(new JsonRequestBody(getMembers, Collections.emptyMap()),
                new TypeToken<List<Subscription>>() {
                }.getType(), listener, errorListener, this);
    }
}
