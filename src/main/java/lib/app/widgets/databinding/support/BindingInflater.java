package lib.app.widgets.databinding.support;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Fills a placeholder of a page with a layout once; later calls give the binding already there.
 */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static ViewDataBinding inflate(ViewGroup placeholder, int layoutId) {
        if (placeholder.getChildCount() > 0) {
            ViewDataBinding binding = DataBindingUtil.getBinding(placeholder.getChildAt(0));
            if (binding != null) return binding;
        }
        return DataBindingUtil.inflate(LayoutInflater.from(placeholder.getContext()), layoutId, placeholder, true);
    }
}
