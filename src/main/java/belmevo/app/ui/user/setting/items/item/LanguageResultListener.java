/*
 * Shows each observed translate language value on the row by formatting it into the language value
 * string.
 */
package belmevo.app.ui.user.setting.items.item;

import core.lib.text.strings.TranslateLanguageStrings;
import core.lib.ui.main.databinding.SettingItemValueBinding;
import lib.app.widgets.binder.BinderHolder;

class LanguageResultListener implements BinderHolder.ValueObserver<String> {

        final LanguageItem page;
        final SettingItemValueBinding view;

        LanguageResultListener(LanguageItem page, SettingItemValueBinding view) {
            this.page = page;
            this.view = view;
        }

        @Override
        public BinderHolder[] onChanged(String result) {

            // Every value it receives, null included, goes to format; no value is skipped.
            view.setValue(TranslateLanguageStrings.languageValue.format(result));
            return new BinderHolder[0];
        }
    }
