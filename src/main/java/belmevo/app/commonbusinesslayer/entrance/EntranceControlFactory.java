package belmevo.app.commonbusinesslayer.entrance;

import dagger.internal.Factory;
import di.provider.InstanceProvider;

/**
 * Every get() builds a new EntranceControl. Its constructor registers listeners and loads config
 * at once.
 */
public final class EntranceControlFactory implements Factory<EntranceControl> {
  private final InstanceProvider<EntranceConfigControl> configProvider;
  private final InstanceProvider<RouteControl> entranceNetworkProvider;
  private final InstanceProvider<DealsCodeStore> codeStoreProvider;

  public EntranceControlFactory(InstanceProvider<EntranceConfigControl> configProvider, InstanceProvider<RouteControl> entranceNetworkProvider, InstanceProvider<DealsCodeStore> codeStoreProvider) {  
    this.configProvider = configProvider;
    this.entranceNetworkProvider = entranceNetworkProvider;
    this.codeStoreProvider = codeStoreProvider;
  }

  public static Factory<EntranceControl> create(InstanceProvider<EntranceConfigControl> configProvider, InstanceProvider<RouteControl> entranceNetworkProvider, InstanceProvider<DealsCodeStore> codeStoreProvider) {    
    return new EntranceControlFactory(configProvider, entranceNetworkProvider, codeStoreProvider);
  }

  @Override
  public EntranceControl get() {    
    // Each call takes a fresh instance from each provider.
    return new EntranceControl(configProvider.get(), entranceNetworkProvider.get(), codeStoreProvider.get());
  }
}
