/*
 * Reacts to each translation event by re-reading the event's number from the store. A failure
 * status shows a message, and statuses 1 or 2 switch the model to translated display and save it.
 * Numbers no longer stored and any other status are ignored.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel;

import shared.app.locale.text.TranslateStrings;

import belmevo.app.commonbusinesslayer.translation.engine.TranslationEvent;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;
import belmevo.app.trackingdal.TrackingDALModel;

class TranslationEventListener implements LifecycleValue.Observer<TranslationEvent>
{
    /**
     * Used only for access to the helper's store manager.
     */
    final TranslateHelper helper;
    final TrackResultViewModel viewModel;

    TranslationEventListener(TranslateHelper helper, TrackResultViewModel viewModel)
    {
        this.helper = helper;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(TranslationEvent event)
    {
        // The model is read fresh from the store by the event's number, so events for any number
        // are handled, not only the one on screen.
        TrackingDALModel model = helper.trackingDal.findByTrackNo(event.getTrackNo());
        if (model == null)
        {
            return;
        }
        if (event.getStatus() == -1)
        {
            //翻译失败！
            viewModel.messenger.show(TranslateStrings.translateFailed.get());
        }
        else if (event.getStatus() == 1 || event.getStatus() == 2)
        {
            // Saving through the store notifies the item pages, which then reload the model and
            // recompute their caches.
            model.setShowTranslateResult(true);
            helper.trackingDal.updateExisting(model);
        }
    }
}
