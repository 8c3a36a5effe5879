/*
 * Keys of the entrance and sign-in screens' texts: the buttons, country prompt, field labels,
 * input error messages, the progress text, platform names and platform failure messages. Each key
 * names its table and entry.
 */
package base.app.locale.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the EntranceTexts table (assets/strings/en.properties).
 */
public final class EntranceTexts {
    public static final TextKey logIn = new TextKey("EntranceTexts.logIn");
    public static final TextKey signUp = new TextKey("EntranceTexts.signUp");
    public static final TextKey selectCountry = new TextKey("EntranceTexts.selectCountry");
    public static final TextKey logInOrSignUp = new TextKey("EntranceTexts.logInOrSignUp");
    public static final TextKey email = new TextKey("EntranceTexts.email");
    public static final TextKey password = new TextKey("EntranceTexts.password");
    public static final TextKey emptyEmail = new TextKey("EntranceTexts.emptyEmail");
    public static final TextKey invalidEmail = new TextKey("EntranceTexts.invalidEmail");
    public static final TextKey emptyPassword = new TextKey("EntranceTexts.emptyPassword");
    public static final TextKey signingIn = new TextKey("EntranceTexts.signingIn");
    /**
     * Read with an agency's platform as argument by OAuthHelper.getProviders, to label each
     * platform button.
     */
    public static final TextKey platformNames = new TextKey("EntranceTexts.platformNames");
    public static final TextKey weChatNotInstalled = new TextKey("EntranceTexts.weChatNotInstalled");
    public static final TextKey oauthFailed = new TextKey("EntranceTexts.oauthFailed");

    private EntranceTexts() {
    }
}
