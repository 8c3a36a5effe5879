/*
 * Builds a search screen from modules, each pairing a ModuleViewModel with the ModuleProvider that
 * turns it into rows. addModule registers the provider's row binders with the shared adapter,
 * rebuilds the whole list whenever that module's data changes, and wires up its navigation events.
 * Each edit of the search box goes to every module through search. refresh joins all modules' rows
 * in the order the modules were added. The module view models must also implement
 * SearchTextListener.
 */
package belmevo.app.uikit.activityandfragment.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.navigation.TrackNavigator;
import base.app.locale.text.CommonTexts;
import belmevo.app.R;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.module.category.CategoryModuleDelegate;
import belmevo.app.ui.track.module.category.TrackSearchCategoryModuleViewModel;
import belmevo.app.ui.track.module.data.DataModuleDelegate;
import belmevo.app.ui.track.module.data.TrackSearchDataModuleViewModel;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchTextListener;
import belmevo.app.uikit.framework.module.ModuleProvider;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.utils.navigation.NavigationTarget;
import belmevo.app.uikit.widget.recycler.RecyclerViews;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.AdapterItem;
import lib.app.widgets.binder.adapter.ItemAdapter;

/**
 * The parcel search: a search box over the rows of its modules (categories, then the found
 * numbers). Each text goes to every module; the list shows their rows in order.
 */
public class SearchActivity extends YQActivity {
    /**
     * The order of this list sets the order of the rows on screen and of the search calls.
     */
    private final List<Pair<ModuleViewModel, ModuleProvider>> modules = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter();
    private EditText searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchText = findViewById(R.id.search_text);
        searchText.setHint(CommonTexts.searchHint.text());
        // Categories are added before the data module, so their rows come first.
        addModule(new TrackSearchCategoryModuleViewModel(), new CategoryModuleDelegate());
        addModule(new TrackSearchDataModuleViewModel(), new DataModuleDelegate());
        RecyclerViews.setup(findViewById(R.id.recycler_view), adapter);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change reaches search, including setText from a module's SEARCH_TEXT
                // event, so a module that fills the box also starts a new search.
                search(s.toString());
            }
        });
        // The empty search runs after both modules are added, so each one can produce its first
        // rows.
        search("");
    }

    private void addModule(ModuleViewModel module, ModuleProvider provider) {
        modules.add(Pair.of(module, provider));
        // Each module brings the binders for its own row view types; the raw provider's map is
        // cast back to its declared type.
        for (Map.Entry<Integer, ItemBinder> binder : ((Map<Integer, ItemBinder>) provider.getBinders()).entrySet()) {
            adapter.register(binder.getKey(), binder.getValue());
        }
        module.data.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A data change in any module rebuilds the rows of every module, because the
                // adapter holds one flat list.
                refresh();
            }
        });
        // The module's navigator is handed to a TrackNavigator together with this activity; the
        // observer below also watches the same event for SEARCH_TEXT.
        new TrackNavigator(this, module.navigator);
        module.navigator.observe(this, new SingleUIEvent.Observer<NavigationTarget>() {
            @Override
            public void onEvent(NavigationTarget target) {
                if (target.code == SearchTextListener.SEARCH_TEXT) {
                    searchText.setText((String) target.payload);
                    // Moves the cursor to the end of the new text; setText has already run the
                    // watcher, and with it a new search.
                    searchText.setSelection(searchText.length());
                }
            }
        });
    }

    private void search(String text) {
        // Each module view model is cast to SearchTextListener; one that doesn't implement it
        // throws ClassCastException here.
        for (Pair<ModuleViewModel, ModuleProvider> module : modules) {
            ((SearchTextListener) module.first).onSearchTextChanged(text);
        }
    }

    @SuppressWarnings("unchecked")
    private void refresh() {
        List<AdapterItem> items = new ArrayList<>();
        for (Pair<ModuleViewModel, ModuleProvider> module : modules) {
            // Each provider gets its own module's view model; with 2 category rows and 5 result
            // rows, the list shows those 7 rows in that order.
            items.addAll(module.second.buildItems(module.first));
        }
        adapter.setItems(items);
    }
}
