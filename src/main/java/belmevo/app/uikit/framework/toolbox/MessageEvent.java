/*
 * show posts the message to this single UI event's observers.
 */
package belmevo.app.uikit.framework.toolbox;

import belmevo.app.fundamental.Tools.SingleUIEvent;

/**
 * Messages a screen shows as toasts.
 */
public class MessageEvent extends SingleUIEvent<String> {
    public void show(String message) {
        post(message);
    }
}
