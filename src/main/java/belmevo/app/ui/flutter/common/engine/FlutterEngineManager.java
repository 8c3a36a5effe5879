/*
 * Process-wide singleton that the Flutter pages share. It lazily opens a private
 * SharedPreferences-backed store, forwards the deals entrance and route controls to DealServices,
 * and owns one PluginRegistrar. Each new engine is passed to the registrar's register. The first
 * call builds the native bridges once, and every call attaches MessageChannel to that engine's
 * Dart executor.
 */
package belmevo.app.ui.flutter.common.engine;

import android.content.Context;

import common.base.tools.context.ApplicationContextProvider;

import io.flutter.embedding.engine.FlutterEngine;

import base.app.framework.storage.PreferenceStore;
import belmevo.app.commonbusinesslayer.entrance.EntranceControl;
import belmevo.app.commonbusinesslayer.entrance.RouteControl;
import belmevo.app.fundamental.Tools.store.KeyValueStore;
import common.base.app.service.deal.locator.DealServices;
import belmevo.app.application.YQApplication;

import belmevo.app.ui.flutter.common.bridge.DealsResourceBridgeFactory;
import belmevo.app.ui.flutter.common.bridge.FirebaseBridge;
import belmevo.app.ui.flutter.common.bridge.InitializeBridgeFactory;
import belmevo.app.ui.flutter.common.bridge.LoggerBridgeFactory;
import belmevo.app.ui.flutter.common.bridge.MultipleLanguageBridgeFactory;
import belmevo.app.ui.flutter.common.channel.MessageChannel;

/**
 * Holds what the app's Flutter pages share: the native bridges their engines talk to and the store
 * of their values (such as the unread counts of the tabs).
 */
public final class FlutterEngineManager {
    /**
     * Created by the first getInstance call; the method is synchronized so two threads cannot
     * create two instances.
     */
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

    /**
     * Opened on first use from the application context, under the preferences file flutter_engine.
     * Later calls return the same store, and the lock stops concurrent first calls from creating
     * two.
     */
    public synchronized KeyValueStore getStore() {
        if (store == null) {
            store = new PreferenceStore(ApplicationContextProvider.getContext()
                    .getSharedPreferences("flutter_engine", Context.MODE_PRIVATE));
        }
        return store;
    }

    /**
     * The deals entrance: its main entry gives the route of the deals home page.
     */
    public EntranceControl getEntranceControl() {
        // Looked up from DealServices on every call, not cached here.
        return DealServices.getInstance().getEntranceControl();
    }

    public RouteControl getRouteControl() {
        return DealServices.getInstance().getRouteControl();
    }

    public PluginRegistrar getPluginRegistrar() {
        return pluginRegistrar;
    }

    /**
     * Connects an engine to the bridges; they are built when the first engine comes.
     */
    public static final class PluginRegistrar {
        /**
         * Belongs to the single registrar the manager holds, so the bridges are built at most once
         * per process.
         */
        private boolean bridgesCreated;

        public void register(FlutterEngine engine) {
            if (!bridgesCreated) {
                // The flag is set before any bridge is built, so a later engine never enters this
                // block again, even if one of the factories threw.
                bridgesCreated = true;
                InitializeBridgeFactory.create().get();
                LoggerBridgeFactory.create().get();
                new FirebaseBridge();
                DealsResourceBridgeFactory.create(YQApplication.getInstance()::getLanguageProvider,
                        DealServices.getInstance()::getSiteManager).get();
                MultipleLanguageBridgeFactory.create(YQApplication.getInstance()::getLanguageProvider).get();
            }
            // Runs for every engine, the first included, since each engine has its own Dart
            // executor.
            MessageChannel.attach(engine.getDartExecutor());
        }
    }
}
