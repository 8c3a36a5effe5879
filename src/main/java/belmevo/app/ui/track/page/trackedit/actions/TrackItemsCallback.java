/*
 * Rebuilds the recycler view's items whenever the view model's list of numbers changes. Each
 * number is converted through TrackItemConverter, and the result replaces the adapter's whole item
 * list.
 */
package belmevo.app.ui.track.page.trackedit.actions;

import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.adapter.ItemAdapter;

import java.util.List;

import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.ui.track.page.trackedit.viewmodel.TrackEditViewModel;

class TrackItemsCallback implements BinderHolder.Callback<List<String>> {

    final TrackEditViewModel viewModel;
    final TrackEditPresenter presenter;
    final ItemAdapter adapter;

    TrackItemsCallback(TrackEditPresenter presenter, ItemAdapter adapter, TrackEditViewModel viewModel) {
        this.presenter = presenter;
        this.adapter = adapter;
        this.viewModel = viewModel;
    }

    @Override
    public BinderHolder[] onChanged(List<String> data) {
        // A null list leaves the current items in place.
        if (data == null) return new BinderHolder[0];

        adapter.setItems(ListMapper.map(data, new TrackItemConverter(this)));
        // No child binders are returned.
        return new BinderHolder[0];
    }
}
