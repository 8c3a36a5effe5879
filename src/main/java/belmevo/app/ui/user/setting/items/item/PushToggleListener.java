/*
 * Reacts to each value of the view model's push flag. It skips the values the item's ignoreNext
 * flag marks, records the new state, and saves it only when the network is up and a user is logged
 * in. In the other two cases it sets the flag back to the opposite value, first clearing
 * ignoreNext so this listener does not handle the revert as a new toggle.
 */
package belmevo.app.ui.user.setting.items.item;

import core.lib.common.analytics.EventTracker;
import common.base.tools.context.ApplicationContextProvider;
import core.lib.data.user.LoginState;
import core.lib.data.user.UserPreferences;
import base.common.res.text.CommonStrings;
import lib.app.widgets.binder.BinderHolder;

import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;
import belmevo.app.uikit.utils.navigation.ActivityNavigator;

class PushToggleListener implements BinderHolder.ValueObserver<Boolean> {

        final PushItem page;
        final SettingViewModel viewModel;
        final LoginState session;
        final UserPreferences pushSetting;

        PushToggleListener(PushItem page, SettingViewModel viewModel, LoginState session, UserPreferences pushSetting) {
            this.page = page;
            this.viewModel = viewModel;
            this.session = session;
            this.pushSetting = pushSetting;
        }

        @Override
        public BinderHolder[] onChanged(Boolean value) {

            // A null value is ignored and does not use up the skip.
            if (value == null) return new BinderHolder[0];

            // With ignoreNext false, this value is only consumed; setting it to true lets later
            // values through.
            if (!page.ignoreNext) {
                page.ignoreNext = true;
                return new BinderHolder[0];
            }

            EventTracker.trackValue("设置-功能", "推送", value ? 1L : 0L);

            if(!ApplicationContextProvider.isNetworkAvailable()){
                //prompt
                viewModel.messageEvent.post(CommonStrings.networkError.get());
                page.ignoreNext = false;
                // Reverts the switch. ignoreNext was cleared just before, so this listener skips
                // the reverted value when it comes back.
                viewModel.pushEnabled.setValue(!value);
                return new BinderHolder[0];
            }
            //open page to login !
            if (session.isLoggedIn()) {
                pushSetting.setPushEnabled(value);
                session.sync();
            } else {
                page.ignoreNext = false;
                viewModel.pushEnabled.setValue(!value);
                // A logged-out user gets the switch reverted the same way and a login link opened
                // instead of a saved setting.
                viewModel.navigationEvent.emitWithData(ActivityNavigator.OPEN_LINK, "exampleapp://user.service.example/login");
            }
            return new BinderHolder[0];
        }

    }
