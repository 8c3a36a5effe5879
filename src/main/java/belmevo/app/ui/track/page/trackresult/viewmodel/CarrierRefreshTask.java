/*
 * Registered by each item view model on the carrier store, so any carrier change makes the item's
 * carrier lookup run again on next read.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel;

class CarrierRefreshTask implements Runnable
{
    final TrackResultItemViewModel item;

    CarrierRefreshTask(TrackResultItemViewModel viewModel)
    {
        this.item = viewModel;
    }

    @Override
    public void run()
    {
        item.carrierCache.invalidate();
    }
}
