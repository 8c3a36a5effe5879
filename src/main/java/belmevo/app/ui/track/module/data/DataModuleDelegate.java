/*
 * Turns the data module's search-result pair into adapter rows for two layouts, each bound by a
 * SimpleItemBinder. buildItems reads the pair each time it is called, so the rows follow whatever
 * the view model holds at that moment.
 */
package belmevo.app.ui.track.module.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.deals.resources.LayoutIds;
import base.app.locale.text.CommonTexts;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.framework.module.ModuleProvider;
import common.app.resource.strings.TitleStrings;
import lib.app.widgets.ItemKeys;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.AdapterItem;
import lib.app.widgets.databinding.support.SimpleItemBinder;

/**
 * Provides the binders and rows of the data module: a title and the found numbers, or "no
 * results" once a search found none. No rows while the search runs.
 */
public class DataModuleDelegate implements ModuleProvider<TrackSearchDataModuleViewModel> {

    @Override
    public Map<Integer, ItemBinder> getBinders() {
        Map<Integer, ItemBinder> binderMap = new HashMap<>();
        binderMap.put(LayoutIds.item_track_search_result_title, new SimpleItemBinder());
        binderMap.put(LayoutIds.item_track_search_result_track_no, new SimpleItemBinder());
        return binderMap;
    }

    @Override
    public List<AdapterItem> buildItems(TrackSearchDataModuleViewModel module) {
        List<AdapterItem> result = new ArrayList<>();
        Pair<String, List<TrackNoSearchResult>> data = module.data.get();
        // A null pair or a null list gives no rows at all, not even a title.
        if (data == null || data.second == null)
            return result;
        // An empty list still gives one row, the no-results title, so zero matches give a list of
        // size 1 and three matches give size 4.
        String title = data.second.isEmpty() ? CommonTexts.noResults.text() : TitleStrings.homeTab.text();
        result.add(new AdapterItem(
                LayoutIds.item_track_search_result_title,
                new Pair[]{Pair.of(ItemKeys.TEXT, title)})
        );
        for (TrackNoSearchResult item : data.second) {
            // Each result object is itself the row's data, so its getters and its click handler
            // serve the layout.
            result.add(new AdapterItem(LayoutIds.item_track_search_result_track_no, item));
        }
        return result;
    }
}
