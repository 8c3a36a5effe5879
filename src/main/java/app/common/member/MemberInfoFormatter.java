/*
 * Turns a MemberInfo into display strings and replaces empty or absent values with a dash; info
 * must not be null.
 */
package app.common.member;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.backend.user.UserInfo;

/**
 * The member header's texts; a missing value shows as "-".
 */
public final class MemberInfoFormatter {
    private static final String NONE = "-";

    private MemberInfoFormatter() {
    }

    public static String getPlanName(UserInfo.MemberInfo info) {
        return TextUtils.isEmpty(info.getPlanName()) ? NONE : info.getPlanName();
    }

    public static String getExpireDate(UserInfo.MemberInfo info) {
        // Example: 0 gives "-"; a positive value is formatted in the device's default time zone
        // with the US locale, and a new formatter is built on each call.
        if (info.getExpireTime() <= 0) return NONE;
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(info.getExpireTime()));
    }

    public static String getOrderId(UserInfo.MemberInfo info) {
        return TextUtils.isEmpty(info.getOrderId()) ? NONE : info.getOrderId();
    }
}
