package belmevo.app.backend.common.network;

import dagger.internal.Factory;
import di.provider.InstanceProvider;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

public final class NetworkStatListenerFactory implements Factory<NetworkStatListener> {
    private final InstanceProvider<NetworkCommunicator> provider;
    private NetworkStatListener instance;

    public NetworkStatListenerFactory(InstanceProvider<NetworkCommunicator> provider) {
        this.provider = provider;
    }

    public static Factory<NetworkStatListener> create(InstanceProvider<NetworkCommunicator> provider) {
        return new NetworkStatListenerFactory(provider);
    }

    @Override
    public synchronized NetworkStatListener get() {
        // One listener per factory: each one registers itself and would report every request again.
        if (instance == null) {
            instance = new NetworkStatListener(provider.get());
        }
        return instance;
    }
}
