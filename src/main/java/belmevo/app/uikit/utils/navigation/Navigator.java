/*
 * Starts screens and dialogs for a result on behalf of an activity, or of a fragment when one is
 * set. launch decides which one starts the activity, and so which one's onActivityResult receives
 * the result. launchFragment hosts a fragment class inside YQFragmentActivity. Dialogs always go
 * through DialogUtils on the activity. open and show are aliases.
 */
package belmevo.app.uikit.utils.navigation;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.utils.dialog.DialogUtils;

/**
 * Starts screens for a result from an activity, or from a fragment when one is given.
 */
public class Navigator {
    public final AppCompatActivity activity;
    /**
     * Typed as Object; only an androidx Fragment instance changes routing, and anything else,
     * including null, falls back to the activity.
     */
    public final Object fragment;

    public Navigator(AppCompatActivity activity, Object fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void launch(Intent intent, int requestCode) {
        // A fragment that starts the activity for a result gets the result in its own
        // onActivityResult rather than the activity's.
        if (fragment instanceof Fragment) {
            ((Fragment) fragment).startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Opens the fragment class in YQFragmentActivity, the arguments as its extras.
     */
    public void launchFragment(Class<?> fragmentClass, Bundle arguments, int requestCode) {
        launch(YQFragmentActivity.createIntent(activity, fragmentClass, arguments), requestCode);
    }

    public void open(Class<?> fragmentClass, Bundle arguments, int requestCode) {
        launchFragment(fragmentClass, arguments, requestCode);
    }

    /**
     * Shows the dialog over the current screen; its result comes back under requestCode.
     */
    public void showDialog(Class<? extends DialogFragment> dialogClass, Bundle arguments, int requestCode) {
        // The dialog always goes to the activity's fragment manager, even when a fragment is set.
        // It therefore has no parent fragment, and FragmentResultDispatcher delivers its result to
        // the activity's view model.
        DialogUtils.show(activity, dialogClass, arguments, requestCode);
    }

    public void show(Class<? extends DialogFragment> dialogClass, Bundle arguments, int requestCode) {
        showDialog(dialogClass, arguments, requestCode);
    }
}
