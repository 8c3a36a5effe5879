/*
 * Updates the simple track row whenever the observed track model changes: it shows the display
 * track number and makes the whole row open the track.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import app.ui.tracking.text.TrackingDisplayHelper;
import app.deals.resources.databinding.ItemCommonTrackNoLoadingBinding;
import lib.app.widgets.binder.BinderHolder;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackItemViewModel;

class TrackModelBinding implements BinderHolder.ValueListener<TrackingDALModel> {
    final TrackMainItemBinding owner;
    final ItemCommonTrackNoLoadingBinding view;
    final TrackItemViewModel viewModel;
    TrackModelBinding(TrackMainItemBinding owner, ItemCommonTrackNoLoadingBinding view, TrackItemViewModel viewModel) {
        this.owner = owner;
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public BinderHolder[] onChanged(TrackingDALModel model) {
        // A null model leaves the row as it was, including any earlier click listener.
        if(model == null) {
            return new BinderHolder[0];
        }
        view.setTrackNo(TrackingDisplayHelper.getDisplayTrackNo(model));
        // The listener is replaced on each change so it captures the latest model.
        view.getRoot().setOnClickListener(new OpenTrackClickListener(this, model));
        return new BinderHolder[0];
    }
}
