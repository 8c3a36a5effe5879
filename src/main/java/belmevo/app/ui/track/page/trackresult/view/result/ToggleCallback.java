/*
 * Reacts to a Boolean carrier state by checking the header's state view on true and unchecking it
 * on false.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import app.deals.resources.databinding.PageTrackResultLoadingItemBinding;
import lib.app.widgets.binder.BinderHolder;

class ToggleCallback implements BinderHolder.ValueCallback<Boolean> {
    final HeaderSection section;
    final PageTrackResultLoadingItemBinding binding;

    ToggleCallback(HeaderSection section, PageTrackResultLoadingItemBinding binding) {
        this.section = section;
        this.binding = binding;
    }

    @Override
    public BinderHolder[] onChanged(Boolean collapsed) {
        // A null value leaves the state view as it is.
        if (collapsed != null) {
            if (collapsed) {
                binding.stateView.check();
            } else {
                binding.stateView.uncheck();
            }
        }
        // An empty array is returned because no nested holders are created here.
        return new BinderHolder[0];
    }
}
