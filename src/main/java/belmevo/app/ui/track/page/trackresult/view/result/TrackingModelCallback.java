/*
 * Keeps the header's track number in step with the observed tracking model, formatting it through
 * TrackingDisplayHelper.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import app.deals.resources.databinding.PageTrackResultLoadingItemBinding;
import app.ui.tracking.text.TrackingDisplayHelper;
import lib.app.widgets.binder.BinderHolder;

import belmevo.app.trackingdal.TrackingDALModel;

class TrackingModelCallback implements BinderHolder.ValueCallback<TrackingDALModel> {
    final HeaderSection section;
    final PageTrackResultLoadingItemBinding binding;

    TrackingModelCallback(HeaderSection section, PageTrackResultLoadingItemBinding binding) {
        this.section = section;
        this.binding = binding;
    }

    @Override
    public BinderHolder[] onChanged(TrackingDALModel model) {
        // A null model leaves the shown number unchanged; both paths return an empty holder array
        // because nothing nested is bound.
        if (model == null) {
            return new BinderHolder[0];
        }
        binding.setTrackNo(TrackingDisplayHelper.getDisplayTrackNo(model));
        return new BinderHolder[0];
    }
}
