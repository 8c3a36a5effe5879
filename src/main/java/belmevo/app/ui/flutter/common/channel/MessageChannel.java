/*
 * Routes JSON messages from Flutter to native handlers kept in one static table keyed by module
 * and function. register fills the table for the whole process, and attach installs a JSON message
 * channel on an engine's messenger, so every attached engine reaches the same table. A request's
 * arguments reach the handler wrapped in a Param, and the handler's callback sends back an object
 * holding data and success.
 */
package belmevo.app.ui.flutter.common.channel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMessageCodec;

/**
 * Native side of the Flutter message channel. A message names a module and a function; the handler
 * registered for them answers through the callback with its data and whether it succeeded.
 */
public final class MessageChannel {
    public static final String CHANNEL_NAME = "belmevo.app/message";

    /**
     * Shared by all engines. Keys are module, a slash and function, so module deals with function
     * list gives deals/list.
     */
    private static final Map<String, Handler> handlers = new HashMap<>();

    private MessageChannel() {
    }

    public interface Handler {
        void onMessage(Param param, Callback callback);
    }

    public interface Callback {
        void reply(Object data, boolean success);
    }

    public static final class Param {
        private final Object arguments;

        Param(Object arguments) {
            this.arguments = arguments;
        }

        public Object getArguments() {
            return arguments;
        }
    }

    /**
     * A later registration for the same module and function replaces the earlier one.
     */
    public static void register(String module, String function, Handler handler) {
        handlers.put(module + "/" + function, handler);
    }

    /**
     * Lets the Flutter side of one engine reach the registered handlers.
     */
    public static void attach(BinaryMessenger messenger) {
        new BasicMessageChannel<>(messenger, CHANNEL_NAME, JSONMessageCodec.INSTANCE).setMessageHandler((message, reply) -> {
            JSONObject request = (JSONObject) message;
            // optString gives an empty string for a missing key, so a message without a module
            // looks up the slash followed by the function name.
            Handler handler = handlers.get(request.optString("module") + "/" + request.optString("function"));
            if (handler == null) {
                // A route with no handler is still answered, with null.
                reply.reply(null);
                return;
            }
            handler.onMessage(new Param(request.opt("arguments")), (data, success) -> {
                try {
                    // Data 3 with success true is sent as an object whose data is 3 and success is
                    // true; wrap turns maps, collections and arrays into JSON values first.
                    reply.reply(new JSONObject().put("data", JSONObject.wrap(data)).put("success", success));
                } catch (JSONException e) {
                    // Callback.reply declares no checked exception, so a JSONException from put is
                    // rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            });
        });
    }
}
