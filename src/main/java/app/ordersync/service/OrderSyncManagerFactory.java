/*
 * Dagger factory that builds an OrderSyncManager from six providers. It resolves nothing until
 * get(), and each call to get() reads the providers and creates a new manager. The factory itself
 * caches nothing.
 */
package app.ordersync.service;

import dagger.internal.Factory;

import core.lib.data.user.LoginState;
import app.core.business.ordersync.SyncConfig;
import app.core.business.ordersync.api.OrderSyncRequestQueue;
import app.core.business.ordersync.api.TrackInfoRequester;

import javax.inject.Provider;

import belmevo.app.ordersyncdal.OrderSyncDALRealmManager;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * Holds only providers, so no dependency is created when the factory is built.
 */
public final class OrderSyncManagerFactory implements Factory<OrderSyncManager> {
    private final Provider<TrackInfoRequester> requesterProvider;
    private final Provider<OrderSyncRequestQueue> requestQueueProvider;
    private final Provider<SyncConfig> syncConfigProvider;
    private final Provider<TrackingDALRealmManager> trackingDalProvider;
    private final Provider<OrderSyncDALRealmManager> orderSyncDalProvider;
    private final Provider<LoginState> loginStateProvider;

    /**
     * Parameters arrive in a different order from the manager's constructor; get() reorders them
     * when it builds the manager.
     */
    public OrderSyncManagerFactory(Provider<LoginState> loginStateProvider, Provider<TrackInfoRequester> requesterProvider, Provider<OrderSyncRequestQueue> requestQueueProvider, Provider<SyncConfig> syncConfigProvider,
                                   Provider<TrackingDALRealmManager> trackingDalProvider, Provider<OrderSyncDALRealmManager> orderSyncDalProvider) {
        this.loginStateProvider = loginStateProvider;
        this.requesterProvider = requesterProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.syncConfigProvider = syncConfigProvider;
        this.trackingDalProvider = trackingDalProvider;
        this.orderSyncDalProvider = orderSyncDalProvider;
    }

    public static Factory<OrderSyncManager> create(Provider<LoginState> loginStateProvider, Provider<TrackInfoRequester> requesterProvider, Provider<OrderSyncRequestQueue> requestQueueProvider, Provider<SyncConfig> syncConfigProvider, Provider<TrackingDALRealmManager> trackingDalProvider, Provider<OrderSyncDALRealmManager> orderSyncDalProvider) {
        return new OrderSyncManagerFactory(loginStateProvider, requesterProvider, requestQueueProvider, syncConfigProvider, trackingDalProvider, orderSyncDalProvider);
    }

    @Override
    public OrderSyncManager get() {
        // loginStateProvider.get() is called twice, once for the watcher's LoginState and once for
        // the manager's own. Whether both calls return the same object depends on the provider.
        return new OrderSyncManager(loginStateProvider.get(), requesterProvider.get(), requestQueueProvider.get(), syncConfigProvider.get(), trackingDalProvider.get(), orderSyncDalProvider.get(), loginStateProvider.get());
    }
}
