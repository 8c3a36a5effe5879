/*
 * Binds one number's detail panel. onBindingCreated sets up the row list once per binding, and
 * onBind ties the binding to a TrackResultItemViewModel and hands every update to
 * DetailPanelCallback. The static helpers and inner click handlers turn header and menu taps into
 * navigation targets or view model calls. The helpers take the view model as a parameter so that
 * other callbacks can share them, and all of them read the current model from viewModel.trackModel
 * at tap time.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.deals.resources.R;
import base.app.localization.strings.ShareStrings;
import common.app.resource.strings.TitleStrings;
import lib.app.common.text.FilterTexts;
import app.deals.resources.databinding.PageTrackResultNormalItemBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.ItemAdapter;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.view.result.item.TextRowBinder;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.utils.PopupMenuHelper;
import belmevo.app.uikit.utils.navigation.NavigationTarget;
import belmevo.app.uikit.widget.menu.OperationMenu;

/**
 * The detail panel of one number: its header with the actions and the list of result rows.
 */
public class DetailSection extends ItemBinder<TrackResultItemViewModel, PageTrackResultNormalItemBinding> {
    /**
     * Every layout that TrackResultItemFactory produces must be listed here to be registered with
     * the shared text binder.
     */
    private static final int[] ROW_LAYOUTS = {
            R.layout.item_track_result_initial_carrier_tag_group, R.layout.item_track_result_extra_margin,
            R.layout.item_track_result_locations, R.layout.item_track_result_info_state_refresh,
            R.layout.item_track_result_package_state_tips, R.layout.item_track_result_error_title,
            R.layout.item_track_result_error_content, R.layout.item_track_result_title,
            R.layout.item_track_result_event, R.layout.item_track_result_common_memo_wrap,
            R.layout.item_track_result_bing};

    @Override
    protected void onBindingCreated(PageTrackResultNormalItemBinding binding) {
        super.onBindingCreated(binding);
        // One adapter per binding; the row binder keeps no fields, so a single instance serves all
        // eleven layouts.
        ItemAdapter adapter = new ItemAdapter();
        TextRowBinder rowBinder = new TextRowBinder();
        for (int layout : ROW_LAYOUTS) {
            adapter.register(layout, rowBinder);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onBind(BinderHolder holder, TrackResultItemViewModel item, PageTrackResultNormalItemBinding binding) {
        // A tap on the state row (Retry) queries this page's number again.
        ((ItemAdapter) binding.recyclerView.getAdapter()).register(R.layout.item_track_result_info_state_refresh,
                new StateRowBinder(item));
        // The four sources are observed together, and DetailPanelCallback receives all four values
        // on any change.
        holder.observe(item.carrierCache, item.trackModel, item.getTrackResult(), item.translationCache,
                new DetailPanelCallback(this, binding, item));
    }

    /**
     * The number's operation menu at the anchor, with the items MenuClickListener handles.
     */
    static void showMenu(DetailSection owner, View anchor, TrackResultItemViewModel viewModel, ViewDataBinding binding) {
        // The model decides between Archive and Restore; without one, no menu appears.
        TrackingDALModel model = viewModel.trackModel.get();
        if (model == null) {
            return;
        }
        // The item ids are what MenuClickListener switches on: 1 QR code, 2 share, 3 memo, 4
        // restore, 5 archive, 6 carrier and 8 delete.
        List<PopupMenuHelper.MenuItem> items = new ArrayList<>();
        items.add(new PopupMenuHelper.MenuItem(1, TitleStrings.qrCode.text()));
        items.add(new PopupMenuHelper.MenuItem(2, ShareStrings.shareText.text()));
        items.add(new PopupMenuHelper.MenuItem(3, TitleStrings.memoTitle.text()));
        // Exactly one of ids 4 and 5 is offered: an archived number gets Restore, and any other
        // number gets Archive.
        if (model.getArchived()) {
            items.add(new PopupMenuHelper.MenuItem(4, TitleStrings.RESTORE.text()));
        } else {
            items.add(new PopupMenuHelper.MenuItem(5, TitleStrings.ARCHIVE.text()));
        }
        items.add(new PopupMenuHelper.MenuItem(6, FilterTexts.carrier.text()));
        items.add(new PopupMenuHelper.MenuItem(8, TitleStrings.DELETE.text()));
        OperationMenu.show(anchor, items, new MenuClickListener(owner, model, viewModel, binding));
    }

    static void confirmDelete(DetailSection owner, Context context, TrackResultItemViewModel viewModel) {
        Bundle bundle = new Bundle();
        // Deletion goes out as navigation target 20006 carrying the number, so the confirmation is
        // left to whatever handles the navigator.
        bundle.putString("trackNo", viewModel.trackNo);
        viewModel.parentViewModel.navigator.navigate(new NavigationTarget(20006, bundle));
    }

    /**
     * Opens the carrier picker for the first (1) or second carrier; its answer comes back as 10002.
     */
    static void openCarrierPicker(DetailSection owner, Context context, TrackResultItemViewModel viewModel, int which) {
        // The model may be null; the two flags below then fall back to 0 and false.
        TrackingDALModel model = viewModel.trackModel.get();
        Bundle bundle = new Bundle();
        bundle.putString("trackNo", viewModel.trackNo);
        // A value of 1 selects the first carrier; any other value, such as 2, asks for the second.
        bundle.putBoolean("IS_FIRST_CARRIER", which == 1);
        // Sent as an int: 1 when the model holds a track result, otherwise 0.
        bundle.putInt("HAS_RESULT", model != null && model.getTrackResult() != null ? 1 : 0);
        // An archived number opens the picker read-only; for example, archived true gives
        // KEY_IS_ONLY_READABLE true.
        bundle.putBoolean("KEY_IS_ONLY_READABLE", model != null && model.getArchived());
        viewModel.parentViewModel.navigator.navigate(new NavigationTarget(10002, bundle));
    }

    static void updateCarrierBinding(final DetailSection owner, final TrackResultItemViewModel viewModel,
                                     final PageTrackResultNormalItemBinding binding) {
        // Each call installs a fresh listener that captures this view model and always asks for
        // the first carrier.
        binding.setCarrierClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCarrierPicker(owner, v.getContext(), viewModel, 1);
            }
        });
    }

    /**
     * This is an inner class, so DetailPanelCallback creates it through owner.new, and it passes
     * the enclosing section on to showMenu.
     */
    class MoreCallback implements View.OnClickListener {
        final TrackResultItemViewModel viewModel;
        final ViewDataBinding binding;

        MoreCallback(TrackResultItemViewModel viewModel, ViewDataBinding binding) {
            this.viewModel = viewModel;
            this.binding = binding;
        }

        @Override
        public void onClick(View v) {
            showMenu(DetailSection.this, v, viewModel, binding);
        }
    }

    class ShareClickCallback implements View.OnClickListener {
        final TrackResultItemViewModel viewModel;

        ShareClickCallback(TrackResultItemViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("trackNo", viewModel.trackNo);
            // Uses the same target 20005 as ShareClickHandler, but with this item's own trackNo
            // rather than the page's current selection.
            viewModel.parentViewModel.navigator.navigate(new NavigationTarget(20005, bundle));
        }
    }

    class TranslateCallback implements View.OnClickListener {
        final TrackResultItemViewModel viewModel;

        TranslateCallback(TrackResultItemViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View v) {
            // The request goes to the parent page view model, not to this item.
            viewModel.parentViewModel.onTranslateClick();
        }
    }

    /**
     * Archives an active number and restores an archived one.
     */
    class ArchiveCallback implements View.OnClickListener {
        final TrackResultItemViewModel viewModel;

        ArchiveCallback(TrackResultItemViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View v) {
            // The model is read at tap time; a null model takes the archive branch.
            TrackingDALModel model = viewModel.trackModel.get();
            if (model != null && model.getArchived()) {
                viewModel.restoreTrack();
            } else {
                viewModel.archive();
            }
        }
    }
}
