/*
 * Registered by each item view model so that translation updates make its translated texts
 * recompute on next read.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel;

class TranslationRefreshTask implements Runnable
{
    final TrackResultItemViewModel item;

    TranslationRefreshTask(TrackResultItemViewModel item)
    {
        this.item = item;
    }

    @Override
    public void run()
    {
        item.translationCache.invalidate();
    }
}
