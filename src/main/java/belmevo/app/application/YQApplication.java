/*
 * Sets up process-wide state when Android creates the app: onCreate stores the instance for
 * getInstance, initializes the context provider and Realm, then builds the ServiceComponent that
 * the getters delegate to. The order matters, because the component opens shared preferences
 * through the context, and the cookie handler needs the component's CookiePreferences and
 * LoginState.
 */
package belmevo.app.application;

import android.app.Application;

import java.net.CookieHandler;

import common.base.locale.LanguageProvider;
import common.base.tools.context.ApplicationContextProvider;
import io.realm.Realm;

import belmevo.app.application.dagger.ServiceComponent;
import belmevo.app.backend.common.network.api.SessionCookieHandler;
import belmevo.app.commonbusinesslayer.entrance.EntranceControl;
import common.base.app.service.deal.locator.DealServices;
import belmevo.app.application.dagger.ServiceModule;

/**
 * The app: sets up the context, the local store and the component with its module configuration.
 */
public class YQApplication extends Application {
    /**
     * Set only in onCreate, so getInstance answers null before the app has been created.
     */
    private static YQApplication instance;
    private ServiceComponent component;

    public static YQApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ApplicationContextProvider.init(this);
        Realm.init(this);
        component = new ServiceComponent(this, new ServiceModule(this));
        // The API listeners report every finished request from the start.
        component.getApiErrorListener();
        component.getNetworkStatListener();
        // The user service's session goes with the app's requests until logout.
        SessionCookieHandler cookies = new SessionCookieHandler(component.getCookiePreferences());
        // As the JVM-wide default, it is consulted by every HttpURLConnection for both sending and
        // storing cookies.
        CookieHandler.setDefault(cookies);
        // Registered after setDefault, so the handler is already serving requests before any
        // login-state change reaches it.
        component.getLoginState().addListener(cookies);
    }

    public ServiceComponent getComponent() {
        return component;
    }

    public LanguageProvider getLanguageProvider() {
        return component.getLanguageProvider();
    }

    /**
     * Reads DealServices directly, the same source ServiceComponent.getEntranceControl uses.
     */
    public EntranceControl getEntranceControl() {
        return DealServices.getInstance().getEntranceControl();
    }
}
