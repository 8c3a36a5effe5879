package belmevo.app.backend.common.network;

import dagger.internal.Factory;
import di.provider.InstanceProvider;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

public final class ApiErrorListenerFactory implements Factory<ApiErrorListener> {
    private final InstanceProvider<NetworkCommunicator> provider;

    public ApiErrorListenerFactory(InstanceProvider<NetworkCommunicator> provider) {
        this.provider = provider;
    }

    public static Factory<ApiErrorListener> create(InstanceProvider<NetworkCommunicator> provider) {
        return new ApiErrorListenerFactory(provider);
    }

    @Override
    public ApiErrorListener get() {
        return new ApiErrorListener(provider.get());
    }
}
