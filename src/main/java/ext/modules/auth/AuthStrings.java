/*
 * Holds the WeChat app id resource, which WeChatLogin reads through the activity.
 */
package ext.modules.auth;

import belmevo.app.R;

/**
 * The sign-in platforms' string resources.
 */
public final class AuthStrings {
    public static final int wechat_app_id = R.string.wechat_app_id;

    private AuthStrings() {
    }
}
