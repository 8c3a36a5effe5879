/*
 * Dagger factory that builds an OrderSyncDALRealmManager with its no-argument constructor and then
 * lets the members injector fill its injected fields; every get call returns a new instance.
 */
package belmevo.app.ordersyncdal;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderSyncDALRealmManagerFactory implements Factory<OrderSyncDALRealmManager> {
  private final MembersInjector<OrderSyncDALRealmManager> membersInjector;

  public OrderSyncDALRealmManagerFactory(
      MembersInjector<OrderSyncDALRealmManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  public static Factory<OrderSyncDALRealmManager> create(
      MembersInjector<OrderSyncDALRealmManager> membersInjector) {
    return new OrderSyncDALRealmManagerFactory(membersInjector);
  }

  @Override
  public OrderSyncDALRealmManager get() {
    // Injection runs after construction, so the constructor cannot use injected members.
    return MembersInjectors.injectMembers(membersInjector, new OrderSyncDALRealmManager());
  }
}
