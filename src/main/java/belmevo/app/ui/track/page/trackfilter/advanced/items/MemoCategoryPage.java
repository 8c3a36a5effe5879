package belmevo.app.ui.track.page.trackfilter.advanced.items;

import lib.app.common.text.FilterTexts;
import lib.app.track.core.databinding.MemoCategoryItemBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;

/**
 * Memo category selector row. Title and placeholder share one label; the value follows
 * categoryFilter through MemoCategoryBinder.
 */
public class MemoCategoryPage extends ItemBinder<TrackAdvancedFilterViewModel, MemoCategoryItemBinding> {

	@Override
	protected void onCreateBinding(MemoCategoryItemBinding bindingObject) {
		super.onCreateBinding(bindingObject);
		bindingObject.setTitle(FilterTexts.memoCategory.text());
		bindingObject.setPlaceholder(FilterTexts.memoCategory.text());
	}

	@Override
	protected void onBind(BinderHolder holder, TrackAdvancedFilterViewModel viewModel, MemoCategoryItemBinding bindingObject) {

		bindingObject.setOnItemClick(new MemoOpenClickListener(this, viewModel));
		holder.observe(viewModel.categoryFilter, new MemoCategoryBinder(this, bindingObject, viewModel));
	}

}
