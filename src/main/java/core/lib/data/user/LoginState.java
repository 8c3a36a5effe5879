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
import common.base.tools.context.ApplicationContextProvider;
import common.base.tools.log.AppLogger;
import de.greenrobot.event.EventBus;

/**
 * The signed-in account as the login stores it in the "user" preferences (uid, email, status).
 * Each change of them is posted to the listeners as a NetworkEvent.
 */
public class LoginState extends PreferenceStore implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String KEY_UID = "uid";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_STATUS = "status";
    public static final String KEY_GROUP_ID = "gid";
    private final EventBus eventBus = new EventBus();

    public LoginState() {
        this(ApplicationContextProvider.getContext().getSharedPreferences("user", Context.MODE_PRIVATE));
    }

    public LoginState(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    public String getUid() {
        return getString(KEY_UID, null);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUid());
    }

    /**
     * Null while nobody is logged in.
     */
    public User getUser() {
        return isLoggedIn() ? new User(getUid(), getString(KEY_EMAIL, null), getInt(KEY_STATUS, 0),
                getString(KEY_GROUP_ID, null)) : null;
    }

    public void addListener(Object listener) {
        if (!eventBus.isRegistered(listener)) {
            eventBus.register(listener);
        }
    }

    /**
     * Tells the listeners the account again, as after a change of it on the server (a purchase).
     */
    public void refresh() {
        onSharedPreferenceChanged(sharedPreferences, null);
    }

    /**
     * Sends the user's settings (pushes on or off) to the user service, which keeps them with the
     * account.
     */
    public void sync() {
        CommonConfiguration api = new CommonConfiguration();
        JsonRequestBody body = new JsonRequestBody(new RequestDescriptor(api.getCommonUrl(), "SyncUserSettings", "a1.0"),
                Collections.singletonMap("pushEnabled", new UserPreferences().isPushEnabled()));
        YQApplication.getInstance().getComponent().getNetworkManager().addRequest(new JsonApiRequest<>(body, Object.class,
                response -> {
                    if (response.getCode() != 0) AppLogger.warn("LoginState", "sync: %s", response.getMessage());
                },
                error -> AppLogger.error("LoginState", "sync: %s", error), api));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        User user = getUser();
        eventBus.post(new NetworkEvent(user == null ? -1 : user.getStatus()));
    }

    public static class User {
        private final String uid;
        private final String email;
        private final int status;
        private final String groupId;

        User(String uid, String email, int status, String groupId) {
            this.uid = uid;
            this.email = email;
            this.status = status;
            this.groupId = groupId;
        }

        public String getUid() {
            return uid;
        }

        public String getEmail() {
            return email;
        }

        public int getStatus() {
            return status;
        }

        public String getGroupId() {
            return groupId;
        }
    }
}
