/*
 * Gives the settings screen one entry point to app-wide objects. The login state from AppComponent
 * and the language provider from YQApplication are passed through unchanged, while the preferences
 * and the update checker are made fresh on each call.
 */
package core.lib.ui.main.app;

import belmevo.app.application.YQApplication;
import common.base.locale.LanguageProvider;
import core.lib.data.user.LoginState;
import core.lib.data.user.UserPreferences;
import lib.app.track.ui.component.AppComponent;

/**
 * The app-wide state the settings screen reads: the login, the user's preferences, the language
 * (which also resolves texts in a given language) and the update check.
 */
public class AppState {
    private static final AppState instance = new AppState();

    public static AppState getInstance() {
        return instance;
    }

    public LoginState getLoginState() {
        return AppComponent.getInstance().getLoginState();
    }

    public UserPreferences getUserPreferences() {
        // A new object on each call; all of them read and write the same preferences file, so no
        // value is split between instances.
        return new UserPreferences();
    }

    public LanguageProvider getLanguageSetting() {
        return YQApplication.getInstance().getLanguageProvider();
    }

    public LanguageProvider getStringResolver() {
        // Returns the same object as getLanguageSetting.
        return getLanguageSetting();
    }

    public UpdateChecker getUpdateChecker() {
        return new UpdateChecker();
    }
}
