/*
 * Event holder for the current-address screen; onBackClick ignores the clicked view and finishes
 * the activity without setting a result.
 */
package belmevo.app.ui.user.usermodifyemail;

import android.view.View;

/**
 * The current-address screen's events: its back button closes it.
 */
public class ModifyEmailCodeEventHandler {
    final CheckModifyEmailCodeActivity activity;

    ModifyEmailCodeEventHandler(CheckModifyEmailCodeActivity activity) {
        this.activity = activity;
    }

    public void onBackClick(View view) {
        activity.finish();
    }
}
