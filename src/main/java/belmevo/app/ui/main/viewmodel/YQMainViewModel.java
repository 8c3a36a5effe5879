/*
 * Holds the home screen's observable state for binding. The counts and the selected tab start at
 * 0, and the tab arguments start as an empty bundle that callers fill in place.
 */
package belmevo.app.ui.main.viewmodel;

import android.os.Bundle;

import belmevo.app.uikit.databinding.observable.YQObservableInt;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * The home screen: the selected tab (its ID), the tabs' badge counts and the home tab's arguments.
 */
public class YQMainViewModel extends MVVMViewModel {
    public final YQObservableInt selectedTabId = new YQObservableInt(0);
    public final YQObservableInt homeBadgeCount = new YQObservableInt(0);
    public final YQObservableInt dealsBadgeCount = new YQObservableInt(0);
    public final YQObservableInt userBadgeCount = new YQObservableInt(0);
    public final Bundle homeTabArguments = new Bundle();
}
