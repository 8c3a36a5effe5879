/*
 * Runs on tracking-data changes. It rebuilds both filtered lists, then starts an automatic refresh
 * if the last refresh stamp is more than 18,000,000 ms (five hours) old.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import java.util.Date;

class MainRefreshRunnable implements Runnable {
    final TrackMainViewModel viewModel;

    MainRefreshRunnable(TrackMainViewModel model) {
        viewModel = model;
    }

    @Override
    public void run() {
        viewModel.refreshTrackNos();
        if(new Date().getTime() - viewModel.appComponent.getPreferences().getLastRefreshTime() > 5 * 60 * 60 * 1000) {
            viewModel.refreshFromPull(false);
        }
    }
}
