package belmevo.app.commonbusinesslayer.entrance;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new EntranceControl. Its constructor registers listeners and loads config
 * at once.
 */
public final class EntranceControlFactory implements Factory<EntranceControl> {
  private final Provider<EntranceConfigControl> configProvider;
  private final Provider<RouteControl> entranceNetworkProvider;
  private final Provider<DealsCodeStore> codeStoreProvider;

  public EntranceControlFactory(Provider<EntranceConfigControl> configProvider, Provider<RouteControl> entranceNetworkProvider, Provider<DealsCodeStore> codeStoreProvider) {  
    this.configProvider = configProvider;
    this.entranceNetworkProvider = entranceNetworkProvider;
    this.codeStoreProvider = codeStoreProvider;
  }

  public static Factory<EntranceControl> create(Provider<EntranceConfigControl> configProvider, Provider<RouteControl> entranceNetworkProvider, Provider<DealsCodeStore> codeStoreProvider) {    
    return new EntranceControlFactory(configProvider, entranceNetworkProvider, codeStoreProvider);
  }

  @Override
  public EntranceControl get() {    
    // Each call takes a fresh instance from each provider.
    return new EntranceControl(configProvider.get(), entranceNetworkProvider.get(), codeStoreProvider.get());
  }
}
