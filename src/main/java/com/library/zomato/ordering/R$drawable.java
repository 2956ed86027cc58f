/*
 * Maps drawable resource names to int ids, one static final field per name, with no methods and no
 * instance state. Every id shares the high 16 bits 0x7f08 and differs only in the low 16 bits.
 * Most fields are set from a literal, which makes them compile-time constants that javac copies
 * into any class that reads them. The other 29 fields are blank finals that the static block at
 * the bottom assigns once, when the class is initialized. No field reads another, so the only
 * ordering that matters is that the block runs before any of those 29 values is read.
 */
package com.library.zomato.ordering;

/**
 * Only static fields are declared and there is no explicit constructor, so the compiler adds a
 * public no-argument one that sets nothing. Every value is read through the class name, never
 * through an instance. Because the class is final, no subclass can declare a field of the same
 * name that hides one of these ids.
 */
public final class R$drawable {
  /**
   * This is the smallest id in the class. Under the Android resource id layout, 0x7f is the
   * package byte and 0x08 the type byte, and the low 16 bits are the entry index, here 0x002f,
   * which is 47.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002f;
  
  /**
   * This field, like every other field given a literal, is a constant variable, so javac writes
   * 0x7f080030 straight into each class that reads it. If these ids are regenerated, callers
   * compiled against the old class keep the old numbers until they are recompiled as well.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080030;
  
  public static final int abc_btn_borderless_material = 0x7f080031;
  
  public static final int abc_btn_check_material = 0x7f080032;
  
  public static final int abc_btn_check_material_anim = 0x7f080033;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080034;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080035;
  
  public static final int abc_btn_colored_material = 0x7f080036;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f080037;
  
  public static final int abc_btn_radio_material = 0x7f080038;
  
  public static final int abc_btn_radio_material_anim = 0x7f080039;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003a;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003b;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003c;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003d;
  
  public static final int abc_cab_background_internal_bg = 0x7f08003e;
  
  public static final int abc_cab_background_top_material = 0x7f08003f;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080040;
  
  public static final int abc_control_background_material = 0x7f080041;
  
  public static final int abc_dialog_material_background = 0x7f080042;
  
  public static final int abc_edit_text_material = 0x7f080043;
  
  public static final int abc_ic_ab_back_material = 0x7f080044;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080045;
  
  public static final int abc_ic_clear_material = 0x7f080046;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080047;
  
  public static final int abc_ic_go_search_api_material = 0x7f080048;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080049;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004a;
  
  public static final int abc_ic_menu_overflow_material = 0x7f08004b;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004c;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004d;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004e;
  
  public static final int abc_ic_search_api_material = 0x7f08004f;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080050;
  
  public static final int abc_item_background_holo_dark = 0x7f080051;
  
  public static final int abc_item_background_holo_light = 0x7f080052;
  
  public static final int abc_list_divider_material = 0x7f080053;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f080054;
  
  public static final int abc_list_focused_holo = 0x7f080055;
  
  public static final int abc_list_longpressed_holo = 0x7f080056;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080057;
  
  public static final int abc_list_pressed_holo_light = 0x7f080058;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080059;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08005a;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08005b;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f08005c;
  
  public static final int abc_list_selector_holo_dark = 0x7f08005d;
  
  public static final int abc_list_selector_holo_light = 0x7f08005e;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005f;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080060;
  
  public static final int abc_ratingbar_indicator_material = 0x7f080061;
  
  public static final int abc_ratingbar_material = 0x7f080062;
  
  public static final int abc_ratingbar_small_material = 0x7f080063;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080064;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080065;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080066;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080067;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080068;
  
  public static final int abc_seekbar_thumb_material = 0x7f080069;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f08006a;
  
  public static final int abc_seekbar_track_material = 0x7f08006b;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08006c;
  
  public static final int abc_spinner_textfield_background_material = 0x7f08006d;
  
  public static final int abc_star_black_48dp = 0x7f08006e;
  
  public static final int abc_star_half_black_48dp = 0x7f08006f;
  
  public static final int abc_switch_thumb_material = 0x7f080070;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f080071;
  
  public static final int abc_tab_indicator_material = 0x7f080072;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080073;
  
  public static final int abc_text_cursor_material = 0x7f080074;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f080075;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f080076;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f080077;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080078;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080079;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007a;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007b;
  
  public static final int abc_textfield_search_material = 0x7f08007c;
  
  /**
   * The abc_ fields run without a gap from 0x7f08002f up to this one at 0x7f08007d. That is 0x7d -
   * 0x2f + 1 = 79 ids for 79 fields, each one above the previous by exactly one.
   */
  public static final int abc_vector_test = 0x7f08007d;
  
  public static final int ad_background = 0x7f08007e;
  
  public static final int ad_tag_background = 0x7f08007f;
  
  /**
   * This field has no initializer; the static block gives it 0x7f080080, which fills the slot
   * between ad_tag_background (0x7f08007f) and add_address_marker_v2 (0x7f080081). Since it is not
   * a constant variable, it cannot be used as a switch case label or as an annotation element
   * value. A read from another class fetches it at run time, which first triggers initialization
   * of this class.
   */
  public static final int add_address_marker;
  
  public static final int add_address_marker_v2 = 0x7f080081;
  
  /**
   * No field in this class holds 0x7f080083, so the id after this one that any field holds is
   * aerial_rider at 0x7f080084.
   */
  public static final int add_promo_notif = 0x7f080082;
  
  /**
   * Set to 0x7f080084 in the static block. The next id in this class, zalvorix_drafts, is
   * 0x7f080085.
   */
  public static final int aerial_rider;
  
  public static final int zalvorix_drafts = 0x7f080085;
  
  /**
   * Ids here are not contiguous: zalvorix_drafts is 0x7f080085 and this one is 0x7f080088. Never
   * compute one id from another by adding an offset; always read the named field.
   */
  public static final int amu_bubble_mask = 0x7f080088;
  
  public static final int amu_bubble_shadow = 0x7f080089;
  
  public static final int animated_check_mark_dark_blue = 0x7f08008a;
  
  public static final int animated_check_mark_white = 0x7f08008b;
  
  public static final int arrow_back = 0x7f08008c;
  
  public static final int asl_expandcollapse = 0x7f08008d;
  
  public static final int asl_expandcollapse_2 = 0x7f08008e;
  
  public static final int attribute_tag_background = 0x7f08008f;
  
  public static final int avd_expandcollapse_collapse_to_expand = 0x7f080090;
  
  public static final int avd_expandcollapse_collapse_to_expand_2 = 0x7f080091;
  
  public static final int avd_expandcollapse_expand_to_collapse = 0x7f080092;
  
  public static final int avd_expandcollapse_expand_to_collapse_2 = 0x7f080093;
  
  public static final int avd_hide_password = 0x7f080094;
  
  public static final int avd_show_password = 0x7f080095;
  
  /**
   * This id follows avd_show_password (0x7f080095) with a gap of one, because no field here,
   * literal or blank, holds 0x7f080096.
   */
  public static final int background_round_white = 0x7f080097;
  
  public static final int background_white_rounded_corners = 0x7f080098;
  
  public static final int bg_absolute_shadow_downward = 0x7f080099;
  
  public static final int bg_black_circular = 0x7f08009a;
  
  public static final int bg_bottom_separator = 0x7f08009b;
  
  /**
   * This blank final is set to 0x7f08009c in the static block. Reading it by simple name in this
   * class before that block assigns it would not compile. A qualified read,
   * R$drawable.bg_bottom_sheet_rounded, from a static initializer placed above the block would
   * compile and return 0.
   */
  public static final int bg_bottom_sheet_rounded;
  
  public static final int bg_circle_favourite = 0x7f08009d;
  
  /**
   * This is 0x7f08009f and bg_circle_favourite is 0x7f08009d; 0x7f08009e belongs to no field here.
   */
  public static final int bg_image_red_tag_triangle = 0x7f08009f;
  
  public static final int bg_image_tag = 0x7f0800a0;
  
  public static final int bg_image_tag_bottom_pointer = 0x7f0800a1;
  
  public static final int bg_image_tag_triangle = 0x7f0800a2;
  
  public static final int bg_left_rounded = 0x7f0800a3;
  
  public static final int bg_progress_bar_rounded = 0x7f0800a5;
  
  public static final int bg_res_map_image = 0x7f0800a6;
  
  public static final int bg_ripple_history_snippet_type_2 = 0x7f0800a7;
  
  public static final int bg_rounded_radius_alone = 0x7f0800a8;
  
  public static final int bg_rounded_rect = 0x7f0800a9;
  
  public static final int bg_rounded_rect_favourite = 0x7f0800aa;
  
  public static final int bg_search_tag_shimmer = 0x7f0800ab;
  
  public static final int bg_shadow = 0x7f0800ac;
  
  public static final int bg_shadow_downward = 0x7f0800ad;
  
  public static final int bg_shadow_downward_alpha_17 = 0x7f0800ae;
  
  public static final int bg_shadow_up = 0x7f0800af;
  
  /**
   * The id 0x7f0800b0, which would sit between bg_shadow_up (0x7f0800af) and this field, is held
   * by no field in this class.
   */
  public static final int bg_video_control_button = 0x7f0800b1;
  
  public static final int bg_video_control_button_white = 0x7f0800b2;
  
  public static final int blue_bottom_large_rounding = 0x7f0800b3;
  
  public static final int blue_bottom_rounded = 0x7f0800b4;
  
  public static final int blue_left_rounded = 0x7f0800b5;
  
  public static final int bottom_dark_gradient = 0x7f0800b6;
  
  /**
   * The field above ends at 0x7f0800b6 and this one is 0x7f0800b8, so 0x7f0800b7 has no field.
   */
  public static final int bottom_right_diagonal_gradient = 0x7f0800b8;
  
  public static final int btn_checkbox_checked_mtrl = 0x7f0800b9;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ba;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800bb;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800bc;
  
  public static final int btn_radio_off_mtrl = 0x7f0800bd;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800be;
  
  public static final int btn_radio_on_mtrl = 0x7f0800bf;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c0;
  
  public static final int btn_ripple_background = 0x7f0800c1;
  
  public static final int button = 0x7f0800c2;
  
  public static final int button_camera = 0x7f0800c3;
  
  public static final int button_normal = 0x7f0800c4;
  
  public static final int camera_crop = 0x7f0800c5;
  
  public static final int camera_overlay = 0x7f0800c6;
  
  public static final int camera_overlay_green = 0x7f0800c7;
  
  public static final int camera_overlay_red = 0x7f0800c8;
  
  public static final int celebrity_border = 0x7f0800c9;
  
  public static final int chat_ui_left_swipe_icon = 0x7f0800ca;
  
  public static final int chat_ui_right_swipe_icon = 0x7f0800cb;
  
  public static final int check_mark_dark_blue = 0x7f0800cc;
  
  public static final int check_mark_white = 0x7f0800cd;
  
  public static final int circle_bg = 0x7f0800ce;
  
  public static final int circle_call_icons_disabled = 0x7f0800d0;
  
  public static final int circle_call_icons_enabled = 0x7f0800d1;
  
  public static final int circle_grey_stroke = 0x7f0800d2;
  
  public static final int circle_zdhl4_drawable = 0x7f0800d5;
  
  public static final int circular_frame = 0x7f0800d6;
  
  public static final int circular_progress_bar = 0x7f0800d7;
  
  public static final int circular_shape = 0x7f0800d8;
  
  public static final int circular_textview_bg = 0x7f0800d9;
  
  public static final int circular_user_bg = 0x7f0800da;
  
  public static final int circular_white_bg = 0x7f0800db;
  
  public static final int circular_yellow_bg = 0x7f0800dc;
  
  public static final int color_background_with_border = 0x7f0800de;
  
  /**
   * There is a jump from color_background_with_border at 0x7f0800de to 0x7f0800f3 here. The twenty
   * values 0x7f0800df through 0x7f0800f2 (0xf2 - 0xdf + 1 = 20) belong to no field in this class.
   */
  public static final int comment_rounded_border_background = 0x7f0800f3;
  
  public static final int common_full_open_on_phone = 0x7f0800f4;
  
  public static final int common_google_signin_btn_icon_dark = 0x7f0800f5;
  
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800f6;
  
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800f7;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800f8;
  
  public static final int common_google_signin_btn_icon_disabled = 0x7f0800f9;
  
  public static final int common_google_signin_btn_icon_light = 0x7f0800fa;
  
  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800fb;
  
  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800fc;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800fd;
  
  public static final int common_google_signin_btn_text_dark = 0x7f0800fe;
  
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800ff;
  
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080100;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080101;
  
  public static final int common_google_signin_btn_text_disabled = 0x7f080102;
  
  public static final int common_google_signin_btn_text_light = 0x7f080103;
  
  public static final int common_google_signin_btn_text_light_focused = 0x7f080104;
  
  public static final int common_google_signin_btn_text_light_normal = 0x7f080105;
  
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080106;
  
  public static final int cross_red_outline = 0x7f080107;
  
  public static final int crystal_progress_drawable = 0x7f080108;
  
  public static final int ct_audio = 0x7f080109;
  
  public static final int ct_close = 0x7f08010a;
  
  public static final int ct_ic_arrow_back_white_24dp = 0x7f08010b;
  
  public static final int ct_ic_fullscreen_expand = 0x7f08010c;
  
  public static final int ct_image = 0x7f08010d;
  
  public static final int ct_read_circle = 0x7f08010e;
  
  public static final int ct_selected_dot = 0x7f08010f;
  
  public static final int ct_unselected_dot = 0x7f080110;
  
  public static final int ct_video_1 = 0x7f080111;
  
  public static final int ct_volume_off = 0x7f080112;
  
  public static final int ct_volume_on = 0x7f080113;
  
  public static final int custom_statelist = 0x7f080114;
  
  public static final int customlabel_zcustomlabel_background_dark = 0x7f080115;
  
  public static final int customlabel_zcustomlabel_background_light = 0x7f080116;
  
  public static final int dashed_line = 0x7f080117;
  
  public static final int dashed_line_grey = 0x7f080118;
  
  public static final int dashed_line_light_grey = 0x7f080119;
  
  /**
   * This is 0x7f08011c and the field above is 0x7f080119, so 0x7f08011a and 0x7f08011b have no
   * field here.
   */
  public static final int default_placeholder_image = 0x7f08011c;
  
  /**
   * This blank final receives 0x7f08011d in the static block, the slot between this class's
   * 0x7f08011c and 0x7f08011e. Outside code reading it gets the value at run time rather than a
   * copy baked in at compile time.
   */
  public static final int del_boy;
  
  public static final int delivery_status_circle = 0x7f08011e;
  
  public static final int design_bottom_navigation_item_background = 0x7f08011f;
  
  public static final int design_fab_background = 0x7f080120;
  
  public static final int design_ic_visibility = 0x7f080121;
  
  public static final int design_ic_visibility_off = 0x7f080122;
  
  public static final int design_password_eye = 0x7f080123;
  
  public static final int design_snackbar_background = 0x7f080124;
  
  public static final int dialog_background = 0x7f080125;
  
  public static final int dine_progress_drawable = 0x7f080126;
  
  /**
   * This is 0x7f080128 and dine_progress_drawable is 0x7f080126; 0x7f080127 has no field.
   */
  public static final int disabled_star = 0x7f080128;
  
  public static final int discount_tag_background = 0x7f080129;
  
  public static final int discount_tag_large_background = 0x7f08012a;
  
  public static final int dish_search_gradient_bottom_rounded = 0x7f08012b;
  
  public static final int dots = 0x7f08012c;
  
  public static final int dotted_border = 0x7f08012d;
  
  public static final int downward_shadow_gradient = 0x7f08012e;
  
  public static final int draft_plate = 0x7f08012f;
  
  /**
   * draft_plate ends at 0x7f08012f and this is 0x7f080137, so the seven values 0x7f080130 to
   * 0x7f080136 are held by no field here.
   */
  public static final int email_login_image = 0x7f080137;
  
  public static final int empty_cart_vector = 0x7f080139;
  
  /**
   * This blank final gets 0x7f08013b from the static block. Its literal neighbours are 0x7f080139
   * above and 0x7f08013e below, so 0x7f08013a, 0x7f08013c and 0x7f08013d are held by no field in
   * this class.
   */
  public static final int empty_review_state;
  
  public static final int exclusive_tag = 0x7f08013e;
  
  /**
   * The exo_ fields from here down run contiguously from 0x7f08013f to 0x7f08015a. That is 0x15a -
   * 0x13f + 1 = 28 ids for 28 fields, with no blank final among them.
   */
  public static final int exo_controls_fastforward = 0x7f08013f;
  
  public static final int exo_controls_fullscreen_enter = 0x7f080140;
  
  public static final int exo_controls_fullscreen_exit = 0x7f080141;
  
  public static final int exo_controls_next = 0x7f080142;
  
  public static final int exo_controls_pause = 0x7f080143;
  
  public static final int exo_controls_play = 0x7f080144;
  
  public static final int exo_controls_previous = 0x7f080145;
  
  public static final int exo_controls_repeat_all = 0x7f080146;
  
  public static final int exo_controls_repeat_off = 0x7f080147;
  
  public static final int exo_controls_repeat_one = 0x7f080148;
  
  public static final int exo_controls_rewind = 0x7f080149;
  
  public static final int exo_controls_shuffle = 0x7f08014a;
  
  public static final int exo_edit_mode_logo = 0x7f08014b;
  
  public static final int exo_icon_fastforward = 0x7f08014c;
  
  public static final int exo_icon_next = 0x7f08014d;
  
  public static final int exo_icon_pause = 0x7f08014e;
  
  public static final int exo_icon_play = 0x7f08014f;
  
  public static final int exo_icon_previous = 0x7f080150;
  
  public static final int exo_icon_rewind = 0x7f080151;
  
  public static final int exo_icon_stop = 0x7f080152;
  
  public static final int exo_notification_fastforward = 0x7f080153;
  
  public static final int exo_notification_next = 0x7f080154;
  
  public static final int exo_notification_pause = 0x7f080155;
  
  public static final int exo_notification_play = 0x7f080156;
  
  public static final int exo_notification_previous = 0x7f080157;
  
  public static final int exo_notification_rewind = 0x7f080158;
  
  public static final int exo_notification_small_icon = 0x7f080159;
  
  public static final int exo_notification_stop = 0x7f08015a;
  
  public static final int extra_rounded_grey_stroked_white_rect = 0x7f08015d;
  
  public static final int fb_login_image = 0x7f08015f;
  
  public static final int feedback_blue = 0x7f080160;
  
  public static final int feedback_ripple = 0x7f080161;
  
  public static final int feedback_ripple_white_overlay = 0x7f080162;
  
  public static final int feedback_rounded_grey_drawable = 0x7f080163;
  
  public static final int feedback_zcustomdialog = 0x7f080164;
  
  public static final int feedback_zcustomimagedialog = 0x7f080165;
  
  /**
   * This is 0x7f080167 and the field above is 0x7f080165, so 0x7f080166 has no field.
   */
  public static final int fpa_gradient = 0x7f080167;
  
  public static final int geometry_shadow = 0x7f080168;
  
  public static final int gold_progressive_view_progress_bar_bg = 0x7f08016a;
  
  public static final int gold_ratingbar_empty = 0x7f08016b;
  
  public static final int gold_ratingbar_filled = 0x7f08016c;
  
  public static final int gold_star_empty = 0x7f08016d;
  
  public static final int gold_star_filled = 0x7f08016e;
  
  public static final int gold_tag_separator = 0x7f08016f;
  
  public static final int gold_unlock_progress_background = 0x7f080170;
  
  public static final int gold_unlock_progress_foreground = 0x7f080171;
  
  public static final int goldbar_rating = 0x7f080172;
  
  public static final int google_icon = 0x7f080173;
  
  public static final int google_map_pin = 0x7f080175;
  
  public static final int googleg_disabled_color_18 = 0x7f080176;
  
  public static final int googleg_standard_color_18 = 0x7f080177;
  
  public static final int gradient_black_to_transparent = 0x7f080179;
  
  public static final int gradient_black_top_transparent = 0x7f08017a;
  
  public static final int gradient_blue = 0x7f08017b;
  
  public static final int gradient_blue_bg = 0x7f08017c;
  
  public static final int gradient_bot = 0x7f08017d;
  
  public static final int gradient_bottom = 0x7f08017e;
  
  public static final int gradient_bottom_75 = 0x7f08017f;
  
  public static final int gradient_bottom_black = 0x7f080180;
  
  public static final int gradient_bottom_dark = 0x7f080181;
  
  public static final int gradient_bottom_dark_small = 0x7f080182;
  
  public static final int gradient_bottom_inv = 0x7f080183;
  
  public static final int gradient_bottom_long = 0x7f080184;
  
  public static final int gradient_bottom_right_drawable = 0x7f080185;
  
  public static final int gradient_bottom_rounded = 0x7f080186;
  
  /**
   * gradient_bottom_rounded is 0x7f080186 and this is 0x7f080189; 0x7f080187 and 0x7f080188 belong
   * to no field here.
   */
  public static final int gradient_green_bg = 0x7f080189;
  
  public static final int gradient_left_drawable = 0x7f08018b;
  
  public static final int gradient_orange = 0x7f08018c;
  
  public static final int gradient_red_bg = 0x7f08018d;
  
  public static final int gradient_top = 0x7f08018e;
  
  public static final int gradient_top_bottom = 0x7f08018f;
  
  public static final int gradient_white_bottom = 0x7f080192;
  
  public static final int green_left_rounded = 0x7f080193;
  
  public static final int green_stroke_green_filled_rounded = 0x7f080194;
  
  /**
   * This blank final is assigned 0x7f080195 in the static block, between the literal 0x7f080194
   * above and 0x7f080196 below. Like every blank final here it must be assigned exactly once: a
   * missing assignment or a second one is a compile error.
   */
  public static final int grey_circle;
  
  public static final int grey_rounded_corner = 0x7f080196;
  
  public static final int grey_stroke_white_bg_rect_top_corner = 0x7f080197;
  
  public static final int half_star = 0x7f080198;
  
  public static final int header_add = 0x7f080199;
  
  public static final int healthy_tour_intro = 0x7f08019a;
  
  public static final int horiz_dashed_line = 0x7f08019c;
  
  public static final int horizontal_dashed_line_grey = 0x7f08019d;
  
  public static final int horizontal_green_rounded_progress = 0x7f08019e;
  
  public static final int horizontal_rounded_progress = 0x7f08019f;
  
  public static final int ic_accept = 0x7f0801a0;
  
  public static final int ic_arrow = 0x7f0801a1;
  
  public static final int ic_bg = 0x7f0801a4;
  
  public static final int ic_bg_grey = 0x7f0801a5;
  
  public static final int ic_bg_white = 0x7f0801a6;
  
  public static final int ic_call = 0x7f0801a7;
  
  public static final int ic_call_end = 0x7f0801a8;
  
  public static final int ic_conf = 0x7f0801a9;
  
  public static final int ic_decline = 0x7f0801aa;
  
  public static final int ic_fake_rating = 0x7f0801ab;
  
  public static final int ic_feed_rating_baloon_svg = 0x7f0801ac;
  
  public static final int ic_gallery = 0x7f0801ad;
  
  /**
   * This field and the next are both blank finals, given the consecutive ids 0x7f0801ae and
   * 0x7f0801af. The same paired pattern repeats for ic_love_emoticon at 0x7f0801b6/0x7f0801b7 and
   * ic_sad_emoticon at 0x7f0801c4/0x7f0801c5, each pair filling a two-id slot between literal
   * fields.
   */
  public static final int ic_happy_emoticon;
  
  public static final int ic_happy_emoticon_disabled;
  
  public static final int ic_hold = 0x7f0801b0;
  
  public static final int ic_image_stack_top = 0x7f0801b2;
  
  public static final int ic_image_stack_top_dark = 0x7f0801b3;
  
  public static final int ic_launcher_background = 0x7f0801b4;
  
  public static final int ic_launcher_foreground = 0x7f0801b5;
  
  public static final int ic_love_emoticon;
  
  public static final int ic_love_emoticon_disabled;
  
  public static final int ic_mic = 0x7f0801b9;
  
  public static final int ic_mic_black = 0x7f0801ba;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0801bb;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0801bc;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0801bd;
  
  public static final int ic_mute_selected = 0x7f0801be;
  
  public static final int ic_new = 0x7f0801bf;
  
  public static final int ic_ribbon_bg = 0x7f0801c2;
  
  public static final int ic_ribbon_blue = 0x7f0801c3;
  
  public static final int ic_sad_emoticon;
  
  public static final int ic_sad_emoticon_disabled;
  
  public static final int ic_shape = 0x7f0801c6;
  
  public static final int ic_shimer_map = 0x7f0801c7;
  
  /**
   * ic_shimer_map is 0x7f0801c7 and this is 0x7f0801cb; the three values 0x7f0801c8 to 0x7f0801ca
   * have no field.
   */
  public static final int ic_speaker = 0x7f0801cb;
  
  public static final int ic_swipe_right_arrow = 0x7f0801cc;
  
  public static final int ic_thumb_nps = 0x7f0801cd;
  
  public static final int ic_thumb_up_green = 0x7f0801ce;
  
  public static final int ic_v_search_icon = 0x7f0801cf;
  
  public static final int ic_zomato_logo = 0x7f0801d0;
  
  /**
   * Two separate fields use this name, one with a renamed prefix and one without. This blank final
   * gets 0x7f0801d1, while renamedicon_ads_place_holder is the constant 0x7f080268, so using one
   * in place of the other yields a different resource id.
   */
  public static final int icon_ads_place_holder;
  
  /**
   * This blank final gets 0x7f0801d4. The literal ic_zomato_logo above is 0x7f0801d0 and
   * icon_ads_place_holder takes 0x7f0801d1, which leaves 0x7f0801d2 and 0x7f0801d3 with no field.
   */
  public static final int image_blank_rating_prompt;
  
  public static final int image_placeholder = 0x7f0801d5;
  
  public static final int images_background = 0x7f0801d6;
  
  public static final int infinity_small = 0x7f0801da;
  
  public static final int insta = 0x7f0801db;
  
  public static final int large_rounded_grey_stroked_white_rect = 0x7f0801dc;
  
  public static final int light_grey_circle = 0x7f0801dd;
  
  /**
   * This blank final is assigned 0x7f0801de, directly after light_grey_circle (0x7f0801dd) and
   * before location_icon (0x7f0801df).
   */
  public static final int location_correction_poi_marker;
  
  public static final int location_icon = 0x7f0801df;
  
  public static final int location_unknown = 0x7f0801e1;
  
  /**
   * location_unknown is 0x7f0801e1 and this is 0x7f0801e7, so the five values 0x7f0801e2 to
   * 0x7f0801e6 are held by no field here.
   */
  public static final int menu_empty_state = 0x7f0801e7;
  
  public static final int menu_fab_list_corner = 0x7f0801e8;
  
  public static final int menu_scrollbar_thumb = 0x7f0801ea;
  
  public static final int mtrl_snackbar_background = 0x7f0801eb;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0801ec;
  
  public static final int mute = 0x7f0801ed;
  
  public static final int navigation_empty_icon = 0x7f0801ee;
  
  public static final int ncv_no_activity = 0x7f0801ef;
  
  public static final int ncv_no_added_places = 0x7f0801f0;
  
  public static final int ncv_no_booking = 0x7f0801f1;
  
  public static final int ncv_no_bookmark = 0x7f0801f2;
  
  public static final int ncv_no_follower_following = 0x7f0801f3;
  
  public static final int ncv_no_menu = 0x7f0801f4;
  
  public static final int ncv_no_notification = 0x7f0801f5;
  
  public static final int ncv_no_order_history = 0x7f0801f6;
  
  public static final int ncv_no_photo = 0x7f0801f7;
  
  public static final int ncv_no_review = 0x7f0801f8;
  
  public static final int ncv_something_went_wrong = 0x7f0801f9;
  
  public static final int netbanking = 0x7f0801fa;
  
  public static final int nitro_round_button = 0x7f0801fb;
  
  public static final int nitro_round_button_z_pink_separator = 0x7f0801fc;
  
  /**
   * This blank final gets 0x7f0801fd, while renamednitro_toolbar_feedback is the literal
   * 0x7f080275. These are two distinct ids even though the names differ only by the prefix.
   */
  public static final int nitro_toolbar_feedback;
  
  public static final int no_favorite_order = 0x7f080200;
  
  public static final int no_internet = 0x7f080201;
  
  public static final int no_internet_error_state = 0x7f080202;
  
  public static final int no_location = 0x7f080203;
  
  public static final int no_location_found = 0x7f080204;
  
  /**
   * This blank final is assigned 0x7f080205. The next literal, no_reviews_yet, is 0x7f080208, so
   * 0x7f080206 and 0x7f080207 have no field.
   */
  public static final int no_menu_uploaded;
  
  public static final int no_reviews_yet = 0x7f080208;
  
  public static final int notification_action_background = 0x7f08020a;
  
  public static final int notification_bg = 0x7f08020b;
  
  public static final int notification_bg_low = 0x7f08020c;
  
  public static final int notification_bg_low_normal = 0x7f08020d;
  
  public static final int notification_bg_low_pressed = 0x7f08020e;
  
  public static final int notification_bg_normal = 0x7f08020f;
  
  public static final int notification_bg_normal_pressed = 0x7f080210;
  
  public static final int notification_icon = 0x7f080211;
  
  public static final int notification_icon_background = 0x7f080212;
  
  public static final int notification_template_icon_bg = 0x7f080213;
  
  public static final int notification_template_icon_low_bg = 0x7f080214;
  
  public static final int notification_tile_bg = 0x7f080215;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080216;
  
  public static final int obp_gradient = 0x7f080218;
  
  /**
   * This blank final is assigned 0x7f080219, between obp_gradient (0x7f080218) and
   * order_home_tile_image_bg (0x7f08021a).
   */
  public static final int obp_image;
  
  public static final int order_home_tile_image_bg = 0x7f08021a;
  
  public static final int order_location = 0x7f08021b;
  
  public static final int order_scheduling_tab_indicator = 0x7f08021c;
  
  public static final int ordering_photo_feedback = 0x7f08021d;
  
  public static final int ordering_white_circle_background = 0x7f08021e;
  
  public static final int ordersdk_circle_drawable = 0x7f08021f;
  
  public static final int ordersdk_empty_rounded_border = 0x7f080220;
  
  public static final int ordersdk_greenbuttonfeedback = 0x7f080221;
  
  public static final int ordersdk_round_corner_borders_white = 0x7f080222;
  
  public static final int ordersdk_rounded_background_solid_grey = 0x7f080223;
  
  public static final int ordersdk_rounded_right_corner_white = 0x7f080224;
  
  public static final int ordersdk_rounded_zhldark_button = 0x7f080225;
  
  public static final int oval_button_empty_type = 0x7f080226;
  
  public static final int oval_button_filled_type = 0x7f080227;
  
  public static final int payments_black_top_rounded = 0x7f080228;
  
  public static final int payments_button_grey_light_stroke = 0x7f080229;
  
  public static final int payments_button_grey_stroke = 0x7f08022a;
  
  public static final int payments_circle_background = 0x7f08022b;
  
  public static final int payments_dashed_line = 0x7f08022c;
  
  public static final int payments_ic_shimmer_map = 0x7f08022d;
  
  public static final int payments_red_050_rounded = 0x7f08022e;
  
  public static final int payments_red_highlight_border = 0x7f08022f;
  
  public static final int payments_rounded_background = 0x7f080230;
  
  public static final int payments_rounded_background_dark = 0x7f080231;
  
  public static final int payments_search_background = 0x7f080232;
  
  public static final int payments_something_went_wrong_symbol = 0x7f080233;
  
  public static final int payments_text_cursor = 0x7f080234;
  
  public static final int payments_transparent_top_rounded = 0x7f080235;
  
  public static final int photo_album_top = 0x7f080236;
  
  public static final int photo_feedback_circle = 0x7f080237;
  
  public static final int photo_feedback_rounded = 0x7f080238;
  
  public static final int pickup = 0x7f08023a;
  
  /**
   * This field and pin_rest below are blank finals, set to 0x7f08023b and 0x7f08023e in the static
   * block. pin_map_search and pin_map_search_head hold the literal ids between them, 0x7f08023c
   * and 0x7f08023d.
   */
  public static final int pin;
  
  public static final int pin_map_search = 0x7f08023c;
  
  public static final int pin_map_search_head = 0x7f08023d;
  
  public static final int pin_rest;
  
  public static final int pin_store = 0x7f08023f;
  
  public static final int placeholder = 0x7f080240;
  
  /**
   * This field and the two below are blank finals with consecutive ids 0x7f080241, 0x7f080242 and
   * 0x7f080243, assigned in that order in the static block.
   */
  public static final int poi_marker;
  
  public static final int poi_triangle;
  
  public static final int poi_triangle_white_black;
  
  public static final int pointer = 0x7f080244;
  
  /**
   * This blank final receives 0x7f080245, the slot between pointer (0x7f080244) and
   * preview_image_gradient (0x7f080246).
   */
  public static final int powered_by_google_on_white;
  
  public static final int preview_image_gradient = 0x7f080246;
  
  public static final int pt_arrow_back = 0x7f08024a;
  
  public static final int pt_arrow_forward = 0x7f08024b;
  
  public static final int pt_close = 0x7f08024c;
  
  public static final int pt_dot_sep = 0x7f08024d;
  
  public static final int pt_image = 0x7f08024e;
  
  public static final int pt_open_app = 0x7f08024f;
  
  public static final int pt_rounded_button = 0x7f080250;
  
  public static final int pt_star_filled = 0x7f080251;
  
  public static final int pt_star_outline = 0x7f080252;
  
  public static final int pt_video_close = 0x7f080253;
  
  public static final int pt_video_fullscreen_close = 0x7f080254;
  
  public static final int pt_video_fullscreen_open = 0x7f080255;
  
  public static final int pure_veg_white = 0x7f080256;
  
  public static final int rating_button_all_left_rounded = 0x7f080258;
  
  public static final int rating_button_border_regular = 0x7f080259;
  
  public static final int rating_button_border_small = 0x7f08025a;
  
  public static final int rating_button_one_side_rounded_border = 0x7f08025b;
  
  public static final int rating_button_two_side_rounded_border = 0x7f08025c;
  
  public static final int rating_button_two_side_rounded_border_top_left_bottom_right = 0x7f08025d;
  
  public static final int red_bg_top_bottom_right_radius = 0x7f08025e;
  
  public static final int red_dashed_line = 0x7f08025f;
  
  public static final int red_radius = 0x7f080260;
  
  /**
   * The renamed-prefixed fields run contiguously from 0x7f080261 to 0x7f080288, 40 ids for 40
   * fields. For all but renamedncv_no_more_restaurant_add_place, an unprefixed field of the same
   * remaining name also exists here with a different id. For example, square_background is
   * 0x7f0802c0 and renamedsquare_background is 0x7f08027c.
   */
  public static final int renamedcustom_statelist = 0x7f080261;
  
  public static final int renamedempty_cart_vector = 0x7f080262;
  
  public static final int renamedfeedback_ripple = 0x7f080263;
  
  public static final int renamedfeedback_ripple_white_overlay = 0x7f080264;
  
  public static final int renamedfeedback_zcustomdialog = 0x7f080265;
  
  public static final int renamedic_bg = 0x7f080266;
  
  public static final int renamedic_bg_white = 0x7f080267;
  
  public static final int renamedicon_ads_place_holder = 0x7f080268;
  
  public static final int renamedimages_background = 0x7f080269;
  
  public static final int renamedncv_no_activity = 0x7f08026a;
  
  public static final int renamedncv_no_added_places = 0x7f08026b;
  
  public static final int renamedncv_no_booking = 0x7f08026c;
  
  public static final int renamedncv_no_follower_following = 0x7f08026d;
  
  public static final int renamedncv_no_menu = 0x7f08026e;
  
  /**
   * Unlike every other renamed-prefixed field, this one has no unprefixed counterpart in this
   * class.
   */
  public static final int renamedncv_no_more_restaurant_add_place = 0x7f08026f;
  
  public static final int renamedncv_no_notification = 0x7f080270;
  
  public static final int renamedncv_no_order_history = 0x7f080271;
  
  public static final int renamedncv_no_photo = 0x7f080272;
  
  public static final int renamedncv_no_review = 0x7f080273;
  
  public static final int renamedncv_something_went_wrong = 0x7f080274;
  
  public static final int renamednitro_toolbar_feedback = 0x7f080275;
  
  public static final int renamedno_favorite_order = 0x7f080276;
  
  public static final int renamedno_internet_error_state = 0x7f080277;
  
  public static final int renamedno_location = 0x7f080278;
  
  public static final int renamedrounded_feedback_ripple_white_overlay = 0x7f080279;
  
  public static final int renamedrounded_feedback_ripple_white_overlay_for_login_button = 0x7f08027a;
  
  public static final int renamedrounded_horizontal_progress_bar = 0x7f08027b;
  
  public static final int renamedsquare_background = 0x7f08027c;
  
  public static final int renamedsquare_background_base = 0x7f08027d;
  
  public static final int renamedtextview_section_header_border_background = 0x7f08027e;
  
  public static final int renamedtextview_section_header_border_background_bottom = 0x7f08027f;
  
  public static final int renamedtextview_section_header_border_background_default = 0x7f080280;
  
  public static final int renamedtextview_section_header_border_background_none = 0x7f080281;
  
  public static final int renamedtextview_section_header_border_background_top = 0x7f080282;
  
  public static final int renameduniversal_ripple_effect = 0x7f080283;
  
  public static final int renamedwhite_background_with_dark_stroke = 0x7f080284;
  
  public static final int renamedzbutton_background = 0x7f080285;
  
  public static final int renamedzbutton_background_base = 0x7f080286;
  
  public static final int renamedzbutton_background_rounded_base = 0x7f080287;
  
  public static final int renamedztextview_week_badge = 0x7f080288;
  
  public static final int res_image = 0x7f080289;
  
  /**
   * This blank final gets 0x7f08028b from the static block. The literal field above is 0x7f080289,
   * so 0x7f08028a is held by no field here.
   */
  public static final int restaurant_tag_zomato_exclusive;
  
  public static final int review_highlights_progress_flat_drawable = 0x7f08028c;
  
  public static final int review_highlights_progress_left_rounded_drawable = 0x7f08028d;
  
  public static final int review_highlights_progress_right_rounded_drawable = 0x7f08028e;
  
  /**
   * The field above is 0x7f08028e and this is 0x7f080291, so 0x7f08028f and 0x7f080290 have no
   * field.
   */
  public static final int right_arrow = 0x7f080291;
  
  public static final int ripple_circuler_shape = 0x7f080292;
  
  public static final int ripple_white_overlay_atomic = 0x7f080293;
  
  public static final int round_grey_stroke = 0x7f080295;
  
  public static final int rounded_blue_black = 0x7f080296;
  
  public static final int rounded_border_without_stroke = 0x7f080297;
  
  public static final int rounded_bottom_sheet_fragment = 0x7f080298;
  
  /**
   * rounded_bottom_sheet_fragment is 0x7f080298 and this is 0x7f08029d; the four values 0x7f080299
   * to 0x7f08029c belong to no field.
   */
  public static final int rounded_dark_grey_stroke_rect = 0x7f08029d;
  
  public static final int rounded_feedback_ripple_white_overlay = 0x7f08029e;
  
  public static final int rounded_feedback_ripple_white_overlay_for_login_button = 0x7f08029f;
  
  public static final int rounded_gold_stroke_rect = 0x7f0802a1;
  
  public static final int rounded_grey = 0x7f0802a2;
  
  public static final int rounded_grey_drawable = 0x7f0802a3;
  
  public static final int rounded_grey_stroke_4dp = 0x7f0802a4;
  
  public static final int rounded_grey_stroke_rect = 0x7f0802a5;
  
  public static final int rounded_grey_stroke_rect_rad_4 = 0x7f0802a7;
  
  public static final int rounded_horizontal_progress_bar = 0x7f0802a8;
  
  public static final int rounded_red_dashed_rect = 0x7f0802ab;
  
  public static final int rounded_shape = 0x7f0802ac;
  
  public static final int rounded_square = 0x7f0802ad;
  
  public static final int rounded_white_top_shadow = 0x7f0802ae;
  
  public static final int rounded_yellow_white_bg_rect = 0x7f0802af;
  
  public static final int rounder_corner_bg = 0x7f0802b0;
  
  public static final int scrim = 0x7f0802b1;
  
  /**
   * scrim is 0x7f0802b1 and this is 0x7f0802b5, so 0x7f0802b2 to 0x7f0802b4 have no field here.
   */
  public static final int selected_small_follow_background = 0x7f0802b5;
  
  public static final int showcase_background = 0x7f0802b6;
  
  public static final int speaker = 0x7f0802b7;
  
  public static final int speech_bubble_incoming = 0x7f0802b8;
  
  public static final int speech_bubble_incoming_bottom_left_tail = 0x7f0802b9;
  
  public static final int speech_bubble_incoming_no_tail = 0x7f0802ba;
  
  public static final int speech_bubble_outgoing = 0x7f0802bb;
  
  public static final int speech_bubble_outgoing_bottom_right_tail = 0x7f0802bc;
  
  public static final int speech_bubble_outgoing_no_tail = 0x7f0802bd;
  
  /**
   * This is 0x7f0802bf and the field above is 0x7f0802bd, so 0x7f0802be has no field.
   */
  public static final int splash_logo = 0x7f0802bf;
  
  public static final int square_background = 0x7f0802c0;
  
  public static final int square_background_base = 0x7f0802c1;
  
  public static final int star_active = 0x7f0802c2;
  
  public static final int starr = 0x7f0802c3;
  
  /**
   * starr ends at 0x7f0802c3 and this is 0x7f0802ce. The ten values 0x7f0802c4 through 0x7f0802cd
   * (0xcd - 0xc4 + 1 = 10) are held by no field in this class.
   */
  public static final int strike_red = 0x7f0802ce;
  
  public static final int strike_thru_bold = 0x7f0802cf;
  
  public static final int sushi_rounded_icon_bg = 0x7f0802d0;
  
  public static final int sushi_text_cursor = 0x7f0802d1;
  
  public static final int switch_thumb = 0x7f0802d2;
  
  public static final int textview_section_header_border_background = 0x7f0802d4;
  
  public static final int textview_section_header_border_background_bottom = 0x7f0802d5;
  
  public static final int textview_section_header_border_background_default = 0x7f0802d6;
  
  public static final int textview_section_header_border_background_none = 0x7f0802d7;
  
  public static final int textview_section_header_border_background_top = 0x7f0802d8;
  
  /**
   * This is 0x7f0802da and the field above is 0x7f0802d8, so 0x7f0802d9 has no field.
   */
  public static final int timeline_line_dashed = 0x7f0802da;
  
  public static final int timer_progress_view_drawable = 0x7f0802db;
  
  public static final int tooltip_frame_dark = 0x7f0802dc;
  
  public static final int tooltip_frame_light = 0x7f0802dd;
  
  public static final int top_dark_gradient = 0x7f0802de;
  
  public static final int top_dark_gradient_obp = 0x7f0802df;
  
  public static final int top_gradient_edit_profle = 0x7f0802e1;
  
  public static final int top_left_right_rounded_corners_bg = 0x7f0802e2;
  
  public static final int tour_button_background = 0x7f0802e3;
  
  public static final int trans_black_with_bot_rounded_corners = 0x7f0802e4;
  
  public static final int transparent_circle_grey_stroke = 0x7f0802e5;
  
  public static final int uikit_zalvorix_action_bg = 0x7f0802e6;
  
  public static final int universal_foreground_ripple = 0x7f0802e7;
  
  /**
   * This blank final gets 0x7f0802e8, right after universal_foreground_ripple (0x7f0802e7). The
   * similarly named renameduniversal_ripple_effect is the separate constant 0x7f080283.
   */
  public static final int universal_ripple_effect;
  
  /**
   * The blank final above is 0x7f0802e8 and this is 0x7f0802ec, so 0x7f0802e9 to 0x7f0802eb have
   * no field.
   */
  public static final int upward_shadow_gradient = 0x7f0802ec;
  
  public static final int user_circle = 0x7f0802ed;
  
  public static final int user_img_bg_grey = 0x7f0802ee;
  
  public static final int vd_expandcollapse_collapsed = 0x7f0802ef;
  
  public static final int vd_expandcollapse_collapsed_2 = 0x7f0802f0;
  
  public static final int vd_expandcollapse_expanded = 0x7f0802f1;
  
  public static final int vd_expandcollapse_expanded_2 = 0x7f0802f2;
  
  public static final int verified_border = 0x7f0802f3;
  
  public static final int vertical_dashed_line = 0x7f0802f4;
  
  public static final int vignette = 0x7f0802f6;
  
  public static final int visa_logo_dark_blue = 0x7f0802f7;
  
  public static final int visa_logo_white = 0x7f0802f8;
  
  public static final int white_background_with_dark_stroke = 0x7f0802f9;
  
  public static final int white_circle = 0x7f0802fa;
  
  public static final int white_circle_grey_stroke = 0x7f0802fb;
  
  public static final int white_radius = 0x7f0802fc;
  
  /**
   * This blank final is assigned 0x7f080301, yet it is declared before white_rounded_corners at
   * 0x7f080300. Declaration order therefore does not follow id order, and code must not rely on
   * fields appearing sorted by value.
   */
  public static final int white_shimmer;
  
  public static final int white_rounded_corners = 0x7f080300;
  
  /**
   * This is 0x7f080302. The id just below it, 0x7f080301, is held by the blank final
   * white_shimmer, not by the literal field declared above.
   */
  public static final int z_divider = 0x7f080302;
  
  public static final int z_icon = 0x7f080303;
  
  public static final int z_mastercard_securecode = 0x7f080304;
  
  public static final int z_pci_dss = 0x7f080305;
  
  public static final int z_switcher_tab_indicator = 0x7f080306;
  
  public static final int z_verified_by_visa = 0x7f080307;
  
  /**
   * z_verified_by_visa is 0x7f080307 and this is 0x7f080309, so 0x7f080308 has no field here.
   */
  public static final int zavatar = 0x7f080309;
  
  public static final int zbutton_background = 0x7f08030a;
  
  public static final int zbutton_background_base = 0x7f08030b;
  
  public static final int zbutton_background_rounded_base = 0x7f08030c;
  
  public static final int zcoin = 0x7f08030d;
  
  /**
   * zcoin is 0x7f08030d and this is 0x7f08030f, leaving 0x7f08030e with no field.
   */
  public static final int zomato_card_default = 0x7f08030f;
  
  public static final int zomato_footer_logo = 0x7f080310;
  
  /**
   * This field and the next are blank finals, given 0x7f080313 and 0x7f080314 in the static block.
   * They fill the slot between zomato_footer_logo (0x7f080310) and zstory_progress_bar
   * (0x7f080315).
   */
  public static final int zomato_no_address;
  
  public static final int zomato_not_here_yet;
  
  public static final int zstory_progress_bar = 0x7f080315;
  
  /**
   * This is the largest id in the class, 0x7f080316. Its entry index 0x0316 is 790, so the ids
   * here span entry indexes 47 to 790, with unheld values in between.
   */
  public static final int ztextview_week_badge = 0x7f080316;
  
  // Assigned here so that these ids are not compile-time constants
  static {
    // The block runs once, when the JVM initializes this class, before any blank final can be read
    // from outside. Each of the 29 blank finals declared above gets exactly one assignment here,
    // in the same order as the declarations. Since no line reads another field, reordering these
    // lines changes nothing.
    add_address_marker = 0x7f080080;
    aerial_rider = 0x7f080084;
    bg_bottom_sheet_rounded = 0x7f08009c;
    del_boy = 0x7f08011d;
    empty_review_state = 0x7f08013b;
    grey_circle = 0x7f080195;
    // These four lines set the two emoticon pairs to consecutive ids. The happy pair is 0x7f0801ae
    // and 0x7f0801af; the love pair is 0x7f0801b6 and 0x7f0801b7.
    ic_happy_emoticon = 0x7f0801ae;
    ic_happy_emoticon_disabled = 0x7f0801af;
    ic_love_emoticon = 0x7f0801b6;
    ic_love_emoticon_disabled = 0x7f0801b7;
    ic_sad_emoticon = 0x7f0801c4;
    ic_sad_emoticon_disabled = 0x7f0801c5;
    icon_ads_place_holder = 0x7f0801d1;
    image_blank_rating_prompt = 0x7f0801d4;
    location_correction_poi_marker = 0x7f0801de;
    nitro_toolbar_feedback = 0x7f0801fd;
    no_menu_uploaded = 0x7f080205;
    // The value 0x7f080219 lies between the literal ids 0x7f080218 and 0x7f08021a, so it collides
    // with no field set from a literal.
    obp_image = 0x7f080219;
    pin = 0x7f08023b;
    pin_rest = 0x7f08023e;
    // These three consecutive assignments, 0x7f080241 to 0x7f080243, leave pointer at 0x7f080244
    // as the next literal id.
    poi_marker = 0x7f080241;
    poi_triangle = 0x7f080242;
    poi_triangle_white_black = 0x7f080243;
    powered_by_google_on_white = 0x7f080245;
    restaurant_tag_zomato_exclusive = 0x7f08028b;
    universal_ripple_effect = 0x7f0802e8;
    // The value 0x7f080301 is one above white_rounded_corners (0x7f080300) and one below z_divider
    // (0x7f080302), both of which are literal fields.
    white_shimmer = 0x7f080301;
    zomato_no_address = 0x7f080313;
    // This is the last of the 29 assignments. Each value set in this block falls on an id that no
    // literal-initialized field in the class uses.
    zomato_not_here_yet = 0x7f080314;
  }
}
