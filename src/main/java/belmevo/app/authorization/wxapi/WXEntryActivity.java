/*
 * Receives WeChat SDK callbacks, forwards authorization results to the app's LoginFlow, and then
 * closes. onCreate builds the WeChat API object from the app id resource and hands it the
 * launching intent. onNewIntent does the same for later intents, so it relies on onCreate having
 * set api first. Requests from WeChat only close the activity. Responses are matched to the
 * WeChatLogin among the login flow's agencies and reported as finished or failed.
 */
package belmevo.app.authorization.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ext.modules.auth.AuthStrings;
import ext.modules.auth.LoginFlow;
import ext.modules.auth.LoginResult;
import ext.modules.auth.component.AuthCenter;
import ext.modules.auth.platform.WeChatLogin;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.Tools.ListMapper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(AuthStrings.wechat_app_id));
        // handleIntent returns false when the intent holds nothing the SDK can dispatch, and the
        // activity then closes instead of staying open empty.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        final LoginFlow loginFlow = AuthCenter.getInstance().getLoginFlow();
        /*获取微信的回调,理应是先有WeChat的登录流程,因此此处呈现的条目只应有1个*/
        final List<?> weChatLogins = ListMapper.filter(new ArrayList<>(loginFlow.getAgencies()), new WeChatLoginFilter(this));
        // Requires at least one agency to pass WeChatLoginFilter, and the first match is the one
        // reported to.
        final WeChatLogin weChatLogin = (WeChatLogin) weChatLogins.get(0);
        if (baseResp != null) {
            // The cast requires the response to be a SendAuth.Resp, and the type check below then
            // limits handling to auth commands.
            final SendAuth.Resp loginResp = ((SendAuth.Resp) baseResp);
            if (loginResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {   /*判断是否登录*/
                switch (loginResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:   /*登录成功*/
                        final String code = loginResp.code;/*获取code*/
                        final LoginResult loginResult = new LoginResult(weChatLogin, code, null);
                        loginFlow.onLoginFinished(weChatLogin, loginResult, true);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:/*取消登录*/
                        // Cancellation is reported with the fixed code 1, while other errors,
                        // including auth denied, pass the SDK's errCode through unchanged.
                        loginFlow.onLoginFailed(weChatLogin, null, 1);
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:/*拒绝登录*/
                    default:
                        loginFlow.onLoginFailed(weChatLogin, null, loginResp.errCode);
                        break;
                }

            }
        }
        // Runs for every response, including null and non-auth ones.
        finish();
    }
}
