/*
 * Saves the filter chosen on the page when Apply is tapped, then closes the page with code 5,
 * which TrackFilterNavigator's fallback turns into RESULT_OK and finish.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import android.view.View;

import com.google.gson.Gson;

import base.app.ui.track.settings.CategoryRepository;
import lib.app.track.ui.component.AppComponent;
import app.ui.tracking.model.TrackTagModel;
import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;

class ApplyFiltersClickListener implements View.OnClickListener {
	final FilterButtonRow row;
	final TrackAdvancedFilterViewModel viewModel;

	ApplyFiltersClickListener(FilterButtonRow row, TrackAdvancedFilterViewModel viewModel){
		this.row = row;
		this.viewModel = viewModel;
	}

    @Override
    public void onClick(View v) {
        CategoryRepository categoryRepository = AppComponent.getInstance().getCategoryRepository();

        // The stored filter is cleared only when all three values are null; any single value is
        // enough to store a filter.
        if ((viewModel.categoryFilter.getValue() == null)
                && (viewModel.statusFilter.getValue() == null)
                && (viewModel.carrierFilter.getValue() == null)) {

            //no filter selected, clear the stored filter
            categoryRepository.saveFilter(null);
        } else {
            //store the selected filters as json
            TrackTagModel trackTagModel = new TrackTagModel();
			// The model always gets type 4; unset values stay null, and default Gson omits null
			// fields, so choosing only a status stores just the type and the status.
			trackTagModel.setType(4);
            trackTagModel.setCategory(viewModel.categoryFilter.getValue());
            trackTagModel.setPackageStatus(viewModel.statusFilter.getValue());
            trackTagModel.setCarrier(viewModel.carrierFilter.getValue());
            categoryRepository.saveFilter(new Gson().toJson(trackTagModel));
        }

        // Saving comes first, so the filter is stored before the page finishes.
        viewModel.navigation.navigate(5);
    }
}
