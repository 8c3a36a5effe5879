/*
 * Binds the user plan view model to the activity layout. initViews inflates the app bar and a
 * loading container that holds a recycler view. bindActions wires the back and retry clicks and
 * observes the request status and the plans. renderPlans turns the plan list into adapter rows:
 * paired membership plans first, then localized rights lines, then numbered instruction sections,
 * with margin rows between them.
 */
package belmevo.app.ui.user.userplan.page;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.base.tools.context.ApplicationContextProvider;
import core.base.kit.databinding.ActivityUserPlanBinding;
import core.base.kit.databinding.AppbarCommonPrimaryBinding;
import core.base.kit.databinding.ListContentBinding;
import core.base.kit.databinding.ViewCommonLoadingBinding;
import core.base.kit.databinding.binder.ExtraMarginValue;
import core.base.kit.databinding.binder.IncludeBindings;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.AdapterItem;
import lib.app.widgets.binder.adapter.ItemAdapter;
import common.base.locale.LanguageProvider;
import core.base.language.strings.ActionStrings;
import common.app.resource.strings.ErrorStrings;
import core.base.language.strings.PageTitleStrings;
import core.base.language.strings.PlanInstructionStrings;
import app.i18n.strings.RightsStrings;
import core.base.ui.res.AttrResources;
import core.base.ui.res.DimenResources;
import core.base.ui.res.LayoutResources;
import core.base.ui.res.context.AppContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import belmevo.app.backendpay.model.PlanProduct;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.user.userplan.decoration.UserPlanItemDecoration;
import belmevo.app.ui.user.userplan.presenter.item.TextItemValue;
import belmevo.app.ui.user.userplan.viewmodel.UserPlanViewModel;
import belmevo.app.uikit.utils.ColorUtils;
import belmevo.app.uikit.widget.recycler.RecyclerViews;

public class UserPlanPresenter extends ItemBinder<UserPlanViewModel, ActivityUserPlanBinding> {
    /**
     * The listeners and callbacks in this package read the view model through this field.
     */
    final UserPlanViewModel viewModel;
    /**
     * Set in initViews, so renderPlans relies on initViews having run first; before that, this
     * field is null.
     */
    private ItemAdapter adapter;

    public UserPlanPresenter(UserPlanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onBindingCreated(@NonNull ActivityUserPlanBinding binding) {
        super.onBindingCreated(binding);

        initViews(binding);
    }

    private void initViews(@NonNull ActivityUserPlanBinding binding) {
        AppbarCommonPrimaryBinding appBar = (AppbarCommonPrimaryBinding) IncludeBindings.inflate(binding.appbar, LayoutResources.appbar_common_primary);

        appBar.setTitle(PageTitleStrings.userPlan.text());

        ViewCommonLoadingBinding loading = (ViewCommonLoadingBinding) IncludeBindings.inflate(binding.content, LayoutResources.view_common_loading);
        loading.setErrorText(ErrorStrings.loadFailed.text());
        loading.setRetryText(ActionStrings.retry.text());

        // The recycler view is inflated into the loading view's content stub, so the list sits
        // inside the loading and failure container.
        ListContentBinding recyclerViewBinding = IncludeBindings.inflateList(loading.contentStub);
        adapter = new UserPlanAdapter(this);
        Context context = binding.getRoot().getContext();
        // Phones get a single-column linear list, and tablets get a two-column grid.
        if (!ApplicationContextProvider.isTablet()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            RecyclerViews.setup(recyclerViewBinding.recyclerView, layoutManager, new UserPlanItemDecoration(), adapter);
        } else {
            // A span count of 2 matches what PlanSpanSizeLookup returns: 1 for a half-width row
            // and 2 for a full-width row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            layoutManager.setSpanSizeLookup(new PlanSpanSizeLookup(this));
            RecyclerViews.setup(recyclerViewBinding.recyclerView, layoutManager, new UserPlanItemDecoration(), adapter);
        }
    }


    @Override
    protected void onBind(BinderHolder holder, UserPlanViewModel viewModel, ActivityUserPlanBinding binding) {
        bindActions(holder, binding);

    }

    private void bindActions(@NonNull BinderHolder holder, @NonNull ActivityUserPlanBinding binding) {
        AppbarCommonPrimaryBinding appBar = (AppbarCommonPrimaryBinding) IncludeBindings.inflate(binding.appbar, LayoutResources.appbar_common_primary);
        ViewCommonLoadingBinding loading = (ViewCommonLoadingBinding) IncludeBindings.inflate(binding.content, LayoutResources.view_common_loading);

        appBar.setOnNavigationClick(new NavigateClickListener(this));
        loading.setOnRetryClick(new RetryClickListener(this));

        // requestStatus drives the spinner on its own and, together with plans, the failure state.
        // plans alone drives the list content.
        holder.observe(viewModel.requestStatus, new LoadingCallback(this, loading));

        holder.observe(viewModel.requestStatus, viewModel.plans, new LoadingFailureCallback(this, loading));
        holder.observe(viewModel.plans, new PlansCallback(this, binding));

    }


    /**
     * Rebuilds the whole row list on each call. A null or empty list returns early and leaves the
     * previous rows in place.
     */
    void renderPlans(@NonNull Context context, List<PlanProduct> plans) {

        if (plans == null || plans.size() == 0) return;

        List<AdapterItem> adapterItemList = new ArrayList<>();

        for (Pair<PlanProduct, PlanProduct> plan : pairPlans(plans)) {

            adapterItemList.add(new AdapterItem(LayoutResources.item_user_plans_member, plan));
        }
        // A margin row separates the plan cards from the rights lines.
        adapterItemList.add(new AdapterItem(LayoutResources.item_common_extra_margin, ExtraMarginValue.of(ColorUtils.getDimension(DimenResources.margin_20))));
        LanguageProvider languageProvider = AppContext.getInstance().getLanguageProvider();
        // Adds one rights line per key in the RightsStrings group, each followed by a smaller
        // margin row. Key order sets row order.
        for (String rights : languageProvider.getGroup(RightsStrings.class).getKeys()) {
            adapterItemList.add(new AdapterItem(LayoutResources.item_common_rights_line, TextItemValue.of(ColorUtils.resolveColor(context, AttrResources.text_color_secondary), RightsStrings.rights.textOf(rights))));
            adapterItemList.add(new AdapterItem(LayoutResources.item_common_extra_margin, ExtraMarginValue.of(ColorUtils.getDimension(DimenResources.margin_8))));
        }
        // Instruction keys that come before any two-character heading key are numbered from -1.
        // For example, keys "ab", "x1", "x2", "cd", "x3" give heading ab, rows 1 and 2, heading
        // cd, then row 1.
        int position = -1;
        List<String> lines = languageProvider.getGroup(PlanInstructionStrings.class).getKeys();
        for (String key : lines) {
            // Two-character entries start a new section and restart the numbering
            if (key.length() == 2) {
                adapterItemList.add(new AdapterItem(LayoutResources.item_common_extra_margin, ExtraMarginValue.of(ColorUtils.getDimension(DimenResources.margin_20))));
                adapterItemList.add(new AdapterItem(LayoutResources.item_user_plan_title, TextItemValue.of(PlanInstructionStrings.heading.textOf(key))));
                position = 1;
            } else {
                // The row value pairs the section-local number with the key itself, not its text.
                adapterItemList.add(new AdapterItem(LayoutResources.item_member_instruction, Pair.of(position, key)));
                position++;
            }

        }

        // A trailing margin row closes the list.
        adapterItemList.add(new AdapterItem(LayoutResources.item_common_extra_margin, ExtraMarginValue.of(ColorUtils.getDimension(DimenResources.margin_16))));

        // Replaces the adapter's rows in one call.
        adapter.setItems(adapterItemList);

    }

    // Groups products with a plan type in [4000, 5000) into (non-yearly, yearly) pairs
    @NonNull
    private List<Pair<PlanProduct, PlanProduct>> pairPlans(@NonNull List<PlanProduct> plans) {
        // Products are grouped by plan type. SparseArray keeps its keys sorted, so the pairs come
        // out in ascending plan-type order.
        SparseArray<HashSet<Pair<PlanProduct, Boolean>>> planArray = new SparseArray<>();
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < plans.size(); i++) {
            PlanProduct plan = plans.get(i);
            int code = plan.getPlanType();
            // Products with other plan types produce no pair at all.
            if (code >= 4000 && code < 5000) {
                HashSet<Pair<PlanProduct, Boolean>> subList = planArray.get(code);
                if (subList == null) {
                    subList = new HashSet<>();
                    planArray.put(code, subList);
                }
                // If a group holds two products of the same kind, the one iterated last is kept,
                // and HashSet iteration order is unspecified.
                subList.add(Pair.of(plan, plan.isYearly()));
            }
        }
        List<Pair<PlanProduct, PlanProduct>> planList = new ArrayList<>();
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < planArray.size(); i++) {
            PlanProduct monthly = null, yearly = null;
            for (Pair<PlanProduct, Boolean> pair : planArray.valueAt(i)) {
                if (pair.second) {
                    yearly = pair.first;
                } else
                    monthly = pair.first;
            }
            // Either side is null when its group lacks that kind. For example, plan type 4001 with
            // only a yearly product yields (null, yearly).
            planList.add(Pair.of(monthly, yearly));
        }
        return planList;
    }

}
