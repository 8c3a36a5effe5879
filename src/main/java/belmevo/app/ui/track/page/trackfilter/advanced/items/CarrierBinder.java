/*
 * Redraws the carrier filter row from a carrier type, setting its icon, its label text and the
 * action button's listener, so the row shows either the chosen carrier or an empty state.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import lib.app.common.IconFont;
import lib.app.track.core.CarrierIcons;
import lib.app.track.core.ColorIds;
import app.deals.resources.DimenIds;
import lib.app.track.core.databinding.FilterSelectItemBinding;
import app.ui.tracking.text.TagTextFormatter;
import lib.app.widgets.binder.BinderHolder;

import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;
import belmevo.app.uikit.utils.ColorUtils;

class CarrierBinder implements BinderHolder.Observer<Integer> {

    final CarrierFilterRow row;
    final FilterSelectItemBinding view;
    final TrackAdvancedFilterViewModel viewModel;

    CarrierBinder(CarrierFilterRow row, FilterSelectItemBinding view, TrackAdvancedFilterViewModel viewModel) {
		this.row = row;
		this.view = view;
		this.viewModel = viewModel;
	}

	@Override
    public BinderHolder[] onChanged(Integer carrierType) {

        // A null type and a type with no known carrier icon both fall through to the generated
        // icon below, so a set carrier can still show its label with that icon.
        Drawable iconDrawable = carrierType == null ? null : CarrierIcons.icon(carrierType);
        //use default icon
        if (iconDrawable == null) {
            // The icon is drawn from the icon font into a bitmap using two sizes, two gray colors
            // and a fixed glyph, then wrapped as a drawable.
            iconDrawable = new BitmapDrawable(ColorUtils.resources(),
                    ColorUtils.createIconBitmap(
                            IconFont.typeface(),
                            ColorUtils.dimen(DimenIds.icon_font_size_48),
                            ColorUtils.color(ColorIds.gray_600),
                            ColorUtils.dimen(DimenIds.icon_font_size_24),
                            ColorUtils.color(ColorIds.gray_200),
                            IconFont.glyph("f101")
                    ));
        }
        view.setIcon(iconDrawable);

        // With no carrier, null is passed so the value text is cleared.
        String carrierTitle = carrierType == null ? null : TagTextFormatter.getTagLabel(carrierType);
        view.setValueText(carrierTitle);

        // The listener captures this value, so it is rebuilt on each change to pick opening or clearing.
        view.setOnActionClick(new CarrierOrClearClickListener(this, carrierType));

        return new BinderHolder[0];
    }


}
