/*
 * One number's entry in the server's answer: the number, its return code, and the result and
 * special event text when they are present.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model;

/**
 * 一个单号的查询结果
 */
public class TrackResultCommit {
    private String number;
    private int ret;
    private TrackResult trackResult;
    private String specialEvent;

    /**
     * TrackResultRequest.fail uses this to build entries that carry only a return code;
     * trackResult stays null.
     */
    public TrackResultCommit(String number, int ret) {
        this.number = number;
        this.ret = ret;
    }

    public String getNumber() {
        return number;
    }

    public int getRet() {
        return ret;
    }

    public TrackResult getTrackResult() {
        return trackResult;
    }

    public String getSpecialEvent() {
        return specialEvent;
    }
}
