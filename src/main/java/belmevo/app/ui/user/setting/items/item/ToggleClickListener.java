/*
 * Flips the view model's push flag on each click of the switch; PushToggleListener then reacts to
 * the new value.
 */
package belmevo.app.ui.user.setting.items.item;

import android.view.View;

import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;

class ToggleClickListener implements View.OnClickListener {

        final PushItem page;
        final SettingViewModel viewModel;

        ToggleClickListener(PushItem page, SettingViewModel viewModel) {
            this.page = page;
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View v) {
            Boolean currentValue = viewModel.pushEnabled.getValue();
            // If the flag has no value yet, the click does nothing.
            if (currentValue != null) {
                viewModel.pushEnabled.setValue(!currentValue);
            }
        }
    }
