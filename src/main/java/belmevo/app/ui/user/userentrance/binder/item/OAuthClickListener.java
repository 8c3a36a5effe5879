/*
 * A tap on a platform's item starts that platform's sign-in through the shared OAuth helper; the
 * provider is fixed when OAuthItemBinder binds the row.
 */
package belmevo.app.ui.user.userentrance.binder.item;

import android.view.View;

import base.app.feature.user.service.UserServices;
import base.app.oauth.OAuthUserInfo;

class OAuthClickListener implements View.OnClickListener {
    private final OAuthUserInfo provider;

    OAuthClickListener(OAuthUserInfo provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(View view) {
        UserServices.getInstance().getOAuthHelper().logIn(provider);
    }
}
