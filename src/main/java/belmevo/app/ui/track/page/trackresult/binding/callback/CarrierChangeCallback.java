/*
 * Combines the tracking model and the carrier selection into one flag for a ValueCallback. It
 * gives false when either input is null. Otherwise it gives true when the data is in error or when
 * the model's first or second carrier differs from the selected ones.
 */
package belmevo.app.ui.track.page.trackresult.binding.callback;

import lib.app.widgets.binder.BinderHolder;

import belmevo.app.commonbusinesslayer.carrier.selection.TrackCarriers;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * 承运商发生改变了
 */
final class CarrierChangeCallback implements BinderHolder.PairCallback<TrackingDALModel, TrackCarriers> {
    final BinderHolder.ValueCallback callback;

    CarrierChangeCallback(BinderHolder.ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public BinderHolder[] onChanged(TrackingDALModel trackModel, TrackCarriers carriers) {
        if (trackModel == null || carriers == null)
            return callback.onChanged(false);

        // A null result code or -1000 counts as a data error; for example, a result of -1000
        // yields true even when both carriers match.
        boolean dataError = trackModel.getTrackRet() ==null||trackModel.getTrackRet()==-1000;
        //模型的一级/二级承运商和查询的一级/二级承运商不一致时，构成承运商改变
        boolean carrierChanged = trackModel.getFirstCarrier() != carriers.getFirstCarrier() || trackModel.getSecondCarrier() != carriers.getSecondCarrier();

        return callback.onChanged(dataError || carrierChanged);
    }
}
