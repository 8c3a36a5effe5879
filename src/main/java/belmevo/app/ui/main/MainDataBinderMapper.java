/*
 * Resolves one layout for data binding: the bottom navigation cell gets its binding only when its
 * root view carries the expected layout tag. Other layouts, multi-view roots and BR ids are left
 * unresolved, returning null or 0.
 */
package belmevo.app.ui.main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.common.databinding.ItemYqMainBottomNavigationBinding;

import belmevo.app.R;

/**
 * The home screen's layouts for DataBindingUtil: the bottom navigation cell.
 */
public class MainDataBinderMapper extends DataBinderMapper {
    private static final String TAG = "layout/item_yq_main_bottom_navigation_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the layout id and the root tag must match; the same layout id with any other tag
        // gives null.
        if (layoutId == R.layout.item_yq_main_bottom_navigation && TAG.equals(view.getTag())) {
            return new ItemYqMainBottomNavigationBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Maps the tag back to the layout; any other tag gives 0, for no known layout.
        return TAG.equals(tag) ? R.layout.item_yq_main_bottom_navigation : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
