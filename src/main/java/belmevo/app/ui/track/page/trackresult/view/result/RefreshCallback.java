/*
 * Pull-to-refresh listener for one tracking result: a refresh asks the parent view model to save
 * carriers for a one-element list holding this model.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import java.util.Collections;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;

class RefreshCallback implements CustomRefreshLayout.RefreshListener {
    final DetailPanelCallback owner;
    final TrackingDALModel model;

    RefreshCallback(DetailPanelCallback owner, TrackingDALModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onRefresh(CustomRefreshLayout refreshLayout) {
        owner.viewModel.parentViewModel.saveCarriers(Collections.singletonList(model));
    }

    @Override
    public boolean canLoadMore(CustomRefreshLayout view) {
        // Returning false keeps load-more off for this layout.
        return false;
    }
}
