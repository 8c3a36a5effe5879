/*
 * Fills the detailed track row from two observed values, the track model and a translation map,
 * whenever either changes. Text, icons and flags come from TrackingDisplayHelper. The latest event
 * line uses the map when allowed; without an event, a status text shows instead. Row and
 * more-button click handlers are rebuilt on each update so they capture the current model.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import core.common.text.strings.TagTypeStrings;
import core.common.track.app.data.display.EventTextFormatter;
import app.ui.tracking.text.TrackingDisplayHelper;
import app.deals.resources.databinding.ItemCommonTrackNoBinding;
import lib.app.widgets.binder.BinderHolder;

import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackItemViewModel;

class TrackDetailBinding implements BinderHolder.PairValueListener<TrackingDALModel, Map<String, String>>{
    final TrackRowBinding owner;
    final ItemCommonTrackNoBinding view;
    final TrackItemViewModel viewModel;

    TrackDetailBinding(TrackRowBinding owner, ItemCommonTrackNoBinding view, TrackItemViewModel viewModel) {
        this.owner = owner;
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public BinderHolder[] onChanged(TrackingDALModel trackingDALModel, Map<String, String> translateResult) {
        // Nothing is written until a model is present, so the row keeps its previous values. No
        // child holders are ever returned.
        if(trackingDALModel == null) {
            return new BinderHolder[0];
        }
        view.setPackageState(TrackingDisplayHelper.getPackageStateText(trackingDALModel));
        view.setStatusIcon(TrackingDisplayHelper.getStatusIcon(trackingDALModel));
        view.setDone(TrackingDisplayHelper.isDone(trackingDALModel));
        view.setTrackNo(TrackingDisplayHelper.getDisplayTrackNo(trackingDALModel));
        view.setTitle(TrackingDisplayHelper.getTrackTitle(trackingDALModel));

        view.setShowDetail(true);
        TrackResult.Event latestEvent = TrackingDisplayHelper.parseLatestEvent(trackingDALModel);
        if (latestEvent != null) {
            // Use the translated text only when translation is switched on and results exist.
            boolean hasTranslating = trackingDALModel.getShowTranslateResult() && (translateResult != null && !translateResult.isEmpty());
            // Passing null instead of the map asks for untranslated text. For example, translation
            // switched on with an empty map still passes null.
            view.setLatestEvent(EventTextFormatter.format(latestEvent, hasTranslating ?  translateResult : null));
            view.setEventTime(latestEvent.getTime());
            // Event text and status text are exclusive: with an event the status is cleared, and
            // without one the event fields are blanked and the status is filled.
            view.setStatusText("");
        } else {
            view.setLatestEvent("");
            view.setEventTime("");
            view.setStatusText(TrackingDisplayHelper.getStatusText(trackingDALModel));
        }
        view.setMoreClick(owner.new MoreClickListener(viewModel));
        view.setItemClick(new OpenTrackLegacyClickListener(this, trackingDALModel));
        // A null tag type shows an empty name. Otherwise the numeric type is looked up by its
        // string form.
        view.setTagName(trackingDALModel.getTagType() != null ? TagTypeStrings.names.get(String.valueOf(trackingDALModel.getTagType())) : "");
        view.setTrackIcon(TrackingDisplayHelper.getTrackIcon(trackingDALModel));
        // Applies the data-binding changes immediately rather than on the next frame.
        view.executePendingBindings();
        return new BinderHolder[0];
    }
}
