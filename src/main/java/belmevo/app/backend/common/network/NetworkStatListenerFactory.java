/*
 * Dagger factory that lazily creates a single NetworkStatListener from the NetworkCommunicator
 * provider and hands back that instance on each get call.
 */
package belmevo.app.backend.common.network;

import dagger.internal.Factory;
import javax.inject.Provider;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

public final class NetworkStatListenerFactory implements Factory<NetworkStatListener> {
    private final Provider<NetworkCommunicator> provider;
    private NetworkStatListener instance;

    public NetworkStatListenerFactory(Provider<NetworkCommunicator> provider) {
        this.provider = provider;
    }

    public static Factory<NetworkStatListener> create(Provider<NetworkCommunicator> provider) {
        return new NetworkStatListenerFactory(provider);
    }

    /**
     * Synchronized so concurrent first calls cannot build and register two listeners.
     */
    @Override
    public synchronized NetworkStatListener get() {
        // One listener per factory: each one registers itself and would report every request again.
        if (instance == null) {
            instance = new NetworkStatListener(provider.get());
        }
        return instance;
    }
}
