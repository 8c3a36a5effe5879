/*
 * Keeps one pending flag under the binding's own lock: changed sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it before a subclass applies its
 * values, so a setter called during that apply is picked up by another rebind.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the hand-written bindings of this module share in place of generated code: a setter stores
 * its value and calls changed(); executeBindings then applies the values to the views.
 */
public abstract class BaseBinding extends ViewDataBinding {
    private boolean pending;

    protected BaseBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, and setVariable answers false, so values reach a
        // binding only through subclass setters.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        // Marks the first bind as pending; requestRebind defers it, so subclass constructors
        // finish finding their views first.
        invalidateAll();
    }

    /** Marks the values changed and schedules executeBindings. */
    protected void changed() {
        synchronized (this) {
            pending = true;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pending = false;
        }
    }
}
