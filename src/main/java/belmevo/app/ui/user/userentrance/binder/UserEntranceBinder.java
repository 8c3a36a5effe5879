/*
 * Binds the entrance layout to its view model. onBindingCreated sets the login, sign-up and
 * country texts once. onBind sets the three click listeners, builds a two-column grid of OAuth
 * provider rows and observes releaseRequested. Providers come from the OAuth helper, are copied
 * into a new list and are mapped through OAuthItemConverter.
 */
package belmevo.app.ui.user.userentrance.binder;

import base.app.feature.user.R;
import base.app.feature.user.databinding.ActivityUserEntranceBinding;
import base.app.feature.user.service.UserServices;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.ItemAdapter;
import base.app.locale.text.EntranceTexts;

import java.util.ArrayList;

import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.ui.user.userentrance.binder.item.OAuthItemBinder;
import belmevo.app.ui.user.userentrance.viewmodel.UserEntranceViewModel;
import belmevo.app.uikit.utils.ColorUtils;
import belmevo.app.uikit.widget.recycler.RecyclerViews;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

public class UserEntranceBinder extends ItemBinder<UserEntranceViewModel, ActivityUserEntranceBinding> {

    @Override
    protected void onBindingCreated(ActivityUserEntranceBinding binding) {
        super.onBindingCreated(binding);
        binding.setLogInText(EntranceTexts.logIn.get());
        binding.setSignUpText(EntranceTexts.signUp.get());
        binding.setCountryText(EntranceTexts.selectCountry.get());
    }

    @Override
    protected void onBind(BinderHolder holder, UserEntranceViewModel viewModel, ActivityUserEntranceBinding binding) {

        // Each of these taps posts a navigation event that the NavigationHandler created in
        // UserEntranceActivity acts on.
        binding.setCountryClick(new CountryClickListener(this, viewModel));
        binding.setLogInClick(new LogInClickListener(this, viewModel));
        binding.setSignUpClick(new SignUpClickListener(this, viewModel));

        final ItemAdapter adapter = new ItemAdapter();
        adapter.register(R.layout.item_user_entrance_oauth, new OAuthItemBinder());
        YQGridLayoutManager manager = new YQGridLayoutManager(binding.getRoot().getContext(), 2);

        manager.setSpacing(ColorUtils.dimen(R.dimen.margin_16), ColorUtils.dimen(R.dimen.margin_12)
                , ColorUtils.dimen(R.dimen.margin_12), ColorUtils.dimen(R.dimen.margin_8));
        RecyclerViews.setup(binding.recyclerView, manager, null, adapter);

        // The providers are copied into a new list once per bind, so later changes to the helper's
        // providers only show after onBind runs again.
        adapter.setItems(ListMapper.map(new ArrayList(UserServices.getInstance().getOAuthHelper().getProviders()), new OAuthItemConverter(this, viewModel)));

        // releaseRequested is observed through the holder, and ReleaseRequestCallback gets this
        // binder, the binding and the view model.
        holder.observe(viewModel.releaseRequested, new ReleaseRequestCallback(this, binding, viewModel));
    }

}
