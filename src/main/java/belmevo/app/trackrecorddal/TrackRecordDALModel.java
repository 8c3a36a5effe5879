/*
 * Realm-persisted row of the legacy table, keyed by tracking number, holding a parcel's tracking
 * data together with its sync fields. It offers getters only. The copy constructor builds a new
 * object field by field from another record.
 */
package belmevo.app.trackrecorddal;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A row of the old single table that held both the parcel and its sync state; RealmUpdateManager
 * splits it into the parcel and order-sync tables by syncType.
 */
public class TrackRecordDALModel extends RealmObject {
    /**
     * The tracking number identifies at most one record in the table.
     */
    @PrimaryKey
    private String trackNo;
    /**
     * Boxed fields such as this can be null when nothing was stored, whereas primitive fields like
     * firstCarrier read as 0 or false instead.
     */
    private Boolean isArchived;
    private int firstCarrier;
    private boolean isFirstCarrierUser;
    private Boolean hadRead;
    private Date latestUpdateTime;
    private String latestEvent;
    private Integer latestUnreadEventHash;
    private Date latestUnreadTrackTime;
    private String specialEvent;
    private Integer packageState;
    private int secondCarrier;
    private boolean isSecondCarrierUser;
    private Boolean isShowTranslateResult;
    private Integer tagType;
    private String trackInfoID;
    private String trackNoAlias;
    private String trackResult;
    private Integer trackRet;
    private Integer trackStateType;
    private Date trackTime;
    private Date serverLastModifiedTime;
    /**
     * A primitive, so a row that never set it reads as 0 when the split reads it.
     */
    private int syncType;

    public TrackRecordDALModel() {
    }

    /**
     * Copies every field one by one, syncType and the server time included. Date and the other
     * object fields are shared by reference, not cloned, so changing a Date through one object
     * changes it in both.
     */
    public TrackRecordDALModel(TrackRecordDALModel record) {
        this.trackNo = record.trackNo;
        this.isArchived = record.isArchived;
        this.firstCarrier = record.firstCarrier;
        this.isFirstCarrierUser = record.isFirstCarrierUser;
        this.hadRead = record.hadRead;
        this.latestUpdateTime = record.latestUpdateTime;
        this.latestEvent = record.latestEvent;
        this.latestUnreadEventHash = record.latestUnreadEventHash;
        this.latestUnreadTrackTime = record.latestUnreadTrackTime;
        this.specialEvent = record.specialEvent;
        this.packageState = record.packageState;
        this.secondCarrier = record.secondCarrier;
        this.isSecondCarrierUser = record.isSecondCarrierUser;
        this.isShowTranslateResult = record.isShowTranslateResult;
        this.tagType = record.tagType;
        this.trackInfoID = record.trackInfoID;
        this.trackNoAlias = record.trackNoAlias;
        this.trackResult = record.trackResult;
        this.trackRet = record.trackRet;
        this.trackStateType = record.trackStateType;
        this.trackTime = record.trackTime;
        this.serverLastModifiedTime = record.serverLastModifiedTime;
        this.syncType = record.syncType;
    }

    public String getTrackNo() {
        return this.trackNo;
    }

    /**
     * Returns null rather than false when no archived state was stored, so callers must check
     * before unboxing.
     */
    public Boolean getArchived() {
        return this.isArchived;
    }

    public int getFirstCarrier() {
        return this.firstCarrier;
    }

    public boolean isFirstCarrierUser() {
        return this.isFirstCarrierUser;
    }

    public Boolean getHadRead() {
        return this.hadRead;
    }

    public Date getLatestUpdateTime() {
        return this.latestUpdateTime;
    }

    public String getLatestEvent() {
        return this.latestEvent;
    }

    public Integer getLatestUnreadEventHash() {
        return this.latestUnreadEventHash;
    }

    public Date getLatestUnreadTrackTime() {
        return this.latestUnreadTrackTime;
    }

    public String getSpecialEvent() {
        return this.specialEvent;
    }

    public Integer getPackageState() {
        return this.packageState;
    }

    public int getSecondCarrier() {
        return this.secondCarrier;
    }

    public boolean isSecondCarrierUser() {
        return this.isSecondCarrierUser;
    }

    public Boolean getShowTranslateResult() {
        return this.isShowTranslateResult;
    }

    public Integer getTagType() {
        return this.tagType;
    }

    public String getTrackInfoID() {
        return this.trackInfoID;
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

    public Date getServerLastModifiedTime() {
        return this.serverLastModifiedTime;
    }

    public int getSyncType() {
        return this.syncType;
    }
}
