/*
 * Re-exports one layout id of the app's R; the class is not instantiable.
 */
package app.main.ui.deals;

import belmevo.app.R;

/**
 * Resource ids the screens read under this name.
 */
public final class LayoutResources {
    public static final int page_deals_main_flutter = R.layout.page_deals_main_flutter;

    private LayoutResources() {
    }
}
