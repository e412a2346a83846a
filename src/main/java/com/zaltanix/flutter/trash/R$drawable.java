/*
 * Holds a fixed table of int identifiers for drawable resources, with one public static final
 * field per name. There are no methods and no mutable state, so reading a field has no side
 * effects and no required order. The 163 fields are listed in ascending name order. Their values
 * run without gaps from 0x7f080007 to 0x7f0800a9, each one above the field before it, so the table
 * has no duplicates.
 */
package com.zaltanix.flutter.trash;

/**
 * Declared final, so it cannot be subclassed. Since no constructor is written, Java supplies a
 * public no-argument one, but an instance carries nothing because every field is static.
 */
public final class R$drawable {
  /**
   * First and smallest value in the table. 0x7f080007 is 2131230727 in decimal, which is the form
   * Integer.toString prints. Every id here equals 2131230720 plus a low part between 7 and 169.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  public static final int abc_btn_check_material = 0x7f08000a;
  
  /**
   * Names that differ only in a numeric suffix, such as _000 and _015 here, are separate constants
   * with adjacent ids (0x7f08000b and 0x7f08000c). The suffix plays no part in the value.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
  
  public static final int abc_btn_colored_material = 0x7f08000d;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
  
  public static final int abc_btn_radio_material = 0x7f08000f;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
  
  public static final int abc_cab_background_internal_bg = 0x7f080014;
  
  public static final int abc_cab_background_top_material = 0x7f080015;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;
  
  public static final int abc_control_background_material = 0x7f080017;
  
  public static final int abc_dialog_material_background = 0x7f080018;
  
  public static final int abc_edit_text_material = 0x7f080019;
  
  /**
   * Ids are opaque, and nothing in this class links a value to the pieces of its name. Names that
   * share a prefix such as abc_ic_ share only neighbouring numbers, which come from the sorted
   * order.
   */
  public static final int abc_ic_ab_back_material = 0x7f08001a;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
  
  public static final int abc_ic_clear_material = 0x7f08001c;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
  
  public static final int abc_ic_go_search_api_material = 0x7f08001e;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080021;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
  
  public static final int abc_ic_search_api_material = 0x7f080025;
  
  public static final int abc_ic_star_black_16dp = 0x7f080026;
  
  public static final int abc_ic_star_black_36dp = 0x7f080027;
  
  public static final int abc_ic_star_black_48dp = 0x7f080028;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f080029;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
  
  public static final int abc_ic_voice_search_api_material = 0x7f08002c;
  
  public static final int abc_item_background_holo_dark = 0x7f08002d;
  
  public static final int abc_item_background_holo_light = 0x7f08002e;
  
  public static final int abc_list_divider_material = 0x7f08002f;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
  
  public static final int abc_list_focused_holo = 0x7f080031;
  
  public static final int abc_list_longpressed_holo = 0x7f080032;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080033;
  
  public static final int abc_list_pressed_holo_light = 0x7f080034;
  
  /**
   * Each field is a compile-time constant, so a class compiled against this one holds the literal
   * number rather than a reference. Changing a value here has no effect on such a class until it
   * is recompiled.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
  
  public static final int abc_list_selector_holo_dark = 0x7f080039;
  
  public static final int abc_list_selector_holo_light = 0x7f08003a;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
  
  public static final int abc_ratingbar_indicator_material = 0x7f08003d;
  
  public static final int abc_ratingbar_material = 0x7f08003e;
  
  public static final int abc_ratingbar_small_material = 0x7f08003f;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
  
  public static final int abc_seekbar_thumb_material = 0x7f080045;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080046;
  
  public static final int abc_seekbar_track_material = 0x7f080047;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080049;
  
  public static final int abc_switch_thumb_material = 0x7f08004a;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
  
  public static final int abc_tab_indicator_material = 0x7f08004c;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
  
  /**
   * The sort is by character code, so abc_text_select_handle_* comes before abc_textfield_*
   * because '_' (0x5F) sorts below 'f' (0x66). That is why abc_text_cursor_material at 0x7f08004e
   * is followed by the six handle entries and then by the textfield ones starting at 0x7f080055.
   */
  public static final int abc_text_cursor_material = 0x7f08004e;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;
  
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;
  
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;
  
  public static final int abc_textfield_search_material = 0x7f080059;
  
  /**
   * As a check on position, this is the 84th field, so its value is 0x7f080007 + 83 = 0x7f08005a.
   * The same formula holds for every field because no value is skipped or repeated.
   */
  public static final int abc_vector_test = 0x7f08005a;
  
  /**
   * The sequence continues across the change of prefix. avd_hide_password at 0x7f08005b directly
   * follows abc_vector_test, and the numbering does not restart.
   */
  public static final int avd_hide_password = 0x7f08005b;
  
  public static final int avd_show_password = 0x7f08005c;
  
  public static final int bg_btn_attention = 0x7f08005d;
  
  public static final int bg_et_search = 0x7f08005e;
  
  public static final int bg_refresh_iv_live = 0x7f08005f;
  
  public static final int bg_transparent_corner_pink = 0x7f080060;
  
  public static final int blue_button_background = 0x7f080061;
  
  public static final int bottom_divider_1dp_gray_bg_white = 0x7f080062;
  
  public static final int bottom_divider_hfdp_gray_bg_white = 0x7f080063;
  
  public static final int btn_go_into_normal = 0x7f080064;
  
  public static final int btn_go_into_pressed = 0x7f080065;
  
  public static final int btn_go_into_selector = 0x7f080066;
  
  public static final int btn_gray_selector = 0x7f080067;
  
  public static final int cp_grid_item_bg = 0x7f080068;
  
  public static final int cp_overlay_bg = 0x7f080069;
  
  /**
   * All values are below 0x80000000, so they are positive ints. Comparing them, sorting them or
   * widening them to long keeps the sign and order that the hex literals show.
   */
  public static final int design_bottom_navigation_item_background = 0x7f08006a;
  
  public static final int design_fab_background = 0x7f08006b;
  
  public static final int design_ic_visibility = 0x7f08006c;
  
  public static final int design_ic_visibility_off = 0x7f08006d;
  
  public static final int design_password_eye = 0x7f08006e;
  
  public static final int design_snackbar_background = 0x7f08006f;
  
  public static final int dialog_background = 0x7f080070;
  
  public static final int divider_middle = 0x7f080071;
  
  public static final int error_center_x = 0x7f080072;
  
  public static final int error_circle = 0x7f080073;
  
  public static final int fragmentation_help = 0x7f080074;
  
  public static final int fragmentation_ic_expandable = 0x7f080075;
  
  public static final int fragmentation_ic_right = 0x7f080076;
  
  public static final int fragmentation_ic_stack = 0x7f080077;
  
  public static final int gray_button_background = 0x7f080078;
  
  /**
   * Because every value is distinct, any two of these constants can appear as case labels in one
   * switch without a duplicate-label compile error.
   */
  public static final int ic_launcher_background = 0x7f080079;
  
  public static final int ic_launcher_foreground = 0x7f08007a;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f08007b;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f08007c;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f08007d;
  
  public static final int item_background = 0x7f08007e;
  
  public static final int mtrl_snackbar_background = 0x7f08007f;
  
  public static final int mtrl_tabs_default_indicator = 0x7f080080;
  
  public static final int navigation_empty_icon = 0x7f080081;
  
  public static final int notification_action_background = 0x7f080082;
  
  /**
   * notification_bg through notification_bg_normal_pressed occupy 0x7f080083 to 0x7f080088. A name
   * that extends another sorts directly after it and gets the next id, as notification_bg_low does
   * after notification_bg.
   */
  public static final int notification_bg = 0x7f080083;
  
  public static final int notification_bg_low = 0x7f080084;
  
  public static final int notification_bg_low_normal = 0x7f080085;
  
  public static final int notification_bg_low_pressed = 0x7f080086;
  
  public static final int notification_bg_normal = 0x7f080087;
  
  public static final int notification_bg_normal_pressed = 0x7f080088;
  
  public static final int notification_icon_background = 0x7f080089;
  
  public static final int notification_template_icon_bg = 0x7f08008a;
  
  public static final int notification_template_icon_low_bg = 0x7f08008b;
  
  public static final int notification_tile_bg = 0x7f08008c;
  
  public static final int notify_panel_notification_icon_bg = 0x7f08008d;
  
  public static final int red_button_background = 0x7f08008e;
  
  public static final int scroll_bar = 0x7f08008f;
  
  public static final int shadow_gradient = 0x7f080090;
  
  public static final int shadow_gradient_reverse = 0x7f080091;
  
  public static final int shape_bg_half_trans = 0x7f080092;
  
  public static final int shape_bg_white = 0x7f080093;
  
  /**
   * The shape_corner group spans 0x7f080094 to 0x7f08009d, ten values in all. Plain shape_corner
   * comes first because a shorter name sorts before its own extensions.
   */
  public static final int shape_corner = 0x7f080094;
  
  public static final int shape_corner_dry = 0x7f080095;
  
  public static final int shape_corner_evil = 0x7f080096;
  
  public static final int shape_corner_gray = 0x7f080097;
  
  public static final int shape_corner_gray_deep = 0x7f080098;
  
  public static final int shape_corner_recovery = 0x7f080099;
  
  public static final int shape_corner_search = 0x7f08009a;
  
  public static final int shape_corner_trans = 0x7f08009b;
  
  public static final int shape_corner_up = 0x7f08009c;
  
  public static final int shape_corner_wet = 0x7f08009d;
  
  public static final int shape_point1 = 0x7f08009e;
  
  public static final int shape_point2 = 0x7f08009f;
  
  public static final int shape_point3 = 0x7f0800a0;
  
  /**
   * share_pic follows the shape_ entries because "shar" sorts after "shap". This is why it holds
   * 0x7f0800a1, one above shape_point3.
   */
  public static final int share_pic = 0x7f0800a1;
  
  public static final int side_nav_bar = 0x7f0800a2;
  
  public static final int success_bow = 0x7f0800a3;
  
  public static final int success_circle = 0x7f0800a4;
  
  public static final int tooltip_frame_dark = 0x7f0800a5;
  
  public static final int tooltip_frame_light = 0x7f0800a6;
  
  public static final int ucrop_shadow_upside = 0x7f0800a7;
  
  public static final int warning_circle = 0x7f0800a8;
  
  /**
   * Last and largest value. 0x7f0800a9 is 2131230889 in decimal, and 0x7f0800a9 & 0xffff is 169,
   * which is the top of the low-part range shared by every id in this table.
   */
  public static final int warning_sigh = 0x7f0800a9;
}
