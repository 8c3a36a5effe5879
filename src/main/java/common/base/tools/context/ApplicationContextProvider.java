/*
 * Keeps one static application Context, set by init, and derives device and package facts from it
 * for the rest of the app. Every method except isDebuggable reads the context without a null
 * check, so they all need init to have run.
 */
package common.base.tools.context;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 全局的 Application Context
 */
public final class ApplicationContextProvider {
    private static Context context;

    private ApplicationContextProvider() {
    }

    /**
     * Called once by the Application when it starts.
     */
    public static void init(Context appContext) {
        // Prefers the application context so that no activity is held, and falls back to the given
        // context when the application context is null.
        context = appContext.getApplicationContext() == null ? appContext : appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static boolean isDebuggable() {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isTablet() {
        // True for the large and extra-large size buckets, which sort above normal and small.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Whether the card grid of the tablet layout is on (cards get spacing).
     */
    public static boolean isCardGridEnabled() {
        return isTablet();
    }

    /**
     * Tablets keep the themed status bar colour; phones let full-screen headers draw under it.
     */
    public static boolean keepsStatusBarColor() {
        return isTablet();
    }

    public static PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName() {
        String name = getPackageInfo().versionName;
        // A package without a version name yields "", so getRefererPath then ends in a slash.
        return name == null ? "" : name;
    }

    /**
     * The path after the app's host in the Referer header of API requests.
     */
    public static String getRefererPath() {
        // For example, package "a.b" at version "2.1" gives "a.b/2.1".
        return context.getPackageName() + "/" + getVersionName();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Treats a missing connectivity service, or no active network, as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
