/*
 * Namespace for the user service's account types; the private constructor keeps the outer class
 * from being instantiated, and MemberInfo is only read here, through getters, with no setters.
 */
package app.backend.user;

/**
 * The user service's account details.
 */
public final class UserInfo {
    private UserInfo() {
    }

    /**
     * The account's verification and membership: verifyState 0 while the e-mail is unverified.
     */
    public static class MemberInfo {
        private int verifyState;
        private int level;
        private String planName;
        /**
         * MemberInfoFormatter reads this as epoch milliseconds, with zero or less meaning there is
         * no expiry date.
         */
        private long expireTime;
        private String orderId;

        public int getVerifyState() {
            return verifyState;
        }

        public int getLevel() {
            return level;
        }

        public String getPlanName() {
            return planName;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
