/*
 * Keeps the app bar title as a selected/total counter; e.g. 2 of 5 numbers selected shows "2/5".
 * It runs whenever either the selection set or the list of numbers changes.
 */
package belmevo.app.ui.track.page.trackedit.actions;

import com.google.android.gms.common.util.CollectionUtils;

import lib.app.widgets.binder.BinderHolder;
import core.app.ui.databinding.AppbarBinding;

import java.util.LinkedHashSet;
import java.util.List;

class SelectionCountCallback implements BinderHolder.BiCallback<LinkedHashSet<String>, List<String>> {
    final TrackEditPresenter presenter;
    final AppbarBinding titleView;

    SelectionCountCallback(TrackEditPresenter presenter, AppbarBinding appbarBinding) {
        this.presenter = presenter;
        titleView = appbarBinding;
    }

    @Override
    public BinderHolder[] onChanged(LinkedHashSet<String> selectedTrackNos, List<String> trackNos) {
        // With no numbers at all the title is left unchanged; a null selection counts as 0.
        if (CollectionUtils.isEmpty(trackNos)) return new BinderHolder[0];

        int count = CollectionUtils.isEmpty(selectedTrackNos) ? 0 : selectedTrackNos.size();
        titleView.setTitle(count + "/" + trackNos.size());
        // No child binders are returned.
        return new BinderHolder[0];
    }
}
