/*
 * Shows a dialog that lists package states to filter by, using the keys of the PackageStateTexts
 * language entries as options. OptionAdapter draws each row with an icon and state name derived
 * from the key parsed as an int code. Picking a row finishes with action 1 and that code through
 * OptionClickListener. The negative button finishes with -1 through CancelClickListener.
 */
package belmevo.app.ui.track.page.trackfilter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import common.app.resource.text.ButtonTexts;
import common.base.locale.text.DialogTexts;
import common.app.resource.text.PackageStateTexts;
import app.deals.resources.DimenIds;
import app.deals.resources.databinding.ItemTrackPackageStatusDialogBinding;
import lib.app.common.IconFont;
import lib.app.track.ui.component.AppComponent;

import java.util.List;

import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment;
import belmevo.app.uikit.utils.ColorUtils;

public class FilterDialogFragment extends BaseDialogFragment {

    /**
     * Keys in adapter order; OptionClickListener reads the key at the tapped index, and both it
     * and the adapter parse each key with Integer.parseInt.
     */
    List<String> options;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context no builder can be made, so the base dialog is returned and options
        // stays unset.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        options = AppComponent.getInstance().getLanguageProvider().get(PackageStateTexts.class).keys();
        OptionAdapter adapter = new OptionAdapter();
        return new AlertDialog.Builder(getContext())
                .setTitle(DialogTexts.TITLE.text())
                .setAdapter(adapter, new OptionClickListener(this))
                .setNegativeButton(ButtonTexts.NEGATIVE.text(), new CancelClickListener(this))
                .create();
    }

    private class OptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            // Items are identified by position alone; getItem and getItemId return the index, not
            // the key.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View root;
            ItemTrackPackageStatusDialogBinding binding;
            View view = convertView;
            // A fresh row is inflated without attaching to the parent, since the list adds it
            // itself; a recycled row reuses the binding attached to it.
            if (view == null) {
                binding = ItemTrackPackageStatusDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                root = binding.getRoot();
            } else {
                binding = DataBindingUtil.getBinding(convertView);
                root = view;
            }
            // A recycled view with no binding is returned as it is.
            if (binding != null) {
                // The key code selects the icon glyph, its colour and the state name from IconFont.
                int code = Integer.parseInt(options.get(position));
                binding.setIcon(new BitmapDrawable(ColorUtils.getResources(),
                        ColorUtils.createIconBitmap(IconFont.typeface(), ColorUtils.getDimension(DimenIds.icon_font_size_24), Color.WHITE,
                                ColorUtils.getDimension(DimenIds.icon_font_size_14), IconFont.statusColor(code), IconFont.statusGlyph(code))));
                binding.setText(PackageStateTexts.NAME.textOf(IconFont.statusTextKey(code)));
            }
            return root;
        }

    }
}
