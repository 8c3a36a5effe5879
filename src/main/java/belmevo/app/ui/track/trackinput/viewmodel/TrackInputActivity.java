/*
 * Hosts the track-number input screen around a TrackInputViewModel. The base activity gets the
 * view model from createViewModel and the view from createContentView, which inflates the layout,
 * binds it to the view model and builds a TrackInputNavigator on the view model's navigation
 * event.
 */
package belmevo.app.ui.track.trackinput.viewmodel;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ViewDataBinding;

import app.deals.resources.databinding.ActivityTrackInputBinding;
import app.core.ui.track.input.view.TrackInputNavigator;
import app.core.ui.track.input.view.TrackInputViewBinder;

import belmevo.app.uikit.framework.toolbox.MVVMActivity;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

public class TrackInputActivity extends MVVMActivity<TrackInputViewModel> {
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and turned into a navigation event of 1, so the default back handling
        // does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getViewModel().navigationEvent.post(new NavigationTarget(1));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard through the decor view's window token before pausing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        super.onPause();
    }

    @Override
    protected View createContentView(TrackInputViewModel viewModel) {
        ViewDataBinding binding = ActivityTrackInputBinding.inflate(getLayoutInflater());
        new TrackInputViewBinder(viewModel, this).bind(viewModel, binding);
        new TrackInputNavigator(this, viewModel.navigationEvent);
        return binding.getRoot();
    }

    @Override
    protected TrackInputViewModel createViewModel() {
        return new TrackInputViewModel();
    }
}
