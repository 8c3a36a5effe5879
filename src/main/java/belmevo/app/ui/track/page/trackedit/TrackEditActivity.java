/*
 * Hosts the track edit screen. It creates the view model, inflates the binding, binds the
 * presenter to both, and attaches a navigator fed by the view model's navigation events; both
 * opening and closing use a fade transition.
 */
package belmevo.app.ui.track.page.trackedit;

import android.view.View;

import base.app.ui.track.AnimIds;
import core.app.ui.databinding.TrackEditBinding;

import belmevo.app.ui.track.page.trackedit.actions.TrackEditNavigator;
import belmevo.app.ui.track.page.trackedit.actions.TrackEditPresenter;
import belmevo.app.ui.track.page.trackedit.viewmodel.TrackEditViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class TrackEditActivity extends MVVMActivity<TrackEditViewModel> {

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the fade takes the place of the default exit animation.
        overridePendingTransition(AnimIds.fade_in, AnimIds.fade_out);
    }

    @Override
    protected View createContentView(TrackEditViewModel viewModel) {
        overridePendingTransition(AnimIds.fade_in, AnimIds.fade_out);

        TrackEditBinding binding = TrackEditBinding.inflate(getLayoutInflater());
        new TrackEditPresenter().bind(viewModel , binding);
        // No fragment is passed, and the instance is not kept here; its constructor is handed the
        // view model's navigation event.
        new TrackEditNavigator(this , null, viewModel.navigationEvent);
        return binding.getRoot();
    }

    @Override
    protected TrackEditViewModel createViewModel() {
        return new TrackEditViewModel();
    }

}
