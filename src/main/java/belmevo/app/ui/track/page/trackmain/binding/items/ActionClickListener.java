package belmevo.app.ui.track.page.trackmain.binding.items;

import android.view.View;

import core.common.track.app.component.AppComponent;

/**
 * Info bar action handler; every click dispatches the same null action.
 */
class ActionClickListener implements View.OnClickListener {
    final TrackInfoBinding binding;

    ActionClickListener(TrackInfoBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        AppComponent.getInstance().getActionDispatcher().dispatch(null);
    }
}
