package core.app.ui.databinding.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Inflates a layout into a place of an outer binding and gives the layout's binding.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static ViewDataBinding inflate(ViewGroup container, int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), layoutId, container, true);
    }
}
