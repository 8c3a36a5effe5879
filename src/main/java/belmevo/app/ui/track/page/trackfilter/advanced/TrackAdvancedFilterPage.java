/*
 * Builds the advanced track filter page as a recycler list. The row types are registered once when
 * the binding is created. On every bind the list is filled with the memo category, status and
 * carrier rows, the button row, and spacer rows between them. Each content row gets the same view
 * model, so the rows' binders and click listeners share its three filter values and its
 * navigation. onCreateBinding has to run first, because onBind only fetches the adapter that it
 * installed.
 */
package belmevo.app.ui.track.page.trackfilter.advanced;

import lib.app.common.text.FilterTexts;
import lib.app.track.core.ColorIds;
import app.deals.resources.DimenIds;
import app.deals.resources.LayoutIds;
import lib.app.widgets.ItemKeys;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.AdapterItem;
import lib.app.widgets.binder.adapter.ItemAdapter;
import core.app.ui.databinding.AppbarBinding;
import core.app.ui.databinding.RecyclerBinding;
import lib.app.widgets.databinding.CommonPageBinding;
import core.base.kit.databinding.binder.IncludeBindings;
import lib.app.widgets.databinding.support.SimpleItemBinder;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackfilter.advanced.items.CarrierFilterRow;
import belmevo.app.ui.track.page.trackfilter.advanced.items.FilterButtonRow;
import belmevo.app.ui.track.page.trackfilter.advanced.items.MemoCategoryRow;
import belmevo.app.ui.track.page.trackfilter.advanced.items.StatusFilterRow;
import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;
import belmevo.app.uikit.utils.ColorUtils;
import belmevo.app.uikit.widget.recycler.RecyclerViews;

public class TrackAdvancedFilterPage extends ItemBinder<TrackAdvancedFilterViewModel, CommonPageBinding> {

	@Override
	protected void onCreateBinding(CommonPageBinding bindingObject) {
		super.onCreateBinding(bindingObject);
		// Inflates the shared recycler layout into the content slot; onBind inflates the same
		// include again and finds the adapter set here on its RecyclerView.
		RecyclerBinding bindingContent = (RecyclerBinding) IncludeBindings.inflate(bindingObject.content,
				LayoutIds.view_common_recyclerview);
		//content
		ItemAdapter itemAdapter = new ItemAdapter();

		// Every layout id used for an item in onBind must be registered here, or the adapter has
		// no row for it.
		itemAdapter.register(LayoutIds.item_track_edit_memo_category, new MemoCategoryRow());
		itemAdapter.register(LayoutIds.item_track_advanced_filter_status, new StatusFilterRow());
		itemAdapter.register(LayoutIds.item_track_advanced_filter_carrier, new CarrierFilterRow());
		itemAdapter.register(LayoutIds.item_track_advanced_filter_btn, new FilterButtonRow());

		itemAdapter.register(LayoutIds.item_common_extra_margin, new SimpleItemBinder());

		RecyclerViews.setup(bindingContent.recyclerView, itemAdapter);

	}


	@Override
	protected void onBind(BinderHolder holder, TrackAdvancedFilterViewModel viewModel, CommonPageBinding bindingObject) {

		// The app bar is set up before the adapter check, so the title and back action still work
		// when the list cannot be filled.
		AppbarBinding bindingAppbar = (AppbarBinding) IncludeBindings.inflate(bindingObject.appbar, LayoutIds.appbar_common_surface);
		bindingAppbar.setTitle(FilterTexts.title.text());
		bindingAppbar.setOnBackClick(new BackClickListener(this, viewModel));

		//recyclerview
		RecyclerBinding bindingContent = (RecyclerBinding) IncludeBindings.inflate(bindingObject.content,
				LayoutIds.view_common_recyclerview);
		ItemAdapter itemAdapter = (ItemAdapter) bindingContent.recyclerView.getAdapter();
		// Without the adapter installed in onCreateBinding, the list is left empty instead of
		// failing on setItems.
		if (itemAdapter == null) {
			return;
		}

		List<AdapterItem> items = new ArrayList<>();

		// Spacer rows carry their height and background as key pairs instead of the view model;
		// the order is a 16 spacer, category, a 16 spacer, status, an 8 spacer, carrier, then
		// buttons.
		items.add(new AdapterItem(LayoutIds.item_common_extra_margin, new Pair[]{
				Pair.of(ItemKeys.height, ColorUtils.dimen(DimenIds.margin_16)),
				Pair.of(ItemKeys.backgroundColor, ColorIds.color_surface_1dp)
		}));

		items.add(new AdapterItem(LayoutIds.item_track_edit_memo_category, viewModel));

		items.add(new AdapterItem(LayoutIds.item_common_extra_margin, new Pair[]{
				Pair.of(ItemKeys.height, ColorUtils.dimen(DimenIds.margin_16)),
				Pair.of(ItemKeys.backgroundColor, ColorIds.color_surface_1dp)
		}));

		items.add(new AdapterItem(LayoutIds.item_track_advanced_filter_status, viewModel));

		items.add(new AdapterItem(LayoutIds.item_common_extra_margin, new Pair[]{
				Pair.of(ItemKeys.height, ColorUtils.dimen(DimenIds.margin_8)),
				Pair.of(ItemKeys.backgroundColor, ColorIds.color_surface_1dp)
		}));

		items.add(new AdapterItem(LayoutIds.item_track_advanced_filter_carrier, viewModel));

		items.add(new AdapterItem(LayoutIds.item_track_advanced_filter_btn, viewModel));

		// The list is built fresh on each bind and handed over whole.
		itemAdapter.setItems(items);
	}

}
