/*
 * Builds the carrier page from its layout and view model. Taps are turned into navigation events
 * rather than acted on here: a carrier tap posts 20001 with the id as a string, and a group tap
 * posts 20004 with the group's Bundle. TrackCarrierSelectNavigator, given the same
 * navigationEvent, carries these events out.
 */
package belmevo.app.ui.track.page.carrierselect;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.resources.R;
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

/**
 * The carrier page, opened by its link (UrlTools.buildUrl) for a result: the chosen carrier goes
 * back as KEY_CARRIER_ID.
 */
public class TrackCarrierSelectActivity extends MVVMActivity<TrackCarrierSelectViewModel> {
    @Override
    protected View createContentView(final TrackCarrierSelectViewModel viewModel) {
        View view = getLayoutInflater().inflate(R.layout.activity_track_carrier_select, null);
        ((Toolbar) view.findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        // In read-only mode the choice is null, so carrier rows get no listener, while group rows
        // still open.
        CarrierAdapter adapter = new CarrierAdapter(viewModel.isOnlyReadable() ? null
                : carrier -> viewModel.navigationEvent.post(new NavigationTarget(20001, String.valueOf(carrier))),
                arguments -> viewModel.navigationEvent.post(new NavigationTarget(20004, arguments)));
        // pageItems reads visibility and read-only state from the view model, and uses this
        // activity to load the section titles.
        adapter.setItems(CarrierAdapter.pageItems(viewModel, this));
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // No reference to the navigator is kept. It is handed only the activity and the
        // navigationEvent that the two lambdas above post to.
        new TrackCarrierSelectNavigator(this, viewModel.navigationEvent);
        return view;
    }

    @Override
    protected TrackCarrierSelectViewModel createViewModel() {
        return new TrackCarrierSelectViewModel();
    }
}
