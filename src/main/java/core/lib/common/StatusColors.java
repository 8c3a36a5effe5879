/*
 * Maps a package state code to a colour resource, read through ColorUtils.getColor.
 */
package core.lib.common;

import belmevo.app.R;
import belmevo.app.uikit.utils.ColorUtils;

/**
 * The colour of each package state (header and status bar of the result page).
 */
public class StatusColors {
    public static int getStateColor(int packageState) {
        switch (packageState) {
            case 10:
                return ColorUtils.getColor(R.color.package_state_10);
            case 20:
                return ColorUtils.getColor(R.color.package_state_20);
            case 30:
                return ColorUtils.getColor(R.color.package_state_30);
            case 35:
                return ColorUtils.getColor(R.color.package_state_35);
            case 40:
                return ColorUtils.getColor(R.color.package_state_40);
            case 50:
                return ColorUtils.getColor(R.color.package_state_50);
            // Any state not listed, including negative or unknown codes, gets the package_state_0
            // colour, so the method never fails on an unexpected code.
            default:
                return ColorUtils.getColor(R.color.package_state_0);
        }
    }
}
