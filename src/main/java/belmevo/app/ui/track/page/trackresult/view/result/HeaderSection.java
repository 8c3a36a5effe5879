/*
 * Binds the collapsed header row of a tracking result. It sets a fixed icon tint, title and
 * description, then wires three kinds of updates through the holder. A carrier-state value checks
 * or unchecks the state view through ToggleCallback. Changes to the view model's trackModel
 * refresh the shown number through TrackingModelCallback. The toolbar registry gets a
 * HeaderStateCallback and its default text, and clicks go to a HeaderItemCallback.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import core.lib.common.text.Labels;
import core.lib.common.text.Listeners;
import core.lib.common.text.Theme;
import common.base.app.resources.Colors;
import app.deals.resources.databinding.PageTrackResultLoadingItemBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import core.lib.ui.widget.ListenerRegistry;

import belmevo.app.ui.track.page.trackresult.binding.callback.ResultDetailHelper;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.utils.ColorUtils;

public class HeaderSection extends ItemBinder<TrackResultItemViewModel, PageTrackResultLoadingItemBinding> {

    @Override
    protected void onBind(BinderHolder holder, final TrackResultItemViewModel viewModel, PageTrackResultLoadingItemBinding binding) {
        bindHeader(viewModel, binding);
        binding.setIconTint(ColorUtils.toColorStateList(ColorUtils.getColor(Colors.gray_200)));
        binding.setTitle(Theme.PRIMARY.text());
        binding.setDescription(Labels.HEADER.text());
        ResultDetailHelper.bindCarrierState(viewModel, holder, new ToggleCallback(this, binding));
        // Observing through the holder ties the subscription to this bind, so the track number
        // follows any later trackModel change.
        holder.observe(viewModel.trackModel, new TrackingModelCallback(this, binding));
        binding.setClickHandler(new HeaderItemCallback(this, viewModel));
    }

    private void bindHeader(TrackResultItemViewModel viewModel, PageTrackResultLoadingItemBinding binding) {
        ListenerRegistry listenerRegistry = binding.toolbar;
        listenerRegistry.addCallback(new HeaderStateCallback(this, viewModel, binding));
        listenerRegistry.setText(Listeners.DEFAULT.text());
    }

}
