/*
 * Recomputes one row's loading flag. The flag is true exactly while trackResultManager holds a
 * pending request keyed by this row's number, and false once that request is gone.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

/**
 * On each result-service update the row shows its loading form while its number is being
 * refreshed.
 */
class RefreshItemRunnable implements Runnable {
    final TrackItemViewModel item;
    final String trackNo;

    RefreshItemRunnable(TrackItemViewModel itemViewModel, String trackNo) {
        item = itemViewModel;
        this.trackNo = trackNo;
    }

    @Override
    public void run() {
        item.loading.set(item.trackResultManager.getPendingRequests().containsKey(trackNo));
    }
}
