/*
 * Holds one chip's category name; on a tap it asks the view model's navigator for the search-text
 * target carrying that name.
 */
package belmevo.app.ui.track.module.category;

import android.view.View;

import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchTextListener;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

/**
 * A category chip's tap: its name goes into the search box.
 */
class CategoryItemClickListener implements View.OnClickListener {
    final CategoryGroupBinder binder;
    final TrackSearchCategoryModuleViewModel viewModel;
    final String categoryName;

    CategoryItemClickListener(CategoryGroupBinder binder, TrackSearchCategoryModuleViewModel viewModel, String categoryName) {
        this.binder = binder;
        this.viewModel = viewModel;
        this.categoryName = categoryName;
    }

    @Override
    public void onClick(View v) {
        // The same name is sent on every tap.
        viewModel.navigator.navigate(new NavigationTarget(SearchTextListener.SEARCH_TEXT, categoryName));
    }
}
