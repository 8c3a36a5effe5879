/*
 * Binds TrackInputViewModel to the input layout. onBind sets listeners on the binding, observes
 * the view model's fields through holder and pushes each value into the binding, while onClick
 * turns button presses into view-model calls or navigation targets. Text, filter state and carrier
 * flow from the view model to the binding through observers, and the text and the filter switch
 * also flow back through listeners. Each onBind call adds a lifecycle observer, which unbinds both
 * holders when the activity is destroyed.
 */
package app.core.ui.track.input.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.deals.resources.R;
import app.deals.resources.databinding.ActivityTrackInputBinding;
import app.ui.navigation.tagitem.TagItemPresenter;
import app.ui.tracking.text.TrackingDisplayHelper;
import belmevo.app.ui.track.trackinput.viewmodel.TrackInputActivity;
import belmevo.app.ui.track.trackinput.viewmodel.TrackInputViewModel;
import belmevo.app.uikit.utils.navigation.NavigationTarget;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

/**
 * Wires the input screen: the text box both ways, the filter mode, the buttons and the memo and
 * tag row; the bindings end with the screen.
 */
public class TrackInputViewBinder extends ItemBinder<TrackInputViewModel, ActivityTrackInputBinding>
        implements View.OnClickListener {
    final TrackInputViewModel viewModel;
    final TrackInputActivity activity;

    public TrackInputViewBinder(TrackInputViewModel viewModel, TrackInputActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    protected void onBind(final BinderHolder holder, final TrackInputViewModel vm, final ActivityTrackInputBinding binding) {
        // The binder itself is the click listener, and its onClick sorts presses by view id.
        binding.setClickListener(this);
        binding.setInputWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit writes the whole text to trackNoInput, and the observer below sends
                // it back to the binding.
                vm.trackNoInput.set(s.toString());
            }
        });
        binding.setFilterModeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // The switch writes filterEnabled directly; the observer on canFilter and
                // filterEnabled then redraws it.
                vm.filterEnabled.set(checked);
            }
        });
        holder.observe(vm.trackNoInput, new BinderHolder.Binder<String>() {
            @Override
            public BinderHolder[] bind(String text) {
                binding.setInputText(text);
                return new BinderHolder[0];
            }
        });
        // Runs when either value changes. Boolean.TRUE.equals turns null into false, so an unset
        // value shows as unavailable or off.
        holder.observe(vm.canFilter, vm.filterEnabled, new BinderHolder.PairCallback<Boolean, Boolean>() {
            @Override
            public BinderHolder[] onChanged(Boolean available, Boolean enabled) {
                binding.setFilterAvailable(Boolean.TRUE.equals(available));
                binding.setFilterEnabled(Boolean.TRUE.equals(enabled));
                return new BinderHolder[0];
            }
        });
        holder.observe(vm.carrierId, new BinderHolder.Binder<Integer>() {
            @Override
            public BinderHolder[] bind(Integer carrierId) {
                // 0 is "Detect the carrier": the button keeps its word.
                binding.setCarrierName(carrierId == 0 ? activity.getString(R.string.input_carrier)
                        : TrackingDisplayHelper.getCategoryLabel(carrierId));
                return new BinderHolder[0];
            }
        });
        // TagItemPresenter gives the tag row its own holder, which has to be released separately.
        final BinderHolder tagHolder = new TagItemPresenter(vm).bind(vm, binding.tagItem);
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                // Both holders are released when the activity is destroyed, the tag row's holder
                // first.
                tagHolder.unbind();
                holder.unbind();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four below are ignored.
        int id = v.getId();
        if (id == R.id.scan) {
            // TrackInputNavigator turns 20001 into the scanner launch.
            viewModel.navigationEvent.post(new NavigationTarget(20001));
        } else if (id == R.id.filter) {
            viewModel.onFilterClick();
        } else if (id == R.id.carrier) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("KEY_IS_ONLY_READABLE", false);
            // 10002 is not one of TrackInputNavigator's own codes; its bundle carries
            // KEY_IS_ONLY_READABLE as false.
            viewModel.navigationEvent.post(new NavigationTarget(10002, bundle));
        } else if (id == R.id.query) {
            viewModel.onQueryClick();
        }
    }
}
