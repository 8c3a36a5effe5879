/*
 * Holds the main tracking list: a refresh layout wrapping a RecyclerView that the caller fills.
 * Two nullable Boolean flags decide whether the pull gesture is allowed and whether the spinner
 * shows.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.resources.R;
import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;

/** Binding of layout page_track_main. */
public class PageTrackMainBinding extends BaseBinding {
    public final CustomRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private Boolean mRefreshing;
    private Boolean mLoading;

    public PageTrackMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public void setRefreshing(Boolean refreshing) {
        mRefreshing = refreshing;
        changed();
    }

    public void setLoading(Boolean loading) {
        mLoading = loading;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // refreshing allows the pull; loading shows the spinner while numbers are being fetched.
        refreshLayout.setEnabled(Boolean.TRUE.equals(mRefreshing));
        // Boolean.TRUE.equals treats null as false, so both pull and spinner stay off until a
        // setter passes TRUE, and no unboxing can throw.
        refreshLayout.setRefreshing(Boolean.TRUE.equals(mLoading));
    }
}
