/*
 * Gives the pay screens one shared entry point: a singleton that forwards the language provider
 * from the application object, and a chain of UserManager, User and Settings that ends in the
 * stored pay channel. Each getter in the chain returns a new, stateless object, so nothing is
 * cached and getPayChannel rereads the preferences on every call.
 */
package core.base.ui.res.context;

import android.content.Context;

import common.base.locale.LanguageProvider;
import common.base.tools.context.ApplicationContextProvider;

import belmevo.app.application.YQApplication;

/**
 * What the pay screens read of the app: its language and the signed-in user's pay settings.
 */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public LanguageProvider getLanguageProvider() {
        return YQApplication.getInstance().getLanguageProvider();
    }

    public UserManager getUserManager() {
        return new UserManager();
    }

    public static class UserManager {
        public User getUser() {
            return new User();
        }
    }

    public static class User {
        public Settings getSettings() {
            return new Settings();
        }
    }

    /**
     * The user's settings as the login stores them in the "user" preferences.
     */
    public static class Settings {
        /**
         * 0 lets the user choose how to pay; any other channel buys the one-time plan at once.
         */
        public int getPayChannel() {
            // The "user" preferences file is the one LoginState writes; a missing payChannel entry
            // reads as 0, the choose-how-to-pay case.
            return ApplicationContextProvider.getContext().getSharedPreferences("user", Context.MODE_PRIVATE)
                    .getInt("payChannel", 0);
        }
    }
}
