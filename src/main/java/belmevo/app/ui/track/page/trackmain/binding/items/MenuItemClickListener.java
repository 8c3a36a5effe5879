/*
 * Sends a choice from a track row's popup menu to the parent view model, reached through the
 * owning MoreClickListener. Each menu id maps to one action on the single track number captured
 * when the menu was built, and most actions log an event first. The ids are the ones
 * TrackRowBinding puts into the menu.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import android.os.Bundle;

import shared.app.foundation.log.EventLogger;

import java.util.ArrayList;
import java.util.Collections;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.utils.navigation.NavigationTarget;
import belmevo.app.uikit.widget.popup.PopupMenu;

class MenuItemClickListener implements PopupMenu.OnItemSelectedListener {
    final TrackRowBinding.MoreClickListener owner;
    final String trackNo;
    final TrackingDALModel model;

    MenuItemClickListener(TrackRowBinding.MoreClickListener owner, String trackNo, TrackingDALModel model) {
        this.owner = owner;
        this.trackNo = trackNo;
        this.model = model;
    }

    @Override
    public void onItemSelected(int id) {
        // An id not listed here falls through and does nothing.
        switch (id) {
            case 2001:
                owner.viewModel.parentViewModel.openRemarkPage(trackNo);
                break;
            case 2002://激活
                EventLogger.log("首页-单号操作", "归档-激活");
                owner.viewModel.parentViewModel.restoreTracks(Collections.singletonList(trackNo));
                break;
            case 2003://归档
                EventLogger.log("首页-单号操作", "激活-归档");
                owner.viewModel.parentViewModel.archiveTracks(Collections.singletonList(trackNo));
                break;
            case 2004://置顶
                EventLogger.log("首页-单号操作", "激活-置顶");
                owner.viewModel.parentViewModel.refreshTrack(trackNo);
                break;
            case 2005://删除
                EventLogger.log("首页-单号操作", model.getArchived() ? "归档-删除" : "激活-删除");

                Bundle args = new Bundle();
                // Delete does not act directly. The track number is wrapped in a one-element
                // ArrayList under TRACK_NOS and handed to a navigation target, since
                // putStringArrayList requires an ArrayList.
                args.putStringArrayList("TRACK_NOS", new ArrayList<>(Collections.singletonList(trackNo)));
                owner.viewModel.parentViewModel.navigationEvent.navigate(new NavigationTarget(20003, args));
                break;
        }
    }
}
