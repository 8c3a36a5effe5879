/*
 * Binds the apply and clear buttons of the advanced filter page. Their texts never change, so they
 * are set once in onCreateBinding. Each onBind builds new ApplyFiltersClickListener and
 * ClearFiltersClickListener objects for the view model being bound, so a reused row never acts on
 * an earlier view model.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import lib.app.common.text.FilterTexts;
import app.deals.resources.databinding.ItemTrackAdvancedFilterBtnBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;

/**
 * Apply/clear button row. Labels are set once at creation; listeners are made on each bind so they
 * hold the current view model.
 */
public class FilterButtonRow extends ItemBinder<TrackAdvancedFilterViewModel, ItemTrackAdvancedFilterBtnBinding> {

	@Override
	protected void onCreateBinding(ItemTrackAdvancedFilterBtnBinding bindingObject) {
		super.onCreateBinding(bindingObject);
		bindingObject.setApplyText(FilterTexts.apply.text());
		bindingObject.setClearText(FilterTexts.clear.text());
	}

	@Override
	protected void onBind(BinderHolder holder, TrackAdvancedFilterViewModel viewModel, ItemTrackAdvancedFilterBtnBinding bindingObject) {

        bindingObject.setOnClearClick(new ClearFiltersClickListener(this, viewModel));
        bindingObject.setOnApplyClick(new ApplyFiltersClickListener(this, viewModel));

	}


}
