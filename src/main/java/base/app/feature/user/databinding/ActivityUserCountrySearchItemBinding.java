/*
 * Binds one row of the country list to a CountryItem: its label, a selected state with an end
 * drawable, and a tap that passes the country id to the item's view model. The item comes in
 * through setVariable under BR.item, and executeBindings redraws the row from it.
 */
package base.app.feature.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

import app.deals.resources.databinding.BaseBinding;
import base.app.feature.user.R;
import belmevo.app.ui.user.usercountrysearch.CountryItem;

/**
 * Binding of activity_user_country_search_item: a country's name, marked when selected; a tap
 * picks it.
 */
public class ActivityUserCountrySearchItemBinding extends BaseBinding {
    public final TextView label;
    private CountryItem item;

    public ActivityUserCountrySearchItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        label = root.findViewById(R.id.label);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id returns false, so the caller knows it was not taken. A value of
        // another type throws ClassCastException.
        if (variableId != BR.item) return false;
        item = (CountryItem) value;
        changed();
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        if (item == null) return;
        label.setText(item.label.get());
        label.setSelected(item.selected.get());
        // A drawable id of 0 removes the end drawable, so only the selected row shows it.
        label.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.selected.get() ? R.drawable.placeholder_selected : 0, 0);
        // The listener reads the item field when tapped, so a tap selects whichever item is bound
        // at that moment.
        getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.viewModel.selectCountry(item.countryId);
            }
        });
    }
}
