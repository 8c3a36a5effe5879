// Stand-in for the Flutter embedding (io.flutter.plugin.common.BinaryMessenger): no engine here.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Carries encoded messages on named channels.
 */
public interface BinaryMessenger {

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
