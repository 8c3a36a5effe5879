/*
 * Provides the template for binding one model type to one data-binding class. Creation runs once
 * per binding; binding runs once per model and returns a fresh BinderHolder that owns whatever the
 * hooks set up. Each hook's default calls the next name in its chain, so overriding any single
 * hook works. Overriding an earlier hook without calling super bypasses the later ones.
 */
package lib.app.widgets.binder;

import androidx.databinding.ViewDataBinding;

/**
 * Binds one model to one binding. Screens override one of the creation hooks (onBindingCreated,
 * onCreateBinding, initialize, initBinding) and one of the bind hooks (bind, onBind, bindItem,
 * bindView); each default passes on to the next name.
 */
public abstract class ItemBinder<T, B extends ViewDataBinding> {

    /**
     * Runs the creation hooks, then binds: for a binding made outside an adapter.
     */
    public BinderHolder bind(T item, ViewDataBinding binding) {
        create(binding);
        return bindData(item, binding);
    }

    public BinderHolder attach(T item, ViewDataBinding binding) {
        return bind(item, binding);
    }

    /**
     * The cast is unchecked because B is erased. A binding of the wrong class fails with
     * ClassCastException only when an overriding hook receives it.
     */
    @SuppressWarnings("unchecked")
    public void create(ViewDataBinding binding) {
        onBindingCreated((B) binding);
    }

    @SuppressWarnings("unchecked")
    public BinderHolder bindData(T item, ViewDataBinding binding) {
        // Builds a new holder on every call; the caller must unbind it to end the observers the
        // hooks registered, as ItemAdapter does before rebinding.
        BinderHolder holder = new BinderHolder();
        bind(holder, item, (B) binding);
        return holder;
    }

    protected void onBindingCreated(B binding) {
        onCreateBinding(binding);
    }

    protected void onCreateBinding(B binding) {
        initialize(binding);
    }

    protected void initialize(B binding) {
        initBinding(binding);
    }

    protected void initBinding(B binding) {
    }

    protected void bind(BinderHolder holder, T item, B binding) {
        onBind(holder, item, binding);
    }

    protected void onBind(BinderHolder holder, T item, B binding) {
        bindItem(holder, item, binding);
    }

    protected void bindItem(BinderHolder holder, T item, B binding) {
        bindView(holder, item, binding);
    }

    protected void bindView(BinderHolder holder, T item, B binding) {
    }
}
