/*
 * start marks the flow as running and hands the activity to an agency, which reports back through
 * onLoginFinished or onLoginFailed. A finished answer with a code goes to the account service with
 * an OAuthAccountListener, which ends the run and then either logs the account in or reports an
 * error. Listeners hear of each change of the running state and of each error message.
 */
package ext.modules.auth;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import base.app.feature.user.service.UserServices;
import base.app.locale.text.EntranceTexts;
import ext.modules.agency.Agencies;
import ext.modules.auth.platform.WeChatLogin;

/**
 * Sign-in through another platform: an agency asks the platform, the platform's code goes to the
 * user service, whose account is logged in. The listeners see the sign-in running and its errors.
 */
public class LoginFlow {
    /**
     * The failure code of a sign-in the user cancelled.
     */
    public static final int CANCELLED = 1;

    public interface Listener {
        void onLoginRunning(boolean running);

        void onLoginError(String message);
    }

    private final List<Agencies.Agency> agencies;
    /**
     * Listeners are kept in the order they were added; a listener added twice is told twice.
     */
    private final List<Listener> listeners = new ArrayList<>();

    public LoginFlow(List<Agencies.Agency> agencies) {
        this.agencies = agencies;
    }

    public Collection<Agencies.Agency> getAgencies() {
        return agencies;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void start(Activity activity, Agencies.Agency agency) {
        setRunning(true);
        agency.logIn(activity, this);
    }

    /**
     * The platform answered; succeeded false is an answer without a sign-in.
     */
    public void onLoginFinished(Agencies.Agency agency, LoginResult result, boolean succeeded) {
        if (!succeeded || result.getCode() == null) {
            // A missing code counts as a failure with code 0. That is neither CANCELLED nor
            // NOT_INSTALLED, so the generic oauth failure text, formatted with 0, is shown.
            onLoginFailed(agency, result, 0);
            return;
        }
        UserServices services = UserServices.getInstance();
        OAuthAccountListener listener = new OAuthAccountListener(this);
        // The country id comes from the account currently held in the login state.
        services.send(services.getAccountService().oauthLogIn(agency.getPlatform(), result.getCode(),
                services.getLoginState().getAccount().getCountryId(), listener, listener));
    }

    public void onLoginFailed(Agencies.Agency agency, Object error, int code) {
        setRunning(false);
        // A cancelled sign-in ends the run without any error message.
        if (code == CANCELLED) return;
        // WeChatLogin's -100 shows the not-installed text, while any other code, such as
        // ERR_SENT_FAILED, goes into the formatted failure text.
        onError(code == WeChatLogin.NOT_INSTALLED ? EntranceTexts.weChatNotInstalled.get()
                : EntranceTexts.oauthFailed.format(code));
    }

    void setRunning(boolean running) {
        // Iterates a copy, so a listener may remove itself during the callback.
        for (Listener listener : new ArrayList<>(listeners)) listener.onLoginRunning(running);
    }

    void onError(String message) {
        for (Listener listener : new ArrayList<>(listeners)) listener.onLoginError(message);
    }
}
