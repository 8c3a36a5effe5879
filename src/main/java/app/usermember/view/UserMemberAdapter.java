/*
 * Fills ItemAdapter's type map for the member screen: each row's layout id is the key, and the
 * binder under it draws rows of that layout.
 */
package app.usermember.view;

import app.res.R;
import app.usermember.view.item.HtmlItemBinder;
import app.usermember.view.item.MemberHeaderBinder;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.ItemAdapter;
import lib.app.widgets.databinding.support.SimpleItemBinder;

import java.util.Map;

/**
 * 注册对应的viewType时使用的合集
 */
class UserMemberAdapter extends ItemAdapter {
    /**
     * Held for the adapter's lifetime; registerItemTypes does not read it.
     */
    final UserMemberPresenter presenter;

    UserMemberAdapter(UserMemberPresenter presenter) {this.presenter = presenter;}

    /**
     * Layout ids are the view types, so every layout that buildItems adds needs an entry here.
     * Plain rows share SimpleItemBinder. Only the header and the help steps use their own binders.
     */
    @Override
    protected void registerItemTypes(Map<Integer, ItemBinder> map) {
        map.put(R.layout.item_user_member_top, new MemberHeaderBinder());
        // Each plain layout gets its own SimpleItemBinder instance, not one shared object.
        map.put(R.layout.item_common_rights_line, new SimpleItemBinder());
        map.put(R.layout.item_common_extra_margin, new SimpleItemBinder());
        map.put(R.layout.item_user_plan_title, new SimpleItemBinder());
        map.put(R.layout.view_common_item_dividing_line, new SimpleItemBinder());
        map.put(R.layout.item_common_button, new SimpleItemBinder());
        map.put(R.layout.item_common_line_count_with_text, new SimpleItemBinder());
        // A layout missing from this map has no binder for its view type.
        map.put(R.layout.item_member_instruction, new HtmlItemBinder());
    }
}
