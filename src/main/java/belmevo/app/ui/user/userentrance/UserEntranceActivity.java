/*
 * Runs the entrance screen on MVVMActivity: createViewModel supplies the view model, and
 * createContentView inflates the layout and binds it through UserEntranceBinder. createContentView
 * also attaches the OAuth helper and creates the dialog and navigation handlers on the view
 * model's event sources. The helper is fetched from UserServices at construction, gets every
 * activity result, and is released in onDestroy. On resume the status bar is made transparent
 * unless the app keeps its status bar color.
 */
package belmevo.app.ui.user.userentrance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import base.app.feature.user.R;
import base.app.feature.user.databinding.ActivityUserEntranceBinding;
import base.app.feature.user.service.UserServices;
import common.base.tools.context.ApplicationContextProvider;
import base.app.oauth.OAuthHelper;

import belmevo.app.ui.user.userentrance.binder.UserEntranceBinder;
import belmevo.app.ui.user.userentrance.viewmodel.UserEntranceViewModel;
import belmevo.app.uikit.activityandfragment.dialog.handler.DialogEventHandler;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class UserEntranceActivity extends MVVMActivity<UserEntranceViewModel> {
    private final OAuthHelper oauthHelper;

    public UserEntranceActivity() {
        oauthHelper = UserServices.getInstance().getOAuthHelper();
    }

    @Override
    public void finish() {
        super.finish();
        // The closing transition is set right after super.finish so it applies to this exit.
        overridePendingTransition(R.anim.true_fade_in, R.anim.slide_out_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the OAuth helper after the base class has seen it, whatever its
        // request code.
        oauthHelper.onActivityResult(UserEntranceActivity.this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The helper is app-wide; it lets go of this screen when it closes.
        oauthHelper.release(this);
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // When the app keeps its status bar color, nothing changes. Otherwise, on Lollipop (API
        // 21) and later, where setStatusBarColor exists, the bar is made transparent on each
        // resume.
        if (ApplicationContextProvider.keepsStatusBarColor()) {
            return;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected View createContentView(UserEntranceViewModel viewModel) {
        ActivityUserEntranceBinding binding = ActivityUserEntranceBinding.inflate(getLayoutInflater());
        UserEntranceBinder binder = new UserEntranceBinder();
        binder.bind(viewModel, binding);

        // The helper is attached only after the layout is bound, and the release in onDestroy
        // pairs with this call.
        oauthHelper.attach(this);
        // The handlers are not kept in fields. Each is given this activity and one of the view
        // model's event sources.
        new DialogEventHandler(this, 20003, true, viewModel.dialogEvent);
        new NavigationHandler(this, viewModel.navigationEvent);

        return binding.getRoot();
    }

    @Override
    protected UserEntranceViewModel createViewModel() {
        return new UserEntranceViewModel();
    }
}
