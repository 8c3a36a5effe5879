/*
 * Binds the tabbed tracking page: the constructor hands the component and root to BaseBinding,
 * then looks up the TabLayout and ViewPager once by id so that callers can link the tabs to the
 * pages.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.deals.resources.R;

/** Binding of layout tab_track_main_nos: the active and archived pages under their tabs. */
public class TabTrackMainNosBinding extends BaseBinding {
    public final TabLayout tabs;
    public final ViewPager pager;

    public TabTrackMainNosBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tabs = root.findViewById(R.id.tabs);
        pager = root.findViewById(R.id.pager);
    }
}
