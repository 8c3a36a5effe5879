/*
 * Dagger factory that builds a new EntranceControl on each get() from the config control, route
 * control and code store providers. Construction runs the first reload and subscribes to both
 * config sources, so each instance made here adds listeners to the controls the providers return.
 */
package belmevo.app.commonbusinesslayer.entrance;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EntranceControlFactory implements Factory<EntranceControl> {
  private final Provider<EntranceConfigControl> configProvider;
  private final Provider<RouteControl> routeControlProvider;
  private final Provider<DealsCodeStore> codeStoreProvider;

  public EntranceControlFactory(Provider<EntranceConfigControl> configProvider, Provider<RouteControl> routeControlProvider, Provider<DealsCodeStore> codeStoreProvider) {  
    this.configProvider = configProvider;
    this.routeControlProvider = routeControlProvider;
    this.codeStoreProvider = codeStoreProvider;
  }

  public static Factory<EntranceControl> create(Provider<EntranceConfigControl> configProvider, Provider<RouteControl> routeControlProvider, Provider<DealsCodeStore> codeStoreProvider) {    
    return new EntranceControlFactory(configProvider, routeControlProvider, codeStoreProvider);
  }

  @Override
  public EntranceControl get() {    
    // No members injector runs here, unlike the other factories in this package.
    return new EntranceControl(configProvider.get(), routeControlProvider.get(), codeStoreProvider.get());
  }
}
