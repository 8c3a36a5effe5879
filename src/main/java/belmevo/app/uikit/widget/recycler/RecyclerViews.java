/*
 * Wires a RecyclerView in one call, in a fixed order: the layout manager first, then the
 * decoration if one is given, then the adapter.
 */
package belmevo.app.uikit.widget.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.widgets.binder.adapter.ItemAdapter;

/**
 * Puts a layout manager, an optional decoration and an ItemAdapter on a RecyclerView.
 */
public final class RecyclerViews {
    private RecyclerViews() {
    }

    /**
     * Shorthand for a vertical LinearLayoutManager built from the view's own context, with no
     * decoration.
     */
    public static void setup(RecyclerView recyclerView, ItemAdapter adapter) {
        setup(recyclerView, new LinearLayoutManager(recyclerView.getContext()), null, adapter);
    }

    public static void setup(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager,
                             RecyclerView.ItemDecoration decoration, ItemAdapter adapter) {
        recyclerView.setLayoutManager(layoutManager);
        // A null decoration is skipped, and a non-null one is added each time setup runs, with no
        // removal of earlier decorations.
        if (decoration != null) recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }
}
