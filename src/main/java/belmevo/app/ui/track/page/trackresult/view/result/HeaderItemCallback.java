/*
 * Hands the item's current tracking model, as a one-element list, to the page view model's
 * saveCarriers.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import android.view.View;

import java.util.Collections;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

/**
 * A tap on the waiting panel or the state row queries the number again.
 */
class HeaderItemCallback implements View.OnClickListener {
    final HeaderSection section;
    final TrackResultItemViewModel viewModel;

    HeaderItemCallback(HeaderSection section, TrackResultItemViewModel viewModel) {
        this.section = section;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        TrackingDALModel model = viewModel.trackModel.get();
        // While no model is loaded, the tap does nothing.
        if (model != null) {
            viewModel.parentViewModel.saveCarriers(Collections.singletonList(model));
        }
    }
}
