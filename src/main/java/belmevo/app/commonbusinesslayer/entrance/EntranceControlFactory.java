package belmevo.app.commonbusinesslayer.entrance;

import dagger.internal.Factory;
import di.provider.InstanceProvider;

/**
 * Every get() builds a new EntranceControl. Its constructor registers listeners and loads config
 * at once.
 */
public final class EntranceControlFactory implements Factory<EntranceControl> {
  private final InstanceProvider<EntranceConfigControl> configProvider;
  private final InstanceProvider<RouteControl> routeControlProvider;
  private final InstanceProvider<DealsCodeStore> codeStoreProvider;

  public EntranceControlFactory(InstanceProvider<EntranceConfigControl> configProvider, InstanceProvider<RouteControl> routeControlProvider, InstanceProvider<DealsCodeStore> codeStoreProvider) {  
    this.configProvider = configProvider;
    this.routeControlProvider = routeControlProvider;
    this.codeStoreProvider = codeStoreProvider;
  }

  public static Factory<EntranceControl> create(InstanceProvider<EntranceConfigControl> configProvider, InstanceProvider<RouteControl> routeControlProvider, InstanceProvider<DealsCodeStore> codeStoreProvider) {    
    return new EntranceControlFactory(configProvider, routeControlProvider, codeStoreProvider);
  }

  @Override
  public EntranceControl get() {    
    // Each call takes a fresh instance from each provider.
    return new EntranceControl(configProvider.get(), routeControlProvider.get(), codeStoreProvider.get());
  }
}
