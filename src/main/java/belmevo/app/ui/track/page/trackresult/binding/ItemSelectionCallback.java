/*
 * Reacts whenever the selected tracking number or the list of tracking numbers changes. It finds
 * the selection's index, updates the previous and next buttons and the pager, builds a per-item
 * view model, and installs click handlers that capture that index. It may then show the translate
 * tip and the promotion entry through the binder. It returns a new BinderHolder whose bindings
 * report translation state into the page binding and, in day mode on an Activity, carrier state
 * into the status bar colour.
 */
package belmevo.app.ui.track.page.trackresult.binding;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.deals.resources.databinding.PageTrackResultBinding;
import lib.app.widgets.binder.BinderHolder;

import java.util.List;

import belmevo.app.ui.track.page.trackresult.binding.callback.ResultDetailHelper;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;
import belmevo.app.uikit.utils.ColorUtils;

class ItemSelectionCallback implements BinderHolder.PairCallback<String, List<String>> {
    final TrackResultBinder binder;
    final PageTrackResultBinding binding;
    final TrackResultViewModel viewModel;

    ItemSelectionCallback(TrackResultBinder binder, PageTrackResultBinding binding, TrackResultViewModel viewModel) {
        this.binder = binder;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public BinderHolder[] onChanged(String selectedItem, List<String> items) {
        // With nothing selected or no list yet, returning an empty array adds no child bindings.
        if (TextUtils.isEmpty(selectedItem) || items == null)
            return new BinderHolder[0];

        //no item
        int index = items.indexOf(selectedItem);
        // A selection that is not in the list makes indexOf give -1, so it is ignored and the
        // buttons and pager are left as they were.
        if (index == -1) return new BinderHolder[0];

        // Example: with 3 items at index 0, previous is disabled and next enabled; at index 2 only
        // previous is enabled; a single item disables both.
        binding.previousButton.setEnabled(index > 0);
        binding.nextButton.setEnabled(index < items.size() - 1);

        // The pager is moved only when it shows another page, which avoids setting the same page
        // again when a swipe caused this selection.
        if (binding.viewPager.getCurrentItem() != index)
            binding.viewPager.setCurrentItem(index);

        //create model
        String trackNo = items.get(index);
        TrackResultItemViewModel itemModel = viewModel.createItemViewModel(trackNo);
        if (itemModel == null)
            return new BinderHolder[0];

        // The handlers are recreated on every selection because each one captures the current
        // index.
        binding.setOnPreviousClick(new PreviousClickHandler(this, index));
        binding.setOnNextClick(new NextClickHandler(this, index));
        binding.setOnTranslateClick(new TranslateClickHandler(this));
        binding.setOnShareClick(new ShareClickHandler(this));

        if (viewModel.dismissTranslateHint())
            binder.showTapTargetPrompt(binding);

        binder.showActivityEntry(viewModel, binding);

        //bind data
        BinderHolder holder = new BinderHolder();
        {
            ResultDetailHelper.bindTranslateState(itemModel, holder, new BindingFlagCallback(this));
            Context context = binding.getRoot().getContext();
            if (!ColorUtils.isNightMode(context)) {
                // Status bar colouring needs Window.setStatusBarColor, which requires API 21
                // (Lollipop), and an Activity to cast the context to; in night mode it is skipped
                // entirely.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context instanceof Activity) {
                    ResultDetailHelper.bindCarrierState(itemModel, holder, new StatusBarColorCallback(this, itemModel, context));
                }
            }
        }

        return new BinderHolder[]{holder};
    }
}
