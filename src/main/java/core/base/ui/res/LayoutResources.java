/*
 * Gives layout ids constant names for the screens: the main page, the primary app bar, the loading
 * wrapper bound by ViewCommonLoadingBinding, and the row layouts of the user plan and payment
 * method lists. Several one-text rows share TextItemBinding, as its own comment lists, and
 * item_common_extra_margin rows carry an ExtraMarginValue.
 */
package core.base.ui.res;

import belmevo.app.R;

/**
 * Layout ids the screens read under this name.
 */
public final class LayoutResources {
    public static final int page_deals_main_flutter = R.layout.page_deals_main_flutter;
    public static final int appbar_common_primary = R.layout.appbar_common_primary;
    public static final int view_common_loading = R.layout.view_common_loading;
    public static final int item_user_plans_member = R.layout.item_user_plans_member;
    public static final int item_common_extra_margin = R.layout.item_common_extra_margin;
    public static final int item_common_rights_line = R.layout.item_common_rights_line;
    public static final int item_user_plan_title = R.layout.item_user_plan_title;
    public static final int item_member_instruction = R.layout.item_member_instruction;
    public static final int item_common_line_count_with_text = R.layout.item_common_line_count_with_text;
    public static final int item_pay_method_title = R.layout.item_pay_method_title;
    public static final int item_pay_method = R.layout.item_pay_method;
    public static final int item_pay_method_renew = R.layout.item_pay_method_renew;

    private LayoutResources() {
    }
}
