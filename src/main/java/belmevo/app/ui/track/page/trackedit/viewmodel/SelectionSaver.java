/*
 * Copies the selected track numbers, joined with commas, into the view model's savedSelection on
 * every selectedTrackNos change, so onRestore can split them back into a set.
 */
package belmevo.app.ui.track.page.trackedit.viewmodel;

import android.text.TextUtils;

import androidx.databinding.Observable;

import java.util.Set;

class SelectionSaver extends Observable.OnPropertyChangedCallback {
    final TrackEditViewModel viewModel;

    SelectionSaver(TrackEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        Set<String> selected = viewModel.selectedTrackNos.get();
        // A null set leaves the previously saved string in place.
        if (selected != null) {
            viewModel.savedSelection = TextUtils.join(",", selected);
        }
    }
}
