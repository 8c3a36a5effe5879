/*
 * Binds one row of the track edit list. Each item pairs the shared TrackEditViewModel with a track
 * number. The row shows that record's number, title, status icon and status text, and gets a click
 * listener built from the view model and number. A SelectionChecker observes the view model's
 * selected set, so the row's selected flag follows every change.
 */
package belmevo.app.ui.track.page.trackedit.selection;

import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import app.deals.resources.databinding.ItemTrackEditBinding;
import app.ui.tracking.text.TrackingDisplayHelper;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackedit.viewmodel.TrackEditViewModel;

/**
 * 编辑列表中单个单号条目的绑定
 */
public class EditItemBinder extends ItemBinder<Pair<TrackEditViewModel, String>, ItemTrackEditBinding> {

    @Override
    protected void bind(BinderHolder binderHolder, Pair<TrackEditViewModel, String> item, ItemTrackEditBinding itemOutput) {
        TrackEditViewModel viewModel = item.first;
        String trackNo = item.second;
        TrackingDALModel model = viewModel.findModel(trackNo);
        // A number with no stored record leaves the row's fields unchanged and registers neither
        // the listener nor the observer.
        if (model == null) {
            return;
        }
        //显示信息
        itemOutput.setTrackNo(TrackingDisplayHelper.getDisplayTrackNo(model));
        itemOutput.setTitle(TrackingDisplayHelper.getTrackTitle(model));
        itemOutput.setStatusIcon(TrackingDisplayHelper.getStatusIcon(model));
        itemOutput.setStatusText(TrackingDisplayHelper.getPackageStateText(model));
        itemOutput.setOnClickListener(new ToggleClickListener(this, viewModel, trackNo));
        //订阅选择，完成keep on click
        binderHolder.observe(viewModel.selectedTrackNos, new SelectionChecker(this, itemOutput, trackNo));
    }
}
