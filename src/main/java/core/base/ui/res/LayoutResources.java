package core.base.ui.res;

import belmevo.app.R;

/**
 * Layout ids the screens read under this name.
 */
public final class LayoutResources {
    public static final int page_deals_main_flutter = R.layout.page_deals_main_flutter;

    private LayoutResources() {
    }
}
