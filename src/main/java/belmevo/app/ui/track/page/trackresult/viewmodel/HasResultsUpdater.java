/*
 * Keeps the page's hasResults flag equal to whether the translation extractor currently reports
 * any pending track numbers, and runs on each translation update.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel;

class HasResultsUpdater implements Runnable
{
    final TrackResultViewModel viewModel;

    HasResultsUpdater(TrackResultViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void run()
    {
        viewModel.hasResults.set(viewModel.trackInfoExtractor.getPendingTrackNos().size() != 0);
    }
}
