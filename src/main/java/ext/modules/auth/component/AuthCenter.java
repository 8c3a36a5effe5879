/*
 * Creates one AuthCenter lazily, under a lock so that concurrent first calls get the same
 * instance. Through it the app shares one LoginFlow whose only agency is WeChatLogin.
 */
package ext.modules.auth.component;

import java.util.Collections;

import ext.modules.auth.LoginFlow;
import ext.modules.auth.platform.WeChatLogin;

/**
 * Holds the app's one login flow over its sign-in platforms.
 */
public class AuthCenter {
    private static AuthCenter instance;
    private final LoginFlow loginFlow = new LoginFlow(Collections.singletonList(new WeChatLogin()));

    public static synchronized AuthCenter getInstance() {
        if (instance == null) {
            instance = new AuthCenter();
        }
        return instance;
    }

    public LoginFlow getLoginFlow() {
        return loginFlow;
    }
}
