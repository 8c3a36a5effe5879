/*
 * Registered as a property-changed callback, so every change of the observed field reruns
 * CountrySearchViewModel.loadCountries, whatever the sender or property id.
 */
package belmevo.app.ui.user.usercountrysearch;

import androidx.databinding.Observable;

/**
 * Each change of the query searches again.
 */
class QueryChangeListener extends Observable.OnPropertyChangedCallback {
    private final CountrySearchViewModel viewModel;

    QueryChangeListener(CountrySearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        viewModel.loadCountries();
    }
}
