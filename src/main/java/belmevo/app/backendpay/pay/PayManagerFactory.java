/*
 * Dagger factory that builds a PayManager from six injected providers. get calls each provider's
 * get and passes the values to the constructor in its parameter order, so each call to get
 * constructs a separate PayManager with its own record map and EventBus.
 */
package belmevo.app.backendpay.pay;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.ordersync.service.OrderSyncManager;
import core.lib.data.user.LoginState;
import belmevo.app.backendpay.api.OrderService;
import belmevo.app.backendpay.api.PurchaseService;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;

public final class PayManagerFactory implements Factory<PayManager> {
  private final Provider<Context> contextProvider;
  private final Provider<OrderService> orderServiceProvider;
  private final Provider<PurchaseService> purchaseServiceProvider;
  private final Provider<NetworkManager> networkManagerProvider;
  /**
   * Supplies the LoginState from which the manager reads the current user.
   */
  private final Provider<LoginState> billingClientProvider;
  /**
   * Supplies the OrderSyncManager that PayManager passes on to the Google provider.
   */
  private final Provider<OrderSyncManager> recordProvider;

  public PayManagerFactory(
      Provider<Context> contextProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<LoginState> billingClientProvider,
      Provider<OrderSyncManager> recordProvider) {
    this.contextProvider = contextProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.billingClientProvider = billingClientProvider;
    this.recordProvider = recordProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static Factory<PayManager> create(
      Provider<Context> contextProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<LoginState> billingClientProvider,
      Provider<OrderSyncManager> recordProvider) {
    return new PayManagerFactory(contextProvider, orderServiceProvider, purchaseServiceProvider, networkManagerProvider, billingClientProvider, recordProvider);
  }

  @Override
  public PayManager get() {
    // A new PayManager per call also registers another request-finished listener on the
    // NetworkManager each time.
    return new PayManager(contextProvider.get(), orderServiceProvider.get(), purchaseServiceProvider.get(), networkManagerProvider.get(), billingClientProvider.get(), recordProvider.get());
  }
}
