/*
 * Hosts the advanced filter screen. createViewModel supplies a new TrackAdvancedFilterViewModel.
 * createContentView inflates the common page layout, attaches a TrackAdvancedFilterPage to it with
 * that view model, and links a TrackFilterNavigator to this activity and the view model's
 * navigation before returning the root view.
 */
package belmevo.app.ui.track.page.trackfilter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lib.app.widgets.databinding.CommonPageBinding;

import belmevo.app.ui.track.page.trackfilter.advanced.TrackAdvancedFilterPage;
import belmevo.app.ui.track.page.trackfilter.advanced.TrackFilterNavigator;
import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class TrackAdvancedFilterActivity extends MVVMActivity<TrackAdvancedFilterViewModel> {

    @Override
    protected View createContentView(TrackAdvancedFilterViewModel contextViewModel) {
        ViewDataBinding binding = CommonPageBinding.inflate(getLayoutInflater());
        new TrackAdvancedFilterPage().attach(contextViewModel, binding);
        new TrackFilterNavigator(this, contextViewModel.navigation);
        return binding.getRoot();
    }

    @Override
    protected TrackAdvancedFilterViewModel createViewModel() {
        return new TrackAdvancedFilterViewModel();
    }
}
