package belmevo.app.ui.flutter.common.engine;

import android.content.Context;

import common.base.tools.context.ApplicationContextProvider;

import io.flutter.embedding.engine.FlutterEngine;

import base.app.framework.storage.PreferenceStore;
import belmevo.app.fundamental.Tools.store.KeyValueStore;

import belmevo.app.ui.flutter.common.bridge.FirebaseBridge;
import belmevo.app.ui.flutter.common.bridge.InitializeBridgeFactory;
import belmevo.app.ui.flutter.common.bridge.LoggerBridgeFactory;
import belmevo.app.ui.flutter.common.channel.MessageChannel;

/**
 * Holds what the app's Flutter pages share: the native bridges their engines talk to and the store
 * of their values (such as the unread counts of the tabs).
 */
public final class FlutterEngineManager {
    private static FlutterEngineManager instance;

    private final PluginRegistrar pluginRegistrar = new PluginRegistrar();
    private KeyValueStore store;

    private FlutterEngineManager() {
    }

    public static synchronized FlutterEngineManager getInstance() {
        if (instance == null) {
            instance = new FlutterEngineManager();
        }
        return instance;
    }

    public synchronized KeyValueStore getStore() {
        if (store == null) {
            store = new PreferenceStore(ApplicationContextProvider.getContext()
                    .getSharedPreferences("flutter_engine", Context.MODE_PRIVATE));
        }
        return store;
    }

    public PluginRegistrar getPluginRegistrar() {
        return pluginRegistrar;
    }

    /**
     * Connects an engine to the bridges; they are built when the first engine comes.
     */
    public static final class PluginRegistrar {
        private boolean bridgesCreated;

        public void register(FlutterEngine engine) {
            if (!bridgesCreated) {
                bridgesCreated = true;
                InitializeBridgeFactory.create().get();
                LoggerBridgeFactory.create().get();
                new FirebaseBridge();
            }
            MessageChannel.attach(engine.getDartExecutor());
        }
    }
}
