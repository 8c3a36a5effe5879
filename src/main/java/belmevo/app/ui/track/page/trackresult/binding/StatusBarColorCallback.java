/*
 * Sets the hosting Activity's status bar colour from a carrier-state flag. True selects a fixed
 * light colour, and false selects a colour derived from the package state of the item's tracking
 * model. It is created only for an Activity context on Lollipop or later, which keeps the cast and
 * the setStatusBarColor call valid.
 */
package belmevo.app.ui.track.page.trackresult.binding;

import android.app.Activity;
import android.content.Context;

import lib.app.track.core.ColorIds;
import core.lib.common.StatusColors;
import lib.app.widgets.binder.BinderHolder;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.utils.ColorUtils;

class StatusBarColorCallback implements BinderHolder.ValueCallback<Boolean> {
    final ItemSelectionCallback owner;
    final TrackResultItemViewModel detailModel;
    final Context context;

    StatusBarColorCallback(ItemSelectionCallback owner, TrackResultItemViewModel detailModel, Context context) {
        this.owner = owner;
        this.detailModel = detailModel;
        this.context = context;
    }

    @Override
    public BinderHolder[] onChanged(Boolean value) {
        // The model is read when the callback fires, not when it is constructed, so it reflects
        // the latest result.
        TrackingDALModel trackModel = detailModel.trackModel.get();
        //no track result, do not change color
        if (trackModel == null)
            return new BinderHolder[0];

        // A null flag leaves the current colour unchanged.
        if (value != null) {
            if (value)
                ((Activity) context).getWindow().setStatusBarColor(ColorUtils.getColor(ColorIds.status_bar_light_color));
            else
                ((Activity) context).getWindow().setStatusBarColor(StatusColors.getStateColor(trackModel.getPackageState()));
        }

        return new BinderHolder[0];
    }
}
