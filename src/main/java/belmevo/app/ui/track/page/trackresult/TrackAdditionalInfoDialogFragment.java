/*
 * Shows a dialog that lists four timestamps of a tracked item. The fragment reads a JSON string
 * from its arguments under ADDITIONAL_INFO_JSON and parses it with Gson into an AdditionalInfo. A
 * private adapter turns that object into fixed label/value rows for an AlertDialog list. The
 * adapter builds every row once, in its constructor, so the content stays fixed while the dialog
 * is open. The OK button only dismisses the dialog.
 */
package belmevo.app.ui.track.page.trackresult;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import base.app.common.strings.AdditionalInfoStrings;
import app.deals.resources.LayoutIds;
import app.deals.resources.databinding.ItemTrackAdditionalInfoDialogBinding;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.info.AdditionalInfo;
import belmevo.app.fundamental.Tools.TimeFormatter;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment;

public class TrackAdditionalInfoDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context or arguments there is nothing to parse, so the base class dialog is
        // returned instead.
        if (getContext() == null || getArguments() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        final String additionalInfoJson = getArguments().getString("ADDITIONAL_INFO_JSON");
        // Gson returns null for a null JSON string; the adapter turns that into placeholder values
        // for every row.
        AdditionalInfo additionalInfo = new Gson().fromJson(additionalInfoJson, AdditionalInfo.class);

        return new AlertDialog.Builder(getContext())
                .setTitle(AdditionalInfoStrings.title.get())
                .setAdapter(new AdditionalInfoAdapter(additionalInfo), null)
                .setPositiveButton(AdditionalInfoStrings.ok.get(), new DismissClickListener(this))
                .create();
    }

    private static class AdditionalInfoAdapter extends BaseAdapter {

        /**
         * Each pair holds the label first and the value second; the list always has exactly four
         * entries, in a fixed order.
         */
        private final List<Pair<String, String>> items = new ArrayList<>();

        AdditionalInfoAdapter(AdditionalInfo additionalInfo) {
            // A missing AdditionalInfo still yields all four rows, each with the empty
            // placeholder, so the dialog keeps the same layout either way.
            items.add(Pair.of(AdditionalInfoStrings.createdTime.get(), additionalInfo == null ? AdditionalInfoStrings.empty.get() : formatTime(additionalInfo.getCreatedTime())));
            items.add(Pair.of(AdditionalInfoStrings.updatedTime.get(), additionalInfo == null ? AdditionalInfoStrings.empty.get() : formatTime(additionalInfo.getUpdatedTime())));
            items.add(Pair.of(AdditionalInfoStrings.changedTime.get(), additionalInfo == null ? AdditionalInfoStrings.empty.get() : formatTime(additionalInfo.getChangedTime())));
            items.add(Pair.of(AdditionalInfoStrings.viewedTime.get(), additionalInfo == null ? AdditionalInfoStrings.empty.get() : formatTime(additionalInfo.getViewedTime())));
        }

        // A zero timestamp means the value is not available.
        private String formatTime(long value) {
            return value == 0 ? AdditionalInfoStrings.empty.get() : TimeFormatter.format(value);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, which is enough because the rows never change after
            // construction.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemTrackAdditionalInfoDialogBinding binding = null;
            View result = null;
            // A new row is inflated through data binding so that a binding object is attached to
            // its root. A recycled row gets that binding back instead of being inflated again.
            if (convertView == null) {
                binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        LayoutIds.item_track_additional_info_dialog, parent,
                        false);
                result = binding.getRoot();
            } else {
                result = convertView;
                binding = DataBindingUtil.getBinding(convertView);
            }
            // If a recycled view has no binding attached, it is returned as it is, and its label
            // and value are not updated.
            if (binding == null)
                return result;
            binding.setLabel(items.get(position).first);
            binding.setValue(items.get(position).second);
            return result;
        }
    }
}
