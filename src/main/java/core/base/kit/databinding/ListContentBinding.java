/*
 * Binds the list_content layout, whose root view is itself the RecyclerView, so the constructor
 * casts the root instead of looking up a child.
 */
package core.base.kit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.resources.databinding.BaseBinding;

/** Binding of layout list_content: a list. */
public class ListContentBinding extends BaseBinding {
    public final RecyclerView recyclerView;

    public ListContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = (RecyclerView) root;
    }
}
