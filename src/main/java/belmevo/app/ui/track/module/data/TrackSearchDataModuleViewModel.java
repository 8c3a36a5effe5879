/*
 * Runs a local tracking-number search whenever the search text changes and keeps at most one task
 * alive. The previous task is cancelled first, and empty text clears the data. Otherwise, data is
 * set to the normalized number with a null list until the callback fills in the results.
 */
package belmevo.app.ui.track.module.data;

import android.text.TextUtils;

import java.util.List;

import belmevo.app.commonbusinesslayer.TrackNOValidation;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchTextListener;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

public class TrackSearchDataModuleViewModel extends ModuleViewModel<Pair<String, List<TrackNoSearchResult>>> implements SearchTextListener {
    private TrackNoSearchTask searchTask;

    public TrackSearchDataModuleViewModel() {
    }


    @Override
    public void onSearchTextChanged(String s) {
        if (searchTask != null) {
            // Cancelling stops the old task's onPostExecute, so stale results cannot overwrite
            // those of a newer search.
            searchTask.cancel(true);
            searchTask = null;
        }
        if (TextUtils.isEmpty(s)) {
            data.set(null);
            return;
        }
        // the normalized number is shown, while the raw text is searched
        String trackNo = TrackNOValidation.normalize(s);
        data.set(Pair.of(trackNo, null));
        searchTask = new TrackNoSearchTask(new TrackNoSearchCallback(this, trackNo));
        searchTask.execute(s);
    }

    public void navigateTo(NavigationTarget target) {
        navigator.navigate(target);
    }


}
