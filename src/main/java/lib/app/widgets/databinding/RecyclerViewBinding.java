package lib.app.widgets.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/** Binding of layout view_common_recyclerview. */
public class RecyclerViewBinding extends BaseBinding {
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
