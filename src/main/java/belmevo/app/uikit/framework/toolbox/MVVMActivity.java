/*
 * Ties a screen to its MVVMViewModel in onCreate. The view model is created, refilled from saved
 * state, started with the launch arguments, attached and registered as a lifecycle observer, and
 * only then asked for the view. Its message events become toasts, and a FINISH navigation request
 * closes the screen with the given result code. Saved state and activity results go back to the
 * view model, so subclasses only supply createViewModel and a view.
 */
package belmevo.app.uikit.framework.toolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

/**
 * A screen with a view model: creates it, starts it with the launch arguments, builds the view
 * from it, shows its messages, passes results to it and keeps its marked fields over restarts.
 */
public abstract class MVVMActivity<VM extends MVVMViewModel> extends YQActivity {
    private VM viewModel;

    /**
     * Called once per onCreate, so a recreated screen gets a new view model filled from saved
     * state.
     */
    protected abstract VM createViewModel();

    /**
     * Screens override this or createView.
     */
    protected View createContentView(VM viewModel) {
        // The default only delegates, so a screen that overrides neither method throws when its
        // view is built.
        return createView(viewModel);
    }

    protected View createView(VM viewModel) {
        throw new IllegalStateException(getClass().getName() + " makes no view");
    }

    /**
     * Called on every lifecycle event with its ordinal.
     */
    protected void onLifecycleChanged(int eventOrdinal) {
    }

    /**
     * Same as getViewModel; both return null before onCreate.
     */
    public VM getMvvmViewModel() {
        return viewModel;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        // Restored before the view model's onCreate, so the saved values are already there while
        // it starts.
        if (savedInstanceState != null) InstanceUtils.restore(viewModel, savedInstanceState);
        // Arguments under CONTEXT come first; otherwise all extras are used, and with none the
        // view model gets an empty bundle.
        Bundle arguments = getIntent().getBundleExtra("CONTEXT");
        if (arguments == null) arguments = getIntent().getExtras();
        // False from the view model closes the screen at once, with no view, observers or attach.
        if (!viewModel.onCreate(arguments == null ? new Bundle() : arguments, getIntent())) {
            finish();
            return;
        }
        viewModel.onAttach(this);
        // onRestore runs after onAttach, and only on recreation.
        if (savedInstanceState != null) viewModel.onRestore(this);
        getLifecycle().addObserver(viewModel);
        getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                onLifecycleChanged(event.ordinal());
            }
        });
        // The view is built after attach and restore, so it binds to a view model that has already
        // started.
        setContentView(createContentView(viewModel));
        viewModel.messageEvent.observe(this, new SingleUIEvent.Observer<String>() {
            @Override
            public void onEvent(String message) {
                ToastUtils.show(MVVMActivity.this, message);
            }
        });
        viewModel.navigationEvent.observe(this, new SingleUIEvent.Observer<NavigationTarget>() {
            @Override
            public void onEvent(NavigationTarget target) {
                // A screen without a navigator still finishes on request.
                if (target.code == NavigationTarget.FINISH && !isFinishing()) {
                    // The payload must be an Integer result code; a null or any other type throws
                    // here.
                    setResult((Integer) target.payload);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marked fields are written after the activity's own state.
        if (viewModel != null) InstanceUtils.save(viewModel, outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, cancelled ones included; the view model itself decides which
        // request codes and result codes to ignore.
        if (viewModel != null) viewModel.onActivityResult(requestCode, resultCode, data);
    }
}
