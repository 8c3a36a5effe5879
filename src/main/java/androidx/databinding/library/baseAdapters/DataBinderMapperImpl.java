/*
 * A mapper with no layouts: it never builds a binding and maps any tag to layout 0, so its only
 * work is turning variable ids into names.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The mapper of the library module: it has no layouts, only the variable names of BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indexed by variable id, so NAMES[6] is "item"; it has to follow the BR numbering, and it
     * covers ids 0 to 11.
     */
    private static final String[] NAMES = {"_all", "a", "b", "c", "d", "e", "item", "text", "clickListener",
            "margin", "height", "backgroundColor"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Negative ids and ids past the end of the array give null instead of throwing.
        return id >= 0 && id < NAMES.length ? NAMES[id] : null;
    }
}
