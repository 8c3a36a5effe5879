package core.lib.uikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.resources.databinding.BaseBinding;

/** Binding of layout view_common_recyclerview: one list. */
public class CommonRecyclerViewBinding extends BaseBinding {
    public final RecyclerView recyclerView;

    public CommonRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = (RecyclerView) root;
    }
}
