/*
 * Turns a numeric package state into its text key, which is its decimal digits: 3 gives "3".
 */
package base.app.localization;

/**
 * The key of a package state in the state text tables (PackageStateTexts.NAME.<key>).
 */
public class PackageStates {
    public static String getStateKey(int packageState) {
        return String.valueOf(packageState);
    }
}
