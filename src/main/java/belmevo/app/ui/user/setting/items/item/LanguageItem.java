/*
 * Binds the translate language row. The title is set once per created binding, and each bind
 * observes the view model's translate language to update the value text. It also wires a click
 * that emits TRANSLATE_LANGUAGE.
 */
package belmevo.app.ui.user.setting.items.item;

import shared.app.locale.text.TranslateStrings;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import core.lib.ui.main.databinding.SettingItemValueBinding;

import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;

public class LanguageItem extends ItemBinder<SettingViewModel, SettingItemValueBinding> {
    @Override
    protected void onCreateBinding(SettingItemValueBinding view) {
        super.onCreateBinding(view);
        view.setTitle(TranslateStrings.languageTitle.get());
    }

    @Override
    protected void onBind(BinderHolder holder, SettingViewModel model, SettingItemValueBinding view) {
        holder.observe(model.translateLanguage, new LanguageResultListener(this, view));
        view.setOnItemClickListener(new LanguageClickListener(this, model));
    }
}
