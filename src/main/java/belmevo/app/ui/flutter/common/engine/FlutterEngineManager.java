package belmevo.app.ui.flutter.common.engine;

import io.flutter.embedding.engine.FlutterEngine;

import belmevo.app.ui.flutter.common.bridge.FirebaseBridge;
import belmevo.app.ui.flutter.common.bridge.InitializeBridgeFactory;
import belmevo.app.ui.flutter.common.bridge.LoggerBridgeFactory;
import belmevo.app.ui.flutter.common.channel.MessageChannel;

/**
 * Holds what the app's Flutter pages share: the native bridges their engines talk to.
 */
public final class FlutterEngineManager {
    private static FlutterEngineManager instance;

    private final PluginRegistrar pluginRegistrar = new PluginRegistrar();

    private FlutterEngineManager() {
    }

    public static synchronized FlutterEngineManager getInstance() {
        if (instance == null) {
            instance = new FlutterEngineManager();
        }
        return instance;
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
