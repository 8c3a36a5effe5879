/*
 * Redraws the memo category filter row from a category value, setting its text, its icon and an
 * action listener that captures that value.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import android.graphics.drawable.Drawable;

import lib.app.common.text.MemoCategoryTexts;
import app.deals.resources.databinding.ItemTrackEditMemoCategoryBinding;
import app.ui.tracking.text.TrackingDisplayHelper;
import lib.app.widgets.binder.BinderHolder;

import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;

class MemoCategoryBinder implements BinderHolder.Observer<Integer> {

    final MemoCategoryRow row;
    final ItemTrackEditMemoCategoryBinding view;
    final TrackAdvancedFilterViewModel viewModel;

    MemoCategoryBinder(MemoCategoryRow row, ItemTrackEditMemoCategoryBinding view, TrackAdvancedFilterViewModel viewModel) {
		this.row = row;
		this.view = view;
		this.viewModel = viewModel;
	}

	@Override
    public BinderHolder[] onChanged(Integer value) {
        // The label is looked up with the value as a string, so category 3 reads the name under
        // key "3"; null shows no text.
        String title = value == null ? null : MemoCategoryTexts.names.textOf(String.valueOf(value));
        view.setValueText(title);
        // Unlike the carrier and status rows there is no fallback icon, so a null category leaves
        // the icon empty.
        Drawable iconDrawable = value == null ? null : TrackingDisplayHelper.loadCategoryIconByType(value);
        view.setIcon(iconDrawable);
        view.setOnActionClick(new MemoOrClearClickListener(this, value));
        return new BinderHolder[0];
    }


}
