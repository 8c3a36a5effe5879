/*
 * Compares two snapshots of a number's tracking state to decide whether a change should count as
 * new, and checks the delivered state code.
 */
package belmevo.app.commonbusinesslayer;

import java.util.Date;

/**
 * 包裹状态的判断
 */
public final class TrackStateUtils {
    /**
     * Package state of a delivered parcel.
     */
    public static final int DELIVERED = 40;

    private TrackStateUtils() {
    }

    public static boolean isDelivered(int state) {
        return state == DELIVERED;
    }

    /**
     * Whether the new result has events the user hasn't seen: a carrier newly delivered, or a
     * latest event other than the known one and not older than it.
     */
    public static boolean hasNewEvents(Integer oldHash, Date oldTime, int oldFirstCarrier, int oldSecondCarrier,
                                       boolean oldFirstDelivered, boolean oldSecondDelivered,
                                       Integer newHash, Date newTime, int newFirstCarrier, int newSecondCarrier,
                                       boolean newFirstDelivered, boolean newSecondDelivered) {
        // Without a new latest-event hash (null or 0), nothing counts as new.
        if (newHash == null || newHash == 0) {
            return false;
        }
        boolean sameCarriers = oldFirstCarrier == newFirstCarrier && oldSecondCarrier == newSecondCarrier;
        // && binds tighter than ||, so with unchanged carriers either carrier turning delivered is
        // enough. Changed carriers skip this check and fall through to the hash test.
        if (sameCarriers && (newFirstDelivered && !oldFirstDelivered || newSecondDelivered && !oldSecondDelivered)) {
            return true;
        }
        if (newHash.equals(oldHash)) {
            return false;
        }
        // An unknown time on either side counts as newer. With an old time of 10:00 and a new time
        // of 10:00 but a different hash, the result is false.
        return oldTime == null || newTime == null || newTime.after(oldTime);
    }
}
