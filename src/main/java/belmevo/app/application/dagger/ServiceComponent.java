package belmevo.app.application.dagger;

import android.content.Context;

import common.base.locale.LanguageProvider;
import dagger.internal.Factory;

import belmevo.app.backend.common.network.ApiErrorListener;
import belmevo.app.backend.common.network.ApiErrorListenerFactory;
import belmevo.app.backend.common.network.NetworkStatListener;
import belmevo.app.backend.common.network.NetworkStatListenerFactory;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;

/**
 * The app's one component: its module and the single instances of the services the app shares.
 * The getters are ApplicationComponent's; the component will implement it once the types its other
 * getters name (PayManager, the entrance controls) compile.
 */
public class ServiceComponent {
    private final Context context;
    private final ServiceModule module;
    private NetworkManager networkManager;
    private final Factory<ApiErrorListener> apiErrorListener;
    private final Factory<NetworkStatListener> networkStatListener;
    private final LanguageProvider languageProvider = new LanguageProvider();

    public ServiceComponent(Context context, ServiceModule module) {
        this.context = context;
        this.module = module;
        apiErrorListener = ApiErrorListenerFactory.create(NetworkCommunicator::getInstance);
        networkStatListener = NetworkStatListenerFactory.create(NetworkCommunicator::getInstance);
    }

    public Context getContext() {
        return context;
    }

    public ServiceModule getModule() {
        return module;
    }

    /**
     * The request queue starts with the first caller.
     */
    public synchronized NetworkManager getNetworkManager() {
        if (networkManager == null) {
            networkManager = new NetworkManager(context, NetworkCommunicator.getInstance());
        }
        return networkManager;
    }

    public ApiErrorListener getBackendCommon() {
        return apiErrorListener.get();
    }

    public NetworkStatListener getBackendConfig() {
        return networkStatListener.get();
    }

    public LanguageProvider getCoreClient() {
        return languageProvider;
    }
}
