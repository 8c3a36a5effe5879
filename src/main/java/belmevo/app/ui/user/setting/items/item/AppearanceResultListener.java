/*
 * Turns each observed appearance mode into the label shown on the appearance row. The three known
 * AppCompatDelegate night modes map to the follow system, light and dark labels, and any other
 * mode falls back to a label chosen by Android version.
 */
package belmevo.app.ui.user.setting.items.item;

import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import core.lib.text.strings.AppearanceModeStrings;
import core.lib.ui.main.databinding.SettingItemValueBinding;
import lib.app.widgets.binder.BinderHolder;

class AppearanceResultListener implements BinderHolder.ValueObserver<Integer> {

        final AppearanceItem page;
        final SettingItemValueBinding view;

        AppearanceResultListener(AppearanceItem page, SettingItemValueBinding view) {
            this.page = page;
            this.view = view;
        }

        @Override
        public BinderHolder[] onChanged(Integer result) {
            //update text
            if (result != null) {
                // Reached only for non-null modes; a null value leaves the current label
                // unchanged.
                switch (result) {
                    case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
                        view.setValue(AppearanceModeStrings.followSystem.get());
                        break;
                    case AppCompatDelegate.MODE_NIGHT_NO:
                        view.setValue(AppearanceModeStrings.light.get());
                        break;
                    case AppCompatDelegate.MODE_NIGHT_YES:
                        view.setValue(AppearanceModeStrings.dark.get());
                        break;

                    // Any other mode, such as MODE_NIGHT_UNSPECIFIED, ends up here. On Android 9
                    // (API 28) and newer it shows as follow system; on older versions it shows as
                    // light.
                    default:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            view.setValue(AppearanceModeStrings.followSystem.get());
                        } else {
                            view.setValue(AppearanceModeStrings.light.get());
                        }
                }
            }
            // Returns an empty array for every value, null included.
            return new BinderHolder[0];
        }
    }
