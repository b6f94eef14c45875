package com.talrobex.framework;

/**
 * Each value follows the Android resource ID layout 0xPPTTEEEE: package 0x7f, type 0x0f for every
 * string here, then the entry index. For example, 0x7f0f0048 for app_name is entry 0x48, or 72.
 * IDs must stay unique within this type, and a value must match the entry the resource table holds
 * under that name, or lookups return a different string or fail. Because the fields are static
 * final ints, Java copies their values into any class that reads them at compile time, so callers
 * must be recompiled when a value changes.
 */
public final class R {
  public static final class string {
    public static final int abc_action_bar_home_description = 0x7f0f0003;

    public static final int abc_action_bar_up_description = 0x7f0f0004;

    public static final int abc_action_menu_overflow_description = 0x7f0f0005;

    public static final int abc_action_mode_done = 0x7f0f0006;

    public static final int abc_activity_chooser_view_see_all = 0x7f0f0007;

    public static final int abc_activitychooserview_choose_application = 0x7f0f0008;

    public static final int abc_capital_off = 0x7f0f0009;

    public static final int abc_capital_on = 0x7f0f000a;

    public static final int abc_menu_alt_shortcut_label = 0x7f0f000b;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f0f000c;

    public static final int abc_menu_delete_shortcut_label = 0x7f0f000d;

    public static final int abc_menu_enter_shortcut_label = 0x7f0f000e;

    public static final int abc_menu_function_shortcut_label = 0x7f0f000f;

    public static final int abc_menu_meta_shortcut_label = 0x7f0f0010;

    public static final int abc_menu_shift_shortcut_label = 0x7f0f0011;

    public static final int abc_menu_space_shortcut_label = 0x7f0f0012;

    public static final int abc_menu_sym_shortcut_label = 0x7f0f0013;

    public static final int abc_prepend_shortcut_label = 0x7f0f0014;

    public static final int abc_search_hint = 0x7f0f0015;

    public static final int abc_searchview_description_clear = 0x7f0f0016;

    public static final int abc_searchview_description_query = 0x7f0f0017;

    public static final int abc_searchview_description_search = 0x7f0f0018;

    public static final int abc_searchview_description_submit = 0x7f0f0019;

    public static final int abc_searchview_description_voice = 0x7f0f001a;

    public static final int abc_shareactionprovider_share_with = 0x7f0f001b;

    public static final int abc_shareactionprovider_share_with_application = 0x7f0f001c;

    public static final int abc_toolbar_collapse_description = 0x7f0f001d;

    public static final int app_name = 0x7f0f0048;

    public static final int appbar_scrolling_view_behavior = 0x7f0f005f;

    public static final int bottom_sheet_behavior = 0x7f0f00a4;

    public static final int character_counter_content_description = 0x7f0f00af;

    public static final int character_counter_pattern = 0x7f0f00b1;

    public static final int day_format = 0x7f0f01a3;

    public static final int fab_transformation_scrim_behavior = 0x7f0f01ea;

    public static final int fab_transformation_sheet_behavior = 0x7f0f01eb;

    public static final int full_time_format = 0x7f0f01ff;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f0229;

    public static final int hour_format = 0x7f0f023b;

    public static final int list_load_end = 0x7f0f02ae;

    public static final int list_load_failed = 0x7f0f02af;

    public static final int list_loading_more = 0x7f0f02b0;

    public static final int minute_format = 0x7f0f02fe;

    public static final int mtrl_chip_close_icon_content_description = 0x7f0f0312;

    public static final int no_result = 0x7f0f0361;

    public static final int no_result_tips = 0x7f0f0362;

    public static final int password_toggle_content_description = 0x7f0f03b5;

    public static final int path_password_eye = 0x7f0f03b6;

    public static final int path_password_eye_mask_strike_through = 0x7f0f03b7;

    public static final int path_password_eye_mask_visible = 0x7f0f03b8;

    public static final int path_password_strike_through = 0x7f0f03b9;

    public static final int search_menu_title = 0x7f0f041b;

    public static final int seconds_format = 0x7f0f041d;

    public static final int see_detail = 0x7f0f0421;

    public static final int status_bar_notification_info_overflow = 0x7f0f0448;

    public static final int verify_network_error_dialog_msg = 0x7f0f04f2;

      /**
       * Entry indexes below run out of ascending order. Lookups go by ID, not by position in this
       * class, so order here has no effect.
       */
    public static final int goto_feedback = 0x7f0f021e;

    public static final int loadding = 0x7f0f02cc;

    public static final int network_loading_error = 0x7f0f0359;

    public static final int network_no_data = 0x7f0f035a;

    public static final int re_load = 0x7f0f03fd;
  }
}
