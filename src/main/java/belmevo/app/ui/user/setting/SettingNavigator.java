/*
 * Turns navigation targets from the settings view model into actions on the activity: closing it,
 * opening choice and confirm dialogs, and starting web pages or a mail composer. navigate returns
 * true for every code it handles and leaves all other codes to ActivityNavigator. Each dialog uses
 * the target's code as its request code, and choose and chooseLanguage share one dialog builder.
 */
package belmevo.app.ui.user.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.List;

import base.common.res.text.CommonStrings;
import base.common.settings.app.theme.AppearanceSettings;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;
import belmevo.app.uikit.activityandfragment.dialog.ChoiceDialogFragment;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;
import belmevo.app.uikit.utils.dialog.DialogUtils;
import belmevo.app.uikit.utils.navigation.ActivityNavigator;
import belmevo.app.uikit.utils.navigation.NavigationTarget;
import common.app.resource.strings.TitleStrings;
import common.base.tools.log.AppLogger;
import core.lib.text.strings.AgreementStrings;
import core.lib.text.strings.AppearanceModeStrings;
import core.lib.text.strings.DisplayStrings;
import core.lib.text.strings.LanguageStrings;
import core.lib.text.strings.MenuStrings;
import core.lib.ui.main.app.AppState;
import lib.app.track.ui.component.AppComponent;
import shared.app.locale.text.TranslateStrings;

/**
 * What the settings rows ask for: 1 back, 2 a link, the appearance, language and translation
 * language choices, help, terms, feedback by mail, about and the logout confirmation. The choices
 * come back to the view model under the row's code.
 */
public class SettingNavigator extends ActivityNavigator {
    /**
     * The base address of the help, terms and about pages; each page appends its own path.
     */
    private static final String SITE = "https://www.parcelapp.example/";

    public SettingNavigator(AppCompatActivity activity, SingleUIEvent<NavigationTarget> event) {
        super(activity, event);
    }

    @Override
    protected boolean navigate(AppCompatActivity activity, NavigationTarget target) {
        switch (target.code) {
            case 1:
                activity.finish();
                return true;
            // The item ids are the AppCompatDelegate night-mode values, and the checked value is
            // the stored mode, so both use the same scale.
            case SettingViewModel.APPEARANCE:
                List<ChoiceDialogFragment.ChoiceItem> modes = new ArrayList<>();
                modes.add(new ChoiceDialogFragment.ChoiceItem(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppearanceModeStrings.followSystem.get()));
                modes.add(new ChoiceDialogFragment.ChoiceItem(AppCompatDelegate.MODE_NIGHT_NO, AppearanceModeStrings.light.get()));
                modes.add(new ChoiceDialogFragment.ChoiceItem(AppCompatDelegate.MODE_NIGHT_YES, AppearanceModeStrings.dark.get()));
                choose(DisplayStrings.appearance.get(), modes, AppearanceSettings.getInstance().getNightMode(), target.code);
                return true;
            case SettingViewModel.LANGUAGE:
                // The checked entry is the app's current language setting.
                chooseLanguage(TitleStrings.language.get(), AppState.getInstance().getLanguageSetting().getLanguage(),
                        target.code);
                return true;
            case SettingViewModel.TRANSLATE_LANGUAGE:
                chooseLanguage(TranslateStrings.languageTitle.get(),
                        AppComponent.getInstance().getCategoryRepository().getTranslateLanguage(), target.code);
                return true;
            case 20004:
                open(WebViewActivity.createIntent(activity, MenuStrings.help.get(), SITE + "help"));
                return true;
            case 20005:
                open(WebViewActivity.createIntent(activity, AgreementStrings.termsOfService.format("09"), SITE + "terms"));
                return true;
            case 20006:
                // SENDTO with a bare mailto URI leaves only mail apps as handlers; the payload
                // must be a String, and it is read as HTML for the body.
                open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_SUBJECT, TitleStrings.feedback.get())
                        .putExtra(Intent.EXTRA_TEXT, Html.fromHtml((String) target.payload)));
                return true;
            case 20007:
                open(WebViewActivity.createIntent(activity, MenuStrings.about.get(), SITE + "about"));
                return true;
            case SettingViewModel.LOGOUT:
                // A confirmation titled with the logout text; its answer comes back under the
                // LOGOUT code.
                DialogUtils.show(activity, ConfirmDialogFragment.class,
                        ConfirmDialogFragment.createArguments(MenuStrings.logout.get(), null, null, null, true), target.code);
                return true;
            default:
                // Codes not handled above go to the base navigator, and its return value is passed
                // on.
                return super.navigate(activity, target);
        }
    }

    /**
     * The app's languages, each named in itself; the choice is the language's index.
     */
    private void chooseLanguage(String title, String current, int requestCode) {
        List<String> codes = AppState.getInstance().getLanguageSetting().getLanguages();
        List<ChoiceDialogFragment.ChoiceItem> items = new ArrayList<>();
        // For example, with codes en, de and fr, the de entry gets id 1 and is shown by the name
        // it has in German.
        for (int i = 0; i < codes.size(); i++) {
            items.add(new ChoiceDialogFragment.ChoiceItem(i, LanguageStrings.languageName.textIn(codes.get(i))));
        }
        // indexOf gives -1 when the current code is not among the app's languages.
        choose(title, items, codes.indexOf(current), requestCode);
    }

    private void choose(String title, List<ChoiceDialogFragment.ChoiceItem> items, int checked, int requestCode) {
        // The dialog gets a cancel button from CommonStrings, and the checked value is passed
        // through unchanged.
        Bundle arguments = ChoiceDialogFragment.createArguments(title, items, checked, null,
                CommonStrings.CANCEL.getText(), true);
        DialogUtils.show(activity, ChoiceDialogFragment.class, arguments, requestCode);
    }

    private void open(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.error("SettingNavigator", "no activity for " + intent);
        }
    }
}
