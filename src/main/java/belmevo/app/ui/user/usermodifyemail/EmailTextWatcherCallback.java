/*
 * Keeps the send-code view enabled only while the email field holds at least one character. The
 * check is on the raw text, so input of only spaces enables it even though the send trims it.
 */
package belmevo.app.ui.user.usermodifyemail;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import belmevo.app.uikit.widget.YQCountDownTimeTextView;

class EmailTextWatcherCallback extends Observable.OnPropertyChangedCallback {
    final CheckNewEmailActivity activity;
    final YQCountDownTimeTextView countDownView;

    EmailTextWatcherCallback(CheckNewEmailActivity activity, YQCountDownTimeTextView countDownView) {
        this.activity = activity;
        this.countDownView = countDownView;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        ObservableField<String> field = (ObservableField<String>) observable;
        countDownView.setEnabled(field.get().length() > 0);
    }
}
