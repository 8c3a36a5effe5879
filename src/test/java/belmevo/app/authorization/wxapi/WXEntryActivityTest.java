/*
 * Checks the WeChat login callback end to end. The entrance screen is open, the WeChat SDK sends
 * its answer intent, and WXEntryActivity is built from that intent. A successful answer must log
 * in through the backend and close the entrance; a cancelled one must do neither. A third test
 * taps the first login option without the WeChat app installed and reads the message of the dialog
 * it opens.
 */
package belmevo.app.authorization.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import backend.BackendRule;
import base.app.feature.user.R;
import base.app.feature.user.service.UserServices;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import core.lib.data.user.LoginState;
import lib.app.track.ui.component.FreshAppComponent;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private LoginState loginState;

    @Before
    public void freshComponent() throws Exception {
        FreshAppComponent.reset();
        // Taken after the reset so the test reads the login state of the fresh component.
        loginState = UserServices.getInstance().getLoginState();
    }

    /** WeChat's answer as its app sends it to the app's WXEntryActivity. */
    private static Intent answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + RuntimeEnvironment.getApplication().getString(belmevo.app.R.string.wechat_app_id);
        args.token = "com.tencent.mm.openapi.token";
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Under Robolectric the SDK's activity start is recorded rather than performed, and the
        // recorded intent is what this method returns.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void anAnswerWithACodeLogsInAndClosesTheEntrance() throws Exception {
        ActivityController<UserEntranceActivity> entrance = Robolectric.buildActivity(UserEntranceActivity.class).setup();
        Intent intent = answer(BaseResp.ErrCode.ERR_OK, "wechat-code-1");
        // The answer must be addressed to belmevo.app.wxapi.WXEntryActivity; the activity built
        // next takes that intent.
        assertEquals("belmevo.app.wxapi.WXEntryActivity", intent.getComponent().getClassName());
        Activity callback = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // The callback activity finishes at once, before the login completes.
        assertTrue(callback.isFinishing());
        // Login is asynchronous, so this waits up to 300 rounds of idling plus a 20 ms sleep,
        // about six seconds.
        for (int i = 0; i < 300 && !loginState.isLoggedIn(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("WeChat user", loginState.getUser().getNickname());
        assertTrue(entrance.get().isFinishing());
    }

    @Test
    public void aCancelledAnswerDoesNotLogIn() throws Exception {
        ActivityController<UserEntranceActivity> entrance = Robolectric.buildActivity(UserEntranceActivity.class).setup();
        Activity callback = Robolectric.buildActivity(WXEntryActivity.class, answer(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup().get();
        assertTrue(callback.isFinishing());
        // A cancel changes nothing, so there is no state to poll; a fixed pause and one idle let
        // any stray work show.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(loginState.isLoggedIn());
        assertFalse(entrance.get().isFinishing());
    }

    @Test
    public void tappingWeChatWithoutItsAppSaysSo() {
        ActivityController<UserEntranceActivity> entrance = Robolectric.buildActivity(UserEntranceActivity.class).setup();
        androidx.recyclerview.widget.RecyclerView grid = entrance.get().findViewById(R.id.recycler_view);
        // Measures with zero specs and then lays out in a 1000 by 1000 box, so the grid creates
        // its child views before one is clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // The first cell is clicked; with no WeChat app under Robolectric, the entrance shows a
        // dialog instead.
        grid.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                entrance.get().getSupportFragmentManager().findFragmentByTag("20004");
        assertEquals("WeChat is not installed on this device", dialog.getArguments().getString("MESSAGE"));
    }
}
