/*
 * Read-only holder of four record timestamps. It has no setters or constructor, so its values come
 * only from JSON, and a missing key leaves the field at 0.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.info;

/**
 * The times of a number's record (milliseconds, 0 when unknown), read from its JSON.
 */
public class AdditionalInfo {
    private long createdTime;
    private long updatedTime;
    private long changedTime;
    private long viewedTime;

    public long getCreatedTime() {
        return createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public long getChangedTime() {
        return changedTime;
    }

    public long getViewedTime() {
        return viewedTime;
    }
}
