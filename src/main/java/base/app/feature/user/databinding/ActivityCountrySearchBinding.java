/*
 * Binds the country search screen: it finds the search box, result list and no-results text in the
 * inflated root, and keeps that text in step with the view model's countryName. A property
 * callback on that observable calls changed(), and executeBindings writes the current value to the
 * view. It hides the view when the value is empty. setViewModel moves the callback from the old
 * model to the new one.
 */
package base.app.feature.user.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.resources.databinding.BaseBinding;
import base.app.feature.user.R;
import belmevo.app.ui.user.usercountrysearch.CountrySearchViewModel;
import belmevo.app.uikit.widget.SearchFrame;

/**
 * Binding of activity_country_search: the search box, the countries found and the view model's
 * countryName (the no-results text).
 */
public class ActivityCountrySearchBinding extends BaseBinding {
    public final SearchFrame searchFrame;
    public final RecyclerView recyclerView;
    public final TextView countryName;
    private CountrySearchViewModel viewModel;
    /**
     * One instance serves every model, so setViewModel can remove exactly the callback it added
     * earlier.
     */
    private final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            changed();
        }
    };

    public ActivityCountrySearchBinding(DataBindingComponent component, View root) {
        super(component, root);
        searchFrame = root.findViewById(R.id.search_frame);
        recyclerView = root.findViewById(R.id.recycler_view);
        countryName = root.findViewById(R.id.country_name);
    }

    public void setViewModel(CountrySearchViewModel viewModel) {
        // Detaching first stops a replaced model from still changing this screen. viewModel must
        // not be null, since the next lines call it.
        if (this.viewModel != null) this.viewModel.countryName.removeOnPropertyChangedCallback(rebind);
        this.viewModel = viewModel;
        viewModel.countryName.addOnPropertyChangedCallback(rebind);
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        String text = viewModel == null ? null : viewModel.countryName.get();
        countryName.setText(text);
        // A null or empty value gives GONE, so no blank row takes up space under the list.
        countryName.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
