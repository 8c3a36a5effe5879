/*
 * Binds one Pair of entrance view model and platform to an item layout, reading only the platform
 * half. The label and the click listener both come from that platform.
 */
package belmevo.app.ui.user.userentrance.binder.item;

import base.app.feature.user.databinding.ItemUserEntranceOauthBinding;
import base.app.oauth.OAuthUserInfo;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.user.userentrance.viewmodel.UserEntranceViewModel;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

/**
 * One sign-in platform of the entrance's grid: its name; a tap starts its sign-in.
 */
public class OAuthItemBinder extends ItemBinder<Pair<UserEntranceViewModel, OAuthUserInfo>, ItemUserEntranceOauthBinding> {

    @Override
    protected void onBind(BinderHolder holder, Pair<UserEntranceViewModel, OAuthUserInfo> item, ItemUserEntranceOauthBinding binding) {
        OAuthUserInfo provider = item.second;
        // A null platform clears both the label and the click handler, so a recycled row never
        // keeps the previous platform's label or tap.
        binding.setLabel(provider == null ? null : provider.label);
        binding.setOnClick(provider == null ? null : new OAuthClickListener(provider));
    }
}
