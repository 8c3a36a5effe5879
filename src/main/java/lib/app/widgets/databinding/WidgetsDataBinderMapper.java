/*
 * Maps four layouts to their hand-written binding classes for DataBindingUtil. LAYOUTS and TAGS
 * are parallel arrays, so index i of one matches index i of the other, and the same index picks
 * the binding class. A view is bound only when its tag equals the expected layout tag; a view
 * carrying any other tag gets null.
 */
package lib.app.widgets.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.app.track.core.databinding.FilterSelectItemBinding;

import belmevo.app.R;

/**
 * The page-shell and filter-row layouts for DataBindingUtil: page, spacer and the
 * advanced filter's selector rows.
 */
public class WidgetsDataBinderMapper extends DataBinderMapper {
    private static final int[] LAYOUTS = {R.layout.common_page, R.layout.item_common_extra_margin,
            R.layout.item_track_advanced_filter_status, R.layout.item_track_advanced_filter_carrier};
    private static final String[] TAGS = {"layout/common_page_0", "layout/item_common_extra_margin_0",
            "layout/item_track_advanced_filter_status_0", "layout/item_track_advanced_filter_carrier_0"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = getIndex(layoutId);
        // For example, layout item_track_advanced_filter_carrier gives index 3; with a matching
        // tag it falls to the default branch and becomes a FilterSelectItemBinding.
        if (index < 0 || !TAGS[index].equals(view.getTag())) return null;
        switch (index) {
            // Case numbers follow the array order, so adding a layout means updating both arrays
            // and this switch together.
            case 0:
                return new CommonPageBinding(component, view);
            case 1:
                return new ItemCommonExtraMarginBinding(component, view);
            default:
                return new FilterSelectItemBinding(component, view);
        }
    }

    private static int getIndex(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) return i;
        }
        return -1;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped; this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) return LAYOUTS[i];
        }
        // Returns zero to mean no layout for an unknown tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
