/*
 * On every change of the view model's items, updates the empty-state text and replaces the
 * adapter's rows with the new list mapped through ItemConverter.
 */
package belmevo.app.ui.user.usercountrysearch;

import androidx.databinding.Observable;

import com.google.android.gms.common.util.CollectionUtils;

import lib.app.widgets.binder.adapter.ItemAdapter;
import base.app.locale.text.CommonTexts;

import belmevo.app.fundamental.Tools.ListMapper;

class ListChangeListener extends Observable.OnPropertyChangedCallback {
    private final UserCountrySearchActivity activity;
    private final ItemAdapter adapter;

    ListChangeListener(UserCountrySearchActivity activity, ItemAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // countryName gets the no-results text when the list is null or empty and is set to null
        // otherwise, so the text only shows with no rows.
        activity.viewModel.countryName.set(CollectionUtils.isEmpty(activity.viewModel.items.get())
                ? CommonTexts.noResults.get() : null);
        adapter.setItems(ListMapper.map(activity.viewModel.items.get(), new ItemConverter(this)));
    }
}
