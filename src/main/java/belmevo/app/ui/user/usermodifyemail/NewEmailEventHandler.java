/*
 * Event holder for the new-address screen; onBackClick ignores the view and finishes
 * CheckNewEmailActivity without setting a result.
 */
package belmevo.app.ui.user.usermodifyemail;

import android.view.View;

/**
 * The new-address screen's events: its back button closes it.
 */
public class NewEmailEventHandler {
    final CheckNewEmailActivity activity;

    NewEmailEventHandler(CheckNewEmailActivity activity) {
        this.activity = activity;
    }

    public void onBackClick(View view) {
        activity.finish();
    }
}
