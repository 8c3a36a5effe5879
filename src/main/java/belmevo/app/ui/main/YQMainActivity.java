/*
 * Hosts the main screen. It builds the tab pager and bottom bar through MainPagerPresenter, hands
 * navigation requests to MainNavigator, and switches tabs when deep links arrive. The view model
 * is kept in a field once createContentView runs, so later intents can change its selectedTabId.
 */
package belmevo.app.ui.main;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import app.nickname.dialog.ChangeNicknameDialog;
import lib.common.databinding.ActivityYqMainBinding;
import lib.common.feature.user.center.NicknameChange;

import belmevo.app.ui.main.pager.MainNavigator;
import belmevo.app.ui.main.pager.MainPagerPresenter;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

/**
 * 软件首页的Activity
 */
public class YQMainActivity extends MVVMActivity<YQMainViewModel> implements ChangeNicknameDialog.OnNicknameChangeListener {
    /**
     * Set on pause; onLifecycleChanged reads it to decide whether to relaunch on older Android
     * versions.
     */
    boolean paused = false;
    private YQMainViewModel viewModel;

    @Override
    public void finish() {
        super.finish();
        // finishAffinity also finishes the activities below this one that share its affinity, so
        // leaving the main screen closes them too.
        finishAffinity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String data = intent.getDataString();
        // viewModel stays null until createContentView runs, so links arriving earlier are
        // ignored. Tab IDs follow TabsConfig: a deals link selects 1 and a user-centre link
        // selects 2. Any other link leaves the tab unchanged.
        if (!TextUtils.isEmpty(data) && viewModel != null) {
            if (data.startsWith("parcelapp://deal")
                    || data.startsWith("parcelapp://deals.parcel.example/")) {
                viewModel.selectedTabId.setValue(1);
            } else if (data.startsWith("parcelapp://usercenter")
                    || data.startsWith("parcelapp://user.parcel.example/")) {
                viewModel.selectedTabId.setValue(2);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected View createContentView(YQMainViewModel viewModel) {
        this.viewModel = viewModel;
        ActivityYqMainBinding binding = ActivityYqMainBinding.inflate(getLayoutInflater());
        // MainNavigator receives the same navigationEvent that bottom-bar cells post their link
        // requests to.
        new MainPagerPresenter(getSupportFragmentManager(), getWindow()).bind(viewModel, binding);
        new MainNavigator(this, viewModel.navigationEvent);
        return binding.getRoot();
    }

    @Override
    protected YQMainViewModel createViewModel() {
        return new YQMainViewModel();
    }

    @Override
    protected void onLifecycleChanged(int eventOrdinal) {
        super.onLifecycleChanged(eventOrdinal);
        // API 23 及以下：暂停过之后重新把本 Activity 带到栈顶
        if (paused && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Intent intent = new Intent(this, YQMainActivity.class);
            // CLEAR_TOP reuses the existing instance and removes any activities above it in the
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * The nickname dialog of the user centre's account row.
     */
    @Override
    public void onNicknameChanged(String nickname) {
        new NicknameChange(this).send(nickname);
    }
}
