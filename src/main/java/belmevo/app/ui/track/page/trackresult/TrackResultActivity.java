/*
 * Builds the track-result screen around a TrackResultViewModel, which createViewModel supplies.
 * createView inflates the page layout and binds it to the view model. It then connects the view
 * model's navigation and message events to a TrackResultActionHandler. Finally it sets up a
 * DialogLauncher for TrackResultDialogFragment that is tied to the view model's hasResults value.
 */
package belmevo.app.ui.track.page.trackresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.deals.resources.databinding.PageTrackResultBinding;

import belmevo.app.ui.track.page.trackresult.binding.TrackResultBinder;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;
import belmevo.app.uikit.activityandfragment.dialog.launcher.DialogLauncher;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

/**
 * Activity showing the track result.
 */
public class TrackResultActivity extends MVVMActivity<TrackResultViewModel> {

    @Override
    protected View createView(TrackResultViewModel viewModel) {
        PageTrackResultBinding binding = PageTrackResultBinding.inflate(LayoutInflater.from(this));
        new TrackResultBinder().bind(viewModel, binding);
        // The handler is created with the activity and both events and is not stored in a field.
        new TrackResultActionHandler(this,viewModel.navigationEvent, viewModel.messageEvent);
      	// Request code 20009 differs from the handler's own dialog codes; the launcher gets an
      	// empty Bundle as arguments.
      	new DialogLauncher(this, TrackResultDialogFragment.class,20009, new Bundle(), viewModel.hasResults);
        return binding.getRoot();
    }

    @Override
    protected TrackResultViewModel createViewModel() {
        return new TrackResultViewModel();
    }
}
