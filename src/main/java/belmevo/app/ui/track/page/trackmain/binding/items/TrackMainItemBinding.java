/*
 * Binds the simple track row to a per-track view model by observing its track model. On each
 * change, TrackModelBinding writes the track number and the click handler.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import app.deals.resources.databinding.ItemCommonTrackNoLoadingBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

import belmevo.app.ui.track.page.trackmain.viewmodel.TrackItemViewModel;

public class TrackMainItemBinding extends ItemBinder<TrackItemViewModel, ItemCommonTrackNoLoadingBinding> {
    @Override
    protected void onBind(BinderHolder binderHolder, TrackItemViewModel trackItemViewModel, ItemCommonTrackNoLoadingBinding binding) {
        binderHolder.bind(trackItemViewModel.trackModel, new TrackModelBinding(this, binding, trackItemViewModel));

    }
}
