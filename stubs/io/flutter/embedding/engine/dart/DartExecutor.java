// Stand-in for the Flutter embedding (io.flutter.embedding.engine.dart.DartExecutor): no Dart VM here.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * With no Dart code to run, a message sent on a channel goes to the handler registered on that
 * channel, and each message may be answered once.
 */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private boolean executingDart;

    public boolean isExecutingDart() {
        return executingDart;
    }

    /**
     * No entrypoint is taken or run; the real DartExecutor is given a DartEntrypoint and runs it
     * in the Dart VM.
     */
    public void executeDartEntrypoint() {
        executingDart = true;
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        handler.onMessage(message, new BinaryReply() {
            private boolean done;

            @Override
            public void reply(ByteBuffer reply) {
                if (done) {
                    throw new IllegalStateException("Reply already submitted");
                }
                done = true;
                if (callback != null) {
                    callback.reply(reply);
                }
            }
        });
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
