/*
 * Lets data binding create bindings for two layouts of the search page. getDataBinder accepts a
 * layout id only when the root view carries the matching generated tag, and getLayoutId maps a tag
 * back to its layout. The category title reuses the results' title binding class, so its layout
 * must have the views that binding expects. Layouts with several roots and binding variable names
 * are not handled here.
 */
package belmevo.app.uikit.activityandfragment.search;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.deals.resources.databinding.ItemTrackSearchCategoryMarginBinding;
import app.deals.resources.databinding.ItemTrackSearchResultTitleBinding;
import belmevo.app.R;

/**
 * The search page's layouts for DataBindingUtil that the track mapper lacks: the category title
 * (a text row like the results' title) and margin rows.
 */
public class SearchDataBinderMapper extends DataBinderMapper {
    private static final String TITLE = "layout/item_track_search_category_title_0";
    private static final String MARGIN = "layout/item_track_search_category_margin_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id whose root has a different tag gives null, so this mapper makes no binding
        // for that view.
        if (layoutId == R.layout.item_track_search_category_title && TITLE.equals(view.getTag())) {
            return new ItemTrackSearchResultTitleBinding(component, view);
        }
        if (layoutId == R.layout.item_track_search_category_margin && MARGIN.equals(view.getTag())) {
            return new ItemTrackSearchCategoryMarginBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (TITLE.equals(tag)) return R.layout.item_track_search_category_title;
        // 0 means the tag belongs to neither layout here.
        return MARGIN.equals(tag) ? R.layout.item_track_search_category_margin : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // This mapper names no binding variables.
        return null;
    }
}
