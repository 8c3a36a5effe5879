/*
 * Adapter for the items of one category group. The category item layout is its only view type,
 * bound by a plain SimpleItemBinder.
 */
package belmevo.app.ui.track.module.category;

import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.ItemAdapter;
import lib.app.widgets.databinding.support.SimpleItemBinder;

import java.util.Map;

import app.deals.resources.LayoutIds;

class CategoryAdapter extends ItemAdapter {
    final CategoryGroupBinder groupBinder;

    CategoryAdapter(CategoryGroupBinder groupBinder) {
        this.groupBinder = groupBinder;
    }

    @Override
    protected void registerBinders(Map<Integer, ItemBinder> processorMap) {
        processorMap.put(LayoutIds.item_track_search_cateogry, new SimpleItemBinder());
    }
}
