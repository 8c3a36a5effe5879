/*
 * Ties re-running updates to observable fields. Each watch registers one property callback on its
 * fields, re-runs its update whenever any of them changes, and keeps the holders that the update
 * returned so they are unbound before the next run. Updates always run on the main thread, either
 * directly or posted through a shared main-looper handler. unbind() runs the registered cleanup
 * actions once, newest first; those actions detach the field callbacks and recursively unbind
 * child holders. Every observe and bind variant funnels into the same watch.
 */
package lib.app.widgets.binder;

import android.os.Looper;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifetime of one binding: observed fields call back with their values, the holders a
 * callback returns live until the next change, and unbind() ends them all.
 * The callback interfaces are one shape under the names the screens use.
 */
public class BinderHolder {
    /**
     * The callback returns the holders it created for this value, or null. They are unbound the
     * next time a watched field changes or when this holder is unbound.
     */
    public interface ValueCallback<T> {
        BinderHolder[] onChanged(T value);
    }

    public interface Callback<T> extends ValueCallback<T> {
    }

    public interface ValueListener<T> extends ValueCallback<T> {
    }

    public interface ValueObserver<T> extends ValueCallback<T> {
    }

    public interface Observer<T> extends ValueCallback<T> {
    }

    /**
     * Handler and Binder let an implementer write apply or bind instead; the default onChanged
     * forwards to it, so watch only ever calls onChanged.
     */
    public interface Handler<T> extends ValueCallback<T> {
        BinderHolder[] apply(T value);

        @Override
        default BinderHolder[] onChanged(T value) {
            return apply(value);
        }
    }

    public interface Binder<T> extends ValueCallback<T> {
        BinderHolder[] bind(T value);

        @Override
        default BinderHolder[] onChanged(T value) {
            return bind(value);
        }
    }

    public interface PairCallback<A, B> {
        BinderHolder[] onChanged(A a, B b);
    }

    public interface PairValueListener<A, B> extends PairCallback<A, B> {
    }

    public interface BiCallback<A, B> extends PairCallback<A, B> {
    }

    public interface BiHandler<A, B> extends PairCallback<A, B> {
        BinderHolder[] apply(A a, B b);

        @Override
        default BinderHolder[] onChanged(A a, B b) {
            return apply(a, b);
        }
    }

    /**
     * Unlike the others, this callback's method is onLoaded; the three-field observe calls it on
     * every change of any of the three fields.
     */
    public interface TripleCallback<A, B, C> {
        BinderHolder[] onLoaded(A a, B b, C c);
    }

    public interface MultiValueCallback<A, B, C, D> {
        BinderHolder[] onChanged(A a, B b, C c, D d);
    }

    /**
     * One handler shared by all holders; it moves change notifications that arrive on other
     * threads onto the main thread.
     */
    private static final android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
    private final List<Runnable> unbindActions = new ArrayList<>();
    /**
     * Once true it stays true: later unbind calls return at once, and a Slot posted before unbind
     * but run after it does nothing.
     */
    private boolean unbound;

    public <T> void observe(final ObservableField<T> field, final ValueCallback<T> callback) {
        watch(new Update() {
            @Override
            public BinderHolder[] run() {
                return callback.onChanged(field.get());
            }
        }, field);
    }

    /**
     * The callback reads both current values when it runs, whichever field changed. One change of
     * a followed by one change of b produces two runs.
     */
    public <A, B> void observe(final ObservableField<A> a, final ObservableField<B> b, final PairCallback<A, B> callback) {
        watch(new Update() {
            @Override
            public BinderHolder[] run() {
                return callback.onChanged(a.get(), b.get());
            }
        }, a, b);
    }

    public <A, B, C> void observe(final ObservableField<A> a, final ObservableField<B> b, final ObservableField<C> c,
                                  final TripleCallback<A, B, C> callback) {
        watch(new Update() {
            @Override
            public BinderHolder[] run() {
                return callback.onLoaded(a.get(), b.get(), c.get());
            }
        }, a, b, c);
    }

    public <A, B, C, D> void observe(final ObservableField<A> a, final ObservableField<B> b, final ObservableField<C> c,
                                     final ObservableField<D> d, final MultiValueCallback<A, B, C, D> callback) {
        watch(new Update() {
            @Override
            public BinderHolder[] run() {
                return callback.onChanged(a.get(), b.get(), c.get(), d.get());
            }
        }, a, b, c, d);
    }

    public <T> void bind(ObservableField<T> field, ValueCallback<T> callback) {
        observe(field, callback);
    }

    public <A, B> void bind(ObservableField<A> a, ObservableField<B> b, PairCallback<A, B> callback) {
        observe(a, b, callback);
    }

    public <A, B> void bindPair(ObservableField<A> a, ObservableField<B> b, PairCallback<A, B> callback) {
        observe(a, b, callback);
    }

    public <A, B> void observeBoth(ObservableField<A> a, ObservableField<B> b, PairCallback<A, B> callback) {
        observe(a, b, callback);
    }

    public void addUnbindAction(Runnable action) {
        unbindActions.add(action);
    }

    public void onUnbind(Runnable action) {
        addUnbindAction(action);
    }

    public void addDisposable(Runnable action) {
        addUnbindAction(action);
    }

    public void unbind() {
        if (unbound) return;
        unbound = true;
        // Goes from last to first, so the most recently added watch is torn down first. An action
        // added while this loop runs is never run, and the clear below drops it.
        for (int i = unbindActions.size() - 1; i >= 0; i--) unbindActions.get(i).run();
        unbindActions.clear();
    }

    private interface Update {
        BinderHolder[] run();
    }

    /**
     * Runs the update now and again on every change of the fields until unbind; the holders the
     * previous run returned are unbound first.
     */
    private void watch(Update update, Observable... fields) {
        // Each watch owns one Slot holding its current child holders, so re-runs of different
        // watches never unbind each other's children.
        final Slot slot = new Slot(update);
        final Observable.OnPropertyChangedCallback changed = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // On the main thread, the update runs synchronously inside the change
                // notification. From another thread it is posted instead, so several changes in a
                // row post several runs.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    slot.run();
                } else {
                    mainHandler.post(slot);
                }
            }
        };
        for (Observable field : fields) field.addOnPropertyChangedCallback(changed);
        // Kept for the cleanup action, which removes the same callback object from exactly the
        // fields it was added to.
        final Observable[] watched = fields;
        addUnbindAction(new Runnable() {
            @Override
            public void run() {
                for (Observable field : watched) field.removeOnPropertyChangedCallback(changed);
                // Clearing unbinds the children of the last run; without this step they would
                // outlive this holder.
                slot.clear();
            }
        });
        // The first run happens immediately, so the callback sees the initial values before any
        // change occurs.
        slot.run();
    }

    private final class Slot implements Runnable {
        final Update update;
        BinderHolder[] children;

        Slot(Update update) {
            this.update = update;
        }

        @Override
        public void run() {
            // This check is needed as well as the one in unbind, because a run posted before
            // unbind can still arrive after it.
            if (unbound) return;
            // The previous children are unbound before the update builds new ones, so old and new
            // children never coexist.
            clear();
            children = update.run();
        }

        void clear() {
            // A null array or null entries in it are skipped, since callbacks may return either.
            if (children == null) return;
            for (BinderHolder child : children) {
                if (child != null) child.unbind();
            }
            children = null;
        }
    }
}
