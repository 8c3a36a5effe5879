/*
 * Fills the top banner item of the member page with the plan name, expiry text and order ID. Each
 * value is derived from the member info by MemberInfoFormatter.
 */
package app.usermember.view.item;

import app.backend.user.UserInfo;
import app.common.member.MemberInfoFormatter;
import common.app.resource.strings.TitleStrings;
import app.res.databinding.ItemUserMemberTopBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

public class MemberHeaderBinder extends ItemBinder<UserInfo.MemberInfo, ItemUserMemberTopBinding> {
    @Override
    protected void bindView(BinderHolder binderHolder, UserInfo.MemberInfo userMemberInfo, ItemUserMemberTopBinding banner) {
        // 设置订阅项
        banner.setPlanName(MemberInfoFormatter.getPlanName(userMemberInfo));
        // 设置过期时间
        String expiredDate = MemberInfoFormatter.getExpireDate(userMemberInfo);
        // The label and the date are joined with a bare colon and no space, giving the label, then
        // ":", then the formatted date.
        banner.setExpireText(TitleStrings.EXPIRE.text() + ":" + expiredDate);
        // 设置订阅ID
        banner.setOrderId(MemberInfoFormatter.getOrderId(userMemberInfo));
    }
}
