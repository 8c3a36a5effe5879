/*
 * An observable counter whose increments tell bound views to read the data again, plus a
 * pass-through to the message event it was built with.
 */
package belmevo.app.uikit.framework.toolbox;

import androidx.databinding.ObservableInt;

import belmevo.app.fundamental.Tools.SingleUIEvent;

/**
 * Tells the views that the view model's data changed (the value counts the changes) and
 * passes messages on to the message event.
 */
public class RefreshEvent extends ObservableInt {
    private final SingleUIEvent<String> messages;

    /**
     * Package-private, so only toolbox classes such as MVVMViewModel create one and choose its
     * message event.
     */
    RefreshEvent(SingleUIEvent<String> messages) {
        this.messages = messages;
    }

    /**
     * ObservableInt notifies only when the value differs, so incrementing (4 becomes 5) guarantees
     * a notification every call.
     */
    public void notifyChanged() {
        set(get() + 1);
    }

    public void showMessage(String message) {
        messages.post(message);
    }
}
