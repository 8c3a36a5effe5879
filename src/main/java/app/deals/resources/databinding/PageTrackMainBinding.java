package app.deals.resources.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.resources.R;
import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;

/** Binding of layout page_track_main. */
public class PageTrackMainBinding extends BaseBinding {
    public final CustomRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    private final ProgressBar progressView;

    private Boolean mRefreshing;
    private Boolean mLoading;

    public PageTrackMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        progressView = root.findViewById(R.id.progress);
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
        refreshLayout.setRefreshing(Boolean.TRUE.equals(mRefreshing));
        progressView.setVisibility(Boolean.TRUE.equals(mLoading) ? View.VISIBLE : View.GONE);
    }
}
