/*
 * Registers itself with the login state and the login flow in onCreate and unregisters in
 * onDestroy, so account changes and sign-in progress reach it only between those calls. The
 * account-event handler closes the screen once someone is logged in. onDestroy also raises
 * releaseRequested for the binder to release the OAuth helper.
 */
package belmevo.app.ui.user.userentrance.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import base.app.feature.user.service.UserServices;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import common.app.backend.user.AccountChangedEvent;
import common.app.backend.user.UserAccount;
import core.lib.data.user.LoginState;
import ext.modules.auth.LoginFlow;
import ext.modules.auth.component.AuthCenter;

/**
 * The entrance: closes once an account is logged in (by password, sign-up or a platform), keeps
 * the country picked, shows a platform sign-in running (dialogEvent) and its errors (20004).
 */
public class UserEntranceViewModel extends MVVMViewModel implements LoginFlow.Listener {
    public static final int SELECT_COUNTRY = 20005;
    public final ObservableField<Boolean> dialogEvent = new ObservableField<>(false);
    public final ObservableField<Boolean> releaseRequested = new ObservableField<>(false);
    private final LoginState loginState = UserServices.getInstance().getLoginState();
    private final LoginFlow loginFlow = AuthCenter.getInstance().getLoginFlow();

    @Override
    public void onCreate(LifecycleOwner owner) {
        loginState.addListener(this);
        loginFlow.addListener(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        loginState.removeListener(this);
        loginFlow.removeListener(this);
        // Raised last, after both listeners are removed, so the OAuth release is asked for once
        // the view model no longer receives login callbacks.
        releaseRequested.set(true);
    }

    public void onEventMainThread(AccountChangedEvent event) {
        // The event's contents are not read; any account change closes the screen with RESULT_OK,
        // but only if the login state now reports a login.
        if (loginState.isLoggedIn()) {
            navigationEvent.finish(Activity.RESULT_OK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_COUNTRY && resultCode == Activity.RESULT_OK) {
            UserAccount account = loginState.getAccount();
            // A result without countryId stores 0. The account is read, changed and set back, so
            // the login state holds the new country.
            account.setCountryId(data.getIntExtra("countryId", 0));
            loginState.setAccount(account);
        }
    }

    @Override
    public void onLoginRunning(boolean running) {
        dialogEvent.set(running);
    }

    @Override
    public void onLoginError(String message) {
        navigationEvent.post(20004, message);
    }
}
