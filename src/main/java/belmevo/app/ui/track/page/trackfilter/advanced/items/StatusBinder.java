/*
 * Redraws the status filter row from a status value, setting an icon built from the icon font, the
 * status name and an action listener that captures the value.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import lib.app.common.IconFont;
import lib.app.common.text.StatusTexts;
import lib.app.track.core.ColorIds;
import app.deals.resources.DimenIds;
import lib.app.track.core.databinding.FilterSelectItemBinding;
import lib.app.widgets.binder.BinderHolder;

import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;
import belmevo.app.uikit.utils.ColorUtils;

class StatusBinder implements BinderHolder.Observer<Integer> {

    final StatusFilterRow row;
    final FilterSelectItemBinding view;
    final TrackAdvancedFilterViewModel viewModel;

    StatusBinder(StatusFilterRow row, FilterSelectItemBinding view, TrackAdvancedFilterViewModel viewModel) {
		this.row = row;
		this.view = view;
		this.viewModel = viewModel;
	}

	@Override
    public BinderHolder[] onChanged(Integer value) {
        // The icon is always generated: with no status it uses gray_600, gray_200 and a fixed
        // glyph, and with a status it uses white_transparent_100 with IconFont's color and glyph
        // for that status.
        Drawable iconDrawable =
                new BitmapDrawable(ColorUtils.resources(),
                        ColorUtils.createIconBitmap(
                                IconFont.typeface(),
                                ColorUtils.dimen(DimenIds.icon_font_size_48),
                                ColorUtils.color(value == null ? ColorIds.gray_600 : ColorIds.white_transparent_100),
                                ColorUtils.dimen(DimenIds.icon_font_size_24),
                                value == null ? ColorUtils.color(ColorIds.gray_200) : IconFont.statusColor(value),
                                value == null ? IconFont.glyph("f03b") : IconFont.statusGlyph(value)
                        ));

        view.setIcon(iconDrawable);

        // The name is found through IconFont's text key for the status; null clears the text.
        String title = value == null ? null : StatusTexts.names.textOf(IconFont.statusTextKey(value));
        view.setValueText(title);

        // The listener is rebuilt on every value, so a tap either opens the status picker or
        // clears the chosen status.
        view.setOnActionClick(new StatusOrClearClickListener(this, value));

        return new BinderHolder[0];
    }


}
