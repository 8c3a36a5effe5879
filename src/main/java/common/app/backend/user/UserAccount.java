/*
 * A plain holder of an account's fields. Uid, nickname, status and group id are fixed at
 * construction, while email, country and member info have setters, so they can change on the same
 * object afterwards.
 */
package common.app.backend.user;

import app.backend.user.UserInfo;

/**
 * The account as the user service answers it and the login state keeps it. Logged out, only the
 * country chosen on the entrance is set.
 */
public class UserAccount {
    private String uid;
    private String email;
    private String nickname;
    private int countryId;
    private int status;
    private String groupId;
    /**
     * Not a constructor argument, so it starts as null until setInfo is called.
     */
    private UserInfo.MemberInfo info;

    public UserAccount(String uid, String email, String nickname, int countryId, int status, String groupId) {
        this.uid = uid;
        this.email = email;
        this.nickname = nickname;
        this.countryId = countryId;
        this.status = status;
        this.groupId = groupId;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getStatus() {
        return status;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * The account's verification and membership; null when the service told none.
     */
    public UserInfo.MemberInfo getInfo() {
        return info;
    }

    public void setInfo(UserInfo.MemberInfo info) {
        this.info = info;
    }
}
