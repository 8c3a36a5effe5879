/*
 * Sends one tracking query for a comma-separated batch of numbers and hands the answers to a
 * listener. The caller may set carrier lists, then calls send(), which builds the URL from
 * BackendTrackService, applies its timeout and retry count, and queues the Volley request. A
 * parsed array, or on failure one bare result per number, goes through deliver(). deliver() groups
 * the results by return code and calls the listener on the handler's thread.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import android.net.Uri;
import android.os.Handler;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResultCommit;
import belmevo.app.fundamental.NetworkCommunication.RequestManager;
import belmevo.app.fundamental.NetworkCommunication.request.NetworkRequest;

/**
 * 读取追踪结果请求：GET &lt;trackUrl&gt;?nums=A,B[&amp;fc=..&amp;sc=..]，服务器返回每个单号的 TrackResultCommit 数组。
 * 结果按返回码分组，在 handler 上交给 listener；请求失败时每个单号得到 -999。
 */
public class TrackResultRequest {
    public static final int RET_SYSTEM_ERROR = -999;
    public static final int RET_PARSE_ERROR = -998;
    private final String nums;
    private final Handler handler;
    private final RequestManager requestManager;
    private final TrackResultListener listener;
    private final BackendTrackService service;
    private String carriers = "";
    /**
     * Null until send(), so cancel() before that does nothing; a second send() replaces it, and
     * cancel() then reaches only the latest request.
     */
    private Request<?> request;

    public TrackResultRequest(String nums, Handler handler, RequestManager requestManager, TrackResultListener listener,
                              BackendTrackService service) {
        this.nums = nums;
        this.handler = handler;
        this.requestManager = requestManager;
        this.listener = listener;
        this.service = service;
    }

    public String getNums() {
        return nums;
    }

    /**
     * Each number's first and second carrier, comma-separated in the order of nums (0: the server
     * finds it).
     */
    public TrackResultRequest setCarriers(String firstCarriers, String secondCarriers) {
        // send() reads this when it builds the URL, so call it first; without it no fc or sc
        // parameter is sent. Each list needs one entry per number, in the order of nums.
        carriers = "&fc=" + Uri.encode(firstCarriers) + "&sc=" + Uri.encode(secondCarriers);
        return this;
    }

    public void send() {
        request = new CommitsRequest(service.getTrackUrl() + "?nums=" + Uri.encode(nums) + carriers);
        request.setRetryPolicy(new DefaultRetryPolicy(service.getRequestTimeout(), service.getRequestRetryCount(),
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestManager.addRequest(request);
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    private void deliver(List<TrackResultCommit> commits) {
        // LinkedHashMap keeps the return codes in the order they first appear: results A 1, B
        // -995, C 1 give the calls (1, [A, C]) then (-995, [B]). An empty list gives no call at
        // all.
        Map<Integer, List<TrackResultCommit>> byRet = new LinkedHashMap<>();
        for (TrackResultCommit commit : commits) {
            List<TrackResultCommit> group = byRet.get(commit.getRet());
            if (group == null) {
                group = new ArrayList<>();
                byRet.put(commit.getRet(), group);
            }
            group.add(commit);
        }
        // Grouping runs on the calling thread; the listener calls run later on the handler's
        // thread.
        handler.post(() -> {
            for (Map.Entry<Integer, List<TrackResultCommit>> entry : byRet.entrySet()) {
                listener.onTrackResult(entry.getKey(), entry.getValue());
            }
        });
    }

    private void fail(int ret) {
        List<TrackResultCommit> commits = new ArrayList<>();
        // Builds one bare result with no trackResult per number, so a batch "A,B" that times out
        // reaches the listener once, as (-999, [A, B]).
        for (String number : nums.split(",")) {
            commits.add(new TrackResultCommit(number, ret));
        }
        deliver(commits);
    }

    private class CommitsRequest extends NetworkRequest<TrackResultCommit[]> {
        CommitsRequest(String url) {
            // Errors returned from parseNetworkResponse arrive here as ParseError and become
            // RET_PARSE_ERROR; every other Volley error becomes RET_SYSTEM_ERROR.
            super(Method.GET, url, "TrackResult",
                    error -> fail(error instanceof ParseError ? RET_PARSE_ERROR : RET_SYSTEM_ERROR));
            setShouldCache(false);
        }

        @Override
        protected Response<TrackResultCommit[]> parseNetworkResponse(NetworkResponse response) {
            super.parseNetworkResponse(response);
            try {
                TrackResultCommit[] commits = new Gson().fromJson(new String(response.data, StandardCharsets.UTF_8),
                        TrackResultCommit[].class);
                // Gson gives null for an empty body, and that counts as a parse error, not as an
                // empty answer.
                if (commits == null) {
                    return Response.error(new ParseError(response));
                }
                return Response.success(commits, HttpHeaderParser.parseCacheHeaders(response));
            } catch (RuntimeException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(TrackResultCommit[] response) {
            deliver(Arrays.asList(response));
        }
    }
}
