package core.lib.uikit.databinding.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Fills an include container with a layout and gives its binding.
 */
public final class IncludeBinder {
    private IncludeBinder() {
    }

    public static ViewDataBinding inflate(ViewGroup container, int layoutId) {
        container.removeAllViews();
        return DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), layoutId, container, true);
    }
}
