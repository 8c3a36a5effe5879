package app.ordersync.service;

import dagger.internal.Factory;

import core.lib.data.user.LoginState;
import app.core.business.ordersync.SyncConfig;
import app.core.business.ordersync.api.OrderSyncRequestQueue;
import app.core.business.ordersync.api.TrackInfoRequester;

import javax.inject.Provider;

import belmevo.app.ordersyncdal.OrderSyncDALRealmManager;
import belmevo.app.trackingdal.TrackingDALRealmManager;

public final class OrderSyncManagerFactory implements Factory<OrderSyncManager> {
    private final Provider<TrackInfoRequester> modifyRequestProvider;
    private final Provider<OrderSyncRequestQueue> orderSyncProvider;
    private final Provider<SyncConfig> networkProvider;
    private final Provider<TrackingDALRealmManager> eventProvider;
    private final Provider<OrderSyncDALRealmManager> orderSyncDalProvider;
    private final Provider<LoginState> trackingDalProvider;

    public OrderSyncManagerFactory(Provider<LoginState> loginStateProvider, Provider<TrackInfoRequester> modifyRequestProvider, Provider<OrderSyncRequestQueue> orderSyncProvider, Provider<SyncConfig> networkProvider,
                                   Provider<TrackingDALRealmManager> eventProvider, Provider<OrderSyncDALRealmManager> orderSyncDalProvider) {
        // trackingDalProvider holds the LoginState provider.
        this.trackingDalProvider = loginStateProvider;
        this.modifyRequestProvider = modifyRequestProvider;
        this.orderSyncProvider = orderSyncProvider;
        this.networkProvider = networkProvider;
        this.eventProvider = eventProvider;
        this.orderSyncDalProvider = orderSyncDalProvider;
    }

    public static Factory<OrderSyncManager> create(Provider<LoginState> loginStateProvider, Provider<TrackInfoRequester> modifyRequestProvider, Provider<OrderSyncRequestQueue> orderSyncProvider, Provider<SyncConfig> networkProvider, Provider<TrackingDALRealmManager> eventProvider, Provider<OrderSyncDALRealmManager> orderSyncDalProvider) {
        return new OrderSyncManagerFactory(loginStateProvider, modifyRequestProvider, orderSyncProvider, networkProvider, eventProvider, orderSyncDalProvider);
    }

    @Override
    public OrderSyncManager get() {
        // The LoginState provider is read twice, as the login state and as the last constructor
        // argument. Each get builds a new manager, and that manager attaches listeners and may
        // start syncing in its constructor.
        return new OrderSyncManager(trackingDalProvider.get(), modifyRequestProvider.get(), orderSyncProvider.get(), networkProvider.get(), eventProvider.get(), orderSyncDalProvider.get(), trackingDalProvider.get());
    }
}
