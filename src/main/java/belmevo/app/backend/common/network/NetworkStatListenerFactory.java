package belmevo.app.backend.common.network;

import dagger.internal.Factory;
import di.provider.InstanceProvider;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

/**
 * Each get() creates a listener that registers itself with the communicator, so calling it twice
 * registers twice.
 */
public final class NetworkStatListenerFactory implements Factory<NetworkStatListener> {
    private final InstanceProvider<NetworkCommunicator> provider;

    public NetworkStatListenerFactory(InstanceProvider<NetworkCommunicator> provider) {
        this.provider = provider;
    }

    public static Factory<NetworkStatListener> create(InstanceProvider<NetworkCommunicator> provider) {
        return new NetworkStatListenerFactory(provider);
    }

    @Override
    public NetworkStatListener get() {
        return new NetworkStatListener(provider.get());
    }
}
