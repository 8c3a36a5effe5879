/*
 * Supplies the category section of the search list: the binders for its three row layouts, and the
 * rows built from the module's current data. When data is present, the section is a title row with
 * the category heading, one group row holding the whole module-and-names pair, and a margin row
 * sized by margin_8. When data is null, the section is empty.
 */
package belmevo.app.ui.track.module.category;

import common.app.resource.strings.TitleStrings;
import lib.app.widgets.ItemKeys;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.AdapterItem;
import lib.app.widgets.databinding.support.SimpleItemBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.deals.resources.DimenIds;
import app.deals.resources.LayoutIds;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.framework.module.ModuleProvider;
import belmevo.app.uikit.utils.ColorUtils;

public class CategoryModuleDelegate implements ModuleProvider<TrackSearchCategoryModuleViewModel> {


    @Override
    public Map<Integer, ItemBinder> getBinders() {
        Map<Integer, ItemBinder> binderMap = new HashMap<>();
        binderMap.put(LayoutIds.item_track_search_category_title, new SimpleItemBinder());
        binderMap.put(LayoutIds.item_track_search_category_group, new CategoryGroupBinder());
        binderMap.put(LayoutIds.item_track_search_category_margin, new SimpleItemBinder());
        return binderMap;
    }

    @Override
    public List<AdapterItem> buildItems(TrackSearchCategoryModuleViewModel module) {
        List<AdapterItem> result = new ArrayList<>();
        Pair<TrackSearchCategoryModuleViewModel, List<String>> data = module.data.get();
        // Data is null when the search text is not empty or there are no categories, and in that
        // case the whole section, title included, is hidden.
        if (data == null)
            return result;
        result.add(new AdapterItem(
                LayoutIds.item_track_search_category_title,
                new Pair[]{Pair.of(ItemKeys.TEXT, TitleStrings.CATEGORY.getText())})
        );
        // The group row gets the pair itself rather than keyed values, because CategoryGroupBinder
        // reads the module and the name list from it.
        result.add(new AdapterItem(
                LayoutIds.item_track_search_category_group,
                data)
        );
        result.add(new AdapterItem(
                LayoutIds.item_track_search_category_margin,
                new Pair[]{Pair.of(ItemKeys.MARGIN, ColorUtils.getDimensionPixelSize(DimenIds.margin_8))})
        );

        return result;
    }
}
