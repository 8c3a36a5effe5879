/*
 * Adapter for the plan list that maps each row layout emitted by UserPlanPresenter.renderPlans to
 * the binder for that layout.
 */
package belmevo.app.ui.user.userplan.page;

import androidx.annotation.NonNull;

import lib.app.widgets.databinding.support.SimpleItemBinder;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.ItemAdapter;
import core.base.ui.res.LayoutResources;

import java.util.Map;

import belmevo.app.ui.user.userplan.presenter.item.InstructionBinder;
import belmevo.app.ui.user.userplan.presenter.item.MemberPlanBinder;

class UserPlanAdapter extends ItemAdapter {
    final UserPlanPresenter presenter;

    UserPlanAdapter(UserPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void registerBinders(@NonNull Map<Integer, ItemBinder> map) {

        // Only the member-plan binder receives the view model. Instruction rows use
        // InstructionBinder, and the remaining layouts bind their values generically.
        map.put(LayoutResources.item_user_plans_member, new MemberPlanBinder(presenter.viewModel));
        map.put(LayoutResources.item_common_line_count_with_text, new SimpleItemBinder());
        map.put(LayoutResources.item_common_rights_line, new SimpleItemBinder());
        map.put(LayoutResources.item_user_plan_title, new SimpleItemBinder());
        map.put(LayoutResources.item_common_extra_margin, new SimpleItemBinder());
        map.put(LayoutResources.item_member_instruction, new InstructionBinder());
    }
}
