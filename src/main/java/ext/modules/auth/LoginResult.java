/*
 * An immutable holder of the agency, the code and an extra object from a platform's answer.
 * LoginFlow goes on only when the answer succeeded and the code is not null.
 */
package ext.modules.auth;

import ext.modules.agency.Agencies;

/**
 * A platform's answer to a sign-in: the code that the user service turns into the account.
 */
public class LoginResult {
    private final Agencies.Agency agency;
    private final String code;
    private final Object extra;

    public LoginResult(Agencies.Agency agency, String code, Object extra) {
        this.agency = agency;
        this.code = code;
        this.extra = extra;
    }

    public Agencies.Agency getAgency() {
        return agency;
    }

    public String getCode() {
        return code;
    }

    public Object getExtra() {
        return extra;
    }
}
