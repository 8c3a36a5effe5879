/*
 * Binds layout view_common_recyclerview, whose root view is itself the RecyclerView.
 */
package core.app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.resources.databinding.BaseBinding;

/** Binding of layout view_common_recyclerview: the list itself. */
public class RecyclerBinding extends BaseBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Casts the root directly, so the layout's root must be a RecyclerView or construction
        // throws.
        recyclerView = (RecyclerView) root;
    }
}
