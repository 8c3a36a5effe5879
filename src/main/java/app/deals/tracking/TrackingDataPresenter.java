/*
 * Connects TrackResultManager to a TrackingDataCallback. register and unregister attach this
 * object to the manager, and onEventMainThread forwards each TrackResultEvent to the callback. In
 * the other direction, loadTrackingsByNumbers looks each number up in the tracking DAL and hands
 * the models it finds to requestTrackings. requestTrackings sends them to the manager as one set
 * of TrackRequest.
 */
package app.deals.tracking;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import common.base.tools.log.AppLogger;
import lib.app.track.ui.component.AppComponent;

import belmevo.app.commonbusinesslayer.track.result.TrackRequest;
import belmevo.app.commonbusinesslayer.track.result.TrackResultEvent;
import belmevo.app.commonbusinesslayer.track.result.TrackResultManager;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

@Deprecated
public class TrackingDataPresenter {
    private TrackingDataCallback callback;
    private TrackResultManager dataManager = AppComponent.getInstance().getTrackResultManager();
    private TrackingDALRealmManager trackingDal = AppComponent.getInstance().getTrackingDal();

    public TrackingDataPresenter(TrackingDataCallback callback) {
        this.callback = callback;
    }

    public void register() {
        dataManager.register(this);
    }

    public void unregister() {
        dataManager.unregister(this);
    }

    /**
     * A null callback drops the event. Otherwise the models are delivered first, then their
     * numbers in the same order, with the event status and the manager's current pending requests.
     */
    public void onEventMainThread(TrackResultEvent event) {
        if (callback == null) {
            return;
        }
        callback.onTrackingModelsLoaded(event.getTrackings());
        List<String> trackNoList = new ArrayList<>();
        for (TrackingDALModel model : event.getTrackings()) {
            trackNoList.add(model.getTrackNo());
        }
        callback.onTrackingNumbersUpdated(trackNoList, event.getStatus(), dataManager.getPendingRequests());
    }

    public void requestTrackings(List<TrackingDALModel> trackingList) {
        // A set, so requests equal under TrackRequest's equals collapse into one. An empty list
        // still makes one requestTracking call, with an empty set.
        HashSet<TrackRequest> trackDetails = new HashSet<>();
        for (int i = 0; i < trackingList.size(); i++) {
            TrackingDALModel model = trackingList.get(i);
            trackDetails.add(new TrackRequest(model.getTrackNo(), model.getFirstCarrier(), model.getSecondCarrier()));
        }
        dataManager.requestTracking(trackDetails);
    }

    public void loadTrackingsByNumbers(List<String> numbers) {
        List<TrackingDALModel> trackingList = new ArrayList<>();
        for (String trackNo : numbers) {
            // A number not found in the DAL is logged and left out. For input ["A","B"] with only
            // "A" stored, one request is sent and one event is logged.
            TrackingDALModel trackingModel = trackingDal.findByTrackNo(trackNo);
            if (trackingModel != null) {
                trackingList.add(trackingModel);
            } else {
                AppLogger.logEvent("特殊事件", "验证码回来后查找不到返回的单号");
            }
        }
        requestTrackings(trackingList);
    }
}
