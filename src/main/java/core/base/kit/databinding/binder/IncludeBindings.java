/*
 * Inflates a layout into a container at most once and returns its data binding, so repeated calls
 * on the same container reuse the existing child instead of stacking copies. inflateList applies
 * this to list_content and casts the result to ListContentBinding.
 */
package core.base.kit.databinding.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import core.base.kit.databinding.ListContentBinding;

import belmevo.app.R;

/**
 * Fills a screen's include containers: the first call inflates the layout into the container, a
 * later one returns the binding already there.
 */
public final class IncludeBindings {
    private IncludeBindings() {
    }

    public static ViewDataBinding inflate(ViewGroup container, int layoutId) {
        // Only the first child is checked; if it carries no binding, a new layout is inflated and
        // appended after it.
        if (container.getChildCount() > 0) {
            ViewDataBinding binding = DataBindingUtil.getBinding(container.getChildAt(0));
            if (binding != null) return binding;
        }
        return DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), layoutId, container, true);
    }

    public static ListContentBinding inflateList(ViewGroup container) {
        return (ListContentBinding) inflate(container, R.layout.list_content);
    }
}
