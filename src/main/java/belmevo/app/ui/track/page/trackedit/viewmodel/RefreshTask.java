/*
 * Reloads the edit page's track numbers from the tracking store and prunes the selection to
 * numbers that still exist. The active flag picks unarchived or archived records.
 * TrackEditViewModel runs it once on create and again on each store change.
 */
package belmevo.app.ui.track.page.trackedit.viewmodel;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.LinkedHashSet;
import java.util.List;

import belmevo.app.fundamental.Tools.ListMapper;

//数据变化后刷新单号列表，并去掉已不存在的选中项
class RefreshTask implements Runnable {

    final TrackEditViewModel viewModel;

    RefreshTask(TrackEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        List<String> trackNos = ListMapper.map(viewModel.active ? viewModel.trackingDal.getUnarchivedModels() : viewModel.trackingDal.getArchivedModels(), new TrackNoConverter(this));
        // With nothing left to list, the page is finished with 1 and both the list and the
        // selection keep their old values.
        if (CollectionUtils.isEmpty(trackNos)) {
            viewModel.navigation.finish(1);
            return;
        }
        viewModel.trackNos.set(trackNos);
        LinkedHashSet<String> selected;
        if (viewModel.selectedTrackNos.get() == null) {
            selected = new LinkedHashSet<>();
        } else {
            selected = new LinkedHashSet<>(viewModel.selectedTrackNos.get());
        }
        // The selection is pruned on a copy, then set as a new object so observers hear of it; for
        // example, selection {A, B} with new list [B, C] becomes {B}.
        selected.retainAll(trackNos);
        viewModel.selectedTrackNos.set(selected);
    }
}
