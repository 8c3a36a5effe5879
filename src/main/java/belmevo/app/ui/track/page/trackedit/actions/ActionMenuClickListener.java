/*
 * Handles toolbar menu clicks on the track edit page by item id: archive or restore, delete,
 * select all, clear selection and copy. Each bulk action reads the current selection from the view
 * model and logs an analytics event. It posts an error message when nothing is selected. Otherwise
 * it either acts on the view model at once or posts a navigation event that carries the selected
 * numbers under "TRACK_NOS", so the navigator can ask for confirmation first. The ids match the
 * ones the presenter assigns when it builds the menu.
 */
package belmevo.app.ui.track.page.trackedit.actions;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.util.CollectionUtils;

import core.app.foundation.logging.Analytics;
import shared.app.locale.text.ErrorMessages;

import java.util.ArrayList;
import java.util.Set;

import belmevo.app.uikit.widget.menu.ToolbarMenu;
import belmevo.app.ui.track.page.trackedit.viewmodel.TrackEditViewModel;

class ActionMenuClickListener implements ToolbarMenu.ItemClickListener {
    final TrackEditViewModel viewModel;
    final TrackEditPresenter presenter;
    final Toolbar toolbar;
    /**
     * Fixed when the menu is built; it is used only to label the analytics events for select all
     * and clear.
     */
    final boolean isActiveMode;

    ActionMenuClickListener(TrackEditPresenter presenter, TrackEditViewModel viewModel, Toolbar toolbar, boolean isActiveMode) {
        this.presenter = presenter;
        this.viewModel = viewModel;
        this.toolbar = toolbar;
        this.isActiveMode = isActiveMode;
    }

    @Override
    public void onItemClick(int id) {
        // Read once per click. A null set ends ids 1, 2, 3 and 6 without any message, while ids 4
        // and 5 never use it.
        Set<String> selectedTrackNos = viewModel.selectedTrackNos.get();
        switch (id) {
            case 1: {
                if (selectedTrackNos == null) {
                    return;
                }
                // Logged before the empty check, so an empty selection is still counted, with size
                // 0.
                Analytics.logEvent("编辑页-单号操作", "激活-归档", selectedTrackNos.size());
                if (selectedTrackNos.isEmpty()) {
                    viewModel.messages.post(ErrorMessages.CODES.textOf("-11010111"));
                    return;
                }

                // The first archive, when nothing is archived yet and the guide flag is set, asks
                // for confirmation through 20001 even for a single number. Otherwise more than one
                // number asks through 20002, and a single number is archived at once; e.g. two
                // selected with archives already present goes to 20002.
                if (CollectionUtils.isEmpty(presenter.app.getTrackingDal().getArchivedModels()) && presenter.app.getPreferences().shouldShowGuide()) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("TRACK_NOS", new ArrayList<String>(selectedTrackNos));
                    viewModel.navigationEvent.postNavigation(20001, bundle);
                } else if (selectedTrackNos.size() > 1) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("TRACK_NOS", new ArrayList<String>(selectedTrackNos));
                    viewModel.navigationEvent.postNavigation(20002, bundle);
                } else {
                    viewModel.archiveSelected();
                }
                // Cleared after every non-empty archive action, so later archives skip the 20001
                // branch.
                presenter.app.getPreferences().setShowGuide(false);
                break;
            }
            case 2: {
                if (selectedTrackNos == null) {
                    return;
                }
                Analytics.logEvent("编辑页-单号操作", "归档-激活", selectedTrackNos.size());
                if (selectedTrackNos.isEmpty()) {
                    viewModel.messages.post(ErrorMessages.CODES.textOf("-11010111"));
                    return;
                }

                // A single number is restored at once; more than one asks for confirmation through
                // 20003.
                if( selectedTrackNos.size() > 1 ){
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("TRACK_NOS", new ArrayList<String>(selectedTrackNos));
                    viewModel.navigationEvent.postNavigation(20003, bundle);
                }else{
                    viewModel.restoreSelected();
                }
                break;
            }
            case 3: {
                if (selectedTrackNos == null) {
                    return;
                }
                // The label follows the view model's own active flag rather than isActiveMode.
                Analytics.logEvent("编辑页-单号操作", viewModel.active? "激活-删除": "归档-删除", selectedTrackNos.size());
                if (CollectionUtils.isEmpty(selectedTrackNos)) {
                    viewModel.messages.post(ErrorMessages.CODES.textOf("-11010111"));
                    return;
                }

                // Delete always goes through confirmation 20004, whatever the count.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("TRACK_NOS", new ArrayList<String>(selectedTrackNos));
                viewModel.navigationEvent.postNavigation(20004, bundle);
                break;
            }
            case 4:
                // The last argument tells select all (1) apart from clear (0).
                Analytics.logEvent("编辑页-全选", isActiveMode? "激活" : "归档", 1);
                viewModel.selectAll();
                break;
            case 5:
                Analytics.logEvent("编辑页-全选", isActiveMode? "激活" : "归档", 0);
                viewModel.clearSelection();
                break;
            case 6:
                if (selectedTrackNos == null) {
                    return;
                }
                if (selectedTrackNos.isEmpty()) {
                    viewModel.messages.post(ErrorMessages.CODES.textOf("-11010111"));
                    return;
                }

                // The toolbar's context is used to reach the clipboard service.
                presenter.copyTrackNos(toolbar.getContext() ,selectedTrackNos, viewModel);
                break;
        }
    }

}
