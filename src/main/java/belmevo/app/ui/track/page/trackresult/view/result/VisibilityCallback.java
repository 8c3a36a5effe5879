/*
 * Shows either the header or the detail part of a result card from a Boolean carrier flag, setting
 * exactly one of them visible for each non-null value.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import android.view.View;

import app.deals.resources.databinding.PageTrackResultItemBinding;
import lib.app.widgets.binder.BinderHolder;

/**
 * 控制面板是否显示
 */
class VisibilityCallback implements BinderHolder.ValueCallback<Boolean> {
    final TrackResultSection section;
    final PageTrackResultItemBinding binding;

    VisibilityCallback(TrackResultSection section, PageTrackResultItemBinding binding) {
        this.section = section;
        this.binding = binding;
    }

    @Override
    public BinderHolder[] onChanged(Boolean hasCarrier) {
        // True shows the header and hides the detail, false does the reverse, and null changes
        // neither.
        if (hasCarrier != null) {
            binding.header.getRoot().setVisibility(hasCarrier ? View.VISIBLE : View.GONE);
            binding.detail.getRoot().setVisibility(!hasCarrier ? View.VISIBLE : View.GONE);
        }

        return new BinderHolder[0];
    }
}
