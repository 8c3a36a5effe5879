/*
 * A Gson model of one server record: Gson fills each field from the JSON key of the same name, and
 * the getters only read the fields back.
 */
package app.core.business.ordersync.api.model;

/**
 * 服务器保存的一个单号。与本地同步 JSON（OrderSyncJsonModel）同名的字段由客户端提交，
 * 其余由服务器填写。
 */
public class TrackInfo {
    private String trackNo;
    private String trackNoAlias;
    private int firstCarrier;
    /**
     * Boolean fields carry the "is" prefix of the JSON keys while their getters drop it; for
     * example, isFirstCarrierUser is read through getFirstCarrierUser.
     */
    private boolean isFirstCarrierUser;
    private int secondCarrier;
    private boolean isSecondCarrierUser;
    /**
     * Boxed fields like this one stay null when the key is absent, so callers can tell a missing
     * value from 0; the int and boolean fields read 0 and false instead.
     */
    private Integer trackStateType;
    private boolean isArchived;
    private Integer tagType;
    /**
     * Spelled trackInfoID to match the key; this is the id that requestTrackInfo and updateMemo
     * take.
     */
    private String trackInfoID;
    /**
     * The time fields keep the server's text and are not parsed here.
     */
    private String lastModifiedTime;
    private String trackTime;
    private String latestEvent;
    private Integer packageState;
    private int trackState;
    private boolean isFirstTraceUser;
    private boolean isSecondTraceUser;

    public String getTrackNo() {
        return trackNo;
    }

    public String getTrackNoAlias() {
        return trackNoAlias;
    }

    public int getFirstCarrier() {
        return firstCarrier;
    }

    public boolean getFirstCarrierUser() {
        return isFirstCarrierUser;
    }

    public int getSecondCarrier() {
        return secondCarrier;
    }

    public boolean getSecondCarrierUser() {
        return isSecondCarrierUser;
    }

    public Integer getTrackStateType() {
        return trackStateType;
    }

    public boolean getArchived() {
        return isArchived;
    }

    public Integer getTagType() {
        return tagType;
    }

    public String getTrackInfoId() {
        return trackInfoID;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public String getTrackTime() {
        return trackTime;
    }

    /**
     * The latest event as the JSON the tracking table stores.
     */
    public String getLatestEvent() {
        return latestEvent;
    }

    public Integer getPackageState() {
        return packageState;
    }

    public int getTrackState() {
        return trackState;
    }

    public boolean getFirstTraceUser() {
        return isFirstTraceUser;
    }

    public boolean getSecondTraceUser() {
        return isSecondTraceUser;
    }
}
