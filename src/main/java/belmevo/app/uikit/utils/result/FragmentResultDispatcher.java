/*
 * Delivers a shown fragment's result to a view model together with the request code stored in its
 * arguments. A parent fragment that provides a view model takes precedence over the activity. If
 * neither applies, nothing receives the result.
 */
package belmevo.app.uikit.utils.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import belmevo.app.uikit.framework.toolbox.MVVMActivity;
import belmevo.app.uikit.framework.toolbox.MVVMViewModelProvider;

/**
 * Delivers the result of a fragment shown inside a screen to the screen's view model, under
 * the request code it was shown with.
 */
public final class FragmentResultDispatcher {
    public static final String KEY_REQUEST_CODE = "REQUEST_CODE";

    private FragmentResultDispatcher() {
    }

    public static void dispatch(Fragment fragment, int resultCode, Intent data) {
        Bundle arguments = fragment.getArguments();
        // -1 when there are no arguments or no stored code; for example, a dialog shown through
        // the tag form of DialogUtils.show.
        int requestCode = arguments == null ? -1 : arguments.getInt(KEY_REQUEST_CODE, -1);
        Fragment target = fragment.getParentFragment();
        if (target instanceof MVVMViewModelProvider) {
            ((MVVMViewModelProvider) target).getViewModel().onActivityResult(requestCode, resultCode, data);
            // Returns early so only one view model receives the result.
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        // When the activity is not an MVVMActivity either, the result is silently dropped.
        if (activity instanceof MVVMActivity) {
            ((MVVMActivity) activity).getMvvmViewModel().onActivityResult(requestCode, resultCode, data);
        }
    }
}
