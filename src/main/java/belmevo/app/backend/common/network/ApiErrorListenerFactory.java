/*
 * Dagger factory that builds the ApiErrorListener lazily from the NetworkCommunicator provider and
 * returns that same instance on every later get call.
 */
package belmevo.app.backend.common.network;

import dagger.internal.Factory;
import javax.inject.Provider;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

public final class ApiErrorListenerFactory implements Factory<ApiErrorListener> {
    private final Provider<NetworkCommunicator> provider;
    private ApiErrorListener instance;

    public ApiErrorListenerFactory(Provider<NetworkCommunicator> provider) {
        this.provider = provider;
    }

    public static Factory<ApiErrorListener> create(Provider<NetworkCommunicator> provider) {
        return new ApiErrorListenerFactory(provider);
    }

    /**
     * Synchronized so two threads calling get at once cannot both see null and build, and
     * register, two listeners.
     */
    @Override
    public synchronized ApiErrorListener get() {
        // One listener per factory: each one registers itself and would report every request again.
        if (instance == null) {
            instance = new ApiErrorListener(provider.get());
        }
        return instance;
    }
}
