/*
 * Immutable value for one number to query: its first and second carrier, and whether the user
 * chose each one. TrackResultManager builds these from table rows and keys them by number while
 * they are in flight.
 */
package belmevo.app.commonbusinesslayer.track.result;

/**
 * 一个单号的查询请求：单号和请求时的运输商，运输商是否由用户指定
 */
public class TrackRequest {
    private final String number;
    private final int firstCarrier;
    private final int secondCarrier;
    private final boolean firstCarrierUser;
    private final boolean secondCarrierUser;

    public TrackRequest(String number, int firstCarrier, int secondCarrier) {
        // Carriers given here count as not chosen by the user.
        this(number, firstCarrier, secondCarrier, false, false);
    }

    public TrackRequest(String number, int firstCarrier, int secondCarrier, boolean firstCarrierUser,
                        boolean secondCarrierUser) {
        this.number = number;
        this.firstCarrier = firstCarrier;
        this.secondCarrier = secondCarrier;
        this.firstCarrierUser = firstCarrierUser;
        this.secondCarrierUser = secondCarrierUser;
    }

    public String getNumber() {
        return number;
    }

    public int getFirstCarrier() {
        return firstCarrier;
    }

    public int getSecondCarrier() {
        return secondCarrier;
    }

    public boolean isFirstCarrierUser() {
        return firstCarrierUser;
    }

    public boolean isSecondCarrierUser() {
        return secondCarrierUser;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TrackRequest)) {
            return false;
        }
        TrackRequest other = (TrackRequest) o;
        // All five fields take part, so two requests that differ only in the user flags are not
        // equal.
        return number.equals(other.number) && firstCarrier == other.firstCarrier && secondCarrier == other.secondCarrier
                && firstCarrierUser == other.firstCarrierUser && secondCarrierUser == other.secondCarrierUser;
    }

    @Override
    public int hashCode() {
        // The user flags are left out, which still agrees with equals. For number "A" (65) with
        // carriers 3 and 0, the hash is 65 * 31 + 3 * 7 + 0 = 2036.
        return number.hashCode() * 31 + firstCarrier * 7 + secondCarrier;
    }
}
