package belmevo.app.ui.track.page.trackresult.view.result;

import core.lib.feature.track.databinding.HeaderBinding;
import lib.app.widgets.binder.BinderHolder;

class ToggleCallback implements BinderHolder.ValueCallback<Boolean> {
    final HeaderSection section;
    final HeaderBinding binding;

    ToggleCallback(HeaderSection section, HeaderBinding binding) {
        this.section = section;
        this.binding = binding;
    }

    @Override
    public BinderHolder[] onChanged(Boolean collapsed) {
        // Null leaves the state view unchanged; true checks it and false unchecks it, so it
        // follows every change of the value.
        if (collapsed != null) {
            if (collapsed) {
                binding.stateView.check();
            } else {
                binding.stateView.uncheck();
            }
        }
        return new BinderHolder[0];
    }
}
