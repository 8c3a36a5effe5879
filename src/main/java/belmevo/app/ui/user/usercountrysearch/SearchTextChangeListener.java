/*
 * Copies every text change into viewModel.query, so the query field always holds the latest typed
 * text that a submit or a query change callback then searches with.
 */
package belmevo.app.ui.user.usercountrysearch;

import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchTextListener;

/**
 * The typed text is the view model's query.
 */
class SearchTextChangeListener implements SearchTextListener {
    private final UserCountrySearchActivity activity;

    SearchTextChangeListener(UserCountrySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String s) {
        activity.viewModel.query.set(s);
    }
}
