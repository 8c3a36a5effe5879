/*
 * Holds the advanced filter's three choices and fills them from two sources. initialize restores
 * them from the saved filter when its type is 4. onActivityResult writes a picker's answer into
 * the field that matches the request code: 20001 for category, 20002 for status, 20003 for
 * carrier. A null field means that criterion is unset, and resetEvent is a counter that observers
 * watch to learn that everything was cleared.
 */
package belmevo.app.ui.track.page.trackfilter.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableInt;

import com.google.gson.Gson;

import app.ui.tracking.model.TrackTagModel;
import belmevo.app.uikit.databinding.observable.YQObservableInt;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import lib.app.track.ui.component.AppComponent;

/**
 * The advanced filter page: a memo category, a package state and a carrier, each null when not
 * chosen. It starts from the saved criteria filter (type 4); the pickers' results set the values.
 */
public class TrackAdvancedFilterViewModel extends MVVMViewModel {
    public final YQObservableInt categoryFilter = new YQObservableInt();
    public final YQObservableInt statusFilter = new YQObservableInt();
    public final YQObservableInt carrierFilter = new YQObservableInt();
    public final ResetEvent resetEvent = new ResetEvent();

    /** Counts the times all filters were cleared. */
    public static class ResetEvent extends ObservableInt {
        public void fire() {
            set(get() + 1);
        }
    }

    @Override
    public boolean initialize(Bundle arguments, Intent intent) {
        // Anything other than a type-4 model, a null model included, leaves all three fields null.
        TrackTagModel saved = new Gson().fromJson(AppComponent.getInstance().getPreferences().loadFilter(), TrackTagModel.class);
        if (saved != null && saved.getType() != null && saved.getType() == 4) {
            categoryFilter.setValue(saved.getCategory());
            statusFilter.setValue(saved.getPackageStatus());
            carrierFilter.setValue(saved.getCarrier());
        }
        return super.initialize(arguments, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing Intent changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 20001) {
            // The tag list answers -1 for "none".
            int tagKey = data.getIntExtra("tagKey", -1);
            categoryFilter.setValue(tagKey == -1 ? null : tagKey);
        } else if (requestCode == 20002) {
            Bundle extra = data.getBundleExtra("EXTRA");
            // Status is set only for ACTION_TYPE 1 with an EXTRA bundle; if RESULT is absent,
            // getInt gives 0.
            if (data.getIntExtra("ACTION_TYPE", -1) == 1 && extra != null) {
                statusFilter.setValue(extra.getInt("RESULT"));
            }
        } else if (requestCode == 20003 && data.hasExtra("KEY_CARRIER_ID")) {
            carrierFilter.setValue(data.getIntExtra("KEY_CARRIER_ID", 0));
        }
    }
}
