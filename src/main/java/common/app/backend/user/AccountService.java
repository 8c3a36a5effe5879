/*
 * Builds JSON requests to the user service's account API and returns them without sending them.
 * Each public method puts its arguments into a fresh map under the service's field names and wraps
 * that map, with the matching RequestDescriptor, in a JsonRequestBody. It then returns a
 * JsonApiRequest that parses the answer into the given type and reports through the two listeners.
 * Every request also receives this object as its CommonApi, which provides the request timeout.
 * Callers queue the returned request themselves.
 */
package common.app.backend.user;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.backend.common.CommonApi;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.backend.common.network.api.JsonRequestBody;
import belmevo.app.backend.common.network.request.RequestDescriptor;

/**
 * The user service's account API: each call answers the account, and the service's session cookie.
 */
public class AccountService implements CommonApi {
    private static final String URL = "https://user.service.example/userapi";
    /**
     * All descriptors share one base URL and the "a1.0" version string; only the action name
     * differs between them.
     */
    private final RequestDescriptor logIn = new RequestDescriptor(URL, "Login", "a1.0");
    private final RequestDescriptor signUp = new RequestDescriptor(URL, "Register", "a1.0");
    private final RequestDescriptor oauthLogIn = new RequestDescriptor(URL, "OAuthLogin", "a1.0");
    private final RequestDescriptor changeNickname = new RequestDescriptor(URL, "ChangeNickname", "a1.0");
    private final RequestDescriptor sendEmailCode = new RequestDescriptor(URL, "SendEmailCode", "a1.0");
    private final RequestDescriptor verifyEmailCode = new RequestDescriptor(URL, "VerifyEmailCode", "a1.0");

    @Override
    public int getRequestTimeout() {
        // In milliseconds, so 60 seconds for every request built here.
        return 60000;
    }

    /**
     * Email and password go into the map as given, and no format check happens in this class.
     */
    public JsonApiRequest<UserAccount> logIn(String email, String password,
                                             JsonApiRequest.ResponseListener<UserAccount> listener,
                                             Response.ErrorListener errorListener) {
        Map<String, Object> param = new HashMap<>();
        param.put("email", email);
        param.put("password", password);
        return request(logIn, param, listener, errorListener);
    }

    public JsonApiRequest<UserAccount> signUp(String email, String password, int countryId,
                                              JsonApiRequest.ResponseListener<UserAccount> listener,
                                              Response.ErrorListener errorListener) {
        Map<String, Object> param = new HashMap<>();
        param.put("email", email);
        param.put("password", password);
        // countryId is boxed into the map as an Integer, next to the two strings.
        param.put("countryId", countryId);
        return request(signUp, param, listener, errorListener);
    }

    /**
     * Signs in with the code a sign-in platform gave (WeChat's SendAuth code).
     */
    public JsonApiRequest<UserAccount> oauthLogIn(String platform, String code, int countryId,
                                                  JsonApiRequest.ResponseListener<UserAccount> listener,
                                                  Response.ErrorListener errorListener) {
        Map<String, Object> param = new HashMap<>();
        param.put("platform", platform);
        param.put("code", code);
        param.put("countryId", countryId);
        return request(oauthLogIn, param, listener, errorListener);
    }

    /**
     * Renames the session's account; the answer is the account.
     */
    public JsonApiRequest<UserAccount> changeNickname(String nickname,
                                                      JsonApiRequest.ResponseListener<UserAccount> listener,
                                                      Response.ErrorListener errorListener) {
        Map<String, Object> param = new HashMap<>();
        param.put("nickname", nickname);
        // Only the new name is sent; no uid or email goes with it.
        return request(changeNickname, param, listener, errorListener);
    }

    /**
     * Sends a code to the session's address, or to the new address (confirmed: the user agreed to
     * the service's question about it).
     */
    public JsonApiRequest<Map> sendEmailCode(String email, boolean isNewEmail, boolean confirmed,
                                             JsonApiRequest.ResponseListener<Map> listener,
                                             Response.ErrorListener errorListener) {
        // This answer is a plain Map rather than an account, so the request is built here directly
        // instead of through request().
        Map<String, Object> param = new HashMap<>();
        param.put("email", email);
        param.put("isNewEmail", isNewEmail);
        param.put("confirmed", confirmed);
        return new JsonApiRequest<>(new JsonRequestBody(sendEmailCode, param), Map.class, listener, errorListener, this);
    }

    /**
     * Checks the code sent to the address; the new address's code changes the account's e-mail.
     */
    public JsonApiRequest<Object> verifyEmailCode(String email, String code, boolean isNewEmail,
                                                  JsonApiRequest.ObjectResponseListener listener,
                                                  Response.ErrorListener errorListener) {
        Map<String, Object> param = new HashMap<>();
        param.put("email", email);
        param.put("code", code);
        param.put("isNewEmail", isNewEmail);
        // The answer is parsed as a bare Object and handed to the ObjectResponseListener.
        return new JsonApiRequest<>(new JsonRequestBody(verifyEmailCode, param), Object.class, listener, errorListener, this);
    }

    /**
     * Shared by the calls whose answer is an account; the body is parsed into UserAccount.
     */
    private JsonApiRequest<UserAccount> request(RequestDescriptor api, Map<String, Object> param,
                                                JsonApiRequest.ResponseListener<UserAccount> listener,
                                                Response.ErrorListener errorListener) {
        return new JsonApiRequest<>(new JsonRequestBody(api, param), UserAccount.class, listener, errorListener, this);
    }
}
