/*
 * Hosts the result pager with previous, next, translate and share buttons and a stub that is
 * inflated later. The setters store click listeners and the translation flag, and executeBindings
 * applies them together. The translate button's selected state reflects whether translation is
 * shown. The page is created through the static inflate.
 */
package app.deals.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import app.deals.resources.R;

/** Binding of layout page_track_result. */
public class PageTrackResultBinding extends BaseBinding {
    public final ViewPager viewPager;
    public final TextView previousButton;
    public final TextView nextButton;
    public final TextView translateButton;
    /**
     * Unlike the other buttons, the share view is private, so callers reach it only through
     * setOnShareClick.
     */
    private final TextView shareButtonView;
    public final ViewStubProxy entranceStub;

    private View.OnClickListener mOnPreviousClick;
    private View.OnClickListener mOnNextClick;
    private View.OnClickListener mOnTranslateClick;
    private View.OnClickListener mOnShareClick;
    private Boolean mShowTranslation;

    public PageTrackResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        viewPager = root.findViewById(R.id.view_pager);
        previousButton = root.findViewById(R.id.previous_button);
        nextButton = root.findViewById(R.id.next_button);
        translateButton = root.findViewById(R.id.translate_button);
        shareButtonView = root.findViewById(R.id.share_button);
        // The ViewStubProxy lets the stub be inflated later. Setting this as its containing
        // binding lets the proxy bind the inflated layout with this binding's component.
        entranceStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.entrance_stub));
        entranceStub.setContainingBinding(this);
    }

    public static PageTrackResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.page_track_result, null, false);
    }

    public void setOnPreviousClick(View.OnClickListener onPreviousClick) {
        mOnPreviousClick = onPreviousClick;
        changed();
    }

    public void setOnNextClick(View.OnClickListener onNextClick) {
        mOnNextClick = onNextClick;
        changed();
    }

    public void setOnTranslateClick(View.OnClickListener onTranslateClick) {
        mOnTranslateClick = onTranslateClick;
        changed();
    }

    public void setOnShareClick(View.OnClickListener onShareClick) {
        mOnShareClick = onShareClick;
        changed();
    }

    public void setShowTranslation(Boolean showTranslation) {
        mShowTranslation = showTranslation;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // Every pass reassigns all four listeners, so a button whose listener was never set has no
        // click handler.
        previousButton.setOnClickListener(mOnPreviousClick);
        nextButton.setOnClickListener(mOnNextClick);
        translateButton.setOnClickListener(mOnTranslateClick);
        shareButtonView.setOnClickListener(mOnShareClick);
        // A null flag counts as false, leaving the translate button unselected until
        // setShowTranslation(true) is applied.
        translateButton.setSelected(Boolean.TRUE.equals(mShowTranslation));
    }
}
