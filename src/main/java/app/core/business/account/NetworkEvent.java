/*
 * Immutable carrier of a login status; isAvailable is true for exactly status 4, so -1 and every
 * other value give false.
 */
package app.core.business.account;

/**
 * A change of the login: status -1 when nobody is logged in, else the user's status. Syncing is
 * available to a user with status 4, as OrderSyncManager starts it.
 */
public class NetworkEvent {
    private final int status;

    public NetworkEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAvailable() {
        return status == 4;
    }
}
