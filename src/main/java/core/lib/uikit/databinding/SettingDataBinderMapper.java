/*
 * Lets DataBindingUtil build bindings for the settings rows. LAYOUTS and TAGS are parallel arrays:
 * a layout id is found by its position, then checked against the root view's tag, which has the
 * form "layout/<name>_0".
 */
package core.lib.uikit.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.R;
import core.lib.ui.main.databinding.SettingItemPushBinding;
import core.lib.ui.main.databinding.SettingItemValueBinding;

/**
 * The settings screen's layouts for DataBindingUtil: its rows.
 */
public class SettingDataBinderMapper extends DataBinderMapper {
    /**
     * Order matters, because getDataBinder picks the binding class by index: position 4 must stay
     * the push row, and positions 5 and up the value rows.
     */
    private static final int[] LAYOUTS = {R.layout.item_setting_title, R.layout.item_setting_one_line, R.layout.item_setting_two_line,
            R.layout.d_view_common_item_dividing_line_1, R.layout.item_setting_push,
            R.layout.setting_item_appearance, R.layout.setting_item_translate_language};
    private static final String[] TAGS = {"item_setting_title", "item_setting_one_line", "item_setting_two_line",
            "d_view_common_item_dividing_line_1", "item_setting_push",
            "setting_item_appearance", "setting_item_translate_language"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = indexOf(layoutId);
        // An unknown layout, or a view whose tag does not match, gives null, so no binding is made
        // for it.
        if (index < 0 || !("layout/" + TAGS[index] + "_0").equals(view.getTag())) return null;
        if (index == 4) return new SettingItemPushBinding(component, view);
        if (index >= 5) return new SettingItemValueBinding(component, view);
        return new ItemSettingBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views get no binding here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (("layout/" + TAGS[i] + "_0").equals(tag)) return LAYOUTS[i];
        }
        // 0 means that no layout of this mapper has the tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) return i;
        }
        return -1;
    }
}
