/*
 * Rebuilds one number's detail panel each time any of four observed values changes. In order, it
 * sets the carrier-matched flag and carrier tap, refills the row adapter from the view model, and
 * then fills the header texts, state colours, action taps and refresh delegate. DetailSection
 * supplies the binding and view model and registers this callback through BinderHolder.observe.
 * The steps stop early when the model or the adapter is missing.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import core.lib.common.StatusColors;
import app.deals.resources.databinding.PageTrackResultNormalItemBinding;
import app.ui.tracking.text.TrackingDisplayHelper;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.adapter.ItemAdapter;

import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.commonbusinesslayer.carrier.selection.TrackCarriers;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.utils.ColorUtils;

/**
 * Rebuilds the detail panel whenever carrier info, tracking model, result detail or string map
 * changes; it never returns child holders.
 */
class DetailPanelCallback implements BinderHolder.MultiValueCallback<TrackCarriers, TrackingDALModel, TrackResult, Map<String, String>> {
    final DetailSection owner;
    final PageTrackResultNormalItemBinding binding;
    final TrackResultItemViewModel viewModel;

    DetailPanelCallback(DetailSection owner, PageTrackResultNormalItemBinding binding, TrackResultItemViewModel viewModel) {
        this.owner = owner;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public BinderHolder[] onChanged(TrackCarriers carrierInfo, TrackingDALModel trackingDALModel, TrackResult trackResultDetail, Map<String, String> stringMap) {
        // With no tracking model, the binding keeps whatever the last complete change set.
        if (trackingDALModel == null) {
            return new BinderHolder[0];
        }

        // The carrier counts as matched only when carrier info is present and both carrier values
        // equal those of the model.
        binding.setCarrierMatched(carrierInfo != null
                && carrierInfo.getFirstCarrier() == trackingDALModel.getFirstCarrier()
                && carrierInfo.getSecondCarrier() == trackingDALModel.getSecondCarrier());
        // The carrier tap is installed again on every change, so it always uses the view model
        // bound now.
        DetailSection.updateCarrierBinding(owner, viewModel, binding);

        // Without an adapter, the rows, header texts, colors and click handlers are all skipped.
        ItemAdapter itemAdapter = (ItemAdapter) binding.recyclerView.getAdapter();
        if (itemAdapter == null) return new BinderHolder[0];
        // The rows are replaced in full on every change, built from the view model rather than
        // from the callback arguments.
        itemAdapter.setItems(TrackResultItems.buildItems(viewModel));

        // The header reads the model from the view model, as the rows do, not from the callback
        // argument.
        TrackingDALModel model = viewModel.trackModel.get();

        // By this point the rows are already replaced; only the header steps below are skipped.
        if (model == null) {
            return new BinderHolder[0];
        }

        // The colour is read once and used by both branches below.
        int stateColor = StatusColors.getStateColor(model.getPackageState());
        binding.setTrackNo(TrackingDisplayHelper.getDisplayTrackNo(model));
        binding.setAlias(TrackingDisplayHelper.getAliasText(model));
        binding.setPackageState(TrackingDisplayHelper.getPackageStateText(model));
        // The package state color fills the header in one mode and tints the icons in the other
        if (!ColorUtils.isNightMode(binding.getRoot().getContext())) {
            binding.setAccentColor(stateColor);
            binding.headerView.setBackgroundColor(stateColor);
            binding.setIconTint(ColorUtils.toColorStateList(ColorUtils.getColor(android.R.color.white)));
        } else {
            binding.setAccentColor(ColorUtils.getColor(android.R.color.white));
            binding.setIconTint(ColorUtils.toColorStateList(stateColor));
        }
        // Each change creates fresh handlers that capture the same view model; they are inner
        // classes of DetailSection, so they are created through owner.
        binding.setShareClick(owner.new ShareClickCallback(viewModel));
        binding.setTranslateClick(owner.new TranslateCallback(viewModel));
        binding.setArchiveClick(owner.new ArchiveCallback(viewModel));
        binding.setMoreClick(owner.new MoreCallback(viewModel, binding));
        // The delegate holds this model, so each change installs a new delegate bound to the
        // latest one.
        binding.refreshLayout.setDelegate(new RefreshCallback(this, model));
        return new BinderHolder[0];
    }
}
