/*
 * Forwards a tap on the form's submit button to AccountFormActivity.submit, where validation and
 * sending happen.
 */
package belmevo.app.ui.user.userlogin;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    private final AccountFormActivity activity;

    SubmitClickListener(AccountFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
