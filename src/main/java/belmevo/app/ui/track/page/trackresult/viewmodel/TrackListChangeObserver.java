/*
 * A Runnable that asks the result page's view model to reload its list of numbers each time it
 * runs; the view model is the only thing it holds.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel;

/**
 * Rebuilds the paged numbers on every change of the tracking table.
 */
class TrackListChangeObserver implements Runnable
{
    final TrackResultViewModel viewModel;

    TrackListChangeObserver(TrackResultViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void run()
    {
        viewModel.reloadTrackList();
    }
}
