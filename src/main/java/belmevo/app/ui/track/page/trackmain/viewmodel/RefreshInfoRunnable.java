/*
 * Drops one item's cached trackInfo, and TrackItemViewModel runs it on extractor change events.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

class RefreshInfoRunnable implements Runnable {
    final TrackItemViewModel item;

    RefreshInfoRunnable(TrackItemViewModel itemViewModel) {
        item = itemViewModel;
    }

    @Override
    public void run() {
        item.trackInfo.invalidate();
    }
}
