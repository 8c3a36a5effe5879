/*
 * Base for managers that own a Volley RequestQueue: the constructors chain down to one that picks
 * an HTTP stack, builds a disk cache and network, hands the queue to the NetworkCommunicator and
 * starts it. Subclasses then submit JsonApiRequests through addRequest, which tags and logs each
 * one before queueing it.
 */
package belmevo.app.backend.common.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import common.base.tools.log.AppLogger;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.fundamental.NetworkCommunication.DebugHurlStack;
import belmevo.app.fundamental.NetworkCommunication.HurlNetwork;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

public abstract class BaseRequestManager {
    public final static String TAG = BaseRequestManager.class.getName();
    protected RequestQueue requestQueue;

    public BaseRequestManager(String cacheDir, Context context, NetworkCommunicator networkCommunicator) {
        this(cacheDir, context, networkCommunicator, null);
    }

    public BaseRequestManager(String cacheDir, Context context, NetworkCommunicator networkCommunicator,
                              HurlStack httpStack) {
        // The defaults are a null stack, replaced in the full constructor, and a single network
        // dispatcher thread.
        this(cacheDir, context, networkCommunicator, httpStack, 1);
    }

    public BaseRequestManager(String cacheDir, Context context, NetworkCommunicator networkCommunicator,
                              HurlStack httpStack, int threadPoolSize) {
        // With no stack given, debug builds use DebugHurlStack and release builds use a HurlStack
        // with NetworkConfig's URL rewriter and SSL socket factory.
        if(httpStack == null){
            if(AppLogger.isDebug())
                httpStack = new DebugHurlStack();
            else
                httpStack = new HurlStack(NetworkConfig.getUrlRewriter(), NetworkConfig.getSslSocketFactory());
        }
        // cacheDir is a subdirectory name under the app cache directory, so each manager can keep
        // its own cache.
        File cacheDirectory = new File(context.getCacheDir(), cacheDir);
        HurlNetwork network = new HurlNetwork(httpStack);
        DiskBasedCache cache = new DiskBasedCache(cacheDirectory);
        //创建请求队列
        requestQueue = new RequestQueue(cache, network, threadPoolSize);
        networkCommunicator.setupRequestQueue(requestQueue);
        requestQueue.start();
    }

    /**
     * 将请求加入请求队列
     */
    public <T> void addRequest(JsonApiRequest<T> request) {
        addRequest(request, null);
    }

    public <T> void addRequest(JsonApiRequest<T> request, String tag) {
        // A null or empty tag falls back to TAG, so every request carries a tag that
        // RequestQueue.cancelAll can match.
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        AppLogger.debug(TAG, "发送请求:%s", request.getUrl());
        requestQueue.add(request);
    }
}
