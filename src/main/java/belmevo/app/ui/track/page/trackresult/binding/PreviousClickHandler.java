/*
 * Moves the selection to a neighbouring number in the view model's list. The target position is
 * fixed when the handler is built and is checked against the list only at tap time.
 */
package belmevo.app.ui.track.page.trackresult.binding;

import android.view.View;

import java.util.List;

/**
 * Selects the number before the page's index; the selection callback moves the pager.
 */
class PreviousClickHandler implements View.OnClickListener {
    final ItemSelectionCallback owner;
    final int target;

    PreviousClickHandler(ItemSelectionCallback owner, int index) {
        this(owner, index, -1);
    }

    PreviousClickHandler(ItemSelectionCallback owner, int index, int step) {
        this.owner = owner;
        this.target = index + step;
    }

    @Override
    public void onClick(View v) {
        List<String> items = owner.viewModel.trackNoList.get();
        // An index of 0 gives a target of -1, and a list that has shrunk can leave the target past
        // its end; both taps do nothing, as does a null list.
        if (items != null && target >= 0 && target < items.size())
            owner.viewModel.selectTrackNo(items.get(target));
    }
}
