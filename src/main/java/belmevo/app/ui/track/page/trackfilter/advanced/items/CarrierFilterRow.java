/*
 * Binds the carrier row of the advanced filter page. The label is set once when the binding is
 * created. Each bind attaches a listener that opens the carrier picker, and observes carrierFilter
 * so that CarrierBinder redraws the row whenever the value changes.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import lib.app.common.text.FilterTexts;
import lib.app.track.core.databinding.FilterSelectItemBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;

/**
 * Carrier selector row. Title and placeholder share one label; the icon, value and action follow
 * carrierFilter through CarrierBinder.
 */
public class CarrierFilterRow extends ItemBinder<TrackAdvancedFilterViewModel, FilterSelectItemBinding> {

	@Override
	protected void onCreateBinding(FilterSelectItemBinding bindingObject) {
		super.onCreateBinding(bindingObject);
		bindingObject.setTitle(FilterTexts.carrier.text());
		bindingObject.setPlaceholder(FilterTexts.carrier.text());
	}

	@Override
	protected void onBind(BinderHolder holder, TrackAdvancedFilterViewModel viewModel, FilterSelectItemBinding bindingObject) {

		// A fresh listener on each bind keeps the tap tied to the view model now bound, even when
		// the row is reused.
		bindingObject.setOnItemClick(new CarrierOpenClickListener(this, viewModel));

		holder.observe(viewModel.carrierFilter, new CarrierBinder(this, bindingObject, viewModel));
	}

}
