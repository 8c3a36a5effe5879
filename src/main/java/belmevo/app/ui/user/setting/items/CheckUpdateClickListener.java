/*
 * Handles a click on the update row by recording an analytics event in the settings support
 * category and then starting a check through the update checker of the given app state.
 */
package belmevo.app.ui.user.setting.items;

import android.view.View;

import core.lib.common.analytics.EventTracker;
import core.lib.ui.main.app.AppState;

class CheckUpdateClickListener implements View.OnClickListener {

        final SettingPage page;
        final AppState appState;

        CheckUpdateClickListener(SettingPage page, AppState appState) {
            this.page = page;
            this.appState = appState;
        }

        @Override
        public void onClick(View v) {
            EventTracker.track("设置-支持", "检查更新");
            appState.getUpdateChecker().check();
        }
    }
