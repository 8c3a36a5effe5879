/*
 * Maps operation-menu item ids to actions on one tracking result. Ids 3, 4, 5, 6 and 7 hand off to
 * the item view model or to static DetailSection helpers. Ids 1, 2 and 8 navigate through the
 * parent view model's navigator with a Bundle carrying the track number.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import android.os.Bundle;

import core.lib.common.analytics.EventTracker;
import androidx.databinding.ViewDataBinding;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.utils.navigation.NavigationTarget;
import belmevo.app.uikit.widget.menu.OperationMenu;

class MenuClickListener implements OperationMenu.ItemListener {
    final DetailSection owner;
    final TrackingDALModel model;
    final TrackResultItemViewModel viewModel;
    final ViewDataBinding binding;

    MenuClickListener(DetailSection owner, TrackingDALModel model, TrackResultItemViewModel viewModel, ViewDataBinding binding) {
        this.owner = owner;
        this.model = model;
        this.viewModel = viewModel;
        this.binding = binding;
    }

    @Override
    public void onItemClick(int itemId) {
        // Ids not listed here fall through the switch and do nothing.
        switch (itemId) {
            case 4:
                viewModel.restoreTrack();
                break;
            case 7:
                // Confirmation and deletion are left to DetailSection, which gets its context from
                // the bound view's root.
                DetailSection.confirmDelete(owner, binding.getRoot().getContext(), viewModel);
                break;
            case 5:
                viewModel.archive();
                break;
            case 6:
                DetailSection.openCarrierPicker(owner, binding.getRoot().getContext(), viewModel, 1);
                break;
            case 3:
                viewModel.openEditPage("首页-更多备注");
                break;
            case 2:
                // The logged value is 1 when the model is archived and 0 otherwise, so sharing an
                // archived number logs 1L.
                EventTracker.logEventWithValue("结果页-单号操作",
                        "分享", model.getArchived() ? 1L : 0L);
                // Each navigating case builds its own Bundle with the key trackNo, and only the
                // target id differs between cases.
                Bundle shareDetailArgument = new Bundle();
                shareDetailArgument.putString("trackNo", model.getTrackNo());
                viewModel.parentViewModel.navigator.navigate(new NavigationTarget(20005, shareDetailArgument));
                break;
            case 8:
                Bundle dialogArguments = new Bundle();
                dialogArguments.putString("trackNo", model.getTrackNo());
                viewModel.parentViewModel.navigator.navigate(new NavigationTarget(20006, dialogArguments));
                break;
            // This last case needs no break because nothing follows it in the switch.
            case 1:
                EventTracker.logEvent("结果页-单号操作",
                        "生成码");
                Bundle qrCodeArguments = new Bundle();
                qrCodeArguments.putString("trackNo", model.getTrackNo());
                viewModel.parentViewModel.navigator.navigate(new NavigationTarget(20004, qrCodeArguments));
        }
    }
}
