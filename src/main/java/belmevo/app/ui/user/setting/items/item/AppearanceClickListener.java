/*
 * Forwards a tap on the appearance row to the settings view model as a navigation event, using the
 * same code that SettingViewModel.onActivityResult later matches to apply the night-mode choice.
 */
package belmevo.app.ui.user.setting.items.item;

import android.view.View;

import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;

class AppearanceClickListener implements View.OnClickListener {

        final AppearanceItem page;
        final SettingViewModel viewModel;

        AppearanceClickListener(AppearanceItem page, SettingViewModel viewModel) {
            this.page = page;
            this.viewModel = viewModel;
        }

        /**
         * Tapping the appearance row emits navigation code 20001 with no data.
         */
        @Override
        public void onClick(View v) {
            viewModel.navigationEvent.emit(SettingViewModel.APPEARANCE);
        }
    }
