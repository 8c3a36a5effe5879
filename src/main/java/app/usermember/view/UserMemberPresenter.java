/*
 * Binds the member page by inflating an app bar and a loading view into the page, wiring title,
 * back and retry handlers, and attaching one list adapter. It then observes the view model's user
 * info, member list and pending request through MemberLoadCallback. When a plan is available, the
 * callback calls buildItems, which replaces the adapter's content with the page's items in order:
 * member header, level line, rights lines, action button, divider, grouped help steps and a bottom
 * margin.
 */
package app.usermember.view;

import android.content.Context;

import app.backend.user.UserInfo;
import common.base.locale.LanguageProvider;
import base.common.res.text.CommonStrings;
import common.app.resource.strings.ErrorStrings;
import app.i18n.strings.HelpStrings;
import app.i18n.strings.MemberLevelStrings;
import app.i18n.strings.MemberStrings;
import app.i18n.strings.RightsStrings;
import common.app.resource.strings.TitleStrings;
import app.res.R;
import common.app.ui.user.context.AppServices;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.AdapterItem;
import lib.app.widgets.binder.adapter.ItemAdapter;
import core.base.kit.databinding.AppbarCommonPrimaryBinding;
import app.widget.databinding.CommonPageBinding;
import core.base.kit.databinding.ListContentBinding;
import core.base.kit.databinding.ViewCommonLoadingBinding;
import core.base.kit.databinding.binder.IncludeBindings;
import app.widget.databinding.common.CommonItemData;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.backendpay.model.Subscription;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.user.userplan.presenter.item.TextItemValue;
import belmevo.app.ui.user.usermember.viewmodel.UserMemberViewModel;
import belmevo.app.uikit.utils.ColorUtils;
import belmevo.app.uikit.widget.recycler.RecyclerViews;

public class UserMemberPresenter extends ItemBinder<UserMemberViewModel, CommonPageBinding> {
    @Override
    protected void bindView(BinderHolder binderHolder, UserMemberViewModel viewModel, CommonPageBinding page) {
        AppbarCommonPrimaryBinding appBar = (AppbarCommonPrimaryBinding) IncludeBindings.inflate(page.appbarContainer, R.layout.appbar_common_primary);
        ViewCommonLoadingBinding loadingBinding = (ViewCommonLoadingBinding) IncludeBindings.inflate(page.contentContainer, R.layout.view_common_loading);
        // The list is inflated inside the loading view's content area, so the loading and error
        // states are shown around the same list.
        ListContentBinding contentBinding= IncludeBindings.inflateList(loadingBinding.content);

        appBar.setTitle(MemberStrings.TITLE.text());
        appBar.setOnNavigationClick(new ToolbarBackListener(UserMemberPresenter.this, viewModel));

        // 设置空状态的内容
        loadingBinding.setMessage(ErrorStrings.LOAD_FAILED.text());
        loadingBinding.setButtonText(CommonStrings.RETRY.text());
        loadingBinding.setOnRetryClick(new RetryClickListener(UserMemberPresenter.this, viewModel));

        // 设置背景色
        contentBinding.recyclerView.setBackgroundResource(R.color.color_surface_1dp);

        // 配置列表
        UserMemberAdapter adapter = new UserMemberAdapter(this);
        // The same adapter is given to MemberLoadCallback, so buildItems fills the
        // list set up here.
        RecyclerViews.setup(contentBinding.recyclerView, adapter);

        // 加载数据，加载成功后再刷新界面
        binderHolder.observe(viewModel.userInfo, viewModel.memberList, viewModel.pendingRequest, new MemberLoadCallback(this, loadingBinding, viewModel, page, adapter));
    }

    /**
     * 构建订阅页面的信息
     */
    final void buildItems(Context context, ItemAdapter adapter, UserInfo.MemberInfo userInfo, Subscription subscription, UserMemberViewModel viewModel) {
        List<AdapterItem> items = new ArrayList<>();

        // The state selects both the button label (1 uses TitleStrings.BUTTON, anything else
        // MemberStrings.ACTION) and what PlanActionListener does on click.
        int memberType = subscription.getState();

        // 顶部显示包月的用户信息
        items.add(new AdapterItem(R.layout.item_user_member_top, userInfo));

        // The level line formats the user's numeric level into MemberLevelStrings.LEVEL and is
        // drawn in green_500, like the rights lines.
        items.add(new AdapterItem(R.layout.item_common_rights_line, TextItemValue.of(ColorUtils.getColor(R.color.green_500), MemberLevelStrings.LEVEL.textOf(String.valueOf(userInfo.getLevel())))));

        LanguageProvider languageProvider = AppServices.getInstance().getLanguageProvider();
        // Each rights key adds two items, a margin and a text line, so three keys give six items,
        // in the order getKeys returns.
        List<String> rightList = languageProvider.getSection(RightsStrings.class).getKeys();
        for (String rightsKey : rightList) {
            items.add(new AdapterItem(R.layout.item_common_extra_margin, CommonItemData.margin(ColorUtils.getDimension(R.dimen.margin_8))));
            items.add(new AdapterItem(R.layout.item_common_rights_line, TextItemValue.of(ColorUtils.getColor(R.color.green_500), RightsStrings.ITEM.textOf(rightsKey))));
        }

        // 设置页面内显示的操作按钮文字
        items.add(new AdapterItem(R.layout.item_common_extra_margin, CommonItemData.margin(ColorUtils.getDimension(R.dimen.margin_4))));
        // The label ends with " >>", and the listener captures this subscription and its state, so
        // the button stays tied to the plan it was built from.
        items.add(new AdapterItem(R.layout.item_common_button, CommonItemData.button(
                // 设置文字
                ((memberType == 1 ? TitleStrings.BUTTON : MemberStrings.ACTION).text() + " >>"),
                // 设置背景色
                R.color.color_secondary,
                // 设置文字颜色
                ColorUtils.getColor(R.color.color_on_secondary),
                // 点击事件，带有当前的memberType参数
                new PlanActionListener(UserMemberPresenter.this, memberType, viewModel, subscription)
        )));
        // 设置一个分割线
        items.add(new AdapterItem(R.layout.view_common_item_dividing_line, CommonItemData.dividingLine(
                ColorUtils.getDimension(R.dimen.list_item_height_16), ColorUtils.getDimension(R.dimen.content_insert_left_right))
        ));

        // 显示help相关的内容
        List<String> helpList = languageProvider.getSection(HelpStrings.class).getKeys();
        // A key of length 2 starts a group and resets numbering, so keys "ab", "x1", "x2" give a
        // title, then steps 1 and 2; any steps before the first title are numbered from -1.
        int stepIndex = -1;
        for (String instruction : helpList) {
            // 长度为2的是分组标题，其后的步骤从1开始编号
            if (instruction.length() == 2) {
                items.add(new AdapterItem(R.layout.item_common_extra_margin, CommonItemData.margin(ColorUtils.getDimension(R.dimen.margin_20))));
                items.add(new AdapterItem(R.layout.item_user_plan_title, TextItemValue.of(HelpStrings.CONTENT.textOf(instruction))));
                stepIndex = 1;
                continue;
            }

            // The pair carries the step number and the raw key; HtmlItemBinder looks up the
            // displayed text by that key.
            items.add(new AdapterItem(R.layout.item_member_instruction, Pair.of(stepIndex, instruction)));
            stepIndex++;
        }

        items.add(new AdapterItem(R.layout.item_common_extra_margin, CommonItemData.margin(ColorUtils.getDimension(R.dimen.margin_16))));
        // The whole list is replaced on every call, so repeated updates rebuild the page and do
        // not append to it.
        adapter.setItems(items);
    }

}
