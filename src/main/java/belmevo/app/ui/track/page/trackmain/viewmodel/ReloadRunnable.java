package belmevo.app.ui.track.page.trackmain.viewmodel;

/**
 * A filter change only re-filters the lists. It starts no network refresh.
 */
class ReloadRunnable implements Runnable {
    final TrackMainViewModel viewModel;

    ReloadRunnable(TrackMainViewModel model) {
        viewModel = model;
    }

    @Override
    public void run() {
        viewModel.refreshTrackNos();
    }
}
