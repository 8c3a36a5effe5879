/*
 * Holds the observable values the settings rows bind to, and applies a dialog's choice when its
 * result comes back through onActivityResult. Each field is read once from its store when the view
 * model is built. Afterwards, onActivityResult writes the store first and then the field, so a row
 * and its store agree. The request code picks which setting the integer choice applies to, and
 * logout also closes the screen.
 */
package belmevo.app.ui.user.setting.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import java.util.List;

import base.common.settings.app.theme.AppearanceSettings;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import common.base.locale.LanguageProvider;
import core.lib.data.user.LoginState;
import core.lib.text.strings.LanguageStrings;
import core.lib.ui.main.app.AppState;
import lib.app.track.ui.component.AppComponent;

/**
 * The settings screen: the push, appearance and translation-language values its rows show, and
 * what the dialogs its navigator opens choose (under the row's code).
 */
public class SettingViewModel extends MVVMViewModel {
    public static final int APPEARANCE = 20001;
    public static final int LANGUAGE = 20002;
    public static final int TRANSLATE_LANGUAGE = 20003;
    public static final int LOGOUT = 20008;

    public final Value<Boolean> pushEnabled = new Value<>(AppState.getInstance().getUserPreferences().isPushEnabled());
    public final ObservableField<Integer> appearanceMode = new ObservableField<>(AppearanceSettings.getInstance().getNightMode());
    public final ObservableField<String> translateLanguage = new ObservableField<>(
            languageName(AppComponent.getInstance().getCategoryRepository().getTranslateLanguage()));

    /**
     * An observable value read and written as getValue and setValue.
     */
    public static class Value<T> extends ObservableField<T> {
        Value(T value) {
            super(value);
        }

        public T getValue() {
            return get();
        }

        public void setValue(T value) {
            set(value);
        }
    }

    private static String languageName(String language) {
        return AppState.getInstance().getStringResolver().resolve(LanguageStrings.languageName, language);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result whose ACTION_TYPE extra is 1 is applied; a cancel, a missing intent or
        // any other action type leaves every setting unchanged.
        if (resultCode != Activity.RESULT_OK || data == null || data.getIntExtra("ACTION_TYPE", 0) != 1) return;
        Bundle extra = data.getBundleExtra("EXTRA");
        // A missing EXTRA bundle gives choice 0, as does a bundle without RESULT, so the first
        // option is then applied.
        int choice = extra == null ? 0 : extra.getInt("RESULT");
        LanguageProvider languages = AppState.getInstance().getLanguageSetting();
        // The language and translate-language cases both index this list with choice, so choice 2
        // picks the third code; a choice outside the list makes get throw.
        List<String> codes = languages.getLanguages();
        switch (requestCode) {
            case APPEARANCE:
                AppearanceSettings.getInstance().setNightMode(choice);
                appearanceMode.set(choice);
                break;
            case LANGUAGE:
                languages.setLanguage(codes.get(choice));
                // The screen is built again in the new language.
                ((Activity) getLifecycleOwner()).recreate();
                break;
            case TRANSLATE_LANGUAGE:
                AppComponent.getInstance().getCategoryRepository().setTranslateLanguage(codes.get(choice));
                // The row shows the language's resolved name, while the repository keeps the code.
                translateLanguage.set(languageName(codes.get(choice)));
                break;
            case LOGOUT:
                AppState.getInstance().getLoginState().logout();
                // After logout the settings screen closes with RESULT_OK.
                navigationEvent.finish(Activity.RESULT_OK);
                break;
            default:
                break;
        }
    }
}
