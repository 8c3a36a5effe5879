/*
 * Binds the package status row of the advanced filter page. One label is set once as both title
 * and placeholder. Each bind attaches StatusOpenClickListener for the bound view model and
 * observes statusFilter, so StatusBinder refreshes the row on every change.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import lib.app.common.text.FilterTexts;
import lib.app.track.core.databinding.FilterSelectItemBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;

/**
 * Status selector row. Title and placeholder share one label; the icon, value and action follow
 * statusFilter through StatusBinder.
 */
public class StatusFilterRow extends ItemBinder<TrackAdvancedFilterViewModel, FilterSelectItemBinding> {

	@Override
	protected void onCreateBinding(FilterSelectItemBinding bindingObject) {
		super.onCreateBinding(bindingObject);
		bindingObject.setTitle(FilterTexts.status.text());
		bindingObject.setPlaceholder(FilterTexts.status.text());
	}

	@Override
	protected void onBind(BinderHolder holder, TrackAdvancedFilterViewModel viewModel, FilterSelectItemBinding bindingObject) {

		bindingObject.setOnItemClick(new StatusOpenClickListener(this, viewModel));
		holder.observe(viewModel.statusFilter, new StatusBinder(this, bindingObject, viewModel));
	}

}
