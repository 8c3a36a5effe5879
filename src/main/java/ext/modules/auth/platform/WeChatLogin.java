/*
 * Checks that WeChat's app is on the device, registers the app id read from resources, and sends
 * an auth request with the snsapi_userinfo scope. Each failure before the request leaves goes
 * straight to the flow's onLoginFailed, which ends the run.
 */
package ext.modules.auth.platform;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ext.modules.agency.Agencies;
import ext.modules.auth.AuthStrings;
import ext.modules.auth.LoginFlow;

/**
 * Sign-in through WeChat's app: sends it an auth request; WXEntryActivity receives its answer.
 */
public class WeChatLogin implements Agencies.Agency {
    /**
     * The failure code when WeChat's app is not on the device.
     */
    public static final int NOT_INSTALLED = -100;

    @Override
    public String getPlatform() {
        return "wechat";
    }

    @Override
    public void logIn(Activity activity, LoginFlow flow) {
        String appId = activity.getString(AuthStrings.wechat_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        // Checked before registerApp, so nothing is registered when the app is missing.
        if (!api.isWXAppInstalled()) {
            flow.onLoginFailed(this, null, NOT_INSTALLED);
            return;
        }
        api.registerApp(appId);
        SendAuth.Req request = new SendAuth.Req();
        request.scope = "snsapi_userinfo";
        // A successful send returns without calling the flow, so the flow stays running until the
        // answer arrives.
        if (!api.sendReq(request)) {
            flow.onLoginFailed(this, null, BaseResp.ErrCode.ERR_SENT_FAILED);
        }
    }
}
