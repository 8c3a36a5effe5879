/*
 * Maps integer tag and category codes, and carrier keys, to localized display text. Tag codes
 * above 100000 are looked up in the carrier strings, codes from 1 to 100000 in the postal strings,
 * and zero or negative codes give the shared "none" title. Label lookups check the language's key
 * set first, so an unknown key also falls back to "none".
 */
package app.ui.tracking.text;

import android.text.TextUtils;

import common.base.tools.log.AppLogger;
import lib.app.track.ui.component.AppComponent;
import app.lang.KeyMapper;
import common.base.locale.LanguageProvider;
import app.lang.ResourceKeys;
import app.lang.strings.CarrierGroupStrings;
import app.lang.strings.CarrierStrings;
import app.lang.strings.CategoryStrings;
import app.lang.strings.PostalStrings;
import common.app.resource.strings.TitleStrings;

public class TagTextFormatter {

    /**
     * 显示标签内容
     */
    public static String getTagLabel(int tagType) {
        // For example, 100001 takes the carrier branch and 42 takes the postal branch, both using
        // the key that ResourceKeys.tagKey builds from the code.
        String key = ResourceKeys.tagKey(tagType);
        LanguageProvider languageProvider = AppComponent.getInstance().getLanguageProvider();

        if (tagType > 100000) {
            CarrierStrings lang = languageProvider.get(CarrierStrings.class);
            return lang.keys().contains(key) ? CarrierStrings.name.textOf(key) : TitleStrings.none.text();

        } else if (tagType > 0) {
            PostalStrings lang = languageProvider.get(PostalStrings.class);
            return lang.keys().contains(key) ? PostalStrings.name.textOf(key) : TitleStrings.none.text();

        } else {
            return TitleStrings.none.text();
        }
    }

    /**
     * 输入标签标签hint
     */
    public static String getTagHint(int tagType) {
        // Unlike getTagLabel, negative codes are not singled out here and take the postal branch;
        // only zero returns an empty hint.
        if (tagType == 0) {
            return "";
        } else if (tagType > 100000) {
            return CarrierStrings.hint.textOf(ResourceKeys.tagKey(tagType));
        } else {
            return PostalStrings.hint.textOf(ResourceKeys.tagKey(tagType));
        }
    }

    public static String getTagName(int tagType) {
        if (tagType == 0) {
            return TitleStrings.none.text();

        } else {
            // Categories use a different key builder, categoryKey, and a single string set with no
            // carrier or postal split.
            String key = ResourceKeys.categoryKey(tagType);
            LanguageProvider languageProvider = AppComponent.getInstance().getLanguageProvider();
            CategoryStrings categoryLanguage = languageProvider.get(CategoryStrings.class);
            return categoryLanguage.keys().contains(key) ? CategoryStrings.name.textOf(key) :
                    TitleStrings.none.text();
        }
    }

    /**
     * 获得指定Key所在组别是否隐藏
     */
    public static boolean isHiddenGroup(String carrierKey) {
        try {
            // Two lookups are made: the carrier's group name, then the group key found by reverse
            // lookup of that name among the group-name strings.
            String group = CarrierStrings.group.textOf(carrierKey);
            if (TextUtils.isEmpty(group)) {
                return false;

            } else {
                String key = KeyMapper.getInstance().find(CarrierGroupStrings.groupName, group);

                if (TextUtils.isEmpty(key)) {
                    return false;

                } else {
                    // Boolean.valueOf is true only for "true" in any letter case; any other text
                    // counts as not hidden.
                    return Boolean.valueOf(CarrierGroupStrings.hidden.textOf(key));
                }
            }

        } catch (Exception e) {
            // Any lookup failure is logged and treated as not hidden.
            AppLogger.error("TagTextFormatter", "由指定邮政Key获取所在组别是否隐藏可选异常 %s", e);
            return false;
        }
    }
}
