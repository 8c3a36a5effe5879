package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout view_track_result_deals_promotion_prompt. */
public class ViewTrackResultDealsPromotionPromptBinding extends BaseBinding {
    public ViewTrackResultDealsPromotionPromptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
