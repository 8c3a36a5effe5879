/*
 * Wraps a LoginState so that screens subscribe and unsubscribe through it, passing each subscriber
 * straight to the login state's listener list.
 */
package common.app.backend.user;

import core.lib.data.user.LoginState;

/**
 * Hands the login state's AccountChangedEvents to the screens that show the membership.
 */
public class MemberManager {
    private final LoginState loginState;

    public MemberManager(LoginState loginState) {
        this.loginState = loginState;
    }

    public void register(Object subscriber) {
        loginState.addListener(subscriber);
    }

    public void unregister(Object subscriber) {
        loginState.removeListener(subscriber);
    }
}
