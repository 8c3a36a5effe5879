/*
 * Dagger factory that takes the three Realm managers from their providers and passes them to the
 * RealmUpdateManager constructor. That constructor performs the migration check, so each get call
 * can trigger the legacy data copy. The copy runs on whatever thread requests the instance.
 */
package belmevo.app.trackingdal;

import dagger.internal.Factory;

import javax.inject.Provider;

import belmevo.app.ordersyncdal.OrderSyncDALRealmManager;
import belmevo.app.trackrecorddal.TrackRecordDALRealmManager;

@SuppressWarnings("all")
public final class RealmUpdateManagerFactory implements Factory<RealmUpdateManager> {
  private final Provider<TrackRecordDALRealmManager> trackRecordManagerProvider;

  private final Provider<TrackingDALRealmManager> trackingManagerProvider;

  private final Provider<OrderSyncDALRealmManager> orderSyncManagerProvider;

  public RealmUpdateManagerFactory(Provider<TrackRecordDALRealmManager> trackRecordManagerProvider,
      Provider<TrackingDALRealmManager> trackingManagerProvider,
      Provider<OrderSyncDALRealmManager> orderSyncManagerProvider) {
    this.trackRecordManagerProvider = trackRecordManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.orderSyncManagerProvider = orderSyncManagerProvider;
  }

  @Override
  public RealmUpdateManager get() {
    // Providers are resolved in constructor-argument order: track record, then tracking, then
    // order sync.
    return new RealmUpdateManager(
        trackRecordManagerProvider.get(),
        trackingManagerProvider.get(),
        orderSyncManagerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static Factory<RealmUpdateManager> create(
      Provider<TrackRecordDALRealmManager> trackRecordManagerProvider,
      Provider<TrackingDALRealmManager> trackingManagerProvider,
      Provider<OrderSyncDALRealmManager> orderSyncManagerProvider) {
    return new RealmUpdateManagerFactory(
        trackRecordManagerProvider, trackingManagerProvider, orderSyncManagerProvider);
  }
}
