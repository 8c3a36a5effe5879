package belmevo.app.ui.track.page.trackresult.viewmodel;

class ResultRefreshTask implements Runnable
{
    final TrackResultItemViewModel viewModel;
    final String trackNo;

    ResultRefreshTask(TrackResultItemViewModel viewModel, String trackNo)
    {
        this.viewModel = viewModel;
        this.trackNo = trackNo;
    }

    /**
     * On every store change, re-reads this number's model (null once deleted) and invalidates the
     * caches derived from it.
     */
    @Override
    public void run()
    {

        viewModel.trackModel.set(viewModel.trackingDal.findByTrackNo(trackNo));
        viewModel.translationCache.invalidate();
        viewModel.specialEvents.invalidate();
        viewModel.trackResultCache.invalidate();
        viewModel.carrierCache.invalidate();
    }
}
