/*
 * Handles a click on the translate language row by emitting SettingViewModel.TRANSLATE_LANGUAGE on
 * the view model's navigation event, with no data.
 */
package belmevo.app.ui.user.setting.items.item;

import android.view.View;

import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;

class LanguageClickListener implements View.OnClickListener {

        final LanguageItem page;
        final SettingViewModel viewModel;

        LanguageClickListener(LanguageItem page, SettingViewModel viewModel) {
            this.page = page;
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View v) {
            viewModel.navigationEvent.emit(SettingViewModel.TRANSLATE_LANGUAGE);
        }
    }
