/*
 * Binds the promotion prompt: each setter stores its value and calls changed(), and
 * executeBindings later puts the two stored listeners on the image and close views.
 */
package app.deals.resources.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.R;

/** Binding of layout view_track_result_deals_promotion_prompt. */
public class ViewTrackResultDealsPromotionPromptBinding extends BaseBinding {
    /**
     * Looked up once in the constructor; executeBindings is the only place where their click
     * listeners are set.
     */
    private final ImageView imageView;
    private final ImageView closeView;

    private String mImageUrl;
    private View.OnClickListener mOnEnterClick;
    private View.OnClickListener mOnCloseClick;

    public ViewTrackResultDealsPromotionPromptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imageView = root.findViewById(R.id.image);
        closeView = root.findViewById(R.id.close);
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
        changed();
    }

    public void setOnEnterClick(View.OnClickListener onEnterClick) {
        mOnEnterClick = onEnterClick;
        changed();
    }

    public void setOnCloseClick(View.OnClickListener onCloseClick) {
        mOnCloseClick = onCloseClick;
        changed();
    }

    /**
     * Runs BaseBinding's own step first, then applies the stored listeners; a listener that is
     * still null leaves its view with no click handler.
     */
    @Override
    protected void executeBindings() {
        super.executeBindings();
        imageView.setOnClickListener(mOnEnterClick);
        closeView.setOnClickListener(mOnCloseClick);
    }
}
