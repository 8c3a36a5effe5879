package belmevo.app.ui.track.page.trackmain.viewmodel;

import belmevo.app.commonbusinesslayer.track.result.TrackRequest;
import belmevo.app.trackingdal.TrackingDALModel;

class UpdateUnreadRunnable implements Runnable {
    final TrackMainViewModel viewModel;

    UpdateUnreadRunnable(TrackMainViewModel model) {
        viewModel = model;
    }

    @Override
    public void run() {
        // hasUnread becomes true at the first non-null result whose number is still in the table.
        // Otherwise, including for an empty map, it is false.
        for(TrackRequest result : viewModel.commonService.getRequestRecords().values()) {
            if(result == null) {
                continue;
            }

            TrackingDALModel model = viewModel.trackingDal.findByTrackNo(result.getNumber());
            if(model != null) {
                viewModel.hasUnread.set(true);
                return;
            }
        }
        viewModel.hasUnread.set(false);
    }
}
