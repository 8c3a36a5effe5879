/*
 * Adds nothing to Navigator; BaseNavigator builds one per navigator and passes it to handle.
 */
package belmevo.app.uikit.utils.navigation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * What a navigation handler works on.
 */
public class NavigationContext extends Navigator {
    public NavigationContext(AppCompatActivity activity, Fragment fragment) {
        super(activity, fragment);
    }
}
