/*
 * Binds the appearance setting row. The title is set once when the binding is created. Each bind
 * observes the view model's appearance mode to refresh the shown value, and attaches a click
 * listener.
 */
package belmevo.app.ui.user.setting.items.item;

import core.lib.text.strings.DisplayStrings;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import core.lib.ui.main.databinding.SettingItemValueBinding;

import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;

public class AppearanceItem extends ItemBinder<SettingViewModel, SettingItemValueBinding> {
    @Override
    protected void onCreateBinding(SettingItemValueBinding view) {
        super.onCreateBinding(view);
        view.setTitle(DisplayStrings.appearance.get());
    }

    @Override
    protected void onBind(BinderHolder holder, SettingViewModel model, SettingItemValueBinding view) {
            holder.observe(model.appearanceMode, new AppearanceResultListener(this, view));
        view.setOnItemClickListener(new AppearanceClickListener(this, model));
    }
}
