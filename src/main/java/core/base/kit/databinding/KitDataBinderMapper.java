/*
 * Maps the kit's layouts to binding classes for DataBindingUtil, both by layout id and by the root
 * tag that data binding writes as "layout/<name>_0". Several layouts share a binding: five text
 * rows use TextItemBinding, and the button and dividing-line items use CommonItemBinding. A layout
 * added here needs both a LAYOUTS entry and a getDataBinder branch, or one of the two lookups
 * misses it.
 */
package core.base.kit.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import app.res.databinding.ItemUserMemberTopBinding;
import belmevo.app.R;
import common.app.member.databinding.UserMemberBinding;

/**
 * The kit's layouts for DataBindingUtil: the plan and member screens' containers and their rows,
 * and the pay dialogs' rows.
 */
public class KitDataBinderMapper extends DataBinderMapper {
    /**
     * Maps each tag to its layout id; filled once in the static block and only read afterwards.
     */
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();

    static {
        LAYOUTS.put("layout/activity_user_plan_0", R.layout.activity_user_plan);
        LAYOUTS.put("layout/appbar_common_primary_0", R.layout.appbar_common_primary);
        LAYOUTS.put("layout/view_common_loading_0", R.layout.view_common_loading);
        LAYOUTS.put("layout/list_content_0", R.layout.list_content);
        LAYOUTS.put("layout/item_common_rights_line_0", R.layout.item_common_rights_line);
        LAYOUTS.put("layout/item_user_plan_title_0", R.layout.item_user_plan_title);
        LAYOUTS.put("layout/item_member_instruction_0", R.layout.item_member_instruction);
        LAYOUTS.put("layout/item_pay_method_title_0", R.layout.item_pay_method_title);
        LAYOUTS.put("layout/item_common_line_count_with_text_0", R.layout.item_common_line_count_with_text);
        LAYOUTS.put("layout/item_user_plans_member_0", R.layout.item_user_plans_member);
        LAYOUTS.put("layout/item_pay_method_0", R.layout.item_pay_method);
        LAYOUTS.put("layout/item_pay_method_renew_0", R.layout.item_pay_method_renew);
        LAYOUTS.put("layout/user_member_0", R.layout.user_member);
        LAYOUTS.put("layout/item_user_member_top_0", R.layout.item_user_member_top);
        LAYOUTS.put("layout/item_common_button_0", R.layout.item_common_button);
        LAYOUTS.put("layout/view_common_item_dividing_line_0", R.layout.view_common_item_dividing_line);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_user_plan) return new ActivityUserPlanBinding(component, view);
        if (layoutId == R.layout.appbar_common_primary) return new AppbarCommonPrimaryBinding(component, view);
        if (layoutId == R.layout.view_common_loading) return new ViewCommonLoadingBinding(component, view);
        if (layoutId == R.layout.list_content) return new ListContentBinding(component, view);
        // All five ids return a TextItemBinding, so their behaviour comes from that class, not
        // from the layout id.
        if (layoutId == R.layout.item_common_rights_line || layoutId == R.layout.item_user_plan_title
                || layoutId == R.layout.item_member_instruction || layoutId == R.layout.item_pay_method_title
                || layoutId == R.layout.item_common_line_count_with_text) {
            return new TextItemBinding(component, view);
        }
        if (layoutId == R.layout.item_user_plans_member) return new ItemUserPlansMemberBinding(component, view);
        if (layoutId == R.layout.item_pay_method) return new ItemPayMethodBinding(component, view);
        if (layoutId == R.layout.item_pay_method_renew) return new ItemPayMethodRenewBinding(component, view);
        if (layoutId == R.layout.user_member) return new UserMemberBinding(component, view);
        if (layoutId == R.layout.item_user_member_top) return new ItemUserMemberTopBinding(component, view);
        // CommonItemBinding decides, from the root view, which of its two layouts it is binding.
        if (layoutId == R.layout.item_common_button || layoutId == R.layout.view_common_item_dividing_line) {
            return new CommonItemBinding(component, view);
        }
        // An unmapped id returns null rather than throwing.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts bound from several root views are not mapped.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = LAYOUTS.get(tag);
        // For example, "layout/item_pay_method_0" gives R.layout.item_pay_method, and an unknown
        // tag gives 0.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Variable ids are not turned back into names here.
        return null;
    }
}
