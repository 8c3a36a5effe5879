/*
 * Re-exports two view ids of the app's R as constants; the class cannot be instantiated.
 */
package app.main.ui.deals;

import belmevo.app.R;

/**
 * Resource ids the screens read under this name.
 */
public final class IdResources {
    public static final int bottom_navigation = R.id.bottom_navigation;
    public static final int flutterContainer = R.id.flutterContainer;

    private IdResources() {
    }
}
