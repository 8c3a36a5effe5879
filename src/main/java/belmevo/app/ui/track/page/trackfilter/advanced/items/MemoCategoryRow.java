/*
 * Binds the memo category row of the advanced filter page, reusing the track edit screen's
 * category layout. One shared label is set once as both title and placeholder. Each bind attaches
 * MemoOpenClickListener for the bound view model and observes categoryFilter, so
 * MemoCategoryBinder redraws the value whenever it changes.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import lib.app.common.text.FilterTexts;
import app.deals.resources.databinding.ItemTrackEditMemoCategoryBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;

/**
 * Memo category selector row. Title and placeholder share one label; the value follows
 * categoryFilter through MemoCategoryBinder.
 */
public class MemoCategoryRow extends ItemBinder<TrackAdvancedFilterViewModel, ItemTrackEditMemoCategoryBinding> {

	@Override
	protected void onCreateBinding(ItemTrackEditMemoCategoryBinding bindingObject) {
		super.onCreateBinding(bindingObject);
		bindingObject.setTitle(FilterTexts.memoCategory.text());
		bindingObject.setPlaceholder(FilterTexts.memoCategory.text());
	}

	@Override
	protected void onBind(BinderHolder holder, TrackAdvancedFilterViewModel viewModel, ItemTrackEditMemoCategoryBinding bindingObject) {

		bindingObject.setOnItemClick(new MemoOpenClickListener(this, viewModel));
		holder.observe(viewModel.categoryFilter, new MemoCategoryBinder(this, bindingObject, viewModel));
	}

}
