/*
 * Maps five user-screen layouts to their generated bindings: getDataBinder builds a binding only
 * when both the layout id and the root view's tag match, and getLayoutId turns such a tag back
 * into its layout id.
 */
package base.app.feature.user;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import base.app.feature.user.databinding.ActivityCountrySearchBinding;
import base.app.feature.user.databinding.ActivityUserCountrySearchItemBinding;
import base.app.feature.user.databinding.ItemUserEntranceOauthBinding;
import common.app.ui.user.databinding.ActivityCheckNewEmailBinding;
import common.app.ui.user.databinding.ActivityUserCheckModifyEmailCodeBinding;

/**
 * The user screens' layouts for DataBindingUtil.
 */
public class UserDataBinderMapper extends DataBinderMapper {
    /**
     * Each tag must equal the root view's tag exactly; a null or different tag matches none of
     * them.
     */
    private static final String OAUTH_TAG = "layout/item_user_entrance_oauth_0";
    private static final String SEARCH_TAG = "layout/activity_country_search_0";
    private static final String COUNTRY_TAG = "layout/activity_user_country_search_item_0";
    private static final String EMAIL_CODE_TAG = "layout/activity_user_check_modify_email_code_0";
    private static final String NEW_EMAIL_TAG = "layout/activity_check_new_email_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // The checks run in a fixed order, but each one pairs a single id with a single tag, so at
        // most one can match.
        if (layoutId == R.layout.item_user_entrance_oauth && OAUTH_TAG.equals(tag)) {
            return new ItemUserEntranceOauthBinding(component, view);
        }
        if (layoutId == R.layout.activity_country_search && SEARCH_TAG.equals(tag)) {
            return new ActivityCountrySearchBinding(component, view);
        }
        if (layoutId == R.layout.activity_user_country_search_item && COUNTRY_TAG.equals(tag)) {
            return new ActivityUserCountrySearchItemBinding(component, view);
        }
        if (layoutId == R.layout.activity_user_check_modify_email_code && EMAIL_CODE_TAG.equals(tag)) {
            return new ActivityUserCheckModifyEmailCodeBinding(component, view);
        }
        if (layoutId == R.layout.activity_check_new_email && NEW_EMAIL_TAG.equals(tag)) {
            return new ActivityCheckNewEmailBinding(component, view);
        }
        // Reached for any other layout id, or on any tag mismatch.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are not mapped here, so this answers null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Example: "layout/activity_check_new_email_0" gives R.layout.activity_check_new_email,
        // and an unknown tag gives 0.
        if (SEARCH_TAG.equals(tag)) return R.layout.activity_country_search;
        if (COUNTRY_TAG.equals(tag)) return R.layout.activity_user_country_search_item;
        if (EMAIL_CODE_TAG.equals(tag)) return R.layout.activity_user_check_modify_email_code;
        if (NEW_EMAIL_TAG.equals(tag)) return R.layout.activity_check_new_email;
        return OAUTH_TAG.equals(tag) ? R.layout.item_user_entrance_oauth : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No binding variable names are mapped, so every id gives null.
        return null;
    }
}
