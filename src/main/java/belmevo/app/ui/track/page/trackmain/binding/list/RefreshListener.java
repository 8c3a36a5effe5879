/*
 * Pull-to-refresh delegate for a non-empty active page: a pull calls refreshFromPull(true), which
 * is logged as a manual pull, and load-more is never offered.
 */
package belmevo.app.ui.track.page.trackmain.binding.list;

import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;

class RefreshListener implements CustomRefreshLayout.RefreshListener {
    final ListLoadedCallback owner;

    RefreshListener(ListLoadedCallback callback) {
        owner = callback;
    }

    @Override
    public void onRefresh(CustomRefreshLayout layout) {
        owner.viewModel.refreshFromPull(true);
    }

    @Override
    public boolean canLoadMore(CustomRefreshLayout layout) {
        return false;
    }
}
