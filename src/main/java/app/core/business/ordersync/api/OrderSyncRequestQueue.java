/*
 * A request queue named "ordersync" built on BaseRequestManager; BatchHelper and its subclasses
 * send every sync request through one of these.
 */
package app.core.business.ordersync.api;

import android.content.Context;

import belmevo.app.backend.common.network.BaseRequestManager;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

/**
 * 单号同步自己的请求队列，放在缓存目录 ordersync 下
 */
public class OrderSyncRequestQueue extends BaseRequestManager {
    public OrderSyncRequestQueue(Context context, NetworkCommunicator networkCommunicator) {
        super("ordersync", context, networkCommunicator);
    }
}
