/*
 * Dagger factory that builds RouteControl from three providers and then runs members injection on
 * the new instance. Each get call asks the store, network and version-controller providers for a
 * value in that order, passes the values to the constructor, and returns the injected instance.
 * The static create method is the entry point generated code uses; it only wraps the constructor.
 */
package belmevo.app.commonbusinesslayer.entrance;

import javax.inject.Provider;

import base.app.framework.storage.PreferenceStore;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import belmevo.app.commonbusinesslayer.VersionControl.VersionController;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;

/**
 * A creation factory for {@link RouteControl}.
 *
 */
public final class RouteControlFactory implements Factory<RouteControl> {

    /**
     * Sets RouteControl's injected fields and methods after construction, so nothing it supplies
     * is available while the constructor runs.
     */
    private final MembersInjector<RouteControl> membersInjector;

    private final Provider<PreferenceStore> storeProvider;
    private final Provider<NetworkManager> networkProvider;
    private final Provider<VersionController> versionControlProvider;

    public RouteControlFactory(MembersInjector<RouteControl> membersInjector,
                                        Provider<PreferenceStore> storeProvider,
                               Provider<NetworkManager> networkProvider,
                               Provider<VersionController> versionControlProvider) {
        this.membersInjector = membersInjector;
        this.storeProvider = storeProvider;
        this.networkProvider = networkProvider;
        this.versionControlProvider = versionControlProvider;
    }

    /**
     * Each call builds a new RouteControl, and its constructor registers another update listener
     * with the VersionController. The constructor runs before field injection, so injected members
     * are not yet set inside it.
     */
    @Override
    public RouteControl get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new RouteControl(storeProvider.get(),
                        networkProvider.get(),
                        versionControlProvider.get()));
    }

    /**
     * Only forwards its arguments to the constructor; nothing is cached here, so each get still
     * builds and registers a separate RouteControl.
     */
    public static Factory<RouteControl> create(MembersInjector<RouteControl> membersInjector,
                                          Provider<PreferenceStore> storeProvider,
                                          Provider<NetworkManager> networkProvider,
                                   Provider<VersionController> versionControlProvider ) {
        return new RouteControlFactory(membersInjector, storeProvider, networkProvider,versionControlProvider);
    }

}
