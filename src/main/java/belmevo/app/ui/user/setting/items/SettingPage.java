/*
 * Builds the settings screen. onBind inflates an app bar and a recycler view, registers a binder
 * for each row layout on a new adapter, then builds the row list in display order and hands it to
 * the adapter. Rows take their text from string resources and the current app state at bind time.
 * Most clickable rows use ActionClickListener, which passes a code and an optional argument to the
 * view model's navigation event; the update row uses CheckUpdateClickListener instead. The push,
 * appearance and translate language rows are given the view model itself and are drawn by their
 * own binders.
 */
package belmevo.app.ui.user.setting.items;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.library.baseAdapters.BR;

import common.base.tools.context.ApplicationContextProvider;
import core.lib.data.user.LoginState;
import core.lib.text.strings.AgreementStrings;
import base.common.res.text.CommonStrings;
import core.lib.text.strings.LanguageStrings;
import core.lib.text.strings.MenuStrings;
import core.lib.text.strings.SymbolStrings;
import common.app.resource.strings.TitleStrings;
import common.base.app.resources.Colors;
import core.lib.ui.main.Layouts;
import core.lib.ui.main.app.AppState;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.AdapterItem;
import lib.app.widgets.binder.adapter.ItemAdapter;
import core.app.ui.databinding.RecyclerBinding;
import core.base.kit.databinding.AppbarCommonPrimaryBinding;
import lib.app.widgets.databinding.CommonPageBinding;
import core.lib.uikit.databinding.binder.DividerItemBinder;
import core.base.kit.databinding.binder.IncludeBindings;
import lib.app.widgets.databinding.support.SimpleItemBinder;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.NetworkCommunication.storage.ValueStore;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.user.setting.items.item.AppearanceItem;
import belmevo.app.ui.user.setting.items.item.LanguageItem;
import belmevo.app.ui.user.setting.items.item.PushItem;
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;
import belmevo.app.uikit.utils.ColorUtils;
import belmevo.app.uikit.utils.navigation.NavigationEvent;
import belmevo.app.uikit.widget.recycler.RecyclerViews;

public class SettingPage extends ItemBinder<SettingViewModel, CommonPageBinding> {

    /**
     * Builds the HTML body for the feedback row: a greeting, separator lines, one line for each
     * known detail and a closing note, with <br/> between lines. It runs once per bind, so the
     * text reflects the login state and stored values at that moment, not at click time.
     */
    private String buildFeedbackContent() {
        //html content of feedback
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Hello, ExampleApp!").append("<br/>");
        stringBuilder.append("I found some bugs on this APP.").append("<br/>");
        stringBuilder.append("The following are some details:").append("<br/>");
        stringBuilder.append("---------------").append("<br/>");
        stringBuilder.append("****************").append("<br/>");
        //get information of user
        String eMail;
        // A logged-in user's account email is used; otherwise the email last stored in user
        // preferences. If that is also null, the Email line is left out below.
        LoginState loginState = AppState.getInstance().getLoginState();
        if (loginState.isLoggedIn()) {
            eMail = loginState.getUser().getEmail();
        } else {
            eMail = AppState.getInstance().getUserPreferences().getLastEmail();
        }
        // Read from the key-value store under "uid"; a null result drops the User ID line.
        String userId = ValueStore.getString("uid");
        String phoneModel = Build.MODEL;
        String osVersion = "Android " + Build.VERSION.RELEASE;
        String appVersion = ApplicationContextProvider.getVersionName();
        //add user information
        stringBuilder.append(eMail != null ? "Email:" + eMail + "<br/>" : "");
        stringBuilder.append(phoneModel != null ? "Model:" + phoneModel + "<br/>" : "");
        stringBuilder.append("OS Version:" + osVersion + "<br/>");
        stringBuilder.append(appVersion != null ? "App Version:" + appVersion + "<br/>" : "");
        stringBuilder.append(userId != null ? "User ID:" + userId + "<br/>" : "");
        //prompt information
        stringBuilder.append("<p>");
        stringBuilder.append("The above info can help us to fix the problem quickly, please maintain. We will take the above information discreetly, also please try to be more specific about bug description. Thank you for supporting us!");
        stringBuilder.append("</p>");
        stringBuilder.append("---------------").append("<br/>");
        stringBuilder.append("****************").append("<br/>");
        //add a blank at the end of the content
        stringBuilder.append("<br/><br/><br/>");
        return stringBuilder.toString();
    }


    @Override
    protected void onBind(BinderHolder holder, final SettingViewModel model, CommonPageBinding binding) {

        //appbar
        AppbarCommonPrimaryBinding appbar = (AppbarCommonPrimaryBinding) IncludeBindings.inflate(binding.appbar, Layouts.appbar_common_primary);
        appbar.setTitle(TitleStrings.settings.get());
        // The navigation button emits code 1 through BackClickListener.
        appbar.setNavigationClickListener(new BackClickListener(this, model));

        //content
        RecyclerBinding recyclerViewBinding = (RecyclerBinding) IncludeBindings.inflate(binding.content, Layouts.view_common_recyclerview);
        recyclerViewBinding.recyclerView.setBackgroundResource(Colors.color_surface_1dp);
        // Each row layout is registered with its binder before setup. The title, one-line and
        // two-line layouts each get their own SimpleItemBinder and are given Pair arrays below.
        // The push, appearance and translate language layouts get dedicated binders that take the
        // view model.
        ItemAdapter adapter = new ItemAdapter();
        adapter.register(Layouts.item_setting_title, new SimpleItemBinder());
        adapter.register(Layouts.item_setting_push, new PushItem());
        adapter.register(Layouts.item_setting_one_line, new SimpleItemBinder());
        adapter.register(Layouts.item_setting_two_line, new SimpleItemBinder());
        adapter.register(Layouts.setting_item_appearance, new AppearanceItem());
        adapter.register(Layouts.setting_item_translate_language, new LanguageItem());
        adapter.register(Layouts.d_view_common_item_dividing_line_1, new DividerItemBinder());
        RecyclerViews.setup(recyclerViewBinding.recyclerView, adapter);

        AppState appState = AppState.getInstance();
        //set dividing line
        AdapterItem dividingLine = new AdapterItem(Layouts.d_view_common_item_dividing_line_1, null);

        {
            // Rows are added in display order. The same dividingLine item, which has a null model,
            // is added between rows many times, so one instance serves every divider.
            List<AdapterItem> items = new ArrayList<>();
            items.add(new AdapterItem(Layouts.item_setting_title,
                            new Pair[]{Pair.of(BR.a, TitleStrings.featuresSection.get())})
            );

            // The push row gets the view model itself; PushItem binds the switch state and the
            // toggle click to it.
            items.add(new AdapterItem(Layouts.item_setting_push, model));

            //split line
            items.add(dividingLine);

            // The appearance row and its divider appear only on API 21 (Lollipop) and newer. On
            // older devices the divider after the push row is followed directly by the language
            // row.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //appearance
                items.add(new AdapterItem(Layouts.setting_item_appearance, model));
                items.add(dividingLine);
            }

            //language current and switch
            String locale = appState.getLanguageSetting().getLanguage();
            // The current language code from the language setting is resolved through the string
            // resolver for that locale and formatted into the value text. A click emits
            // SettingViewModel.LANGUAGE with no argument.
            String currentLanguageText = appState.getStringResolver().resolve(LanguageStrings.languageName, locale);
            items.add(new AdapterItem(Layouts.item_setting_two_line,
                            new Pair[]{
                            Pair.of(BR.c, TitleStrings.language.get()),
                            Pair.of(BR.e, LanguageStrings.languageValue.format(currentLanguageText)),
                            Pair.of(BR.b, new ActionClickListener(SettingViewModel.LANGUAGE, null, model.navigationEvent))}
                    )
            );
            items.add(dividingLine);

            //translate language
            items.add(new AdapterItem(Layouts.setting_item_translate_language, model));

            // Support section: the help, terms, feedback, about and update rows follow, separated
            // by dividingLine.
            items.add(new AdapterItem(Layouts.item_setting_title,
                            new Pair[]{Pair.of(BR.a, TitleStrings.supportSection.get())})
            );

            // One-line rows pass a label and an ActionClickListener. The numeric codes are passed
            // unchanged to the navigation event, to be handled wherever that event is observed.
            items.add(new AdapterItem(Layouts.item_setting_one_line,
                            new Pair[]{
                            Pair.of(BR.a, MenuStrings.help.get()),
                            Pair.of(BR.b, new ActionClickListener(20004, null, model.navigationEvent))}
                    )
            );
            items.add(dividingLine);

            items.add(new AdapterItem(Layouts.item_setting_one_line,
                            new Pair[]{
                            Pair.of(BR.a, AgreementStrings.termsOfService.format("09")),
                            Pair.of(BR.b, new ActionClickListener(20005, null, model.navigationEvent))}
                    )
            );
            items.add(dividingLine);

            //feedback
            items.add(new AdapterItem(Layouts.item_setting_one_line,
                            new Pair[]{
                            Pair.of(BR.a, TitleStrings.feedback.get()),
                            Pair.of(BR.b, new ActionClickListener(20006, buildFeedbackContent(), model.navigationEvent))}
                    )
            );
            // The feedback row above is the only one that passes an argument: the HTML from
            // buildFeedbackContent goes with code 20006 when clicked.
            items.add(dividingLine);

            items.add(new AdapterItem(Layouts.item_setting_one_line,
                            new Pair[]{
                            Pair.of(BR.a, MenuStrings.about.get()),
                            Pair.of(BR.b, new ActionClickListener(20007, null, model.navigationEvent))}
                    )
            );
            // The update row after this divider shows the version prefix, the separator and the
            // version name joined by TextUtils.concat. Its click runs CheckUpdateClickListener
            // rather than emitting a navigation code.
            items.add(dividingLine);

            //version check
            items.add(new AdapterItem(Layouts.item_setting_two_line,
                            new Pair[]{
                            Pair.of(BR.c, CommonStrings.checkUpdate.get()),
                            Pair.of(BR.e, TextUtils.concat(TitleStrings.versionPrefix.get(), SymbolStrings.separator.get(), ApplicationContextProvider.getVersionName())),
                            Pair.of(BR.b, new CheckUpdateClickListener(this, appState))}
                    )
            );

            // Logout appears only if the user is logged in when the page binds. Its leading
            // divider sits inside the check, so for a logged-out user the list ends on the update
            // row with no trailing line.
            if (appState.getLoginState().isLoggedIn()) {
                //logout
                items.add(dividingLine);
                // Unlike the other rows, this one also passes a red color read through the root
                // view's context, and its click emits SettingViewModel.LOGOUT.
                items.add(new AdapterItem(Layouts.item_setting_one_line,
                                new Pair[]{
                                Pair.of(BR.a, MenuStrings.logout.get()),
                                Pair.of(BR.d, ColorUtils.getColor(binding.getRoot().getContext(), Colors.red_600)),
                                Pair.of(BR.b, new ActionClickListener(SettingViewModel.LOGOUT, null, model.navigationEvent))}
                        )
                );
            }

            // The list is set in one call once it is fully built; each bind builds a new list.
            adapter.setItems(items);
        }
    }

    /**
     * Holds a code, an optional argument and the navigation event from construction, so each row's
     * click behavior is fixed when the list is built.
     */
    private static class ActionClickListener implements View.OnClickListener {
        private final int code;
        private final Object argument;
        private final NavigationEvent navigator;

        ActionClickListener(int code, Object argument, NavigationEvent navigator) {
            this.code = code;
            this.argument = argument;
            this.navigator = navigator;
        }

        @Override
        public void onClick(View v) {
            // Passes the code and the argument to emitWithData on each click; the argument may be
            // null.
            this.navigator.emitWithData(this.code, this.argument);
        }
    }

}
