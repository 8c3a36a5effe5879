/*
 * Fills one tracking row from thirteen stored values. The views are private, so callers reach them
 * only through setters, and each setter stores its value and schedules a rebind. On rebind every
 * value is written whether or not it was set, so an unset text shows empty and an unset drawable
 * clears its image. The done flag becomes the root's activated state, and show-detail collapses or
 * shows the detail container. Two listeners split the clicks: one on the more view and one on the
 * whole row.
 */
package app.deals.resources.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.R;

/** Binding of layout item_common_track_no. */
public class ItemCommonTrackNoBinding extends BaseBinding {
    /**
     * The layout must hold every id looked up in the constructor; a missing id leaves its field
     * null, and the first rebind then throws.
     */
    private final ImageView trackIconView;
    private final TextView titleView;
    private final TextView trackNoView;
    private final TextView tagNameView;
    private final ImageView statusIconView;
    private final TextView packageStateView;
    private final LinearLayout detailView;
    private final TextView latestEventView;
    private final TextView eventTimeView;
    private final TextView statusTextView;
    private final TextView moreView;

    private String mPackageState;
    private Drawable mStatusIcon;
    /**
     * Applied as the root's activated state, so state lists keyed on state_activated can restyle
     * the row; no text changes with it.
     */
    private boolean mDone;
    private String mTrackNo;
    private String mTitle;
    /**
     * Hiding uses GONE, not INVISIBLE, so a hidden detail takes no space and the row shrinks.
     */
    private boolean mShowDetail;
    private String mLatestEvent;
    private String mEventTime;
    private String mStatusText;
    private View.OnClickListener mMoreClick;
    private View.OnClickListener mItemClick;
    private String mTagName;
    private Drawable mTrackIcon;

    public ItemCommonTrackNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        trackIconView = root.findViewById(R.id.track_icon);
        titleView = root.findViewById(R.id.title);
        trackNoView = root.findViewById(R.id.track_no);
        tagNameView = root.findViewById(R.id.tag_name);
        statusIconView = root.findViewById(R.id.status_icon);
        packageStateView = root.findViewById(R.id.package_state);
        detailView = root.findViewById(R.id.detail);
        latestEventView = root.findViewById(R.id.latest_event);
        eventTimeView = root.findViewById(R.id.event_time);
        statusTextView = root.findViewById(R.id.status_text);
        moreView = root.findViewById(R.id.more);
    }

    public void setPackageState(String packageState) {
        mPackageState = packageState;
        changed();
    }

    public void setStatusIcon(Drawable statusIcon) {
        mStatusIcon = statusIcon;
        changed();
    }

    public void setDone(boolean done) {
        mDone = done;
        changed();
    }

    public void setTrackNo(String trackNo) {
        mTrackNo = trackNo;
        changed();
    }

    public void setTitle(String title) {
        mTitle = title;
        changed();
    }

    public void setShowDetail(boolean showDetail) {
        mShowDetail = showDetail;
        changed();
    }

    public void setLatestEvent(String latestEvent) {
        mLatestEvent = latestEvent;
        changed();
    }

    public void setEventTime(String eventTime) {
        mEventTime = eventTime;
        changed();
    }

    public void setStatusText(String statusText) {
        mStatusText = statusText;
        changed();
    }

    public void setMoreClick(View.OnClickListener moreClick) {
        mMoreClick = moreClick;
        changed();
    }

    public void setItemClick(View.OnClickListener itemClick) {
        mItemClick = itemClick;
        changed();
    }

    public void setTagName(String tagName) {
        mTagName = tagName;
        changed();
    }

    public void setTrackIcon(Drawable trackIcon) {
        mTrackIcon = trackIcon;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        packageStateView.setText(mPackageState);
        statusIconView.setImageDrawable(mStatusIcon);
        // Example: setDone(true) with setShowDetail(false) gives an activated row whose detail
        // container is gone.
        getRoot().setActivated(mDone);
        trackNoView.setText(mTrackNo);
        titleView.setText(mTitle);
        detailView.setVisibility(mShowDetail ? View.VISIBLE : View.GONE);
        latestEventView.setText(mLatestEvent);
        eventTimeView.setText(mEventTime);
        statusTextView.setText(mStatusText);
        // When set, the more view handles its own taps, so tapping it runs mMoreClick rather than
        // the row's mItemClick.
        moreView.setOnClickListener(mMoreClick);
        getRoot().setOnClickListener(mItemClick);
        tagNameView.setText(mTagName);
        trackIconView.setImageDrawable(mTrackIcon);
    }
}
