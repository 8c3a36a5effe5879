/*
 * Re-exports one theme style id of the app's R; the private constructor blocks instances.
 */
package app.main.ui.deals;

import belmevo.app.R;

/**
 * Resource ids the screens read under this name.
 */
public final class ThemeStyles {
    public static final int YQ_Theme_MaterialComponents_DealsMainFlutter = R.style.YQ_Theme_MaterialComponents_DealsMainFlutter;

    private ThemeStyles() {
    }
}
