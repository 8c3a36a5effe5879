/*
 * Handles every editor action from the search field by reloading countries through the activity's
 * view model; it ignores actionId and event and returns true, so the action counts as consumed.
 */
package belmevo.app.ui.user.usercountrysearch;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's search action searches the query again.
 */
class SearchSubmitListener implements TextView.OnEditorActionListener {
    private final UserCountrySearchActivity activity;

    SearchSubmitListener(UserCountrySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        activity.viewModel.loadCountries();
        return true;
    }
}
