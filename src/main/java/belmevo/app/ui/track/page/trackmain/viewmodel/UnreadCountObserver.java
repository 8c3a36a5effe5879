/*
 * Posts a toast on a sync status event with status 1 and at least one unread result. The text's
 * "{0}" becomes the unread count, so 3 unread gives "3".
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import app.core.business.ordersync.service.model.SyncStatusEvent;
import lib.app.text.res.TextResources;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;

class UnreadCountObserver implements LifecycleValue.Listener<SyncStatusEvent> {
    final TrackMainViewModel viewModel;

    UnreadCountObserver(TrackMainViewModel model) {
        viewModel = model;
    }

    @Override
    public void onChanged(SyncStatusEvent event) {
        if(event.getStatus() == 1) {
            int total = event.getResult().unread.size();
            // Zero unread results post nothing.
            if(total > 0) {
                viewModel.toastEvent.post(TextResources.syncStatusText.get().replace("{0}", String.valueOf(total)));
            }
        }
    }
}
