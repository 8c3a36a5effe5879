/*
 * Presents one TrackNoSearchResult: its number, title and latest event fill three TextViews, and
 * the result object itself becomes the row's click listener. The item comes through setItem or
 * through setVariable with BR.item, and the views update when executeBindings runs.
 */
package app.deals.resources.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

import app.deals.resources.R;
import belmevo.app.ui.track.module.data.TrackNoSearchResult;

/** Binding of layout item_track_search_result_track_no: a found number, tapped to open it. */
public class ItemTrackSearchResultTrackNoBinding extends BaseBinding {
    private final TextView trackNo;
    private final TextView title;
    private final TextView latestEvent;

    private TrackNoSearchResult mItem;

    public ItemTrackSearchResultTrackNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        trackNo = root.findViewById(R.id.track_no);
        title = root.findViewById(R.id.title);
        latestEvent = root.findViewById(R.id.latest_event);
    }

    public void setItem(TrackNoSearchResult item) {
        mItem = item;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.item != variableId) return false;
        setItem((TrackNoSearchResult) value);
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // With a null item, all three texts are cleared and the click listener is removed, so a
        // reused row shows nothing left over.
        trackNo.setText(mItem == null ? null : mItem.getTrackNo());
        title.setText(mItem == null ? null : mItem.getTitle());
        latestEvent.setText(mItem == null ? null : mItem.getLatestEvent());
        // The item is passed as the listener, so TrackNoSearchResult must be a
        // View.OnClickListener; tapping the row calls its onClick.
        getRoot().setOnClickListener(mItem);
    }
}
