/*
 * A fixed limit set at construction; nothing here checks that a count stays under it.
 */
package app.core.business.user.quota;

/**
 * How many numbers the user may keep in the parcel table.
 */
public class TrackQuota {
    private final int maxTrackCount;

    public TrackQuota(int maxTrackCount) {
        this.maxTrackCount = maxTrackCount;
    }

    public int getMaxTrackCount() {
        return maxTrackCount;
    }
}
