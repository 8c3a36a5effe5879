/*
 * Holds the category list for the search screen and updates it on every search text change. The
 * stored categories are offered, paired with this view model, only while the text is empty. Data
 * becomes null otherwise, or when there are no categories.
 */
package belmevo.app.ui.track.module.category;

import android.text.TextUtils;

import java.util.List;

import base.app.ui.track.settings.CategoryRepository;
import lib.app.track.ui.component.AppComponent;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchTextListener;
import belmevo.app.uikit.framework.module.ModuleViewModel;

public class TrackSearchCategoryModuleViewModel extends ModuleViewModel<Pair<TrackSearchCategoryModuleViewModel, List<String>>> implements SearchTextListener {
    private final CategoryRepository repository;

    public TrackSearchCategoryModuleViewModel() {
        this.repository = AppComponent.getInstance().getCategoryRepository();
    }

    @Override
    public void onSearchTextChanged(String s) {
        // categories are only offered while the search text is empty
        List<String> categories = null;
        if (TextUtils.isEmpty(s)) {
            categories = repository.getCategories();
            // An empty list is turned into null, so no section with an empty group is built.
            if(categories.size()==0)
                categories= null;
        }
        data.set(categories != null ? Pair.of(this, categories) : null);
    }
}
