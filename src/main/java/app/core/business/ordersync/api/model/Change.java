/*
 * A local edit ready to send: it holds the track number, the change type, and the number's sync
 * JSON parsed into a TrackInfo with Gson.
 */
package app.core.business.ordersync.api.model;

import android.text.TextUtils;

import com.google.gson.Gson;

import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * 一条本地修改：1 新增，2 修改，4 删除；trackInfo 为单号的同步 JSON
 */
public class Change {
    private final String trackNo;
    private final int type;
    private final TrackInfo trackInfo;

    private Change(String trackNo, String syncJson, int type) {
        this.trackNo = trackNo;
        this.type = type;
        // A null sync JSON leaves trackInfo null rather than creating an empty TrackInfo.
        this.trackInfo = syncJson == null ? null : new Gson().fromJson(syncJson, TrackInfo.class);
    }

    public Change(TrackingDALModel model, int type) {
        this(model.getTrackNo(), model.getSyncJson(), type);
    }

    /**
     * Null for a row without a track number.
     */
    public static Change fromOrderSync(OrderSyncDALModel model, int type) {
        // Both empty and null track numbers give null, so callers have to skip null results; the
        // TrackingDALModel constructor makes no such check.
        return TextUtils.isEmpty(model.getTrackNo()) ? null : new Change(model.getTrackNo(), model.getSyncJson(), type);
    }
}
