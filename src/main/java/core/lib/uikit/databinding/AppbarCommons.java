package core.lib.uikit.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;

/** Binding of layout appbar_common_primary: a toolbar with a title and a back button. */
public class AppbarCommons extends BaseBinding {
    public final Toolbar toolbar;
    private String title;
    private View.OnClickListener navigationClickListener;

    public AppbarCommons(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = (Toolbar) root;
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setNavigationClickListener(View.OnClickListener listener) {
        navigationClickListener = listener;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(navigationClickListener);
    }
}
