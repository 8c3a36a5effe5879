/*
 * Shows the loading state of one tracking number: an icon tinted by a ColorStateList, title,
 * description and number texts, and a click handler on the whole root. The toolbar and the
 * LoadingStateView are exposed for the caller to drive directly. Everything else is stored by
 * setters and applied in executeBindings.
 */
package app.deals.resources.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingComponent;

import belmevo.app.ui.track.page.trackresult.view.result.LoadingStateView;

import app.deals.resources.R;
import core.lib.ui.widget.ListenerRegistry;

/** Binding of layout page_track_result_loading_item. */
public class PageTrackResultLoadingItemBinding extends BaseBinding {
    /**
     * The view under R.id.toolbar is assigned as a ListenerRegistry, so it must be of that type or
     * the constructor throws ClassCastException.
     */
    public final ListenerRegistry toolbar;
    public final LoadingStateView stateView;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView trackNoView;

    private ColorStateList mIconTint;
    private String mTitle;
    private String mDescription;
    private String mTrackNo;
    private View.OnClickListener mClickHandler;

    public PageTrackResultLoadingItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        stateView = root.findViewById(R.id.state_view);
        iconView = root.findViewById(R.id.icon);
        titleView = root.findViewById(R.id.title);
        descriptionView = root.findViewById(R.id.description);
        trackNoView = root.findViewById(R.id.track_no);
    }

    public void setIconTint(ColorStateList iconTint) {
        mIconTint = iconTint;
        changed();
    }

    public void setTitle(String title) {
        mTitle = title;
        changed();
    }

    public void setDescription(String description) {
        mDescription = description;
        changed();
    }

    public void setTrackNo(String trackNo) {
        mTrackNo = trackNo;
        changed();
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        mClickHandler = clickHandler;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // Going through ImageViewCompat keeps tinting usable where the platform ImageView method
        // is missing; a null tint clears it.
        ImageViewCompat.setImageTintList(iconView, mIconTint);
        titleView.setText(mTitle);
        descriptionView.setText(mDescription);
        trackNoView.setText(mTrackNo);
        // The handler sits on the root, so a tap anywhere on the item reaches it; null removes it.
        getRoot().setOnClickListener(mClickHandler);
    }
}
