/*
 * ActivityNavigator subclass that adds nothing; it passes the main activity and its navigation
 * SingleUIEvent to the base constructor.
 */
package belmevo.app.ui.main.pager;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.utils.navigation.ActivityNavigator;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

public class MainNavigator extends ActivityNavigator {

    public MainNavigator(AppCompatActivity activity, SingleUIEvent<NavigationTarget> uiEvent) {
        super(activity, uiEvent);
    }
}
