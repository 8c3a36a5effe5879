/*
 * Turns a tap into a navigation event on the shared SettingViewModel; onClick reads only the view
 * model's navigationEvent and ignores the clicked view and the stored page.
 */
package belmevo.app.ui.user.setting.items;

import android.view.View;

import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;

/**
 * Bound to the app bar navigation button in SettingPage; every click emits navigation code 1 with
 * no data.
 */
class BackClickListener implements View.OnClickListener {

        final SettingPage page;
        final SettingViewModel viewModel;

        BackClickListener(SettingPage page, SettingViewModel viewModel) {
            this.page = page;
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View v) {
            viewModel.navigationEvent.emit(1);
        }
    }
