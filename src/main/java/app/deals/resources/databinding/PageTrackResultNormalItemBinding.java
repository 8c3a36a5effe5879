/*
 * Fills the header of a normal tracking result: number, alias and package state texts, a carrier
 * button shown only when no carrier is matched, and share, translate, archive and more buttons.
 * All values arrive through setters that record them and call changed(). executeBindings then
 * applies visibility, texts, an optional text colour and the listeners in one pass. The refresh
 * layout, the RecyclerView and the header container are public, so the caller sets them up
 * directly.
 */
package app.deals.resources.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.resources.R;
import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;

/** Binding of layout page_track_result_normal_item. */
public class PageTrackResultNormalItemBinding extends BaseBinding {
    public final LinearLayout headerView;
    private final TextView trackNoView;
    private final TextView aliasView;
    private final TextView packageStateView;
    private final TextView carrierView;
    private final TextView shareView;
    private final TextView translateView;
    private final TextView archiveView;
    private final TextView moreView;
    public final CustomRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * Defaults to false, which leaves the carrier button visible until a match is reported.
     */
    private boolean mCarrierMatched;
    private String mTrackNo;
    private String mAlias;
    private String mPackageState;
    private int mAccentColor;
    private ColorStateList mIconTint;
    private View.OnClickListener mShareClick;
    private View.OnClickListener mTranslateClick;
    private View.OnClickListener mArchiveClick;
    private View.OnClickListener mCarrierClick;
    private View.OnClickListener mMoreClick;

    /**
     * Views are looked up once here, and executeBindings uses every field without a null check, so
     * each id must exist in the layout.
     */
    public PageTrackResultNormalItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerView = root.findViewById(R.id.header_view);
        trackNoView = root.findViewById(R.id.track_no);
        aliasView = root.findViewById(R.id.alias);
        packageStateView = root.findViewById(R.id.package_state);
        carrierView = root.findViewById(R.id.carrier);
        shareView = root.findViewById(R.id.share);
        translateView = root.findViewById(R.id.translate);
        archiveView = root.findViewById(R.id.archive);
        moreView = root.findViewById(R.id.more);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public void setCarrierMatched(boolean carrierMatched) {
        mCarrierMatched = carrierMatched;
        changed();
    }

    public void setTrackNo(String trackNo) {
        mTrackNo = trackNo;
        changed();
    }

    public void setAlias(String alias) {
        mAlias = alias;
        changed();
    }

    public void setPackageState(String packageState) {
        mPackageState = packageState;
        changed();
    }

    public void setAccentColor(int accentColor) {
        mAccentColor = accentColor;
        changed();
    }

    public void setIconTint(ColorStateList iconTint) {
        mIconTint = iconTint;
        changed();
    }

    public void setShareClick(View.OnClickListener shareClick) {
        mShareClick = shareClick;
        changed();
    }

    public void setTranslateClick(View.OnClickListener translateClick) {
        mTranslateClick = translateClick;
        changed();
    }

    public void setArchiveClick(View.OnClickListener archiveClick) {
        mArchiveClick = archiveClick;
        changed();
    }

    public void setCarrierClick(View.OnClickListener carrierClick) {
        mCarrierClick = carrierClick;
        changed();
    }

    public void setMoreClick(View.OnClickListener moreClick) {
        mMoreClick = moreClick;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // GONE rather than INVISIBLE takes the carrier button out of the layout, so when the
        // carrier is matched the neighbouring views close the gap.
        carrierView.setVisibility(mCarrierMatched ? View.GONE : View.VISIBLE);
        trackNoView.setText(mTrackNo);
        aliasView.setText(mAlias);
        packageStateView.setText(mPackageState);
        // The state text and the buttons' words take the icon colour, readable on the header.
        if (mIconTint != null) {
            // Without a tint, the six labels keep whatever colour they had, including one set by
            // an earlier pass, since nothing resets it; with a tint, all six change together.
            for (TextView view : new TextView[]{packageStateView, carrierView, shareView, translateView, archiveView, moreView}) {
                view.setTextColor(mIconTint);
            }
        }
        // Listeners are reassigned on every pass, so any left null leaves its button without a
        // handler; the carrier listener is set even while that button is GONE.
        shareView.setOnClickListener(mShareClick);
        translateView.setOnClickListener(mTranslateClick);
        archiveView.setOnClickListener(mArchiveClick);
        carrierView.setOnClickListener(mCarrierClick);
        moreView.setOnClickListener(mMoreClick);
    }
}
