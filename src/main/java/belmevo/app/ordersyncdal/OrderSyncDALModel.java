/*
 * Realm row keyed by tracking number that holds the server's last modification time and a JSON
 * snapshot for order sync. Besides the empty constructor Realm needs, a row can be built as a copy
 * of another row or derived from a legacy TrackRecordDALModel during migration.
 */
package belmevo.app.ordersyncdal;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackrecorddal.TrackRecordDALModel;

/**
 * 【订单同步表】数据库操作模型
 */
public class OrderSyncDALModel extends RealmObject {
    /**
     * 订单号
     */
    @PrimaryKey
    private String TrackNo;
    /**
     * 服务端最后一次修改时间
     */
    private Date serverLastModifiedTime;
    /**
     * 同步Json格式
     */
    private String syncJson;

    public OrderSyncDALModel() {
    }


    public Date getServerLastModifiedTime() {
        return this.serverLastModifiedTime;
    }

    public String getSyncJson() {
        return this.syncJson;
    }

    public String getTrackNo() {
        return this.TrackNo;
    }

    public void setServerLastModifiedTime(Date dat) {
        this.serverLastModifiedTime = dat;
    }

    public void setSyncJson(String str) {
        this.syncJson = str;
    }

    public void setTrackNo(String str) {
        this.TrackNo = str;
    }

    /**
     * Copies through the getters, so the source can be any OrderSyncDALModel, and the new object
     * is unmanaged until it is written to Realm.
     */
    public OrderSyncDALModel(OrderSyncDALModel dALModel) {
        this.TrackNo = dALModel.getTrackNo();
        this.serverLastModifiedTime = dALModel.getServerLastModifiedTime();
        this.syncJson = dALModel.getSyncJson();
    }

    public OrderSyncDALModel(TrackRecordDALModel record) {
        this.TrackNo = record.getTrackNo();
        this.serverLastModifiedTime = record.getServerLastModifiedTime();
        // The JSON comes from a temporary TrackingDALModel built from the same record. When
        // serialization fails, getSyncJson logs the error and yields null, so syncJson can be null
        // here.
        this.syncJson = new TrackingDALModel(record).getSyncJson();
    }
}
