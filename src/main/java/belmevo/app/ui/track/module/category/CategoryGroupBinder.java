/*
 * Binds one category group row: a nested RecyclerView whose items are the category names, laid out
 * in rows that wrap onto new lines. The bound data pairs the category module view model with the
 * raw names. Each name is formatted, then turned into an adapter item that carries the text and a
 * click listener holding the module and the formatted name. A fresh CategoryAdapter is created on
 * every bind.
 */
package belmevo.app.ui.track.module.category;

import android.content.Context;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.lang.strings.Formatters;
import app.deals.resources.databinding.ItemTrackSearchCategoryGroupBinding;
import lib.app.widgets.ItemKeys;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.AdapterItem;
import lib.app.widgets.binder.adapter.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

import app.deals.resources.LayoutIds;
import belmevo.app.fundamental.Tools.tuple.Pair;

public class CategoryGroupBinder extends ItemBinder<Pair<TrackSearchCategoryModuleViewModel, List<String>>, ItemTrackSearchCategoryGroupBinding> {
    @Override
    protected void onBindingCreated(ItemTrackSearchCategoryGroupBinding binding) {
        // The layout manager is set once, when the binding is created, because it does not depend
        // on the bound data. Wrap plus row direction lets items flow across lines, aligned to the
        // start of each line.
        Context context = binding.getRoot().getContext();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        binding.recyclerView.setLayoutManager(flexboxLayoutManager);
    }

    @Override
    protected void onBind(BinderHolder holder, Pair<TrackSearchCategoryModuleViewModel, List<String>> data, ItemTrackSearchCategoryGroupBinding binding) {
        // A new adapter on each bind replaces any items left over from a previous row bound to
        // this view.
        ItemAdapter adapter = new CategoryAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        TrackSearchCategoryModuleViewModel parent = data.first;
        List<AdapterItem> newDatas = new ArrayList<>();
        for (String categoryName : data.second) {
            AdapterItem item = createItem(parent, categoryName);
            newDatas.add(item);
        }
        adapter.setItems(newDatas);

    }

    private AdapterItem createItem(final TrackSearchCategoryModuleViewModel parent, String categoryName) {
        // The formatted name serves both as the displayed text and as the click listener's value,
        // so the listener gets exactly what is shown.
        categoryName = Formatters.CATEGORY_NAME.format(categoryName);
        CategoryItemClickListener clickListener = new CategoryItemClickListener(this, parent, categoryName);
        AdapterItem item = new AdapterItem(
                LayoutIds.item_track_search_cateogry,
                new Pair[]{
                        Pair.of(ItemKeys.TEXT, categoryName),
                        Pair.of(ItemKeys.CLICK_LISTENER, clickListener)
                }
        );
        return item;
    }

}
