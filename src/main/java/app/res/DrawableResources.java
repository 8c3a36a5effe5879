/*
 * Gathers the int ids of drawable resources as named constants, so other code can pick an image,
 * shape or selector by name instead of by number. Every field is a static final int set from a
 * literal, so javac copies the number into each class that reads it, and those classes see a
 * changed value only after they are recompiled. The long first run of fields rises steadily down
 * the list. The short groups after it hold values that slot between neighbours of that run, and no
 * two fields in the class share a value. The private constructor and the final modifier leave the
 * class as a holder of constants that is never instantiated or extended.
 */
package app.res;

/**
 * Because each value is a literal constant, any field here can serve as a case label in a switch
 * over a drawable id, and the compiler rejects a switch that lists two fields whose values are
 * equal, so keeping every value distinct is what lets such switches compile.
 */
public final class DrawableResources {

    /**
     * The entries sharing the abc_ prefix run without a gap from 2131165190 here up to
     * abc_vector_test at 2131165275, which is 86 consecutive values for 86 fields; the gap-free
     * stretch is a property of these literals only, so code should still name each field rather
     * than compute one id from another.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    /**
     * The check, radio, switch and scrubber entries come in pairs whose names end in two
     * frame-like suffixes (000 and 015, 00001 and 00012, 000 and 005) and whose ids are adjacent,
     * for example 2131165195 and 2131165196 here; nothing but the literals ties a pair together,
     * so refer to both names instead of adding one to the first.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    /**
     * The three full-star and three half-star icons differ only by the size in their names, and
     * each size has its own id; all full sizes come first, so 16dp full is 2131165223 while 16dp
     * half is 2131165226, three apart rather than one.
     */
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    /**
     * Dark and light variants sit side by side with dark first, so each light id here is its dark
     * partner plus one (2131165230 and 2131165231); code that picks a variant by theme still has
     * to name the field, since the pairing lives only in these numbers.
     */
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    /**
     * The transition, disabled and plain list selectors repeat the dark-then-light layout, three
     * pairs from 2131165238 to 2131165243, directly after the focused, long-pressed and pressed
     * entries that feed the same list visuals.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    /**
     * The six text selection handles cover left, middle and right, each in dark then light, and
     * fill 2131165264 through 2131165269 with no gap, so the right-hand light handle is the last
     * of the six.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    /**
     * Past the prefixed run the numbering keeps climbing but no longer steps by one:
     * bg_toolbar_shadow_dark is 2131165281 while the next field, bga_refresh_loding, is
     * 2131165286, so the number of fields between two ids cannot be worked out from their
     * difference.
     */
    public static final int alipay_wechat = 2131165276;
    public static final int appwidget_background = 2131165277;
    public static final int appwidget_preview = 2131165278;
    public static final int avd_hide_password = 2131165279;
    public static final int avd_show_password = 2131165280;
    public static final int bg_toolbar_shadow_dark = 2131165281;
    public static final int bga_refresh_loding = 2131165286;
    public static final int btn_borderless = 2131165288;
    /**
     * The checkbox and radio button entries each pair a checked or on image with an unchecked or
     * off image and an animation between them, and they sit in two blocks, 2131165289 to
     * 2131165292 and 2131165305 to 2131165308.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165289;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165290;
    public static final int btn_checkbox_unchecked_mtrl = 2131165291;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165292;
    /**
     * The eight contained button backgrounds differ only by colour name and take consecutive ids
     * 2131165293 to 2131165300, followed at once by the outline and the three press variants.
     */
    public static final int btn_contained_accent = 2131165293;
    public static final int btn_contained_black = 2131165294;
    public static final int btn_contained_blue = 2131165295;
    public static final int btn_contained_gray = 2131165296;
    public static final int btn_contained_green = 2131165297;
    public static final int btn_contained_primary = 2131165298;
    public static final int btn_contained_red = 2131165299;
    public static final int btn_contained_secondary = 2131165300;
    public static final int btn_outline_primary = 2131165301;
    public static final int btn_press_dark = 2131165302;
    public static final int btn_press_light = 2131165303;
    public static final int btn_press_theme = 2131165304;
    public static final int btn_radio_off_mtrl = 2131165305;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165306;
    public static final int btn_radio_on_mtrl = 2131165307;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165308;
    public static final int chip_drawable_default = 2131165310;
    public static final int chip_drawable_primary = 2131165311;
    public static final int chip_drawable_small = 2131165312;
    public static final int circle_red = 2131165314;
    public static final int circle_white = 2131165315;
    /**
     * The next 23 entries share one prefix and take consecutive ids 2131165316 through 2131165338;
     * they include two tooltip sets, black and blue, each made of background, bottom nub, top nub
     * and close parts in the same order.
     */
    public static final int com_facebook_auth_dialog_background = 2131165316;
    public static final int com_facebook_auth_dialog_cancel_background = 2131165317;
    public static final int com_facebook_auth_dialog_header_background = 2131165318;
    public static final int com_facebook_button_background = 2131165319;
    public static final int com_facebook_button_icon = 2131165320;
    public static final int com_facebook_button_like_background = 2131165321;
    public static final int com_facebook_button_like_icon_selected = 2131165322;
    public static final int com_facebook_button_send_background = 2131165323;
    public static final int com_facebook_button_send_icon_blue = 2131165324;
    public static final int com_facebook_button_send_icon_white = 2131165325;
    public static final int com_facebook_close = 2131165326;
    public static final int com_facebook_favicon_blue = 2131165327;
    public static final int com_facebook_profile_picture_blank_portrait = 2131165328;
    public static final int com_facebook_profile_picture_blank_square = 2131165329;
    public static final int com_facebook_send_button_icon = 2131165330;
    public static final int com_facebook_tooltip_black_background = 2131165331;
    public static final int com_facebook_tooltip_black_bottomnub = 2131165332;
    public static final int com_facebook_tooltip_black_topnub = 2131165333;
    public static final int com_facebook_tooltip_black_xout = 2131165334;
    public static final int com_facebook_tooltip_blue_background = 2131165335;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131165336;
    public static final int com_facebook_tooltip_blue_topnub = 2131165337;
    public static final int com_facebook_tooltip_blue_xout = 2131165338;
    public static final int common_full_open_on_phone = 2131165339;
    /**
     * The sign-in button entries form two mirrored sets, icon first and then text, each with a
     * dark group, one disabled entry and a light group, and together they fill 2131165340 to
     * 2131165357 with no gap.
     */
    public static final int common_google_signin_btn_icon_dark = 2131165340;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165341;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165342;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165343;
    public static final int common_google_signin_btn_icon_disabled = 2131165344;
    public static final int common_google_signin_btn_icon_light = 2131165345;
    public static final int common_google_signin_btn_icon_light_focused = 2131165346;
    public static final int common_google_signin_btn_icon_light_normal = 2131165347;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165348;
    public static final int common_google_signin_btn_text_dark = 2131165349;
    public static final int common_google_signin_btn_text_dark_focused = 2131165350;
    public static final int common_google_signin_btn_text_dark_normal = 2131165351;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165352;
    public static final int common_google_signin_btn_text_disabled = 2131165353;
    public static final int common_google_signin_btn_text_light = 2131165354;
    public static final int common_google_signin_btn_text_light_focused = 2131165355;
    public static final int common_google_signin_btn_text_light_normal = 2131165356;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165357;
    public static final int design_bottom_navigation_item_background = 2131165360;
    public static final int design_fab_background = 2131165361;
    public static final int design_ic_visibility = 2131165362;
    public static final int design_ic_visibility_off = 2131165363;
    public static final int design_password_eye = 2131165364;
    public static final int design_snackbar_background = 2131165365;
    public static final int dialog_background = 2131165366;
    public static final int donate_letter = 2131165367;
    public static final int drawable_pay_method_icon_bg = 2131165381;
    public static final int drawable_user_login_button = 2131165383;
    public static final int fab_add = 2131165386;
    public static final int googleg_disabled_color_18 = 2131165391;
    public static final int googleg_standard_color_18 = 2131165392;
    /**
     * The step from googleg_standard_color_18 at 2131165392 to ic_ab_app at 2131165456 is the
     * widest in the class, 64 apart, so ids near this point are especially far from consecutive.
     */
    public static final int ic_ab_app = 2131165456;
    public static final int ic_arrow_back = 2131165457;
    public static final int ic_arrow_back_black_24dp = 2131165458;
    public static final int ic_cancel = 2131165459;
    public static final int ic_close_white_24dp = 2131165461;
    public static final int ic_logo = 2131165467;
    public static final int ic_mtrl_checked_circle = 2131165479;
    public static final int ic_mtrl_chip_checked_black = 2131165480;
    public static final int ic_mtrl_chip_checked_circle = 2131165481;
    public static final int ic_mtrl_chip_close_circle = 2131165482;
    public static final int ic_refresh = 2131165483;
    public static final int ic_scan = 2131165484;
    public static final int ic_search = 2131165485;
    public static final int icon_font_drawable = 2131165486;
    public static final int image_button = 2131165487;
    public static final int list_divider = 2131165496;
    public static final int logo_qrcode = 2131165498;
    public static final int main_empty_view = 2131165499;
    public static final int main_page_toolbar_logo = 2131165500;
    public static final int main_user_bg = 2131165501;
    /**
     * The seven material icons run from 2131165502 to 2131165508; the three member_ fields further
     * down (2131165509 to 2131165511) continue this count exactly up to message_empty at
     * 2131165512.
     */
    public static final int material_ic_calendar_black_24dp = 2131165502;
    public static final int material_ic_clear_black_24dp = 2131165503;
    public static final int material_ic_edit_black_24dp = 2131165504;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165505;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165506;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165507;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165508;
    public static final int message_empty = 2131165512;
    /**
     * The messenger bubble and button entries take nine consecutive ids, 2131165513 to 2131165521:
     * four bubbles in large or small and blue or white, then button shapes and selectors.
     */
    public static final int messenger_bubble_large_blue = 2131165513;
    public static final int messenger_bubble_large_white = 2131165514;
    public static final int messenger_bubble_small_blue = 2131165515;
    public static final int messenger_bubble_small_white = 2131165516;
    public static final int messenger_button_blue_bg_round = 2131165517;
    public static final int messenger_button_blue_bg_selector = 2131165518;
    public static final int messenger_button_send_round_shadow = 2131165519;
    public static final int messenger_button_white_bg_round = 2131165520;
    public static final int messenger_button_white_bg_selector = 2131165521;
    public static final int mtrl_dialog_background = 2131165522;
    public static final int mtrl_dropdown_arrow = 2131165523;
    public static final int mtrl_ic_arrow_drop_down = 2131165524;
    public static final int mtrl_ic_arrow_drop_up = 2131165525;
    public static final int mtrl_ic_cancel = 2131165526;
    public static final int mtrl_ic_error = 2131165527;
    public static final int mtrl_popupmenu_background = 2131165528;
    public static final int mtrl_popupmenu_background_dark = 2131165529;
    public static final int mtrl_tabs_default_indicator = 2131165530;
    public static final int navigation_empty_icon = 2131165531;
    /**
     * The twelve notification background and icon entries run from 2131165532 to 2131165543, and
     * the oauth_ group declared later picks up directly after them at 2131165544.
     */
    public static final int notification_action_background = 2131165532;
    public static final int notification_bg = 2131165533;
    public static final int notification_bg_low = 2131165534;
    public static final int notification_bg_low_normal = 2131165535;
    public static final int notification_bg_low_pressed = 2131165536;
    public static final int notification_bg_normal = 2131165537;
    public static final int notification_bg_normal_pressed = 2131165538;
    public static final int notification_icon_background = 2131165539;
    public static final int notification_template_icon_bg = 2131165540;
    public static final int notification_template_icon_low_bg = 2131165541;
    public static final int notification_tile_bg = 2131165542;
    public static final int notify_panel_notification_icon_bg = 2131165543;
    public static final int progress = 2131165553;
    public static final int promotion_floating_prompt_entrance = 2131165554;
    public static final int pull_down_loading_ball = 2131165557;
    public static final int pull_down_loading_cloud = 2131165558;
    public static final int rating_star_empty = 2131165563;
    public static final int rating_star_full = 2131165564;
    public static final int ratingbar = 2131165565;
    public static final int rotate_refresh = 2131165566;
    /**
     * The three splash entries are consecutive, 2131165567 to 2131165569, so the plain, default
     * and full forms sort next to one another.
     */
    public static final int splash = 2131165567;
    public static final int splash_default = 2131165568;
    public static final int splash_full = 2131165569;
    public static final int test_custom_background = 2131165570;
    public static final int text_colored_material = 2131165571;
    public static final int text_default_mtrl_shape = 2131165572;
    /**
     * The toolbar user icon has a login and a no-login state at 2131165573 and 2131165574, kept
     * apart from user_login and user_no_login, which have their own ids 2131165585 and 2131165586
     * further down.
     */
    public static final int toolbar_user_icon_login_state = 2131165573;
    public static final int toolbar_user_icon_no_login_state = 2131165574;
    public static final int tooltip_frame_dark = 2131165575;
    public static final int tooltip_frame_light = 2131165576;
    public static final int track_input_add_number_drawable = 2131165577;
    public static final int translate_icon = 2131165579;
    public static final int transparent_drawable = 2131165580;
    public static final int uikittest_carrier = 2131165581;
    public static final int uikittest_country = 2131165582;
    public static final int user_entrance_big_logo = 2131165583;
    public static final int user_login = 2131165585;
    public static final int user_no_login = 2131165586;
    public static final int vk_clear_shape = 2131165587;
    public static final int vk_gray_transparent_shape = 2131165588;
    public static final int vk_share_send_button_background = 2131165589;
    /**
     * At 2131165597 this is the highest value in the class; every other field, including those in
     * the later groups, is below it.
     */
    public static final int webview_network_error_icon = 2131165597;

    /**
     * These eleven fields are declared outside the sorted run, yet their values interleave with
     * it: error_state_image at 2131165385 falls between drawable_user_login_button (2131165383)
     * and fab_add (2131165386), and loading_state_image at 2131165497 between list_divider and
     * logo_qrcode.
     */
    public static final int error_state_image = 2131165385;
    public static final int loading_state_image = 2131165497;
    /**
     * The six oauth_ ids are consecutive from 2131165544 to 2131165549; pay_failed and pay_succeed
     * follow at 2131165551 and 2131165552, just below progress at 2131165553, and user_face at
     * 2131165584 sits between user_entrance_big_logo and user_login.
     */
    public static final int oauth_alipay = 2131165544;
    public static final int oauth_facebook = 2131165545;
    public static final int oauth_google = 2131165546;
    public static final int oauth_qq = 2131165547;
    public static final int oauth_vk = 2131165548;
    public static final int oauth_wechat = 2131165549;
    public static final int pay_failed = 2131165551;
    public static final int pay_succeed = 2131165552;
    public static final int user_face = 2131165584;

    /**
     * The three member_ ids, 2131165509 to 2131165511, exactly fill the space between
     * material_ic_menu_arrow_up_black_24dp (2131165508) and message_empty (2131165512).
     */
    public static final int member_buyer_ordinary = 2131165509;
    public static final int member_buyer_senior = 2131165510;
    public static final int member_free = 2131165511;

    /**
     * ic_clear_black_24dp at 2131165460 lies between ic_cancel (2131165459) and
     * ic_close_white_24dp (2131165461), and the next field at 2131165463 lies between that close
     * icon and ic_logo (2131165467).
     */
    public static final int ic_clear_black_24dp = 2131165460;
    public static final int ic_dhl_logo = 2131165463;

    /**
     * Being private and empty, the constructor allows no instance of the class, so the static
     * fields are its only use.
     */
    private DrawableResources() {
    }
}
