/*
 * Builds the settings screen from a new SettingViewModel. The common page layout is inflated,
 * SettingPage binds the view model's rows to it, and a SettingNavigator turns the view model's
 * navigation events into activity actions.
 */
package belmevo.app.ui.user.setting;

import android.view.View;

import belmevo.app.ui.user.setting.items.SettingPage;
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;
import lib.app.widgets.databinding.CommonPageBinding;

/**
 * The settings screen, opened from the user centre.
 */
public class SettingActivity extends MVVMActivity<SettingViewModel> {
    @Override
    protected SettingViewModel createViewModel() {
        return new SettingViewModel();
    }

    @Override
    protected View createContentView(SettingViewModel viewModel) {
        CommonPageBinding binding = CommonPageBinding.inflate(getLayoutInflater());
        new SettingPage().bind(viewModel, binding);
        // The navigator is not kept in a field; it is built with this activity and the view
        // model's navigation event.
        new SettingNavigator(this, viewModel.navigationEvent);
        return binding.getRoot();
    }
}
