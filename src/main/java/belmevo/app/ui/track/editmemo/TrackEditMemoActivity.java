/*
 * Builds the memo page from its binding and wires it to TrackEditMemoViewModel. The save button
 * calls save, TagItemPresenter binds the tag row, and a TrackNavigator handles navigation events.
 * Two observers drive the page: one enables the button from the loaded info and the pending
 * request, and the other shows each message as a toast. Both binder holders are released when the
 * activity's lifecycle reaches destroy.
 */
package belmevo.app.ui.track.editmemo;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.business.ordersync.api.model.TrackInfo;
import app.core.business.ordersync.api.model.TrackInfoBody;
import app.deals.resources.databinding.PageTrackEditMemoBinding;
import app.ui.navigation.TrackNavigator;
import app.ui.navigation.tagitem.TagItemPresenter;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.ui.track.editmemo.viewmodel.TrackEditMemoViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;
import belmevo.app.uikit.utils.ToastUtils;
import common.app.resource.strings.TitleStrings;
import lib.app.widgets.binder.BinderHolder;

/**
 * The memo page of one number (extras trackNo and from), opened by TrackNavigator for 10003: the
 * memo and tag row (its tag opens the tag list, 10004) and a save button, enabled once the
 * number's info is loaded and while no save is in flight; messages show as toasts.
 */
public class TrackEditMemoActivity extends MVVMActivity<TrackEditMemoViewModel> {
    @Override
    protected TrackEditMemoViewModel createViewModel() {
        return new TrackEditMemoViewModel();
    }

    @Override
    protected View createContentView(final TrackEditMemoViewModel viewModel) {
        setTitle(TitleStrings.memoTitle.text());
        final PageTrackEditMemoBinding binding = PageTrackEditMemoBinding.inflate(getLayoutInflater());
        // Not kept in a field; it is created so it listens to the view model's navigation events.
        new TrackNavigator(this, viewModel.navigationEvent);
        binding.setSaveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.save();
            }
        });
        final BinderHolder tagHolder = new TagItemPresenter(viewModel).bind(viewModel, binding.tagItem);
        final BinderHolder holder = new BinderHolder();
        holder.observe(viewModel.trackInfo, viewModel.updateRequest,
                new BinderHolder.PairCallback<TrackInfo, JsonApiRequest<TrackInfoBody>>() {
                    @Override
                    public BinderHolder[] onChanged(TrackInfo info, JsonApiRequest<TrackInfoBody> request) {
                        // Enabled only with info loaded and no request pending. Info present with
                        // request null enables it, and a request in flight disables it until the
                        // update listener clears the request.
                        binding.setSaveEnabled(info != null && request == null);
                        return new BinderHolder[0];
                    }
                });
        holder.observe(viewModel.message, new BinderHolder.ValueCallback<String>() {
            @Override
            public BinderHolder[] onChanged(String message) {
                ToastUtils.show(TrackEditMemoActivity.this, message);
                return new BinderHolder[0];
            }
        });
        // Both holders are unbound on destroy so the view model's observables stop holding their
        // callbacks.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                tagHolder.unbind();
                holder.unbind();
            }
        });
        return binding.getRoot();
    }
}
