/*
 * Picks the data-binding class for each layout in this module and maps view tags back to layout
 * ids. A layout resource id is first turned into a local index from 1 to 62 through LAYOUT_IDS.
 * getDataBinder then switches on that index and compares the root view's tag string to choose
 * among the layout's configuration variants. getLayoutId goes the other way, using the string
 * table in LayoutIdLookup, which is only filled on first use. The two tables and the switch must
 * agree entry for entry, and layouts absent from them yield null or 0 here.
 */
package app.deals.resources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.deals.resources.databinding.ActivityTrackInputBinding;
import app.deals.resources.databinding.ContentInputScanBinding;
import app.deals.resources.databinding.DialogRateUsBinding;
import app.deals.resources.databinding.FragmentCaptchaDialogBinding;
import app.deals.resources.databinding.ItemCommonMemoBinding;
import app.deals.resources.databinding.ItemCommonMemoWrapBinding;
import app.deals.resources.databinding.ItemCommonSelectViewBinding;
import app.deals.resources.databinding.ItemCommonTrackNoBinding;
import app.deals.resources.databinding.ItemCommonTrackNoLoadingBinding;
import app.deals.resources.databinding.ItemTrackAdditionalInfoDialogBinding;
import app.deals.resources.databinding.ItemTrackAdvancedFilterBtnBinding;
import app.deals.resources.databinding.ItemTrackAdvancedFilterCategoryBinding;
import app.deals.resources.databinding.ItemTrackCarrierSelectAutoBinding;
import app.deals.resources.databinding.ItemTrackCarrierSelectCarrierBinding;
import app.deals.resources.databinding.ItemTrackCarrierSelectExpressBinding;
import app.deals.resources.databinding.ItemTrackCarrierSelectNoCommonBinding;
import app.deals.resources.databinding.ItemTrackCarrierSelectTitleBinding;
import app.deals.resources.databinding.ItemTrackCarrierSelectUnknownBinding;
import app.deals.resources.databinding.ItemTrackEditBinding;
import app.deals.resources.databinding.ItemTrackEditMemoCategoryBinding;
import app.deals.resources.databinding.ItemTrackMainBinding;
import app.deals.resources.databinding.ItemTrackMainSw600dpBinding;
import app.deals.resources.databinding.ItemTrackMainContentBinding;
import app.deals.resources.databinding.ItemTrackMainEmptyBinding;
import app.deals.resources.databinding.ItemTrackMainFilterBinding;
import app.deals.resources.databinding.ItemTrackMainFilterSw600dpBinding;
import app.deals.resources.databinding.ItemTrackMainFilterContentBinding;
import app.deals.resources.databinding.ItemTrackPackageStatusDialogBinding;
import app.deals.resources.databinding.ItemTrackResultBingBinding;
import app.deals.resources.databinding.ItemTrackResultCommonMemoWrapBinding;
import app.deals.resources.databinding.ItemTrackResultErrorContentBinding;
import app.deals.resources.databinding.ItemTrackResultErrorTitleBinding;
import app.deals.resources.databinding.ItemTrackResultEventBinding;
import app.deals.resources.databinding.ItemTrackResultExtraMarginBinding;
import app.deals.resources.databinding.ItemTrackResultInfoStateRefreshBinding;
import app.deals.resources.databinding.ItemTrackResultInitialCarrierTagBinding;
import app.deals.resources.databinding.ItemTrackResultInitialCarrierTagGroupBinding;
import app.deals.resources.databinding.ItemTrackResultLocationsBinding;
import app.deals.resources.databinding.ItemTrackResultPackageStateTipsBinding;
import app.deals.resources.databinding.ItemTrackResultSelectCarrierBinding;
import app.deals.resources.databinding.ItemTrackResultTitleBinding;
import app.deals.resources.databinding.ItemTrackSearchAddTrackNoBinding;
import app.deals.resources.databinding.ItemTrackSearchCategoryGroupBinding;
import app.deals.resources.databinding.ItemTrackSearchCategoryBinding;
import app.deals.resources.databinding.ItemTrackSearchResultAddTrackNoBinding;
import app.deals.resources.databinding.ItemTrackSearchResultTitleBinding;
import app.deals.resources.databinding.ItemTrackSearchResultTrackNoBinding;
import app.deals.resources.databinding.ItemTrackSearchSmallTrackNoBinding;
import app.deals.resources.databinding.ItemTrackSelectCategoryChildBinding;
import app.deals.resources.databinding.ItemTrackSelectCategoryParentBinding;
import app.deals.resources.databinding.ItemTrackSelectPlatformTypeBinding;
import app.deals.resources.databinding.PageTrackEditMemoBinding;
import app.deals.resources.databinding.PageTrackMainBinding;
import app.deals.resources.databinding.PageTrackResultBinding;
import app.deals.resources.databinding.PageTrackResultItemBinding;
import app.deals.resources.databinding.PageTrackResultLoadingItemBinding;
import app.deals.resources.databinding.PageTrackResultNormalItemBinding;
import app.deals.resources.databinding.PageTrackSelectCategoryBinding;
import app.deals.resources.databinding.TabTrackMainNosBinding;
import app.deals.resources.databinding.ToolbarTrackMainBinding;
import app.deals.resources.databinding.ToolbarTrackMainSw600dpLandBinding;
import app.deals.resources.databinding.ToolbarTrackMainSw600dpPortBinding;
import app.deals.resources.databinding.ViewCommonEditMemoBinding;
import app.deals.resources.databinding.ViewTrackMainDonateBinding;
import app.deals.resources.databinding.ViewTrackMainRateUsBinding;
import app.deals.resources.databinding.ViewTrackResultDealsPromotionPromptBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: both tables are static and filled once, so every instance of this
 * mapper behaves the same.
 */
public class TrackDataBinderMapper extends DataBinderMapper {

  // Maps layout resource ids to the local indices handled in getDataBinder.
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(62);

  static {
    // Indices run from 1 to 62 with no gaps, in the same order as the case labels in
    // getDataBinder. No entry uses 0, because SparseIntArray.get returns 0 for a missing key and
    // getDataBinder reads 0 as a layout not handled here.
    LAYOUT_IDS.put(R.layout.activity_track_input, 1);
    LAYOUT_IDS.put(R.layout.content_input_scan, 2);
    LAYOUT_IDS.put(R.layout.dialog_rate_us, 3);
    LAYOUT_IDS.put(R.layout.fragment_captcha_dialog, 4);
    LAYOUT_IDS.put(R.layout.item_common_memo, 5);
    LAYOUT_IDS.put(R.layout.item_common_memo_wrap, 6);
    LAYOUT_IDS.put(R.layout.item_common_select_view, 7);
    LAYOUT_IDS.put(R.layout.item_common_track_no, 8);
    LAYOUT_IDS.put(R.layout.item_common_track_no_loading, 9);
    LAYOUT_IDS.put(R.layout.item_track_additional_info_dialog, 10);
    LAYOUT_IDS.put(R.layout.item_track_advanced_filter_btn, 11);
    LAYOUT_IDS.put(R.layout.item_track_advanced_filter_category, 12);
    LAYOUT_IDS.put(R.layout.item_track_carrier_select_auto, 13);
    LAYOUT_IDS.put(R.layout.item_track_carrier_select_carrier, 14);
    LAYOUT_IDS.put(R.layout.item_track_carrier_select_express, 15);
    LAYOUT_IDS.put(R.layout.item_track_carrier_select_no_common, 16);
    LAYOUT_IDS.put(R.layout.item_track_carrier_select_title, 17);
    LAYOUT_IDS.put(R.layout.item_track_carrier_select_unknown, 18);
    LAYOUT_IDS.put(R.layout.item_track_edit, 19);
    LAYOUT_IDS.put(R.layout.item_track_edit_memo_category, 20);
    // There is one entry per layout name, not per configuration. item_track_main has a default and
    // an sw600dp variant, and both share this resource id and index 21, so only the view tag tells
    // them apart.
    LAYOUT_IDS.put(R.layout.item_track_main, 21);
    LAYOUT_IDS.put(R.layout.item_track_main_content, 22);
    LAYOUT_IDS.put(R.layout.item_track_main_empty, 23);
    // item_track_main_filter also has default and sw600dp variants behind the single index 24.
    LAYOUT_IDS.put(R.layout.item_track_main_filter, 24);
    LAYOUT_IDS.put(R.layout.item_track_main_filter_content, 25);
    LAYOUT_IDS.put(R.layout.item_track_package_status_dialog, 26);
    LAYOUT_IDS.put(R.layout.item_track_result_bing, 27);
    LAYOUT_IDS.put(R.layout.item_track_result_common_memo_wrap, 28);
    LAYOUT_IDS.put(R.layout.item_track_result_error_content, 29);
    LAYOUT_IDS.put(R.layout.item_track_result_error_title, 30);
    LAYOUT_IDS.put(R.layout.item_track_result_event, 31);
    LAYOUT_IDS.put(R.layout.item_track_result_extra_margin, 32);
    LAYOUT_IDS.put(R.layout.item_track_result_info_state_refresh, 33);
    LAYOUT_IDS.put(R.layout.item_track_result_initial_carrier_tag, 34);
    LAYOUT_IDS.put(R.layout.item_track_result_initial_carrier_tag_group, 35);
    LAYOUT_IDS.put(R.layout.item_track_result_locations, 36);
    LAYOUT_IDS.put(R.layout.item_track_result_package_state_tips, 37);
    LAYOUT_IDS.put(R.layout.item_track_result_select_carrier, 38);
    LAYOUT_IDS.put(R.layout.item_track_result_title, 39);
    LAYOUT_IDS.put(R.layout.item_track_search_add_track_no, 40);
    LAYOUT_IDS.put(R.layout.item_track_search_category_group, 41);
    // The resource name item_track_search_cateogry is used exactly as spelled here. Its tag in
    // getDataBinder and its key in LayoutIdLookup must match it character for character, so a
    // rename has to change all three places together.
    LAYOUT_IDS.put(R.layout.item_track_search_cateogry, 42);
    LAYOUT_IDS.put(R.layout.item_track_search_result_add_track_no, 43);
    LAYOUT_IDS.put(R.layout.item_track_search_result_title, 44);
    LAYOUT_IDS.put(R.layout.item_track_search_result_track_no, 45);
    LAYOUT_IDS.put(R.layout.item_track_search_small_track_no, 46);
    LAYOUT_IDS.put(R.layout.item_track_select_category_child, 47);
    LAYOUT_IDS.put(R.layout.item_track_select_category_parent, 48);
    LAYOUT_IDS.put(R.layout.item_track_select_platform_type, 49);
    LAYOUT_IDS.put(R.layout.page_track_edit_memo, 50);
    LAYOUT_IDS.put(R.layout.page_track_main, 51);
    LAYOUT_IDS.put(R.layout.page_track_result, 52);
    LAYOUT_IDS.put(R.layout.page_track_result_item, 53);
    LAYOUT_IDS.put(R.layout.page_track_result_loading_item, 54);
    LAYOUT_IDS.put(R.layout.page_track_result_normal_item, 55);
    LAYOUT_IDS.put(R.layout.page_track_select_category, 56);
    LAYOUT_IDS.put(R.layout.tab_track_main_nos, 57);
    // toolbar_track_main has three configuration variants, all behind index 58.
    LAYOUT_IDS.put(R.layout.toolbar_track_main, 58);
    LAYOUT_IDS.put(R.layout.view_common_edit_memo, 59);
    LAYOUT_IDS.put(R.layout.view_track_main_donate, 60);
    LAYOUT_IDS.put(R.layout.view_track_main_rate_us, 61);
    // The last index, 62, equals the initial capacity given to LAYOUT_IDS. Adding a layout means a
    // new index here, a new case in getDataBinder and one or more tag entries in LayoutIdLookup.
    LAYOUT_IDS.put(R.layout.view_track_result_deals_promotion_prompt, 62);
  }

  /**
   * Builds a new list on each call, holding three new mapper instances: the data-binding library's
   * base adapters mapper, then the core and shared package mappers. Nothing is cached, so each
   * caller gets its own list and instances, in this insertion order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.deals.core.CoreDataBinderMapper());
    result.add(new app.deals.shared.SharedDataBinderMapper());
    return result;
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding. For example, layoutId
   * R.layout.dialog_rate_us gives index 3, and a root tag of "layout/dialog_rate_us_0" returns a
   * new DialogRateUsBinding. A layout id missing from LAYOUT_IDS gives 0 and returns null without
   * reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Only positive indices belong to this module, so the tag of a view from an unknown layout is
    // never read and cannot trigger the errors below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a variant, so this throws a
      // RuntimeException instead of returning null. A non-null tag with the wrong value reaches
      // the IllegalArgumentException of its own case instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag strings listed for its layout. equals compares the
      // whole string, so the tag of another layout, or one with a suffix other than _0, is
      // rejected. Every case either returns or throws, so control never falls through to the next
      // case.
      switch(localizedLayoutId) {
        case 1: {
          // equals is called on the literal, not on the tag, so a tag object that is not a String
          // simply fails the test instead of throwing.
          if ("layout/activity_track_input_0".equals(tag)) {
            return new ActivityTrackInputBinding(bindingComponent, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which uses the tag's toString.
          throw new IllegalArgumentException("The tag for activity_track_input is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/content_input_scan_0".equals(tag)) {
            return new ContentInputScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_input_scan is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/dialog_rate_us_0".equals(tag)) {
            return new DialogRateUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/fragment_captcha_dialog_0".equals(tag)) {
            return new FragmentCaptchaDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_captcha_dialog is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/item_common_memo_0".equals(tag)) {
            return new ItemCommonMemoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_memo is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/item_common_memo_wrap_0".equals(tag)) {
            return new ItemCommonMemoWrapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_memo_wrap is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/item_common_select_view_0".equals(tag)) {
            return new ItemCommonSelectViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_select_view is invalid. Received: " + tag);
        }
        // Indices 5 to 9 cover the item_common_ layouts; each has a single default-configuration
        // tag.
        case 8: {
          if ("layout/item_common_track_no_0".equals(tag)) {
            return new ItemCommonTrackNoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_track_no is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/item_common_track_no_loading_0".equals(tag)) {
            return new ItemCommonTrackNoLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_track_no_loading is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/item_track_additional_info_dialog_0".equals(tag)) {
            return new ItemTrackAdditionalInfoDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_additional_info_dialog is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/item_track_advanced_filter_btn_0".equals(tag)) {
            return new ItemTrackAdvancedFilterBtnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_advanced_filter_btn is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/item_track_advanced_filter_category_0".equals(tag)) {
            return new ItemTrackAdvancedFilterCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_advanced_filter_category is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/item_track_carrier_select_auto_0".equals(tag)) {
            return new ItemTrackCarrierSelectAutoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_carrier_select_auto is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/item_track_carrier_select_carrier_0".equals(tag)) {
            return new ItemTrackCarrierSelectCarrierBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_carrier_select_carrier is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/item_track_carrier_select_express_0".equals(tag)) {
            return new ItemTrackCarrierSelectExpressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_carrier_select_express is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/item_track_carrier_select_no_common_0".equals(tag)) {
            return new ItemTrackCarrierSelectNoCommonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_carrier_select_no_common is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/item_track_carrier_select_title_0".equals(tag)) {
            return new ItemTrackCarrierSelectTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_carrier_select_title is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/item_track_carrier_select_unknown_0".equals(tag)) {
            return new ItemTrackCarrierSelectUnknownBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_carrier_select_unknown is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/item_track_edit_0".equals(tag)) {
            return new ItemTrackEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_edit is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/item_track_edit_memo_category_0".equals(tag)) {
            return new ItemTrackEditMemoCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_edit_memo_category is invalid. Received: " + tag);
        }
        // Index 21 accepts two tags, so the class of the returned object depends on which resource
        // configuration was inflated.
        case 21: {
          if ("layout/item_track_main_0".equals(tag)) {
            return new ItemTrackMainBinding(bindingComponent, view);
          }
          // The sw600dp variant is the one Android selects when the smallest screen width is at
          // least 600dp. It yields ItemTrackMainSw600dpBinding rather than ItemTrackMainBinding.
          if ("layout-sw600dp/item_track_main_0".equals(tag)) {
            return new ItemTrackMainSw600dpBinding(bindingComponent, view);
          }
          // Reached when the tag names neither the default nor the sw600dp variant, for example
          // "layout-sw600dp-land/item_track_main_0", which no case here accepts.
          throw new IllegalArgumentException("The tag for item_track_main is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/item_track_main_content_0".equals(tag)) {
            return new ItemTrackMainContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_main_content is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/item_track_main_empty_0".equals(tag)) {
            return new ItemTrackMainEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_main_empty is invalid. Received: " + tag);
        }
        // Here the sw600dp tag is tested before the default one, the reverse of case 21. Each
        // comparison is an exact match, so the order of the tests does not change the result.
        case 24: {
          if ("layout-sw600dp/item_track_main_filter_0".equals(tag)) {
            return new ItemTrackMainFilterSw600dpBinding(bindingComponent, view);
          }
          if ("layout/item_track_main_filter_0".equals(tag)) {
            return new ItemTrackMainFilterBinding(bindingComponent, view);
          }
          // Reached only when the tag matches neither of the two variants of
          // item_track_main_filter.
          throw new IllegalArgumentException("The tag for item_track_main_filter is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/item_track_main_filter_content_0".equals(tag)) {
            return new ItemTrackMainFilterContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_main_filter_content is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/item_track_package_status_dialog_0".equals(tag)) {
            return new ItemTrackPackageStatusDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_package_status_dialog is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/item_track_result_bing_0".equals(tag)) {
            return new ItemTrackResultBingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_result_bing is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/item_track_result_common_memo_wrap_0".equals(tag)) {
            return new ItemTrackResultCommonMemoWrapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_result_common_memo_wrap is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/item_track_result_error_content_0".equals(tag)) {
            return new ItemTrackResultErrorContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_result_error_content is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/item_track_result_error_title_0".equals(tag)) {
            return new ItemTrackResultErrorTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_result_error_title is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/item_track_result_event_0".equals(tag)) {
            return new ItemTrackResultEventBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_result_event is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/item_track_result_extra_margin_0".equals(tag)) {
            return new ItemTrackResultExtraMarginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_result_extra_margin is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/item_track_result_info_state_refresh_0".equals(tag)) {
            return new ItemTrackResultInfoStateRefreshBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_result_info_state_refresh is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/item_track_result_initial_carrier_tag_0".equals(tag)) {
            return new ItemTrackResultInitialCarrierTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_result_initial_carrier_tag is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/item_track_result_initial_carrier_tag_group_0".equals(tag)) {
            return new ItemTrackResultInitialCarrierTagGroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_result_initial_carrier_tag_group is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/item_track_result_locations_0".equals(tag)) {
            return new ItemTrackResultLocationsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_result_locations is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/item_track_result_package_state_tips_0".equals(tag)) {
            return new ItemTrackResultPackageStateTipsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_result_package_state_tips is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/item_track_result_select_carrier_0".equals(tag)) {
            return new ItemTrackResultSelectCarrierBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_result_select_carrier is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/item_track_result_title_0".equals(tag)) {
            return new ItemTrackResultTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_result_title is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/item_track_search_add_track_no_0".equals(tag)) {
            return new ItemTrackSearchAddTrackNoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_search_add_track_no is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/item_track_search_category_group_0".equals(tag)) {
            return new ItemTrackSearchCategoryGroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_search_category_group is invalid. Received: " + tag);
        }
        case 42: {
          // The tag keeps the resource spelling cateogry, while the binding class is named
          // ItemTrackSearchCategoryBinding; the tag string must follow the resource name to match.
          if ("layout/item_track_search_cateogry_0".equals(tag)) {
            return new ItemTrackSearchCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_search_cateogry is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/item_track_search_result_add_track_no_0".equals(tag)) {
            return new ItemTrackSearchResultAddTrackNoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_search_result_add_track_no is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/item_track_search_result_title_0".equals(tag)) {
            return new ItemTrackSearchResultTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_search_result_title is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/item_track_search_result_track_no_0".equals(tag)) {
            return new ItemTrackSearchResultTrackNoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_search_result_track_no is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/item_track_search_small_track_no_0".equals(tag)) {
            return new ItemTrackSearchSmallTrackNoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_search_small_track_no is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/item_track_select_category_child_0".equals(tag)) {
            return new ItemTrackSelectCategoryChildBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_select_category_child is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/item_track_select_category_parent_0".equals(tag)) {
            return new ItemTrackSelectCategoryParentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_select_category_parent is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/item_track_select_platform_type_0".equals(tag)) {
            return new ItemTrackSelectPlatformTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_track_select_platform_type is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/page_track_edit_memo_0".equals(tag)) {
            return new PageTrackEditMemoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_track_edit_memo is invalid. Received: " + tag);
        }
        case 51: {
          if ("layout/page_track_main_0".equals(tag)) {
            return new PageTrackMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_track_main is invalid. Received: " + tag);
        }
        // Indices 50 to 56 cover the page_ layouts, each with a single default-configuration tag.
        case 52: {
          if ("layout/page_track_result_0".equals(tag)) {
            return new PageTrackResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_track_result is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/page_track_result_item_0".equals(tag)) {
            return new PageTrackResultItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_track_result_item is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/page_track_result_loading_item_0".equals(tag)) {
            return new PageTrackResultLoadingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_track_result_loading_item is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/page_track_result_normal_item_0".equals(tag)) {
            return new PageTrackResultNormalItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_track_result_normal_item is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/page_track_select_category_0".equals(tag)) {
            return new PageTrackSelectCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_track_select_category is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/tab_track_main_nos_0".equals(tag)) {
            return new TabTrackMainNosBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tab_track_main_nos is invalid. Received: " + tag);
        }
        // Three tags share index 58, and each has its own binding class. Android's port and land
        // qualifiers select by screen orientation, so which class comes back depends on the
        // orientation the layout was inflated in.
        case 58: {
          // sw600dp in portrait is tested first; because the tests are exact, the default and
          // landscape tags still reach their own branches below.
          if ("layout-sw600dp-port/toolbar_track_main_0".equals(tag)) {
            return new ToolbarTrackMainSw600dpPortBinding(bindingComponent, view);
          }
          if ("layout/toolbar_track_main_0".equals(tag)) {
            return new ToolbarTrackMainBinding(bindingComponent, view);
          }
          // sw600dp in landscape yields ToolbarTrackMainSw600dpLandBinding.
          if ("layout-sw600dp-land/toolbar_track_main_0".equals(tag)) {
            return new ToolbarTrackMainSw600dpLandBinding(bindingComponent, view);
          }
          // Reached only when the tag matches none of the three variants, for example
          // "layout-sw600dp/toolbar_track_main_0", which has no orientation part.
          throw new IllegalArgumentException("The tag for toolbar_track_main is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/view_common_edit_memo_0".equals(tag)) {
            return new ViewCommonEditMemoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_common_edit_memo is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/view_track_main_donate_0".equals(tag)) {
            return new ViewTrackMainDonateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_track_main_donate is invalid. Received: " + tag);
        }
        case 61: {
          if ("layout/view_track_main_rate_us_0".equals(tag)) {
            return new ViewTrackMainRateUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_track_main_rate_us is invalid. Received: " + tag);
        }
        // Index 62 is the last one stored in LAYOUT_IDS, so no case lies beyond it.
        case 62: {
          if ("layout/view_track_result_deals_promotion_prompt_0".equals(tag)) {
            return new ViewTrackResultDealsPromotionPromptBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_track_result_deals_promotion_prompt is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index is 0. Cases 1 to 62 cover every value stored in LAYOUT_IDS, and
    // each of them returns or throws.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. A null or empty array returns null
   * before any lookup. For a known layout it requires a tag on the first view, but no branch
   * builds a binding, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; index 0 skips the tag check entirely.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // No merged layouts here; only the tag of the first view is checked.
      final Object tag = views[0].getTag();
      // Only views[0] is inspected; tags on the remaining views are never read.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /** This module declares no binding variables of its own; the library mapper names BR's ids. */
  @Override
  public String convertBrIdToString(int localId) {
    // Every argument, including zero and negative ids, yields null; no table is consulted.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a tag such as
   * "layout-sw600dp/item_track_main_0" to R.layout.item_track_main. Several tags collapse to one
   * id, so the configuration variant is not part of the result.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before LayoutIdLookup is touched, so the table is not built for it.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIdLookup.TAG_LAYOUT_IDS runs that class's static initializer. The
    // map is therefore filled once, on the first call with a non-null tag, and JVM class
    // initialization makes the finished map visible to every thread.
    Integer tmpVal = LayoutIdLookup.TAG_LAYOUT_IDS.get(tag);
    // An unknown tag gets null from HashMap.get and is reported as 0, the same as a null tag, so
    // callers cannot tell the two apart. Unboxing only happens on the non-null branch, so it
    // cannot throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class, kept apart from LAYOUT_IDS so the string table is only built when getLayoutId
   * first needs it, not when the mapper class loads.
   */
  private static class LayoutIdLookup {

    /**
     * Holds 66 entries: one per layout, one extra tag each for item_track_main and
     * item_track_main_filter, and two extra tags for toolbar_track_main. Keys are the exact tag
     * strings and are matched case-sensitively.
     */
    static final HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<String, Integer>(66);

    static {
      // Each value here must be a key of LAYOUT_IDS, and each key must be a tag accepted by the
      // matching case in getDataBinder. Otherwise a tag resolved here would be rejected when its
      // binding is built.
      TAG_LAYOUT_IDS.put("layout/activity_track_input_0", R.layout.activity_track_input);
      TAG_LAYOUT_IDS.put("layout/content_input_scan_0", R.layout.content_input_scan);
      TAG_LAYOUT_IDS.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
      TAG_LAYOUT_IDS.put("layout/fragment_captcha_dialog_0", R.layout.fragment_captcha_dialog);
      TAG_LAYOUT_IDS.put("layout/item_common_memo_0", R.layout.item_common_memo);
      TAG_LAYOUT_IDS.put("layout/item_common_memo_wrap_0", R.layout.item_common_memo_wrap);
      TAG_LAYOUT_IDS.put("layout/item_common_select_view_0", R.layout.item_common_select_view);
      TAG_LAYOUT_IDS.put("layout/item_common_track_no_0", R.layout.item_common_track_no);
      TAG_LAYOUT_IDS.put("layout/item_common_track_no_loading_0", R.layout.item_common_track_no_loading);
      TAG_LAYOUT_IDS.put("layout/item_track_additional_info_dialog_0", R.layout.item_track_additional_info_dialog);
      TAG_LAYOUT_IDS.put("layout/item_track_advanced_filter_btn_0", R.layout.item_track_advanced_filter_btn);
      TAG_LAYOUT_IDS.put("layout/item_track_advanced_filter_category_0", R.layout.item_track_advanced_filter_category);
      TAG_LAYOUT_IDS.put("layout/item_track_carrier_select_auto_0", R.layout.item_track_carrier_select_auto);
      TAG_LAYOUT_IDS.put("layout/item_track_carrier_select_carrier_0", R.layout.item_track_carrier_select_carrier);
      TAG_LAYOUT_IDS.put("layout/item_track_carrier_select_express_0", R.layout.item_track_carrier_select_express);
      TAG_LAYOUT_IDS.put("layout/item_track_carrier_select_no_common_0", R.layout.item_track_carrier_select_no_common);
      TAG_LAYOUT_IDS.put("layout/item_track_carrier_select_title_0", R.layout.item_track_carrier_select_title);
      TAG_LAYOUT_IDS.put("layout/item_track_carrier_select_unknown_0", R.layout.item_track_carrier_select_unknown);
      TAG_LAYOUT_IDS.put("layout/item_track_edit_0", R.layout.item_track_edit);
      TAG_LAYOUT_IDS.put("layout/item_track_edit_memo_category_0", R.layout.item_track_edit_memo_category);
      TAG_LAYOUT_IDS.put("layout/item_track_main_0", R.layout.item_track_main);
      // The sw600dp tag maps to the same id as the default, matching case 21, where both tags are
      // accepted.
      TAG_LAYOUT_IDS.put("layout-sw600dp/item_track_main_0", R.layout.item_track_main);
      TAG_LAYOUT_IDS.put("layout/item_track_main_content_0", R.layout.item_track_main_content);
      TAG_LAYOUT_IDS.put("layout/item_track_main_empty_0", R.layout.item_track_main_empty);
      // Both filter tags map to R.layout.item_track_main_filter, which corresponds to index 24.
      TAG_LAYOUT_IDS.put("layout-sw600dp/item_track_main_filter_0", R.layout.item_track_main_filter);
      TAG_LAYOUT_IDS.put("layout/item_track_main_filter_0", R.layout.item_track_main_filter);
      TAG_LAYOUT_IDS.put("layout/item_track_main_filter_content_0", R.layout.item_track_main_filter_content);
      TAG_LAYOUT_IDS.put("layout/item_track_package_status_dialog_0", R.layout.item_track_package_status_dialog);
      TAG_LAYOUT_IDS.put("layout/item_track_result_bing_0", R.layout.item_track_result_bing);
      TAG_LAYOUT_IDS.put("layout/item_track_result_common_memo_wrap_0", R.layout.item_track_result_common_memo_wrap);
      TAG_LAYOUT_IDS.put("layout/item_track_result_error_content_0", R.layout.item_track_result_error_content);
      TAG_LAYOUT_IDS.put("layout/item_track_result_error_title_0", R.layout.item_track_result_error_title);
      TAG_LAYOUT_IDS.put("layout/item_track_result_event_0", R.layout.item_track_result_event);
      TAG_LAYOUT_IDS.put("layout/item_track_result_extra_margin_0", R.layout.item_track_result_extra_margin);
      TAG_LAYOUT_IDS.put("layout/item_track_result_info_state_refresh_0", R.layout.item_track_result_info_state_refresh);
      TAG_LAYOUT_IDS.put("layout/item_track_result_initial_carrier_tag_0", R.layout.item_track_result_initial_carrier_tag);
      TAG_LAYOUT_IDS.put("layout/item_track_result_initial_carrier_tag_group_0", R.layout.item_track_result_initial_carrier_tag_group);
      TAG_LAYOUT_IDS.put("layout/item_track_result_locations_0", R.layout.item_track_result_locations);
      TAG_LAYOUT_IDS.put("layout/item_track_result_package_state_tips_0", R.layout.item_track_result_package_state_tips);
      TAG_LAYOUT_IDS.put("layout/item_track_result_select_carrier_0", R.layout.item_track_result_select_carrier);
      TAG_LAYOUT_IDS.put("layout/item_track_result_title_0", R.layout.item_track_result_title);
      TAG_LAYOUT_IDS.put("layout/item_track_search_add_track_no_0", R.layout.item_track_search_add_track_no);
      TAG_LAYOUT_IDS.put("layout/item_track_search_category_group_0", R.layout.item_track_search_category_group);
      // The key and the resource name both use the spelling cateogry, the same as case 42 in
      // getDataBinder.
      TAG_LAYOUT_IDS.put("layout/item_track_search_cateogry_0", R.layout.item_track_search_cateogry);
      TAG_LAYOUT_IDS.put("layout/item_track_search_result_add_track_no_0", R.layout.item_track_search_result_add_track_no);
      TAG_LAYOUT_IDS.put("layout/item_track_search_result_title_0", R.layout.item_track_search_result_title);
      TAG_LAYOUT_IDS.put("layout/item_track_search_result_track_no_0", R.layout.item_track_search_result_track_no);
      TAG_LAYOUT_IDS.put("layout/item_track_search_small_track_no_0", R.layout.item_track_search_small_track_no);
      TAG_LAYOUT_IDS.put("layout/item_track_select_category_child_0", R.layout.item_track_select_category_child);
      TAG_LAYOUT_IDS.put("layout/item_track_select_category_parent_0", R.layout.item_track_select_category_parent);
      TAG_LAYOUT_IDS.put("layout/item_track_select_platform_type_0", R.layout.item_track_select_platform_type);
      TAG_LAYOUT_IDS.put("layout/page_track_edit_memo_0", R.layout.page_track_edit_memo);
      TAG_LAYOUT_IDS.put("layout/page_track_main_0", R.layout.page_track_main);
      TAG_LAYOUT_IDS.put("layout/page_track_result_0", R.layout.page_track_result);
      TAG_LAYOUT_IDS.put("layout/page_track_result_item_0", R.layout.page_track_result_item);
      TAG_LAYOUT_IDS.put("layout/page_track_result_loading_item_0", R.layout.page_track_result_loading_item);
      TAG_LAYOUT_IDS.put("layout/page_track_result_normal_item_0", R.layout.page_track_result_normal_item);
      TAG_LAYOUT_IDS.put("layout/page_track_select_category_0", R.layout.page_track_select_category);
      TAG_LAYOUT_IDS.put("layout/tab_track_main_nos_0", R.layout.tab_track_main_nos);
      // All three toolbar tags map to R.layout.toolbar_track_main. getDataBinder then uses the tag
      // again to choose among the three binding classes.
      TAG_LAYOUT_IDS.put("layout-sw600dp-port/toolbar_track_main_0", R.layout.toolbar_track_main);
      TAG_LAYOUT_IDS.put("layout/toolbar_track_main_0", R.layout.toolbar_track_main);
      TAG_LAYOUT_IDS.put("layout-sw600dp-land/toolbar_track_main_0", R.layout.toolbar_track_main);
      TAG_LAYOUT_IDS.put("layout/view_common_edit_memo_0", R.layout.view_common_edit_memo);
      TAG_LAYOUT_IDS.put("layout/view_track_main_donate_0", R.layout.view_track_main_donate);
      TAG_LAYOUT_IDS.put("layout/view_track_main_rate_us_0", R.layout.view_track_main_rate_us);
      // This is the last entry. A layout added to LAYOUT_IDS also needs its tag or tags added
      // here, or getLayoutId returns 0 for it.
      TAG_LAYOUT_IDS.put("layout/view_track_result_deals_promotion_prompt_0", R.layout.view_track_result_deals_promotion_prompt);
    }
  }
}
