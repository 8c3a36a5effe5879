/*
 * Looks up the home screen's view pager and bottom navigation list by id, once, from the inflated
 * root.
 */
package lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/**
 * Binding of activity_yq_main: the tab pager and the bottom navigation; no variables.
 */
public class ActivityYqMainBinding extends BaseBinding {
    public final ViewPager viewPager;
    public final RecyclerView bottomNavigation;

    public ActivityYqMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        viewPager = root.findViewById(R.id.view_pager);
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
    }

    public static ActivityYqMainBinding inflate(LayoutInflater inflater) {
        // Inflates with LayoutInflater directly instead of DataBindingUtil, and with a null
        // binding component. The root has no parent, so the caller must add it to a window or
        // container.
        return new ActivityYqMainBinding(null, inflater.inflate(R.layout.activity_yq_main, null, false));
    }
}
