package belmevo.app.ui.track.page.trackresult.view.result;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import base.app.localization.strings.ShareStrings;
import common.app.resource.strings.TitleStrings;
import lib.app.common.text.FilterTexts;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.utils.PopupMenuHelper;
import belmevo.app.uikit.widget.menu.OperationMenu;

/**
 * The waiting panel's "More" button: the number's operation menu (ids as MenuClickListener reads them).
 */
class HeaderStateCallback implements View.OnClickListener {
    final HeaderSection section;
    final TrackResultItemViewModel viewModel;
    final ViewDataBinding binding;

    HeaderStateCallback(HeaderSection section, TrackResultItemViewModel viewModel, ViewDataBinding binding) {
        this.section = section;
        this.viewModel = viewModel;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        TrackingDALModel model = viewModel.trackModel.get();
        if (model == null) {
            return;
        }
        List<PopupMenuHelper.MenuItem> items = new ArrayList<>();
        items.add(new PopupMenuHelper.MenuItem(2, ShareStrings.shareText.text()));
        items.add(new PopupMenuHelper.MenuItem(3, TitleStrings.memoTitle.text()));
        if (model.getArchived()) {
            items.add(new PopupMenuHelper.MenuItem(4, TitleStrings.RESTORE.text()));
        } else {
            items.add(new PopupMenuHelper.MenuItem(5, TitleStrings.ARCHIVE.text()));
        }
        items.add(new PopupMenuHelper.MenuItem(6, FilterTexts.carrier.text()));
        items.add(new PopupMenuHelper.MenuItem(7, TitleStrings.DELETE.text()));
        OperationMenu.show(v, items, new MenuClickListener(null, model, viewModel, binding));
    }
}
