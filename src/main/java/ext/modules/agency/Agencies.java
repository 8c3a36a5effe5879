/*
 * Groups the Agency interface under a class that cannot be instantiated. An agency gives a
 * platform name and starts a sign-in that reports back to a LoginFlow.
 */
package ext.modules.agency;

import android.app.Activity;

import ext.modules.auth.LoginFlow;

/**
 * The sign-in platforms of the login flow: one agency each.
 */
public final class Agencies {
    private Agencies() {
    }

    public interface Agency {
        /**
         * The platform's name as the user service knows it.
         */
        String getPlatform();

        /**
         * Asks the platform for a sign-in; its answer reaches the flow's onLoginFinished or onLoginFailed.
         */
        void logIn(Activity activity, LoginFlow flow);
    }
}
