/*
 * Dagger factory for EntranceConfigControl. Each get() takes a SiteManager, a RequestManager and a
 * VersionController from their providers, constructs a new control, and then runs member injection
 * on it. The constructor registers a ConfigUpdateTask with the version source, so every instance
 * made here adds one more listener to that source. No instance is cached between calls.
 */
package belmevo.app.commonbusinesslayer.entrance;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;
import belmevo.app.commonbusinesslayer.VersionControl.VersionController;
import belmevo.app.commonbusinesslayer.deal.site.SiteManager;
import belmevo.app.fundamental.NetworkCommunication.RequestManager;

public final class EntranceConfigControlInjector implements Factory<EntranceConfigControl> {
  private final MembersInjector<EntranceConfigControl> membersInjector;
  private final Provider<SiteManager> siteManagerProvider;
  private final Provider<RequestManager> requestQueueProvider;
  private final Provider<VersionController> versionSourceProvider;

  public EntranceConfigControlInjector(MembersInjector<EntranceConfigControl> membersInjector, Provider<SiteManager> siteManagerProvider, Provider<RequestManager> requestQueueProvider, Provider<VersionController> versionSourceProvider) {  
    this.membersInjector = membersInjector;
    this.siteManagerProvider = siteManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.versionSourceProvider = versionSourceProvider;
  }

  /**
   * Static creator that wires the factory with the members injector and three providers.
   */
  public static Factory<EntranceConfigControl> create(MembersInjector<EntranceConfigControl> membersInjector, Provider<SiteManager> siteManagerProvider, Provider<RequestManager> requestQueueProvider, Provider<VersionController> versionSourceProvider) {    
    return new EntranceConfigControlInjector(membersInjector, siteManagerProvider, requestQueueProvider, versionSourceProvider);
  }

  @Override
  public EntranceConfigControl get() {    
    // Arguments follow the constructor's order: site manager, request queue, version source.
    EntranceConfigControl instance = new EntranceConfigControl(siteManagerProvider.get(), requestQueueProvider.get(), versionSourceProvider.get());
    // Injection happens after the constructor has already subscribed to the version source.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }
}
