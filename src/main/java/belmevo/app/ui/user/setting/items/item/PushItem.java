package belmevo.app.ui.user.setting.items.item;

import core.lib.data.user.LoginState;
import core.lib.data.user.UserPreferences;
import common.app.resource.strings.TitleStrings;
import core.lib.ui.main.app.AppState;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import core.lib.ui.main.databinding.SettingItemPushBinding;

import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;

/**
 * Binds the push row. The switch reads pushEnabled directly. Taps only flip that value, and
 * PushToggleListener decides whether to keep and save it.
 */
public class PushItem extends ItemBinder<SettingViewModel, SettingItemPushBinding> {

        //while false, the next observed push value is skipped instead of applied
        boolean ignoreNext = false;

        @Override
        protected void onBind(BinderHolder holder, final SettingViewModel model, SettingItemPushBinding view) {
            AppState appState = AppState.getInstance();
            LoginState session = appState.getLoginState();
            UserPreferences pushSetting = appState.getUserPreferences();

            //title
            view.setTitle(TitleStrings.push.get());

            view.setChecked(model.pushEnabled);
            view.setOnToggleClickListener(new ToggleClickListener(this, model));

            // Each bind re-arms the skip, so the value a new observer gets at once is not taken as
            // a toggle.
            ignoreNext = false;
            holder.observe(model.pushEnabled, new PushToggleListener(this, model, session, pushSetting));
        }
    }
