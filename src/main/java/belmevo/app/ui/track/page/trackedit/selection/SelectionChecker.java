/*
 * Keeps one edit row's selected state in step with the view model's selected set; EditItemBinder
 * registers one of these per bound row through BinderHolder.observe.
 */
package belmevo.app.ui.track.page.trackedit.selection;

import com.google.android.gms.common.util.CollectionUtils;

import lib.app.widgets.binder.BinderHolder;
import app.deals.resources.databinding.ItemTrackEditBinding;

import java.util.LinkedHashSet;

/**
 * 在这里更新item的状态
 */
class SelectionChecker implements BinderHolder.Callback<LinkedHashSet<String>> {
    final EditItemBinder owner;
    final ItemTrackEditBinding output;
    final String trackNo;

    SelectionChecker(EditItemBinder owner, ItemTrackEditBinding output, String trackNo) {
        this.owner = owner;
        this.output = output;
        this.trackNo = trackNo;
    }

    @Override
    public BinderHolder[] onChanged(LinkedHashSet<String> input) {
        // A null or empty set unselects the row; otherwise the row is selected only when its own
        // track number is in the set.
        output.setSelected(!CollectionUtils.isEmpty(input) && input.contains(trackNo));
        return new BinderHolder[0];
    }
}
