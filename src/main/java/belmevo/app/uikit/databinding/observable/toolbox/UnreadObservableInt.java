/*
 * Mirrors an int stored under one key of a KeyValueStore. bind reads it once and reads it again on
 * every resume of the given lifecycle, and markRead writes 0 back and shows 0. Before bind the
 * value is 0, and markRead changes only the field.
 */
package belmevo.app.uikit.databinding.observable.toolbox;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.fundamental.Tools.store.KeyValueStore;
import belmevo.app.uikit.databinding.observable.YQObservableInt;

/**
 * An unread count kept in a store under a key: read again each time the screen resumes, and
 * set to 0 in the store by markRead.
 */
public class UnreadObservableInt extends YQObservableInt {
    private KeyValueStore store;
    private String key;

    public UnreadObservableInt() {
        super(0);
    }

    /**
     * Binding twice adds a second resume observer; both use the latest store and key.
     */
    public void bind(KeyValueStore store, Lifecycle lifecycle, String key) {
        this.store = store;
        this.key = key;
        set(store.getInt(key, 0));
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                refresh();
            }
        });
    }

    private void refresh() {
        // A key missing from the store reads as 0.
        if (store != null) set(store.getInt(key, 0));
    }

    public void markRead() {
        if (store != null) store.putInt(key, 0);
        set(0);
    }
}
