/*
 * Fixes the refresh batch size at 20 for the parcel list. The policy's constructor is
 * package-private, so only code in this package can create a policy with another size.
 */
package lib.app.track.ui.component;

/**
 * How the parcel list refreshes: how many numbers, from the top, one refresh sends.
 */
public class RefreshConfig {
    private final RefreshPolicy refreshPolicy = new RefreshPolicy(20);

    public RefreshPolicy getRefreshPolicy() {
        return refreshPolicy;
    }

    public static class RefreshPolicy {
        private final int batchSize;

        RefreshPolicy(int batchSize) {
            this.batchSize = batchSize;
        }

        public int getBatchSize() {
            return batchSize;
        }
    }
}
