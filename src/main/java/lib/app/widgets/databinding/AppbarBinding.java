package lib.app.widgets.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/** Binding of layout appbar_common_surface: a toolbar with a title and a back button. */
public class AppbarBinding extends BaseBinding {
    public final Toolbar toolbar;
    private String mTitle;
    private View.OnClickListener mOnBackClick;

    public AppbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
    }

    public void setTitle(String title) {
        mTitle = title;
        changed();
    }

    public void setOnBackClick(View.OnClickListener onBackClick) {
        mOnBackClick = onBackClick;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        toolbar.setTitle(mTitle);
        toolbar.setNavigationOnClickListener(mOnBackClick);
    }
}
