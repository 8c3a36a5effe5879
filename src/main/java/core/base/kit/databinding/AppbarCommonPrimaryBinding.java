/*
 * Binds the primary app bar: the setters store the title and the navigation listener and call
 * changed, and executeBindings copies both onto the toolbar.
 */
package core.base.kit.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;

/** Binding of layout appbar_common_primary: a toolbar with a title and a back button. */
public class AppbarCommonPrimaryBinding extends BaseBinding {
    public final Toolbar toolbar;

    private String mTitle;
    private View.OnClickListener mOnNavigationClick;

    public AppbarCommonPrimaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The layout's root is the Toolbar itself, so any other root type throws here.
        toolbar = (Toolbar) root;
    }

    public void setTitle(String title) {
        mTitle = title;
        changed();
    }

    public void setOnNavigationClick(View.OnClickListener onNavigationClick) {
        mOnNavigationClick = onNavigationClick;
        changed();
    }

    public void setNavigationClickListener(View.OnClickListener listener) {
        // Same as setOnNavigationClick; whichever is called last sets the listener.
        setOnNavigationClick(listener);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        toolbar.setTitle(mTitle);
        toolbar.setNavigationOnClickListener(mOnNavigationClick);
    }
}
