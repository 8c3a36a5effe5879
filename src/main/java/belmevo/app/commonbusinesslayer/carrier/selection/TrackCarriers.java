/*
 * Immutable value for one number and its two chosen carriers, used as a set element when
 * CarrierStore queues numbers.
 */
package belmevo.app.commonbusinesslayer.carrier.selection;

/**
 * The carriers a number is to be queried with: first and second carrier (0 when none).
 */
public class TrackCarriers {
    private final String trackNo;
    private final int firstCarrier;
    private final int secondCarrier;

    public TrackCarriers(String trackNo, int firstCarrier, int secondCarrier) {
        this.trackNo = trackNo;
        this.firstCarrier = firstCarrier;
        this.secondCarrier = secondCarrier;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public int getFirstCarrier() {
        return firstCarrier;
    }

    public int getSecondCarrier() {
        return secondCarrier;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TrackCarriers)) {
            return false;
        }
        TrackCarriers other = (TrackCarriers) o;
        // trackNo must not be null, because equals and hashCode both dereference it.
        return trackNo.equals(other.trackNo) && firstCarrier == other.firstCarrier && secondCarrier == other.secondCarrier;
    }

    @Override
    public int hashCode() {
        // For number "A" (hash 65) with carriers 3 and 5: (65 * 31 + 3) * 31 + 5 = 62563.
        return (trackNo.hashCode() * 31 + firstCarrier) * 31 + secondCarrier;
    }
}
