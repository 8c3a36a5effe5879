/*
 * Drops one item's cached trackModel, and TrackItemViewModel runs it on each tracking-data change
 * event.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

class RefreshTrackRunnable implements Runnable {
    final TrackItemViewModel item;

    RefreshTrackRunnable(TrackItemViewModel itemViewModel) {
        item = itemViewModel;
    }

    @Override
    public void run() {
        item.trackModel.invalidate();
    }
}
