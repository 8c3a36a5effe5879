package lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import belmevo.app.R;

/**
 * Binding of activity_yq_main: the tab pager and the bottom navigation; no variables.
 */
public class ActivityYqMainBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final RecyclerView bottomNavigation;

    public ActivityYqMainBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        viewPager = root.findViewById(R.id.view_pager);
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
    }

    public static ActivityYqMainBinding inflate(LayoutInflater inflater) {
        return new ActivityYqMainBinding(null, inflater.inflate(R.layout.activity_yq_main, null, false));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
