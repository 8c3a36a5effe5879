/*
 * Binds the detailed track row by observing a per-track view model's track model and translation
 * info together, and leaves rendering to TrackDetailBinding. Its inner listener builds the row's
 * more menu from the model's current archive state and hands the choice to MenuItemClickListener.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import android.view.View;

import shared.app.foundation.log.EventLogger;
import base.common.res.text.CommonStrings;
import app.deals.resources.databinding.ItemCommonTrackNoBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackItemViewModel;
import belmevo.app.uikit.utils.PopupMenuHelper;

//绑定TrackInfo
public class TrackRowBinding extends ItemBinder<TrackItemViewModel, ItemCommonTrackNoBinding> {

    @Override
    protected void onBind(BinderHolder binderHolder, TrackItemViewModel trackItemViewModel, ItemCommonTrackNoBinding binding) {
        // A change to either the model or the translation reaches the same listener, which redraws
        // the row.
        binderHolder.bindPair(trackItemViewModel.trackModel, trackItemViewModel.trackInfo, new TrackDetailBinding(this, binding, trackItemViewModel));
    }

    // Opens the per-track action menu.
    class MoreClickListener implements View.OnClickListener {
        TrackItemViewModel viewModel;

        MoreClickListener(TrackItemViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View v) {
            // The model is read at click time, not captured at bind time. A click before any model
            // is loaded opens no menu.
            TrackingDALModel item = viewModel.trackModel.getValue();
            if (item == null) {
                return;
            }
            String trackNo = item.getTrackNo();
            EventLogger.log("首页-单号操作", item.getArchived() ? "归档-点点" : "激活-点点");
            List<PopupMenuHelper.MenuItem> menuItems = new ArrayList<>();
            menuItems.add(new PopupMenuHelper.MenuItem(2001, CommonStrings.edit.get()));
            // The menu follows archive state: archived gives edit, activate and delete, while
            // active gives edit, archive, pin to top and delete.
            if (item.getArchived()) {
                menuItems.add(new PopupMenuHelper.MenuItem(2002, CommonStrings.activate.get()));
            } else {
                menuItems.add(new PopupMenuHelper.MenuItem(2003, CommonStrings.archive.get()));
            }

            if (!item.getArchived()) {
                menuItems.add(new PopupMenuHelper.MenuItem(2004, CommonStrings.pinToTop.get()));
            }
            menuItems.add(new PopupMenuHelper.MenuItem(2005, CommonStrings.delete.get()));
            // The listener acts on the track number and model captured here, even if the model
            // changes while the menu is open.
            PopupMenuHelper.show(v, menuItems, new MenuItemClickListener(this, trackNo, item));
        }
    }
}
