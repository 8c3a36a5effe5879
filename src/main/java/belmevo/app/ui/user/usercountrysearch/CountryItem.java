/*
 * Holds one row of the country search list: its country id, an observable selected flag, an
 * observable label and the view model that built it.
 */
package belmevo.app.ui.user.usercountrysearch;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import base.app.locale.CountryCodes;
import base.app.locale.text.CountryTexts;

public class CountryItem {
    public CountrySearchViewModel viewModel;
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableField<String> label = new ObservableField<>("");
    public int countryId;

    public CountryItem(CountrySearchViewModel viewModel, int countryId, boolean isSelected) {
        this.viewModel = viewModel;
        this.countryId = countryId;
        this.selected.set(isSelected);
        // The label is found by turning the id into a code with CountryCodes.codeOf and reading
        // that code from CountryTexts.countryNames.
        this.label.set(CountryTexts.countryNames.get(CountryCodes.codeOf(countryId)));
    }

}
