/*
 * Single-choice dialog built from a list of value/label items. createArguments packs the title,
 * items, preselected value, button labels and cancelable flag into a bundle. onCreateDialog reads
 * that bundle back, maps the items to parallel label and value lists, and builds an AlertDialog
 * with row, positive and negative listeners. The row and positive listeners share the resultData
 * bundle for the picked value. Missing arguments, context or items, or empty or mismatched lists,
 * fall back to the plain dialog from the superclass.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.Tools.ListMapper;

public class ChoiceDialogFragment extends BaseDialogFragment {
    /**
     * Pairs an int value returned on selection with the label shown for it.
     */
    public static class ChoiceItem implements Parcelable {
        public ChoiceItem(int value, String label) {
            this.value = value;
            this.label = label;
        }

        int value;
        String label;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.value);
            dest.writeString(this.label);
        }

        /**
         * Reads fields in the same order writeToParcel writes them, value then label. Changing one
         * order without the other corrupts restored items.
         */
        ChoiceItem(Parcel in) {
            this.value = in.readInt();
            this.label = in.readString();
        }

        public static final Parcelable.Creator<ChoiceItem> CREATOR = new ChoiceItemCreator();
    }

    /**
     * Null until the first row tap creates it, and PositiveClickListener passes whatever it holds
     * at click time.
     */
    Bundle resultData;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() == null || getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        ArrayList<ChoiceItem> items = getArguments().getParcelableArrayList(KeyChoiceOptions);
        if (items == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        List<String> labels = ListMapper.map(items, new ItemLabelConverter(this));
        List<Integer> values = ListMapper.map(items, new ItemValueConverter(this));
        // Bundle.getInt gives 0 when the key is absent.
        int choiceItemId = getArguments().getInt(KeyChoiceItemId);

        boolean cancelable = getArguments().getBoolean(KeyCancelable);
        String positiveLabel = getArguments().getString(KeyPositiveLabel);
        if (CollectionUtils.isEmpty(labels)
                || CollectionUtils.isEmpty(values)
                || values.size() != labels.size()) {
            return super.onCreateDialog(savedInstanceState);
        }
        // DialogFragment applies its own flag to the dialog when shown, over the builder's.
        setCancelable(cancelable);
        // indexOf gives -1 when the preselected value is not among the values, and Math.max turns
        // that into row 0. For example, with values [5, 7], a preselected 7 checks row 1 and a
        // preselected 9 checks row 0.
        return new AlertDialog.Builder(getContext())
                .setTitle(getArguments().getString(KeyTitle))
                .setCancelable(cancelable)
                .setSingleChoiceItems(labels.toArray(new String[]{}),
                        Math.max(0, values.indexOf(choiceItemId)),
                        new ChoiceClickListener(this, values, positiveLabel))
                .setPositiveButton(positiveLabel, new PositiveClickListener(this))
                .setNegativeButton(
                        getArguments().getString(KeyNegativeLabel),
                        new NegativeClickListener(this))
                .create();
    }


    /**
     * The items are copied into an ArrayList because the bundle stores parcelable lists only in
     * that type.
     */
    public static Bundle createArguments(String title, List<ChoiceItem> items, int defaultChoiceId, String positiveText, String negativeText, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString(KeyTitle, title);
        bundle.putBoolean(KeyCancelable, cancelable);
        bundle.putParcelableArrayList(KeyChoiceOptions, new ArrayList<>(items));
        bundle.putInt(KeyChoiceItemId, defaultChoiceId);
        bundle.putString(KeyPositiveLabel, positiveText);
        bundle.putString(KeyNegativeLabel, negativeText);

        return bundle;
    }

}
