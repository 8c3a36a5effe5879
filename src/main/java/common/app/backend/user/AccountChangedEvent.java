/*
 * An immutable carrier for the account left after the change, handed to the login state's
 * listeners.
 */
package common.app.backend.user;

/**
 * Posted to the login state's listeners after the account was set or logged out.
 */
public class AccountChangedEvent {
    private final UserAccount account;

    public AccountChangedEvent(UserAccount account) {
        this.account = account;
    }

    public UserAccount getAccount() {
        return account;
    }
}
