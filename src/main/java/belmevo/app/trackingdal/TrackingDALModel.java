/*
 * Realm row for one tracked shipment, keyed by tracking number. It holds carrier ids, read and
 * archive flags, the latest event details and the stored tracking result. A row is created empty
 * for Realm, copied from another row, or converted from a legacy TrackRecordDALModel during
 * migration. getSyncJson derives the JSON payload that OrderSyncDALModel stores, and the archive
 * flag with latestUpdateTime drives the archived and unarchived queries in this package.
 */
package belmevo.app.trackingdal;

import com.google.gson.Gson;

import common.base.tools.log.AppLogger;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import belmevo.app.ordersyncdal.OrderSyncJsonModel;
import belmevo.app.trackrecorddal.TrackRecordDALModel;

/**
 * 【物流表】数据库操作模型
 */
public class TrackingDALModel extends RealmObject {
    /**
     * 订单Id
     */
    @PrimaryKey
    private String trackNo;
    /**
     * 是否有归档
     */
    private Boolean isArchived;
    /**
     * 第一承运商的Id，没有则为0
     */
    private int firstCarrier;
    /**
     * 是否为用户自定义的承运商
     */
    private boolean isFirstCarrierUser;
    /**
     * 是否已读
     */
    private Boolean hadRead;
    /**
     * 最新一次更新时间
     */
    private Date latestUpdateTime;
    /**
     * 最新事件
     */
    private String latestEvent;
    /**
     * 最新事件的Hash值
     */
    private Integer latestUnreadEventHash;
    /**
     * 最新事件的时间
     */
    private Date latestUnreadTrackTime;
    /**
     * 记录【标签】
     */
    private String specialEvent;
    /**
     * 物流状态值
     */
    private Integer packageState;
    /**
     * 第二承运商的Id
     */
    private int secondCarrier;
    /**
     * 是否为用户自定义的承运商
     */
    private boolean isSecondCarrierUser;
    /**
     * 是否显示翻译结果
     */
    private Boolean isShowTranslateResult;
    /**
     * 标签类型
     */
    private Integer tagType;
    /**
     * 【InfoID】
     */
    private String trackInfoID;
    /**
     * 别名
     */
    private String trackNoAlias;
    /**
     * 详情
     */
    private String trackResult;
    /**
     * 物流结果信息
     */
    private Integer trackRet;
    /**
     * 状态
     */
    private Integer trackStateType;
    /**
     * 时间
     */
    private Date trackTime;

    /**
     * Returns the boxed flag, which can be null. The archive queries filter on true and false, so
     * a row with null here appears in neither list.
     */
    public Boolean getArchived() {
        return this.isArchived;
    }

    /**
     * A primitive int, so there is no null state; resetModel writes 0 here.
     */
    public int getFirstCarrier() {
        return this.firstCarrier;
    }

    /**
     * Boxed, so callers that unbox it must handle null on rows that were never given a value.
     */
    public Boolean getHadRead() {
        return this.hadRead;
    }

    public String getLatestEvent() {
        return this.latestEvent;
    }

    /**
     * resetModel leaves this value in place while it clears the latest event text, so the value
     * survives a reset.
     */
    public Integer getLatestUnreadEventHash() {
        return this.latestUnreadEventHash;
    }

    public Date getLatestUnreadTrackTime() {
        return this.latestUnreadTrackTime;
    }

    /**
     * Both query classes sort on this field in descending order. resetModel sets it to the current
     * time, which moves a reset row to the top of the unarchived list.
     */
    public Date getLatestUpdateTime() {
        return this.latestUpdateTime;
    }

    public Integer getPackageState() {
        return this.packageState;
    }

    public int getSecondCarrier() {
        return this.secondCarrier;
    }

    public Boolean getShowTranslateResult() {
        return this.isShowTranslateResult;
    }

    public String getSpecialEvent() {
        return this.specialEvent;
    }

    /**
     * Builds an OrderSyncJsonModel from this row and serializes it with a new Gson instance on
     * every call, so the result reflects the row's current field values.
     */
    public String getSyncJson() {
        try {
            return new Gson().toJson(new OrderSyncJsonModel(this));
        } catch (Exception e) {
            AppLogger.error("TrackingDALModel", "获取同步Json异常： %s", e);
            // Any exception, including one from the OrderSyncJsonModel constructor, is logged and
            // turned into null instead of propagating. Callers such as the OrderSyncDALModel
            // migration constructor then store a null payload.
            return null;
        }
    }

    public Integer getTagType() {
        return this.tagType;
    }

    public String getTrackInfoID() {
        return this.trackInfoID;
    }

    public String getTrackNo() {
        return this.trackNo;
    }

    public String getTrackNoAlias() {
        return this.trackNoAlias;
    }

    public String getTrackResult() {
        return this.trackResult;
    }

    public Integer getTrackRet() {
        return this.trackRet;
    }

    public Integer getTrackStateType() {
        return this.trackStateType;
    }

    public Date getTrackTime() {
        return this.trackTime;
    }

    public boolean isFirstCarrierUser() {
        return this.isFirstCarrierUser;
    }

    public boolean isSecondCarrierUser() {
        return this.isSecondCarrierUser;
    }

    public void setArchived(Boolean z) {
        this.isArchived = z;
    }

    public void setFirstCarrier(int i) {
        this.firstCarrier = i;
    }

    public void setFirstCarrierUser(boolean z) {
        this.isFirstCarrierUser = z;
    }

    public void setHadRead(Boolean z) {
        this.hadRead = z;
    }

    public void setLatestEvent(String str) {
        this.latestEvent = str;
    }

    public void setLatestUnreadEventHash(Integer num) {
        this.latestUnreadEventHash = num;
    }

    public void setLatestUnreadTrackTime(Date dat) {
        this.latestUnreadTrackTime = dat;
    }

    public void setLatestUpdateTime(Date dat) {
        this.latestUpdateTime = dat;
    }

    public void setPackageState(Integer num) {
        this.packageState = num;
    }

    public void setSecondCarrier(int i) {
        this.secondCarrier = i;
    }

    public void setSecondCarrierUser(boolean z) {
        this.isSecondCarrierUser = z;
    }

    public void setShowTranslateResult(Boolean z) {
        this.isShowTranslateResult = z;
    }

    public void setSpecialEvent(String str) {
        this.specialEvent = str;
    }

    public void setTagType(Integer num) {
        this.tagType = num;
    }

    public void setTrackInfoID(String str) {
        this.trackInfoID = str;
    }

    /**
     * trackNo is the primary key. Once the row is managed by Realm, Realm rejects any change to
     * it.
     */
    public void setTrackNo(String str) {
        this.trackNo = str;
    }

    public void setTrackNoAlias(String str) {
        this.trackNoAlias = str;
    }

    public void setTrackResult(String str) {
        this.trackResult = str;
    }

    public void setTrackRet(Integer num) {
        this.trackRet = num;
    }

    public void setTrackStateType(Integer num) {
        this.trackStateType = num;
    }

    public void setTrackTime(Date dat) {
        this.trackTime = dat;
    }

    /**
     * Converts a legacy record field by field through its getters and takes over every field,
     * including trackNo as the primary key. The result is unmanaged until it is copied into Realm.
     */
    public TrackingDALModel(TrackRecordDALModel record) {
        this.trackNo = record.getTrackNo();
        this.isArchived = record.getArchived();
        this.firstCarrier = record.getFirstCarrier();
        this.isFirstCarrierUser = record.isFirstCarrierUser();
        this.hadRead = record.getHadRead();
        this.latestUpdateTime = record.getLatestUpdateTime();
        this.latestEvent = record.getLatestEvent();
        this.latestUnreadEventHash = record.getLatestUnreadEventHash();
        this.latestUnreadTrackTime = record.getLatestUnreadTrackTime();
        this.specialEvent = record.getSpecialEvent();
        this.packageState = record.getPackageState();
        this.secondCarrier = record.getSecondCarrier();
        this.isSecondCarrierUser = record.isSecondCarrierUser();
        this.isShowTranslateResult = record.getShowTranslateResult();
        this.tagType = record.getTagType();
        this.trackInfoID = record.getTrackInfoID();
        this.trackNoAlias = record.getTrackNoAlias();
        this.trackResult = record.getTrackResult();
        this.trackRet = record.getTrackRet();
        this.trackStateType = record.getTrackStateType();
        this.trackTime = record.getTrackTime();
    }

    /**
     * Field-by-field copy through the getters, so a managed source gives an unmanaged object with
     * the same values. After that, setter calls on either object do not affect the other.
     */
    public TrackingDALModel(TrackingDALModel dALModel) {
        this.trackNo = dALModel.getTrackNo();
        this.isArchived = dALModel.getArchived();
        this.firstCarrier = dALModel.getFirstCarrier();
        this.isFirstCarrierUser = dALModel.isFirstCarrierUser();
        this.hadRead = dALModel.getHadRead();
        this.latestUpdateTime = dALModel.getLatestUpdateTime();
        this.latestEvent = dALModel.getLatestEvent();
        this.latestUnreadEventHash = dALModel.getLatestUnreadEventHash();
        this.latestUnreadTrackTime = dALModel.getLatestUnreadTrackTime();
        this.specialEvent = dALModel.getSpecialEvent();
        this.packageState = dALModel.getPackageState();
        this.secondCarrier = dALModel.getSecondCarrier();
        this.isSecondCarrierUser = dALModel.isSecondCarrierUser();
        this.isShowTranslateResult = dALModel.getShowTranslateResult();
        this.tagType = dALModel.getTagType();
        this.trackInfoID = dALModel.getTrackInfoID();
        this.trackNoAlias = dALModel.getTrackNoAlias();
        this.trackResult = dALModel.getTrackResult();
        this.trackRet = dALModel.getTrackRet();
        this.trackStateType = dALModel.getTrackStateType();
        this.trackTime = dALModel.getTrackTime();
    }

    /**
     * Public no-argument constructor that Realm needs to instantiate the class.
     */
    public TrackingDALModel() {
    }
}
