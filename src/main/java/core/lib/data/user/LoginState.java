/*
 * Keeps the signed-in account in the "user" preferences and tells registered listeners when it
 * changes. As a preferences change listener, every write to that file, from setAccount, logout or
 * elsewhere, posts a NetworkEvent with the account status, or -1 when logged out; setAccount and
 * logout also post an AccountChangedEvent after their commit. Listeners live on a private EventBus
 * per instance, so the AccountChangedEvent reaches only listeners of the instance that wrote. sync
 * is separate: it sends the push setting to the user service and only logs the outcome.
 */
package core.lib.data.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collections;

import app.core.business.account.NetworkEvent;
import base.app.framework.storage.PreferenceStore;
import belmevo.app.application.YQApplication;
import belmevo.app.backend.common.CommonConfiguration;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.backend.common.network.api.JsonRequestBody;
import belmevo.app.backend.common.network.request.RequestDescriptor;
import com.google.gson.Gson;

import app.backend.user.UserInfo;
import common.app.backend.user.AccountChangedEvent;
import common.app.backend.user.UserAccount;
import common.base.tools.context.ApplicationContextProvider;
import common.base.tools.log.AppLogger;
import de.greenrobot.event.EventBus;

/**
 * The signed-in account as the login stores it in the "user" preferences (uid, email, status...).
 * Each change of them is posted to the listeners as a NetworkEvent; setAccount and logout post an
 * AccountChangedEvent too.
 */
public class LoginState extends PreferenceStore implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Keys in the "user" preferences; getAccount, setAccount and logout must all use this same
     * set.
     */
    public static final String KEY_UID = "uid";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_STATUS = "status";
    public static final String KEY_GROUP_ID = "gid";
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_COUNTRY_ID = "countryId";
    public static final String KEY_INFO = "info";
    private final EventBus eventBus = new EventBus();

    public LoginState() {
        // Reads the same "user" file that AppContext.Settings reads the pay channel from.
        this(ApplicationContextProvider.getContext().getSharedPreferences("user", Context.MODE_PRIVATE));
    }

    public LoginState(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
        // Registering here means every change committed to this file runs
        // onSharedPreferenceChanged and posts a NetworkEvent.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    public String getUid() {
        return getString(KEY_UID, null);
    }

    public boolean isLoggedIn() {
        // An empty or missing uid counts as logged out; getUser and the NetworkEvent status both
        // follow this test.
        return !TextUtils.isEmpty(getUid());
    }

    /**
     * Null while nobody is logged in.
     */
    public UserAccount getUser() {
        return isLoggedIn() ? getAccount() : null;
    }

    /**
     * The stored account; logged out, an account with only the chosen country.
     */
    public UserAccount getAccount() {
        // Missing ints read as 0 and missing strings as null, so after logout this yields a null
        // uid and status 0 but keeps the stored countryId.
        UserAccount account = new UserAccount(getUid(), getString(KEY_EMAIL, null), getString(KEY_NICKNAME, null),
                getInt(KEY_COUNTRY_ID, 0), getInt(KEY_STATUS, 0), getString(KEY_GROUP_ID, null));
        // With no stored info, Gson parses null and the account's info stays null.
        account.setInfo(new Gson().fromJson(getString(KEY_INFO, null), UserInfo.MemberInfo.class));
        return account;
    }

    public void setAccount(UserAccount account) {
        // commit writes synchronously, so the getAccount call below already reads the new values;
        // each changed key also posts a NetworkEvent through onSharedPreferenceChanged.
        sharedPreferences.edit().putString(KEY_UID, account.getUid()).putString(KEY_EMAIL, account.getEmail())
                .putString(KEY_NICKNAME, account.getNickname()).putInt(KEY_COUNTRY_ID, account.getCountryId())
                .putInt(KEY_STATUS, account.getStatus()).putString(KEY_GROUP_ID, account.getGroupId())
                .putString(KEY_INFO, new Gson().toJson(account.getInfo())).commit();
        // The event carries the account reread from storage, not the argument passed in.
        eventBus.post(new AccountChangedEvent(getAccount()));
    }

    /**
     * Forgets the account; the chosen country stays.
     */
    public void logout() {
        // KEY_COUNTRY_ID is left out of the removal, so a later getAccount still reports the
        // country.
        sharedPreferences.edit().remove(KEY_UID).remove(KEY_EMAIL).remove(KEY_NICKNAME).remove(KEY_STATUS)
                .remove(KEY_GROUP_ID).remove(KEY_INFO).commit();
        // Posted after the commit, so the event's account has a null uid and getUser would already
        // return null.
        eventBus.post(new AccountChangedEvent(getAccount()));
    }

    public void addListener(Object listener) {
        // The check lets addListener be called repeatedly for the same object without registering
        // it twice.
        if (!eventBus.isRegistered(listener)) {
            eventBus.register(listener);
        }
    }

    public void removeListener(Object listener) {
        eventBus.unregister(listener);
    }

    /**
     * Tells the listeners the account again, as after a change of it on the server (a purchase).
     */
    public void refresh() {
        // Passing a null key reuses the change handler, so listeners get a NetworkEvent with the
        // current status without any write.
        onSharedPreferenceChanged(sharedPreferences, null);
    }

    /**
     * Sends the user's settings (pushes on or off) to the user service, which keeps them with the
     * account.
     */
    public void sync() {
        CommonConfiguration api = new CommonConfiguration();
        // The body carries a single pushEnabled flag from UserPreferences, addressed to the
        // SyncUserSettings call of the common URL.
        JsonRequestBody body = new JsonRequestBody(new RequestDescriptor(api.getCommonUrl(), "SyncUserSettings", "a1.0"),
                Collections.singletonMap("pushEnabled", new UserPreferences().isPushEnabled()));
        // The request is queued on the application's network manager; neither success nor failure
        // changes the stored account.
        YQApplication.getInstance().getComponent().getNetworkManager().addRequest(new JsonApiRequest<>(body, Object.class,
                response -> {
                    // A nonzero response code is logged as a warning; transport errors go to the
                    // error log below.
                    if (response.getCode() != 0) AppLogger.warn("LoginState", "sync: %s", response.getMessage());
                },
                error -> AppLogger.error("LoginState", "sync: %s", error), api));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        UserAccount user = getUser();
        // Logged out gives status -1, so listeners can tell it from a logged-in account whose
        // status is 0.
        eventBus.post(new NetworkEvent(user == null ? -1 : user.getStatus()));
    }
}
