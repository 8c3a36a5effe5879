/*
 * Binds the shared surface app bar: the setters store the title and the navigation listener and
 * call changed, and executeBindings copies both onto the toolbar found inside the layout.
 */
package core.app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/** Binding of layout appbar_common_surface: a toolbar with a title and a navigation icon. */
public class AppbarBinding extends BaseBinding {
    /** The bar the layout holds. */
    public static class Bar {
        public final Toolbar toolbar;

        Bar(View root) {
            // Looked up by id under the root, so the toolbar need not be the root view.
            toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public final Bar appbar;
    private String mTitle;
    private View.OnClickListener mNavigationClickListener;

    public AppbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        appbar = new Bar(root);
    }

    public void setTitle(String title) {
        mTitle = title;
        changed();
    }

    public void setNavigationClickListener(View.OnClickListener listener) {
        mNavigationClickListener = listener;
        changed();
    }

    public void setOnBackClick(View.OnClickListener listener) {
        // Same as setNavigationClickListener; the last call to either one wins.
        setNavigationClickListener(listener);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        appbar.toolbar.setTitle(mTitle);
        // A null listener is passed through, which clears any earlier one.
        appbar.toolbar.setNavigationOnClickListener(mNavigationClickListener);
    }
}
