/*
 * Sets the list's isRefreshing flag from the pending refresh requests. Only requests whose number
 * is still stored in trackingDal count, so a request for a number no longer in the table does not
 * keep the indicator on.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import belmevo.app.commonbusinesslayer.track.result.TrackRequest;
import belmevo.app.trackingdal.TrackingDALModel;

class UpdateRefreshingRunnable implements Runnable {
    final TrackMainViewModel viewModel;

    UpdateRefreshingRunnable(TrackMainViewModel model) {
        viewModel = model;
    }

    @Override
    public void run() {
        // isRefreshing becomes true at the first non-null pending request whose number is still in the table.
        // Otherwise, including for an empty map, it is false.
        for(TrackRequest request : viewModel.trackResultManager.getPendingRequests().values()) {
            if(request == null) {
                continue;
            }

            // One lookup per request, and the loop stops at the first hit.
            TrackingDALModel model = viewModel.trackingDal.findByTrackNo(request.getNumber());
            if(model != null) {
                viewModel.isRefreshing.set(true);
                return;
            }
        }
        viewModel.isRefreshing.set(false);
    }
}
