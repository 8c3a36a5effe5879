/*
 * Wires up the track result page. onBind sets up a pager adapter, binds the tracking-number list
 * to the adapter's pages, binds the current number together with the list to the selection logic,
 * and feeds pager swipes back into the view model. Selection changes call back into
 * showTapTargetPrompt and showActivityEntry, so both can run again on each selection.
 */
package belmevo.app.ui.track.page.trackresult.binding;

import android.app.Activity;
import android.content.Context;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import base.app.localization.strings.HintStrings;
import base.app.localization.strings.PromptStrings;
import lib.app.track.core.ColorIds;
import base.app.module.track.DrawableIds;
import app.deals.resources.LayoutIds;
import lib.app.track.ui.component.AppComponent;
import app.deals.resources.databinding.ViewTrackResultDealsPromotionPromptBinding;
import app.deals.resources.databinding.PageTrackResultBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import base.app.mvvm.binder.pager.BindingPagerAdapter;
import base.app.mvvm.support.view.ViewStubUtils;

import belmevo.app.commonbusinesslayer.entrance.EntranceControl;
import belmevo.app.commonbusinesslayer.entrance.RouteConfig.FloatingEntrance;
import belmevo.app.ui.track.page.trackresult.view.result.TrackResultSection;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;

public class TrackResultBinder extends ItemBinder<TrackResultViewModel, PageTrackResultBinding> {

    @Override
    protected void onBind(final BinderHolder holder, final TrackResultViewModel viewModel, final PageTrackResultBinding binding) {
        //create adapter and set adapter
        BindingPagerAdapter spAdapter = new BindingPagerAdapter();
        // Each page uses the page_track_result_item layout rendered by TrackResultSection; the
        // pages built in TrackResultItemsCallback use the same layout id, so they match this
        // registration.
        spAdapter.registerSection(LayoutIds.page_track_result_item,new TrackResultSection());
        // The same adapter instance is passed to the list callback, which fills it with pages.
        binding.viewPager.setAdapter(spAdapter);

        //binding for trackNos, show items
        holder.bind(viewModel.trackNoList, new TrackResultItemsCallback(this, viewModel, spAdapter));

        //binding for currentTrackNo and trackNoList, switch to the new item and set adapter index
        holder.bind(viewModel.currentTrackNo, viewModel.trackNoList, new ItemSelectionCallback(this,binding,viewModel));

        //listen on page scroll, switch useing the index
        binding.viewPager.addOnPageChangeListener(new PageChangeListener(this, viewModel));
    }

    void showTapTargetPrompt(PageTrackResultBinding binding) {
        Context context = binding.getRoot().getContext();
        // The prompt builder needs an Activity, so any other context shows no prompt.
        if (!(context instanceof Activity))
            return;
        MaterialTapTargetPrompt.Builder tapTarget = new MaterialTapTargetPrompt.Builder((Activity) context);
        tapTarget.setBackgroundColour(context.getResources().getColor(ColorIds.material_tap_target_prompt_color));
        tapTarget.setTarget(binding.translateButton);// bind item
        tapTarget.setIcon(DrawableIds.translate_icon);// icon
        tapTarget.setPrimaryText(PromptStrings.TRANSLATE_TITLE.getText());// title
        // Auto-dismiss is off, so a touch outside the target does not close the prompt;
        // TranslatePromptListener receives its state changes.
        tapTarget.setAutoDismiss(false);

        tapTarget.setSecondaryText(HintStrings.TRANSLATE_HINT.getText());
        tapTarget.setAnimationInterpolator(new FastOutSlowInInterpolator());

        tapTarget.setPromptStateChangeListener(new TranslatePromptListener(this));
        tapTarget.create().show();
    }

    void showActivityEntry(TrackResultViewModel viewModel, PageTrackResultBinding binding) {
        EntranceControl presenter = AppComponent.getInstance().getEntranceControl();
        // Nothing is inflated unless the entrance control reports a new entrance.
        if (!presenter.hasNewEntrance())
            return;

        final FloatingEntrance item = presenter.getEntranceInfo();

        // The cast assumes the stub's layout is the deals promotion prompt.
        final ViewTrackResultDealsPromotionPromptBinding entryBinding = (ViewTrackResultDealsPromotionPromptBinding) ViewStubUtils.inflate(binding.entranceStub);
        entryBinding.setImageUrl(item.getImg());
        entryBinding.setOnEnterClick(new EnterClickListener(this, viewModel, item));
        // The close listener receives this binding so it can hide the entry's root view.
        entryBinding.setOnCloseClick(new CloseClickListener(this, presenter, entryBinding));
    }
}
