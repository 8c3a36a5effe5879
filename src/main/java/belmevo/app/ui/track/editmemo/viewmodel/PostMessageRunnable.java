/*
 * Posted with a message from the loader. The cancellation check happens when it runs, so a cancel
 * after posting still suppresses the toast.
 */
package belmevo.app.ui.track.editmemo.viewmodel;

import belmevo.app.uikit.utils.ToastUtils;

/**
 * Shows the loader's message on the main thread, unless the loader was cancelled meanwhile.
 */
class PostMessageRunnable implements Runnable {
    final MemoTrackInfoLoader loader;
    final String message;

    PostMessageRunnable(MemoTrackInfoLoader loader, String message) {
        this.loader = loader;
        this.message = message;
    }

    @Override
    public void run() {
        if (!loader.isCancelled()) {
            ToastUtils.show(message);
        }
    }
}
