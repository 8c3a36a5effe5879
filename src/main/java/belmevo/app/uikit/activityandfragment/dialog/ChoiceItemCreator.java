/*
 * Parcelable creator for ChoiceItem, used when the item list is read back from the argument
 * bundle. It delegates to the parcel constructor and allocates typed arrays.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.os.Parcel;
import android.os.Parcelable;

final class ChoiceItemCreator implements Parcelable.Creator<ChoiceDialogFragment.ChoiceItem> {
    @Override
    public ChoiceDialogFragment.ChoiceItem createFromParcel(Parcel source) {
        return new ChoiceDialogFragment.ChoiceItem(source);
    }

    @Override
    public ChoiceDialogFragment.ChoiceItem[] newArray(int size) {
        return new ChoiceDialogFragment.ChoiceItem[size];
    }
}
