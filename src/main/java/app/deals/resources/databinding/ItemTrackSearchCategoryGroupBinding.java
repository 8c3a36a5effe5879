/*
 * Exposes the RecyclerView of a category group row so the caller can attach its own adapter and
 * layout manager; this class binds no values itself.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.resources.R;

/** Binding of layout item_track_search_category_group. */
public class ItemTrackSearchCategoryGroupBinding extends BaseBinding {
    public final RecyclerView recyclerView;

    public ItemTrackSearchCategoryGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
