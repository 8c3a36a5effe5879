/*
 * Gives the screens names for layout ids from the app's R class, so a screen can refer to a layout
 * through this class. Each constant holds the int of the R.layout field with the same name. The
 * class only holds constants and has no instances.
 */
package app.deals.resources;

import belmevo.app.R;

/**
 * Layout ids the screens read under this name.
 */
public final class LayoutIds {
    /**
     * Each name is tied to an R.layout field, so a layout renamed or removed in resources breaks
     * compilation here rather than failing at inflation.
     */
    public static final int appbar_common_surface = R.layout.appbar_common_surface;
    public static final int item_track_additional_info_dialog = R.layout.item_track_additional_info_dialog;
    public static final int item_track_advanced_filter_btn = R.layout.item_track_advanced_filter_btn;
    public static final int item_track_edit = R.layout.item_track_edit;
    public static final int item_track_edit_memo_category = R.layout.item_track_edit_memo_category;
    public static final int item_track_main = R.layout.item_track_main;
    public static final int item_track_main_empty = R.layout.item_track_main_empty;
    public static final int item_track_main_filter = R.layout.item_track_main_filter;
    public static final int item_track_search_category_group = R.layout.item_track_search_category_group;
    public static final int item_track_search_cateogry = R.layout.item_track_search_cateogry;
    public static final int item_track_search_category_title = R.layout.item_track_search_category_title;
    public static final int item_track_search_category_margin = R.layout.item_track_search_category_margin;
    public static final int item_track_search_result_title = R.layout.item_track_search_result_title;
    public static final int item_track_search_result_track_no = R.layout.item_track_search_result_track_no;
    public static final int page_track_result_item = R.layout.page_track_result_item;
    public static final int view_common_recyclerview = R.layout.view_common_recyclerview;
    public static final int item_common_extra_margin = R.layout.item_common_extra_margin;
    public static final int item_track_advanced_filter_status = R.layout.item_track_advanced_filter_status;
    public static final int item_track_advanced_filter_carrier = R.layout.item_track_advanced_filter_carrier;

    /**
     * The private constructor leaves the constants as the only use of this class.
     */
    private LayoutIds() {
    }
}
