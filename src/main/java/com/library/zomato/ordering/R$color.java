/*
 * Maps color resource names to the int IDs that the Android resource system uses to look colors
 * up, so code can name a color through a checked constant instead of a string. Each field holds
 * only an ID, not a color: at run time a caller passes it to a platform lookup such as Resources
 * or ContextCompat to get the ARGB value for the current configuration. Every value shares the
 * 0x7f06 prefix, so the low 16 bits alone tell the entries apart. Nothing changes after class load
 * and no call order is needed, because every member is a static final constant.
 */
package com.library.zomato.ordering;

/**
 * Holds only public static final int fields and no methods, so loading it runs no logic, and the
 * final modifier stops subclassing. Each field is a compile-time constant, so Java copies its
 * value into every class that reads it. Editing a number here therefore has no effect on callers
 * that were already compiled until they are rebuilt. Until then, a stale copied value would
 * resolve to whatever entry now sits at that number.
 */
public final class R$color {
	/**
	 * IDs follow the Android layout 0xPPTTEEEE: here the package byte is 0x7f, the type byte is
	 * 0x06 and the entry is 0x0000. As a Java int this is 2130706432 + 393216 = 2131099648. It is
	 * positive because the top byte is below 0x80. An ID of 0 never names a resource, and even
	 * this lowest value is far from 0.
	 */
	public static final int NitroTooltip_arrow=0x7f060000;
	public static final int NitroTooltip_background=0x7f060001;
	public static final int NitroTooltip_text=0x7f060002;
	/**
	 * In this listing the names run in ASCII order and the IDs rise with them. The three
	 * capitalised names above come first because 'N' (0x4e) sorts before lowercase 'a' (0x61).
	 * They take entries 0 to 2, and this field takes entry 3.
	 */
	public static final int abc_background_cache_hint_selector_material_dark=0x7f060003;
	public static final int abc_background_cache_hint_selector_material_light=0x7f060004;
	public static final int abc_btn_colored_borderless_text_material=0x7f060005;
	public static final int abc_btn_colored_text_material=0x7f060006;
	public static final int abc_color_highlight_material=0x7f060007;
	public static final int abc_decor_view_status_guard=0x7f060008;
	public static final int abc_decor_view_status_guard_light=0x7f060009;
	public static final int abc_hint_foreground_material_dark=0x7f06000a;
	public static final int abc_hint_foreground_material_light=0x7f06000b;
	public static final int abc_primary_text_disable_only_material_dark=0x7f06000c;
	public static final int abc_primary_text_disable_only_material_light=0x7f06000d;
	public static final int abc_primary_text_material_dark=0x7f06000e;
	public static final int abc_primary_text_material_light=0x7f06000f;
	public static final int abc_search_url_text=0x7f060010;
	public static final int abc_search_url_text_normal=0x7f060011;
	public static final int abc_search_url_text_pressed=0x7f060012;
	public static final int abc_search_url_text_selected=0x7f060013;
	public static final int abc_secondary_text_material_dark=0x7f060014;
	public static final int abc_secondary_text_material_light=0x7f060015;
	public static final int abc_tint_btn_checkable=0x7f060016;
	public static final int abc_tint_default=0x7f060017;
	public static final int abc_tint_edittext=0x7f060018;
	public static final int abc_tint_seek_thumb=0x7f060019;
	public static final int abc_tint_spinner=0x7f06001a;
	public static final int abc_tint_switch_track=0x7f06001b;
	/**
	 * The dark and light pair sits on adjacent entries 0x1c and 0x1d (28 and 29). '_dark' sorts
	 * before '_light' because 'd' precedes 'l', so in each such pair the dark name comes first. To
	 * switch variant, select the other constant rather than adding or subtracting one, because the
	 * spacing only reflects name order.
	 */
	public static final int accent_material_dark=0x7f06001c;
	public static final int accent_material_light=0x7f06001d;
	public static final int aero_bar_background=0x7f06001e;
	public static final int androidx_core_ripple_material_light=0x7f06001f;
	public static final int androidx_core_secondary_text_default_material_light=0x7f060020;
	/**
	 * Entry 0x0021 is 33. To get the color itself, pass this ID to a lookup such as
	 * ContextCompat.getColor(context, id), which returns an ARGB int. If the raw ID went to a
	 * method that expects ARGB, 0x7f060021 would be read as alpha 0x7f (127 of 255) with RGB
	 * 0x060021.
	 */
	public static final int app_bg_color=0x7f060021;
	public static final int background_floating_material_dark=0x7f060024;
	public static final int background_floating_material_light=0x7f060025;
	public static final int background_material_dark=0x7f060026;
	public static final int background_material_light=0x7f060027;
	public static final int bank_transfer_progress_blue=0x7f060028;
	public static final int bank_transfer_progress_grey=0x7f060029;
	/**
	 * Entry 0x002a is 42. Like every field here it is a static final int with a constant
	 * initialiser, so Java accepts it as a switch case label or as an annotation argument. A
	 * switch on a color ID can therefore list these constants directly.
	 */
	public static final int black=0x7f06002a;
	public static final int black_dark_gradient=0x7f06002b;
	public static final int black_light_gradient=0x7f06002c;
	/**
	 * Entry 0x002d is 45. Any transparency a color has lives in the resource value this ID
	 * resolves to, not in the ID. The ID's own top byte, 0x7f, is the package byte and says
	 * nothing about alpha.
	 */
	public static final int black_with_8_alpha=0x7f06002d;
	public static final int blue=0x7f06002e;
	public static final int blue_dark=0x7f06002f;
	public static final int blue_dark_gradient=0x7f060030;
	public static final int blue_light=0x7f060031;
	public static final int blue_light_gradient=0x7f060032;
	public static final int blue_notification_bg=0x7f060033;
	public static final int blur_view_background=0x7f060034;
	public static final int bogo_featured_color=0x7f060035;
	/**
	 * The three dark/light pairs in this group take 0x38/0x39, 0x3a/0x3b and 0x3c/0x3d. In each
	 * pair the light ID is the dark ID plus one, only because '_dark' sorts before '_light'. Code
	 * should still name both constants instead of deriving one from the other.
	 */
	public static final int bright_foreground_disabled_material_dark=0x7f060038;
	public static final int bright_foreground_disabled_material_light=0x7f060039;
	public static final int bright_foreground_inverse_material_dark=0x7f06003a;
	public static final int bright_foreground_inverse_material_light=0x7f06003b;
	public static final int bright_foreground_material_dark=0x7f06003c;
	public static final int bright_foreground_material_light=0x7f06003d;
	public static final int browser_actions_bg_grey=0x7f06003e;
	public static final int browser_actions_divider_color=0x7f06003f;
	public static final int browser_actions_text_color=0x7f060040;
	public static final int browser_actions_title_color=0x7f060041;
	public static final int button_material_dark=0x7f060042;
	public static final int button_material_light=0x7f060043;
	public static final int cardview_dark_background=0x7f060044;
	public static final int cardview_light_background=0x7f060045;
	public static final int cardview_shadow_end_color=0x7f060046;
	public static final int cardview_shadow_start_color=0x7f060047;
	public static final int cart_background=0x7f060048;
	public static final int cart_bill_background=0x7f060049;
	public static final int cart_bottom_sheet_background=0x7f06004a;
	public static final int cart_button_root_color=0x7f06004b;
	/**
	 * colorAccent, colorPrimary and colorPrimaryDark sort ahead of color_absolute_black because
	 * uppercase 'A' (0x41) and 'P' (0x50) come before '_' (0x5f) in ASCII. Their entries are 0x4c
	 * to 0x4e, which is 76 to 78.
	 */
	public static final int colorAccent=0x7f06004c;
	public static final int colorPrimary=0x7f06004d;
	public static final int colorPrimaryDark=0x7f06004e;
	/**
	 * color_absolute_black (0x4f) and color_black (0x56) are separate entries with separate IDs.
	 * Similar names never share a value here, so one constant cannot stand in for the other, even
	 * if their resolved colors happen to match.
	 */
	public static final int color_absolute_black=0x7f06004f;
	public static final int color_accent=0x7f060050;
	public static final int color_background=0x7f060051;
	public static final int color_background_green_with_alpha=0x7f060052;
	public static final int color_background_new=0x7f060053;
	public static final int color_background_trans_ninety=0x7f060054;
	public static final int color_background_with_alpha=0x7f060055;
	public static final int color_black=0x7f060056;
	/**
	 * color_black_alpha_eighty (0x57) and color_black_trans_eighty (0x5c) are distinct constants
	 * five entries apart. Nothing here derives a value from the words in a name, so only the
	 * resource each ID resolves to decides what is drawn.
	 */
	public static final int color_black_alpha_eighty=0x7f060057;
	public static final int color_black_alpha_fifty=0x7f060058;
	public static final int color_black_alpha_forty_four=0x7f060059;
	public static final int color_black_alpha_sixty=0x7f06005a;
	public static final int color_black_alpha_twenty_five=0x7f06005b;
	public static final int color_black_trans_eighty=0x7f06005c;
	public static final int color_black_trans_fifty=0x7f06005d;
	public static final int color_black_trans_ninety=0x7f06005e;
	public static final int color_black_trans_seventy=0x7f06005f;
	public static final int color_black_trans_ten=0x7f060060;
	public static final int color_black_trans_twenty=0x7f060061;
	public static final int color_black_with_alpha=0x7f060062;
	/**
	 * The entry is 0x65, which is 6 × 16 + 5 = 101, not 65. The entry part is hexadecimal like the
	 * rest of the literal, so decimal readings must be converted.
	 */
	public static final int color_bottom_scrim=0x7f060065;
	public static final int color_button=0x7f060066;
	public static final int color_button_dark=0x7f060067;
	public static final int color_darkest_grey=0x7f060068;
	public static final int color_disabled_grey=0x7f060069;
	public static final int color_disabled_grey_fifty=0x7f06006a;
	public static final int color_disabled_grey_with_alpha=0x7f06006b;
	public static final int color_dish_discount=0x7f06006c;
	/**
	 * Entry 0x6d is 109. The three color_edittext names after this one take 0x6e, 0x6f and 0x70
	 * (110 to 112). 'error' sorts before 'hint', 'stroke' and 'text' by first letter.
	 */
	public static final int color_edittext_error=0x7f06006d;
	public static final int color_edittext_hint=0x7f06006e;
	public static final int color_edittext_stroke=0x7f06006f;
	public static final int color_edittext_text=0x7f060070;
	public static final int color_facebook=0x7f060071;
	public static final int color_facebook_dark=0x7f060072;
	public static final int color_gold_bar=0x7f060073;
	public static final int color_google=0x7f060074;
	public static final int color_google_dark=0x7f060075;
	public static final int color_green=0x7f060076;
	public static final int color_green_dull=0x7f060077;
	public static final int color_green_feedback=0x7f060078;
	public static final int color_grey_hundred_trans_nighty_eight=0x7f060079;
	public static final int color_iconfont_foreground=0x7f06007a;
	public static final int color_iconfont_red=0x7f06007b;
	public static final int color_iconfont_rounded_background=0x7f06007c;
	public static final int color_iconfont_rounded_foreground=0x7f06007d;
	public static final int color_iconfont_unset=0x7f06007e;
	public static final int color_light_banner=0x7f06007f;
	public static final int color_light_gold=0x7f060080;
	public static final int color_light_green=0x7f060081;
	public static final int color_light_grey=0x7f060082;
	public static final int color_light_grey_for_tabs=0x7f060083;
	public static final int color_light_grey_with_alpha=0x7f060084;
	public static final int color_light_orange=0x7f060085;
	public static final int color_light_red=0x7f060086;
	public static final int color_light_yellow_dull=0x7f060087;
	public static final int color_logo_bg=0x7f060088;
	public static final int color_material_green=0x7f060089;
	public static final int color_new_gold=0x7f06008a;
	public static final int color_orange=0x7f06008b;
	public static final int color_pink_separator=0x7f06008c;
	/**
	 * colorPrimary (0x4d) and color_primary (0x8d) differ only in spelling, yet they are 0x40 = 64
	 * entries apart. Resource names are matched exactly, so writing one for the other selects a
	 * different color rather than failing. color_primary_dark (0x8e) and color_primary_trans
	 * (0x8f) follow color_primary directly because each name extends it.
	 */
	public static final int color_primary=0x7f06008d;
	public static final int color_primary_dark=0x7f06008e;
	public static final int color_primary_trans=0x7f06008f;
	public static final int color_red=0x7f060090;
	public static final int color_red_dark=0x7f060091;
	public static final int color_rejected_order_rating=0x7f060092;
	public static final int color_section_header_divider=0x7f060093;
	public static final int color_separator_background_black=0x7f060094;
	public static final int color_separator_background_dark=0x7f060095;
	public static final int color_separator_background_grey=0x7f060096;
	public static final int color_separator_background_light=0x7f060097;
	public static final int color_separator_background_light_grey=0x7f060098;
	public static final int color_separator_background_section_header=0x7f060099;
	public static final int color_sign_up=0x7f06009a;
	public static final int color_sign_up_dark=0x7f06009b;
	public static final int color_splash_text=0x7f06009c;
	public static final int color_tab_background=0x7f06009d;
	/**
	 * Entry 0x9e is 158. color_text_grey_feedback follows at 0x9f because a name that extends
	 * another sorts straight after it. color_text_view_black then comes at 0xa0, since 'g'
	 * precedes 'v'.
	 */
	public static final int color_text_grey=0x7f06009e;
	public static final int color_text_grey_feedback=0x7f06009f;
	public static final int color_text_view_black=0x7f0600a0;
	public static final int color_text_view_green=0x7f0600a1;
	public static final int color_text_view_grey=0x7f0600a2;
	/**
	 * The thirteen color_textview names take consecutive entries 0xa3 to 0xaf (163 to 175),
	 * because 0xaf − 0xa3 + 1 = 13. They come after the color_text_view names because, after the
	 * shared prefix, 'v' (0x76) sorts above '_' (0x5f).
	 */
	public static final int color_textview_actionbartext=0x7f0600a3;
	public static final int color_textview_bigtext=0x7f0600a4;
	public static final int color_textview_bodytext=0x7f0600a5;
	public static final int color_textview_buttontext=0x7f0600a6;
	public static final int color_textview_entitytext=0x7f0600a7;
	public static final int color_textview_herotext=0x7f0600a8;
	public static final int color_textview_microtext=0x7f0600a9;
	public static final int color_textview_primarytext=0x7f0600aa;
	public static final int color_textview_subtext=0x7f0600ab;
	public static final int color_textview_tinytext=0x7f0600ac;
	public static final int color_textview_titletext=0x7f0600ad;
	public static final int color_textview_underline=0x7f0600ae;
	public static final int color_textview_weekbadge=0x7f0600af;
	public static final int color_transluecent_icon_background=0x7f0600b0;
	public static final int color_transparent=0x7f0600b1;
	public static final int color_treats_item_card_background=0x7f0600b2;
	public static final int color_treats_membership_card_background=0x7f0600b3;
	public static final int color_treats_text=0x7f0600b4;
	public static final int color_verified_blue_color_feedback=0x7f0600b5;
	/**
	 * Entry 0xb6 is 182. The color_white_* variants after it run to 0xbf (191). Each is its own
	 * resource, so replacing color_white with a variant changes which entry is read, not just its
	 * alpha.
	 */
	public static final int color_white=0x7f0600b6;
	public static final int color_white_alpha_fifty=0x7f0600b7;
	public static final int color_white_shade_2=0x7f0600b8;
	public static final int color_white_trans_eighty=0x7f0600b9;
	public static final int color_white_trans_forty=0x7f0600ba;
	public static final int color_white_trans_ninety=0x7f0600bb;
	public static final int color_white_trans_seventy=0x7f0600bc;
	public static final int color_white_trans_ten=0x7f0600bd;
	public static final int color_white_with_alpha=0x7f0600be;
	public static final int color_white_with_alpha_eighty=0x7f0600bf;
	public static final int color_yellow=0x7f0600c0;
	public static final int color_yellow_dark=0x7f0600c1;
	public static final int color_yellow_dark_fifty=0x7f0600c2;
	public static final int color_yellow_dull=0x7f0600c3;
	/**
	 * The five color_zbutton names take 0xc4 to 0xc8. The two _disabled names sit right after the
	 * names they extend: order at 0xc4 with order_disabled at 0xc5, and submit at 0xc6 with
	 * submit_disabled at 0xc7. That order comes only from the suffix rule.
	 */
	public static final int color_zbutton_order=0x7f0600c4;
	public static final int color_zbutton_order_disabled=0x7f0600c5;
	public static final int color_zbutton_submit=0x7f0600c6;
	public static final int color_zbutton_submit_disabled=0x7f0600c7;
	public static final int color_zbutton_text=0x7f0600c8;
	public static final int color_zomato_verified_blue=0x7f0600c9;
	public static final int com_facebook_blue=0x7f0600ca;
	/**
	 * The next eleven constants form one prefixed group on entries 0xd7 through 0xe1 (215 to 225),
	 * since 0xe1 − 0xd7 + 1 = 11. Within it, the dark names (0xd7 to 0xdb) come before the light
	 * names (0xdc to 0xe0) because 'd' sorts before 'l'.
	 */
	public static final int common_google_signin_btn_text_dark=0x7f0600d7;
	public static final int common_google_signin_btn_text_dark_default=0x7f0600d8;
	public static final int common_google_signin_btn_text_dark_disabled=0x7f0600d9;
	public static final int common_google_signin_btn_text_dark_focused=0x7f0600da;
	public static final int common_google_signin_btn_text_dark_pressed=0x7f0600db;
	public static final int common_google_signin_btn_text_light=0x7f0600dc;
	public static final int common_google_signin_btn_text_light_default=0x7f0600dd;
	public static final int common_google_signin_btn_text_light_disabled=0x7f0600de;
	public static final int common_google_signin_btn_text_light_focused=0x7f0600df;
	public static final int common_google_signin_btn_text_light_pressed=0x7f0600e0;
	public static final int common_google_signin_btn_tint=0x7f0600e1;
	public static final int crytsal_new_yellow=0x7f0600e2;
	public static final int customization_available=0x7f0600e3;
	public static final int dark_blue=0x7f0600e4;
	/**
	 * The camelCase dateRangePicker names (0xe5 to 0xed) sort before the dateTimeRangePicker names
	 * (0xee, 0xef). At the fifth character 'R' (0x52) precedes 'T' (0x54). Case matters in this
	 * ordering, as with the colorAccent group earlier.
	 */
	public static final int dateRangePickerBg=0x7f0600e5;
	public static final int dateRangePickerCellBg=0x7f0600e6;
	public static final int dateRangePickerDivider=0x7f0600e7;
	public static final int dateRangePickerRangeFirstLast=0x7f0600e8;
	public static final int dateRangePickerSelectedDayBg=0x7f0600e9;
	public static final int dateRangePickerSelectedDayBgDark=0x7f0600ea;
	public static final int dateRangePickerSelectedDayUnavailableBg=0x7f0600eb;
	public static final int dateRangePickerStateDefault=0x7f0600ec;
	public static final int dateRangePickerTodayCircle=0x7f0600ed;
	public static final int dateTimeRangePickerRangeTextColorInactive=0x7f0600ee;
	public static final int dateTimeRangePickerRangeTextColorNonSelectable=0x7f0600ef;
	/**
	 * default_ names follow the date names because 'e' (0x65) sorts after 'a' (0x61) at the second
	 * character. This one takes 0xf0 (240).
	 */
	public static final int default_placeholder_color=0x7f0600f0;
	public static final int default_shimmer_child_textview_color=0x7f0600f1;
	public static final int default_shimmer_child_view_color=0x7f0600f2;
	/**
	 * A name that extends another sorts straight after it, because the shorter string is a prefix
	 * of the longer one. So the _force_dark name lands on 0xf3 right after 0xf2, and the same
	 * thing happens again at 0xf4 and 0xf5.
	 */
	public static final int default_shimmer_child_view_color_force_dark=0x7f0600f3;
	public static final int default_shimmer_color=0x7f0600f4;
	public static final int default_shimmer_color_force_dark=0x7f0600f5;
	public static final int delivery_close=0x7f0600f6;
	/**
	 * This run crosses from entry 0xff (255) to 0x100 (256). The entry field is 16 bits wide, so
	 * the count carries into the third hex digit without touching the type byte 0x06. Entries up
	 * to 0xffff (65535) fit before the type byte would change.
	 */
	public static final int design_bottom_navigation_shadow_color=0x7f0600f7;
	public static final int design_default_color_primary=0x7f0600f8;
	public static final int design_default_color_primary_dark=0x7f0600f9;
	public static final int design_error=0x7f0600fa;
	public static final int design_fab_shadow_end_color=0x7f0600fb;
	public static final int design_fab_shadow_mid_color=0x7f0600fc;
	public static final int design_fab_shadow_start_color=0x7f0600fd;
	public static final int design_fab_stroke_end_inner_color=0x7f0600fe;
	public static final int design_fab_stroke_end_outer_color=0x7f0600ff;
	public static final int design_fab_stroke_top_inner_color=0x7f060100;
	public static final int design_fab_stroke_top_outer_color=0x7f060101;
	public static final int design_snackbar_background_color=0x7f060102;
	public static final int design_tint_password_toggle=0x7f060103;
	public static final int dim_foreground_disabled_material_dark=0x7f060104;
	public static final int dim_foreground_disabled_material_light=0x7f060105;
	public static final int dim_foreground_material_dark=0x7f060106;
	public static final int dim_foreground_material_light=0x7f060107;
	public static final int disable_grey=0x7f060108;
	public static final int disabled_grey_fifty=0x7f060109;
	public static final int donation_button_bg=0x7f06010a;
	public static final int error_color_material_dark=0x7f06010b;
	public static final int error_color_material_light=0x7f06010c;
	public static final int exo_edit_mode_background_color=0x7f06010d;
	public static final int exo_error_message_background_color=0x7f06010e;
	public static final int extra_dark_black=0x7f06010f;
	public static final int fab_photo_background_color=0x7f060110;
	public static final int fb_background=0x7f060111;
	public static final int fb_background_pressed=0x7f060112;
	public static final int foodie_level_background_color=0x7f060113;
	public static final int foreground_material_dark=0x7f060114;
	public static final int foreground_material_light=0x7f060115;
	/**
	 * gold_medium takes entry 0x11a (256 + 26 = 282) after gold_light_gradient (0x119). 'm' sorts
	 * after 'l', and the suffixed light names stay next to gold_light.
	 */
	public static final int gold_dark=0x7f060116;
	public static final int gold_dark_gradient=0x7f060117;
	public static final int gold_light=0x7f060118;
	public static final int gold_light_gradient=0x7f060119;
	public static final int gold_medium=0x7f06011a;
	public static final int google_background=0x7f06011b;
	public static final int google_background_pressed=0x7f06011c;
	public static final int gray=0x7f06011d;
	public static final int green_call=0x7f06011e;
	public static final int green_dark=0x7f06011f;
	public static final int green_dark_gradient=0x7f060120;
	public static final int green_highlighter_feedback=0x7f060121;
	public static final int green_light=0x7f060122;
	public static final int green_light_gradient=0x7f060123;
	public static final int green_notification_bg=0x7f060124;
	public static final int grey_nitro_feedback=0x7f060125;
	/**
	 * Entry 0x127 is 295. The highlighted_text pair, dark then light, occupies 0x127 and 0x128,
	 * the same dark-before-light order as the other pairs.
	 */
	public static final int highlighted_text_material_dark=0x7f060127;
	public static final int highlighted_text_material_light=0x7f060128;
	public static final int home_showcase_background=0x7f060129;
	public static final int hygiene_snip_text_color=0x7f06012a;
	public static final int light_grey_with_alpha=0x7f060132;
	public static final int login_background_color=0x7f060133;
	public static final int loyalty_points_color=0x7f060134;
	public static final int map_gps_color=0x7f060135;
	public static final int map_pin_color=0x7f060136;
	public static final int mask_color=0x7f060137;
	/**
	 * material_grey_50 (0x140) sorts after material_grey_300 (0x13f) and before material_grey_600
	 * (0x141). Names compare character by character, so '5' falls between '3' and '6'. The suffix
	 * is never read as a number, which is why the grey list reads 100, 300, 50, 600.
	 */
	public static final int material_blue_active=0x7f060138;
	public static final int material_blue_grey_800=0x7f060139;
	public static final int material_blue_grey_900=0x7f06013a;
	public static final int material_blue_grey_950=0x7f06013b;
	public static final int material_deep_teal_200=0x7f06013c;
	public static final int material_deep_teal_500=0x7f06013d;
	public static final int material_grey_100=0x7f06013e;
	public static final int material_grey_300=0x7f06013f;
	public static final int material_grey_50=0x7f060140;
	public static final int material_grey_600=0x7f060141;
	public static final int material_grey_800=0x7f060142;
	public static final int material_grey_850=0x7f060143;
	public static final int material_grey_900=0x7f060144;
	/**
	 * The four menu_dish_rating_color names order by the first letter after the shared prefix:
	 * end, flat, grey, start. They take 0x148 to 0x14b (328 to 331). Position in this run tells
	 * nothing about a color's place in any gradient.
	 */
	public static final int menu_bg_color=0x7f060145;
	public static final int menu_button_message_bg=0x7f060146;
	public static final int menu_combos_tab_color=0x7f060147;
	public static final int menu_dish_rating_color_end=0x7f060148;
	public static final int menu_dish_rating_color_flat=0x7f060149;
	public static final int menu_dish_rating_color_grey=0x7f06014a;
	public static final int menu_dish_rating_color_start=0x7f06014b;
	public static final int menu_tabs_bg_color=0x7f06014c;
	/**
	 * The mtrl_ run covers 0x14d to 0x166, which is 0x166 − 0x14d + 1 = 0x1a = 26 consecutive
	 * entries. It sits between menu_ and new_ because 't' in "mtrl" sorts after 'e' in "menu".
	 */
	public static final int mtrl_bottom_nav_colored_item_tint=0x7f06014d;
	public static final int mtrl_bottom_nav_item_tint=0x7f06014e;
	public static final int mtrl_btn_bg_color_disabled=0x7f06014f;
	public static final int mtrl_btn_bg_color_selector=0x7f060150;
	public static final int mtrl_btn_ripple_color=0x7f060151;
	public static final int mtrl_btn_stroke_color_selector=0x7f060152;
	public static final int mtrl_btn_text_btn_ripple_color=0x7f060153;
	public static final int mtrl_btn_text_color_disabled=0x7f060154;
	public static final int mtrl_btn_text_color_selector=0x7f060155;
	public static final int mtrl_btn_transparent_bg_color=0x7f060156;
	public static final int mtrl_chip_background_color=0x7f060157;
	public static final int mtrl_chip_close_icon_tint=0x7f060158;
	public static final int mtrl_chip_ripple_color=0x7f060159;
	public static final int mtrl_chip_text_color=0x7f06015a;
	public static final int mtrl_fab_ripple_color=0x7f06015b;
	public static final int mtrl_scrim_color=0x7f06015c;
	public static final int mtrl_tabs_colored_ripple_color=0x7f06015d;
	public static final int mtrl_tabs_icon_color_selector=0x7f06015e;
	public static final int mtrl_tabs_icon_color_selector_colored=0x7f06015f;
	public static final int mtrl_tabs_legacy_text_color_selector=0x7f060160;
	public static final int mtrl_tabs_ripple_color=0x7f060161;
	public static final int mtrl_text_btn_text_color_selector=0x7f060162;
	public static final int mtrl_textinput_default_box_stroke_color=0x7f060163;
	public static final int mtrl_textinput_disabled_color=0x7f060164;
	public static final int mtrl_textinput_filled_box_default_background_color=0x7f060165;
	public static final int mtrl_textinput_hovered_box_stroke_color=0x7f060166;
	/**
	 * Entry 0x167 is 359. new_dotted_separator precedes new_z_pink_separator because 'd' (0x64)
	 * sorts before 'z' (0x7a) after the shared "new_". new_z_separator (0x169) then follows
	 * new_z_pink_separator because 'p' precedes 's'.
	 */
	public static final int new_dotted_separator=0x7f060167;
	public static final int new_z_pink_separator=0x7f060168;
	public static final int new_z_separator=0x7f060169;
	public static final int notification_action_color_filter=0x7f06016a;
	public static final int notification_icon_bg_color=0x7f06016b;
	public static final int notification_material_background_media_default_color=0x7f06016c;
	public static final int overlay_auto_suggest_res=0x7f06016d;
	/**
	 * payment_background (0x16e) comes before the payments_ block. After the shared seven letters
	 * "payment", '_' (0x5f) sorts before 's' (0x73). The block therefore starts at 0x16f.
	 */
	public static final int payment_background=0x7f06016e;
	public static final int payments_black=0x7f06016f;
	/**
	 * Because the shade suffix is zero-padded to three digits, the ten steps sort in numeric order
	 * from 050 to 900 and take consecutive entries 0x170 to 0x179. payments_blue_500 is therefore
	 * 0x170 + 5 = 0x175 = 373. Compare material_grey_50 above, where a missing leading zero broke
	 * the numeric order.
	 */
	public static final int payments_blue_050=0x7f060170;
	public static final int payments_blue_100=0x7f060171;
	public static final int payments_blue_200=0x7f060172;
	public static final int payments_blue_300=0x7f060173;
	public static final int payments_blue_400=0x7f060174;
	public static final int payments_blue_500=0x7f060175;
	public static final int payments_blue_600=0x7f060176;
	public static final int payments_blue_700=0x7f060177;
	public static final int payments_blue_800=0x7f060178;
	public static final int payments_blue_900=0x7f060179;
	/**
	 * The brown steps repeat the same ten-entry pattern on 0x17a to 0x183. payments_brown_500 is
	 * 0x17a + 5 = 0x17f = 383. Note that 0x17a follows 0x179 directly from the blue run.
	 */
	public static final int payments_brown_050=0x7f06017a;
	public static final int payments_brown_100=0x7f06017b;
	public static final int payments_brown_200=0x7f06017c;
	public static final int payments_brown_300=0x7f06017d;
	public static final int payments_brown_400=0x7f06017e;
	public static final int payments_brown_500=0x7f06017f;
	public static final int payments_brown_600=0x7f060180;
	public static final int payments_brown_700=0x7f060181;
	public static final int payments_brown_800=0x7f060182;
	public static final int payments_brown_900=0x7f060183;
	/**
	 * The two payments_button names (0x184, 0x185) fall between brown and cider because "br" <
	 * "bu" < "ci". They interrupt the shade runs, so one color's 050 entry is not a fixed distance
	 * from the previous color's 050 entry.
	 */
	public static final int payments_button_bg_color_disabled=0x7f060184;
	public static final int payments_button_text_color_disabled=0x7f060185;
	public static final int payments_cider_050=0x7f060186;
	public static final int payments_cider_100=0x7f060187;
	public static final int payments_cider_200=0x7f060188;
	public static final int payments_cider_300=0x7f060189;
	public static final int payments_cider_400=0x7f06018a;
	public static final int payments_cider_500=0x7f06018b;
	public static final int payments_cider_600=0x7f06018c;
	public static final int payments_cider_700=0x7f06018d;
	public static final int payments_cider_800=0x7f06018e;
	public static final int payments_cider_900=0x7f06018f;
	public static final int payments_completely_black=0x7f060190;
	/**
	 * payments_default_shimmer_color (0x194) and default_shimmer_color (0xf4) are separate
	 * entries. They are 0x194 − 0xf4 = 0xa0 = 160 apart. Code written for one set of names needs
	 * the other set's constants to read the other resources.
	 */
	public static final int payments_default_shimmer_child_textview_color=0x7f060191;
	public static final int payments_default_shimmer_child_view_color=0x7f060192;
	public static final int payments_default_shimmer_child_view_color_force_dark=0x7f060193;
	public static final int payments_default_shimmer_color=0x7f060194;
	public static final int payments_default_shimmer_color_force_dark=0x7f060195;
	public static final int payments_green_050=0x7f060196;
	public static final int payments_green_100=0x7f060197;
	public static final int payments_green_200=0x7f060198;
	public static final int payments_green_300=0x7f060199;
	public static final int payments_green_400=0x7f06019a;
	public static final int payments_green_500=0x7f06019b;
	public static final int payments_green_600=0x7f06019c;
	public static final int payments_green_700=0x7f06019d;
	public static final int payments_green_800=0x7f06019e;
	public static final int payments_green_900=0x7f06019f;
	/**
	 * The grey steps take 0x1a0 to 0x1a9, so payments_grey_050 is 416 and payments_grey_900 is
	 * 425. Each shade is its own resource with its own ID.
	 */
	public static final int payments_grey_050=0x7f0601a0;
	public static final int payments_grey_100=0x7f0601a1;
	public static final int payments_grey_200=0x7f0601a2;
	public static final int payments_grey_300=0x7f0601a3;
	public static final int payments_grey_400=0x7f0601a4;
	public static final int payments_grey_500=0x7f0601a5;
	public static final int payments_grey_600=0x7f0601a6;
	public static final int payments_grey_700=0x7f0601a7;
	public static final int payments_grey_800=0x7f0601a8;
	public static final int payments_grey_900=0x7f0601a9;
	public static final int payments_indigo_050=0x7f0601aa;
	public static final int payments_indigo_100=0x7f0601ab;
	public static final int payments_indigo_200=0x7f0601ac;
	public static final int payments_indigo_300=0x7f0601ad;
	public static final int payments_indigo_400=0x7f0601ae;
	public static final int payments_indigo_500=0x7f0601af;
	public static final int payments_indigo_600=0x7f0601b0;
	public static final int payments_indigo_700=0x7f0601b1;
	public static final int payments_indigo_800=0x7f0601b2;
	public static final int payments_indigo_900=0x7f0601b3;
	public static final int payments_lime_050=0x7f0601b4;
	public static final int payments_lime_100=0x7f0601b5;
	public static final int payments_lime_200=0x7f0601b6;
	public static final int payments_lime_300=0x7f0601b7;
	public static final int payments_lime_400=0x7f0601b8;
	public static final int payments_lime_500=0x7f0601b9;
	public static final int payments_lime_600=0x7f0601ba;
	public static final int payments_lime_700=0x7f0601bb;
	public static final int payments_lime_800=0x7f0601bc;
	public static final int payments_lime_900=0x7f0601bd;
	public static final int payments_orange_050=0x7f0601be;
	public static final int payments_orange_100=0x7f0601bf;
	public static final int payments_orange_200=0x7f0601c0;
	public static final int payments_orange_300=0x7f0601c1;
	public static final int payments_orange_400=0x7f0601c2;
	public static final int payments_orange_500=0x7f0601c3;
	public static final int payments_orange_600=0x7f0601c4;
	public static final int payments_orange_700=0x7f0601c5;
	public static final int payments_orange_800=0x7f0601c6;
	public static final int payments_orange_900=0x7f0601c7;
	public static final int payments_pink_050=0x7f0601c8;
	public static final int payments_pink_100=0x7f0601c9;
	public static final int payments_pink_200=0x7f0601ca;
	public static final int payments_pink_300=0x7f0601cb;
	public static final int payments_pink_400=0x7f0601cc;
	public static final int payments_pink_500=0x7f0601cd;
	public static final int payments_pink_600=0x7f0601ce;
	public static final int payments_pink_700=0x7f0601cf;
	public static final int payments_pink_800=0x7f0601d0;
	public static final int payments_pink_900=0x7f0601d1;
	public static final int payments_purple_050=0x7f0601d2;
	public static final int payments_purple_100=0x7f0601d3;
	public static final int payments_purple_200=0x7f0601d4;
	public static final int payments_purple_300=0x7f0601d5;
	public static final int payments_purple_400=0x7f0601d6;
	public static final int payments_purple_500=0x7f0601d7;
	public static final int payments_purple_600=0x7f0601d8;
	public static final int payments_purple_700=0x7f0601d9;
	public static final int payments_purple_800=0x7f0601da;
	public static final int payments_purple_900=0x7f0601db;
	/**
	 * The rating group has five numbered entries, 0x1dc to 0x1e0, with _unchecked at 0x1e1. Digits
	 * (0x31 to 0x35) sort before letters, so _unchecked lands after _5. Code that maps a score n
	 * from 1 to 5 should pick among the five named constants instead of adding n to a base.
	 */
	public static final int payments_rating_1=0x7f0601dc;
	public static final int payments_rating_2=0x7f0601dd;
	public static final int payments_rating_3=0x7f0601de;
	public static final int payments_rating_4=0x7f0601df;
	public static final int payments_rating_5=0x7f0601e0;
	public static final int payments_rating_unchecked=0x7f0601e1;
	public static final int payments_red_050=0x7f0601e2;
	public static final int payments_red_100=0x7f0601e3;
	public static final int payments_red_200=0x7f0601e4;
	public static final int payments_red_300=0x7f0601e5;
	public static final int payments_red_400=0x7f0601e6;
	public static final int payments_red_500=0x7f0601e7;
	public static final int payments_red_600=0x7f0601e8;
	public static final int payments_red_700=0x7f0601e9;
	public static final int payments_red_800=0x7f0601ea;
	public static final int payments_red_900=0x7f0601eb;
	public static final int payments_red_error_green=0x7f0601ec;
	public static final int payments_teal_050=0x7f0601ed;
	public static final int payments_teal_100=0x7f0601ee;
	public static final int payments_teal_200=0x7f0601ef;
	public static final int payments_teal_300=0x7f0601f0;
	public static final int payments_teal_400=0x7f0601f1;
	public static final int payments_teal_500=0x7f0601f2;
	public static final int payments_teal_600=0x7f0601f3;
	public static final int payments_teal_700=0x7f0601f4;
	public static final int payments_teal_800=0x7f0601f5;
	public static final int payments_teal_900=0x7f0601f6;
	/**
	 * Entry 0x1f7 is 496 + 7 = 503. payments_white sorts after the teal steps and before the
	 * yellow steps, by first letter.
	 */
	public static final int payments_white=0x7f0601f7;
	public static final int payments_yellow_050=0x7f0601f8;
	public static final int payments_yellow_100=0x7f0601f9;
	public static final int payments_yellow_200=0x7f0601fa;
	public static final int payments_yellow_300=0x7f0601fb;
	public static final int payments_yellow_400=0x7f0601fc;
	public static final int payments_yellow_500=0x7f0601fd;
	public static final int payments_yellow_600=0x7f0601fe;
	public static final int payments_yellow_700=0x7f0601ff;
	public static final int payments_yellow_800=0x7f060200;
	public static final int payments_yellow_900=0x7f060201;
	/**
	 * Entry 0x202 is 514, and it closes the payments_ block, which began with payments_black at
	 * 0x16f (367). The block spans 514 − 367 + 1 = 148 entries.
	 */
	public static final int payments_zred=0x7f060202;
	public static final int photo_feedback_ripple=0x7f060203;
	public static final int photo_pressed_color=0x7f060204;
	public static final int piggy_background_color=0x7f060205;
	public static final int piggy_dark_pink=0x7f060206;
	public static final int piggy_light_pink=0x7f060207;
	public static final int placeholder_bg_color=0x7f060208;
	public static final int precise_location_dialog_background=0x7f060209;
	/**
	 * primary (0x20a), color_primary (0x8d), colorPrimary (0x4d) and renamedcolor_primary (0x249)
	 * are four different IDs. Each resolves independently, so changing one resource value leaves
	 * the other three as they were.
	 */
	public static final int primary=0x7f06020a;
	public static final int primary_dark=0x7f06020b;
	public static final int primary_dark_material_dark=0x7f06020c;
	public static final int primary_dark_material_light=0x7f06020d;
	public static final int primary_material_dark=0x7f06020e;
	public static final int primary_material_light=0x7f06020f;
	public static final int primary_text_default_material_dark=0x7f060210;
	public static final int primary_text_default_material_light=0x7f060211;
	public static final int primary_text_disabled_material_dark=0x7f060212;
	public static final int primary_text_disabled_material_light=0x7f060213;
	public static final int purple_200=0x7f060214;
	public static final int purple_500=0x7f060215;
	public static final int purple_700=0x7f060216;
	public static final int purple_dark_gradient=0x7f060217;
	/**
	 * rating_1_5 and rating_1_plus fall between rating_1 and rating_2 because each extends
	 * "rating_1". At the next character, '5' (0x35) sorts before 'p' (0x70). That gives rating_1
	 * at 0x218, rating_1_5 at 0x219 and rating_1_plus at 0x21a.
	 */
	public static final int rating_1=0x7f060218;
	public static final int rating_1_5=0x7f060219;
	public static final int rating_1_plus=0x7f06021a;
	public static final int rating_2=0x7f06021b;
	public static final int rating_2_5=0x7f06021c;
	public static final int rating_3=0x7f06021d;
	public static final int rating_3_5=0x7f06021e;
	public static final int rating_4=0x7f06021f;
	public static final int rating_4_5=0x7f060220;
	/**
	 * This field at 0x221 sorts before red_dark because 'a' precedes 'd' at the third character.
	 * It is a separate entry from color_separator_background_grey at 0x96.
	 */
	public static final int reanamedcolor_separator_background_grey=0x7f060221;
	public static final int red_dark=0x7f060222;
	public static final int red_dark_gradient=0x7f060223;
	public static final int red_end_gradient=0x7f060224;
	public static final int red_light=0x7f060225;
	public static final int red_light_gradient=0x7f060226;
	public static final int red_notification_bg=0x7f060227;
	public static final int red_product_color=0x7f060228;
	public static final int red_start_gradient=0x7f060229;
	/**
	 * Each renamed-prefixed constant has its own ID, apart from the field whose name it otherwise
	 * repeats. renamedbank_transfer_progress_blue is 0x22a, while bank_transfer_progress_blue is
	 * 0x28. Code must pick the constant that matches the resource it means. The renamed block runs
	 * from 0x22a to 0x29e, which is 0x75 = 117 entries.
	 */
	public static final int renamedbank_transfer_progress_blue=0x7f06022a;
	public static final int renamedbank_transfer_progress_grey=0x7f06022b;
	public static final int renamedblack_dark_gradient=0x7f06022c;
	public static final int renamedblack_light_gradient=0x7f06022d;
	public static final int renamedblue_dark_gradient=0x7f06022e;
	public static final int renamedblue_light_gradient=0x7f06022f;
	public static final int renamedcolor_20_percent_white=0x7f060230;
	public static final int renamedcolor_absolute_black=0x7f060231;
	public static final int renamedcolor_background=0x7f060232;
	/**
	 * renamedcolor_black is 0x233 = 560 + 3 = 563, and color_black is 0x56 = 86. The two IDs are
	 * 477 apart and share no relation beyond their names.
	 */
	public static final int renamedcolor_black=0x7f060233;
	public static final int renamedcolor_darkest_grey=0x7f060234;
	public static final int renamedcolor_disabled_grey=0x7f060235;
	public static final int renamedcolor_edittext_hint=0x7f060236;
	public static final int renamedcolor_edittext_text=0x7f060237;
	public static final int renamedcolor_facebook=0x7f060238;
	public static final int renamedcolor_facebook_dark=0x7f060239;
	public static final int renamedcolor_google=0x7f06023a;
	public static final int renamedcolor_google_dark=0x7f06023b;
	public static final int renamedcolor_green=0x7f06023c;
	public static final int renamedcolor_green_dull=0x7f06023d;
	public static final int renamedcolor_green_feedback=0x7f06023e;
	public static final int renamedcolor_iconfont_red=0x7f06023f;
	public static final int renamedcolor_iconfont_unset=0x7f060240;
	public static final int renamedcolor_light_grey=0x7f060241;
	public static final int renamedcolor_light_grey_for_tabs=0x7f060242;
	public static final int renamedcolor_light_grey_with_alpha=0x7f060243;
	public static final int renamedcolor_light_orange=0x7f060244;
	public static final int renamedcolor_light_red=0x7f060245;
	public static final int renamedcolor_material_green=0x7f060246;
	public static final int renamedcolor_new_gold=0x7f060247;
	public static final int renamedcolor_pink_separator=0x7f060248;
	/**
	 * renamedcolor_primary at 0x249 (585) is separate from the other primary-named IDs.
	 * renamedcolor_primary_trans follows it directly at 0x24a because its name extends this one.
	 */
	public static final int renamedcolor_primary=0x7f060249;
	public static final int renamedcolor_primary_trans=0x7f06024a;
	public static final int renamedcolor_red=0x7f06024b;
	public static final int renamedcolor_red_dark=0x7f06024c;
	public static final int renamedcolor_section_header_divider=0x7f06024d;
	public static final int renamedcolor_separator_background_black=0x7f06024e;
	public static final int renamedcolor_separator_background_dark=0x7f06024f;
	public static final int renamedcolor_separator_background_light=0x7f060250;
	public static final int renamedcolor_separator_background_light_grey=0x7f060251;
	public static final int renamedcolor_sign_up=0x7f060252;
	public static final int renamedcolor_sign_up_dark=0x7f060253;
	public static final int renamedcolor_tab_background=0x7f060254;
	public static final int renamedcolor_text_grey=0x7f060255;
	public static final int renamedcolor_text_view_green=0x7f060256;
	public static final int renamedcolor_text_view_grey=0x7f060257;
	public static final int renamedcolor_textview_bodytext=0x7f060258;
	public static final int renamedcolor_textview_titletext=0x7f060259;
	public static final int renamedcolor_textview_underline=0x7f06025a;
	public static final int renamedcolor_transparent=0x7f06025b;
	public static final int renamedcolor_white=0x7f06025c;
	public static final int renamedcolor_white_shade_2=0x7f06025d;
	public static final int renamedcolor_white_trans_ninety=0x7f06025e;
	public static final int renamedcolor_white_trans_ten=0x7f06025f;
	public static final int renamedcolor_white_with_alpha=0x7f060260;
	public static final int renamedcolor_yellow=0x7f060261;
	public static final int renamedcolor_yellow_dark=0x7f060262;
	public static final int renamedcolor_yellow_dull=0x7f060263;
	public static final int renamedcolor_zbutton_order=0x7f060264;
	public static final int renamedcolor_zbutton_order_disabled=0x7f060265;
	public static final int renamedcolor_zbutton_submit=0x7f060266;
	public static final int renamedcolor_zbutton_submit_disabled=0x7f060267;
	public static final int renamedcolor_zbutton_text=0x7f060268;
	public static final int renamedcolor_zomato_verified_blue=0x7f060269;
	public static final int renameddateRangePickerSelectedDayBg=0x7f06026a;
	public static final int renameddelivery_close=0x7f06026b;
	public static final int renamedgold_dark_gradient=0x7f06026c;
	public static final int renamedgold_light_gradient=0x7f06026d;
	public static final int renamedgreen_dark_gradient=0x7f06026e;
	public static final int renamedgreen_light_gradient=0x7f06026f;
	public static final int renamedgrey_nitro_feedback=0x7f060270;
	public static final int renamedphoto_feedback_ripple=0x7f060271;
	public static final int renamedpurple_dark_gradient=0x7f060272;
	public static final int renamedred_dark_gradient=0x7f060273;
	public static final int renamedred_light_gradient=0x7f060274;
	public static final int renamedrunnr_orange=0x7f060275;
	public static final int renamedstatus_bar_color=0x7f060276;
	/**
	 * This renamed run covers 0x277 to 0x28c, which is 0x28c − 0x277 + 1 = 0x16 = 22 entries. Each
	 * entry repeats a name from the later run without the renamed prefix but keeps a different ID.
	 */
	public static final int renamedsushi_color_bg_grey_2=0x7f060277;
	public static final int renamedsushi_color_black=0x7f060278;
	public static final int renamedsushi_color_blue=0x7f060279;
	public static final int renamedsushi_color_dark_grey=0x7f06027a;
	public static final int renamedsushi_color_dark_red=0x7f06027b;
	public static final int renamedsushi_color_disabled2=0x7f06027c;
	public static final int renamedsushi_color_dodgy_grey=0x7f06027d;
	public static final int renamedsushi_color_dusty_grey=0x7f06027e;
	public static final int renamedsushi_color_exclusive_yellow=0x7f06027f;
	public static final int renamedsushi_color_gold=0x7f060280;
	public static final int renamedsushi_color_green=0x7f060281;
	public static final int renamedsushi_color_green_trans_15=0x7f060282;
	public static final int renamedsushi_color_grey=0x7f060283;
	public static final int renamedsushi_color_home_grid=0x7f060284;
	public static final int renamedsushi_color_light_violet=0x7f060285;
	public static final int renamedsushi_color_pink=0x7f060286;
	public static final int renamedsushi_color_red=0x7f060287;
	public static final int renamedsushi_color_shade_grey=0x7f060288;
	public static final int renamedsushi_color_teal_green=0x7f060289;
	public static final int renamedsushi_color_temp_grey=0x7f06028a;
	public static final int renamedsushi_color_white=0x7f06028b;
	public static final int renamedsushi_color_yellow=0x7f06028c;
	public static final int renamedtext_shadow=0x7f06028d;
	public static final int renamedtoolbar_feedback=0x7f06028e;
	public static final int renamedtreats_text=0x7f06028f;
	public static final int renamedwhite_feedback_color=0x7f060290;
	/**
	 * The renamedz_ names take 0x291 to 0x29e, which is 14 entries. The last one,
	 * renamedz_text_color, is 0x29e = 656 + 14 = 670. z_text_color near the end of the class is
	 * 0x3d2, so the two differ by 0x134 = 308.
	 */
	public static final int renamedz_color_blue=0x7f060291;
	public static final int renamedz_color_button_grey=0x7f060292;
	public static final int renamedz_color_divider=0x7f060293;
	public static final int renamedz_color_error_red=0x7f060294;
	public static final int renamedz_color_gold_type=0x7f060295;
	public static final int renamedz_color_green=0x7f060296;
	public static final int renamedz_color_grey=0x7f060297;
	public static final int renamedz_color_primary_red=0x7f060298;
	public static final int renamedz_color_purple_light=0x7f060299;
	public static final int renamedz_color_separator=0x7f06029a;
	public static final int renamedz_gold_color=0x7f06029b;
	public static final int renamedz_gold_text_color=0x7f06029c;
	public static final int renamedz_pastel_green=0x7f06029d;
	public static final int renamedz_text_color=0x7f06029e;
	/**
	 * Entry 0x29f is 671. The reply_icon pair sorts by 'b' before 'f', so the bg name comes first.
	 */
	public static final int reply_icon_bg_color=0x7f06029f;
	public static final int reply_icon_fg_color=0x7f0602a0;
	/**
	 * Entry 0x2a4 is 676. result_heading_color comes after the reply_icon names because "res"
	 * sorts after "rep".
	 */
	public static final int result_heading_color=0x7f0602a4;
	public static final int review_type_post_color=0x7f0602a5;
	public static final int ribbon_layout_background=0x7f0602a6;
	public static final int rippleColor=0x7f0602a7;
	public static final int ripple_material_dark=0x7f0602a8;
	public static final int ripple_material_light=0x7f0602a9;
	/**
	 * runnr_orange (0x2aa) and renamedrunnr_orange (0x275) are two IDs 0x35 = 53 apart. A
	 * reference to one never reaches the other's resource.
	 */
	public static final int runnr_orange=0x7f0602aa;
	public static final int scratch_card_dark_purple=0x7f0602ab;
	public static final int scratch_card_expired_bck=0x7f0602ac;
	public static final int scratch_view_stroke_color=0x7f0602ad;
	public static final int search_blue=0x7f0602ae;
	public static final int secondary_text_default_material_dark=0x7f0602af;
	public static final int secondary_text_default_material_light=0x7f0602b0;
	public static final int secondary_text_disabled_material_dark=0x7f0602b1;
	public static final int secondary_text_disabled_material_light=0x7f0602b2;
	public static final int selected_bg=0x7f0602b3;
	public static final int shadow_end_color=0x7f0602b4;
	public static final int smart_card_background=0x7f0602b7;
	public static final int speech_bubble_left=0x7f0602b8;
	public static final int speech_bubble_right=0x7f0602b9;
	public static final int splash_red_bottom=0x7f0602ba;
	public static final int splash_red_top=0x7f0602bb;
	/**
	 * status_bar_color (0x2bc) and renamedstatus_bar_color (0x276) differ in value just as the
	 * other renamed pairs do. Code that sets a window color must pass the intended one through a
	 * lookup before use.
	 */
	public static final int status_bar_color=0x7f0602bc;
	public static final int stepper_feedback=0x7f0602bd;
	public static final int strike_off_color_cart=0x7f0602be;
	/**
	 * A long prefixed run starts here and ends at 0x375. It spans 0x375 − 0x2bf + 1 = 0xb7 = 183
	 * entries. It holds its own black, white, shade steps and rating colors, each with IDs apart
	 * from the similarly named fields elsewhere in the class.
	 */
	public static final int sushi_absolute_black=0x7f0602bf;
	public static final int sushi_black=0x7f0602c0;
	public static final int sushi_blue_050=0x7f0602c1;
	public static final int sushi_blue_100=0x7f0602c2;
	public static final int sushi_blue_200=0x7f0602c3;
	public static final int sushi_blue_300=0x7f0602c4;
	public static final int sushi_blue_400=0x7f0602c5;
	public static final int sushi_blue_500=0x7f0602c6;
	/**
	 * The two _with_N_alpha names extend the 500 name, so they sort straight after it and take
	 * 0x2c7 and 0x2c8. The 050 step is at 0x2c1 and the 500 step at 0x2c1 + 5 = 0x2c6. The 600
	 * step is at 0x2c9, not 0x2c7 as a plain ten-step run would give. This is why shade IDs must
	 * not be computed from a base.
	 */
	public static final int sushi_blue_500_with_1_alpha=0x7f0602c7;
	public static final int sushi_blue_500_with_2_alpha=0x7f0602c8;
	public static final int sushi_blue_600=0x7f0602c9;
	public static final int sushi_blue_700=0x7f0602ca;
	public static final int sushi_blue_800=0x7f0602cb;
	public static final int sushi_blue_900=0x7f0602cc;
	/**
	 * This name (0x2cd) sits between the blue and brown steps because "bo" sorts before "br". It
	 * shifts every brown entry along by one.
	 */
	public static final int sushi_bottom_nav_text_color_selector=0x7f0602cd;
	public static final int sushi_brown_050=0x7f0602ce;
	public static final int sushi_brown_100=0x7f0602cf;
	public static final int sushi_brown_200=0x7f0602d0;
	public static final int sushi_brown_300=0x7f0602d1;
	public static final int sushi_brown_400=0x7f0602d2;
	public static final int sushi_brown_500=0x7f0602d3;
	public static final int sushi_brown_600=0x7f0602d4;
	public static final int sushi_brown_700=0x7f0602d5;
	public static final int sushi_brown_800=0x7f0602d6;
	public static final int sushi_brown_900=0x7f0602d7;
	public static final int sushi_button_bg_color_disabled=0x7f0602d8;
	public static final int sushi_button_text_color_disabled=0x7f0602d9;
	public static final int sushi_cider_050=0x7f0602da;
	public static final int sushi_cider_100=0x7f0602db;
	public static final int sushi_cider_200=0x7f0602dc;
	public static final int sushi_cider_300=0x7f0602dd;
	public static final int sushi_cider_400=0x7f0602de;
	public static final int sushi_cider_500=0x7f0602df;
	public static final int sushi_cider_600=0x7f0602e0;
	public static final int sushi_cider_700=0x7f0602e1;
	public static final int sushi_cider_800=0x7f0602e2;
	public static final int sushi_cider_900=0x7f0602e3;
	/**
	 * The _color_ names in this run take 0x2e4 to 0x306, which is 0x306 − 0x2e4 + 1 = 0x23 = 35
	 * consecutive entries. They sort after the cider steps because 'o' in "color" sorts after 'i'
	 * in "cider".
	 */
	public static final int sushi_color_bg_grey_2=0x7f0602e4;
	public static final int sushi_color_bg_grey_3=0x7f0602e5;
	public static final int sushi_color_black=0x7f0602e6;
	public static final int sushi_color_blue=0x7f0602e7;
	public static final int sushi_color_cart_gradient=0x7f0602e8;
	public static final int sushi_color_dark_green=0x7f0602e9;
	public static final int sushi_color_dark_grey=0x7f0602ea;
	public static final int sushi_color_dark_grey_trans_5=0x7f0602eb;
	public static final int sushi_color_dark_red=0x7f0602ec;
	public static final int sushi_color_dark_violet=0x7f0602ed;
	public static final int sushi_color_disabled=0x7f0602ee;
	public static final int sushi_color_disabled2=0x7f0602ef;
	public static final int sushi_color_dodgy_grey=0x7f0602f0;
	public static final int sushi_color_dusty_grey=0x7f0602f1;
	public static final int sushi_color_exclusive_yellow=0x7f0602f2;
	public static final int sushi_color_gold=0x7f0602f3;
	public static final int sushi_color_green=0x7f0602f4;
	public static final int sushi_color_green_trans_15=0x7f0602f5;
	public static final int sushi_color_green_trans_70=0x7f0602f6;
	public static final int sushi_color_grey=0x7f0602f7;
	public static final int sushi_color_highlight_blue=0x7f0602f8;
	public static final int sushi_color_home_grid=0x7f0602f9;
	public static final int sushi_color_light_green=0x7f0602fa;
	public static final int sushi_color_light_red=0x7f0602fb;
	public static final int sushi_color_light_violet=0x7f0602fc;
	public static final int sushi_color_peach=0x7f0602fd;
	public static final int sushi_color_pink=0x7f0602fe;
	public static final int sushi_color_red=0x7f0602ff;
	public static final int sushi_color_shade_grey=0x7f060300;
	public static final int sushi_color_teal_green=0x7f060301;
	public static final int sushi_color_teal_green_with_alpha=0x7f060302;
	public static final int sushi_color_temp_grey=0x7f060303;
	public static final int sushi_color_violet=0x7f060304;
	/**
	 * Entry 0x305 is 768 + 5 = 773. In this run the _color_white name and the plain _white name
	 * below (0x369) are distinct, 100 entries apart.
	 */
	public static final int sushi_color_white=0x7f060305;
	public static final int sushi_color_yellow=0x7f060306;
	public static final int sushi_green_050=0x7f060307;
	public static final int sushi_green_100=0x7f060308;
	public static final int sushi_green_200=0x7f060309;
	public static final int sushi_green_300=0x7f06030a;
	public static final int sushi_green_400=0x7f06030b;
	public static final int sushi_green_500=0x7f06030c;
	public static final int sushi_green_600=0x7f06030d;
	public static final int sushi_green_700=0x7f06030e;
	public static final int sushi_green_800=0x7f06030f;
	public static final int sushi_green_900=0x7f060310;
	public static final int sushi_grey_050=0x7f060311;
	public static final int sushi_grey_100=0x7f060312;
	public static final int sushi_grey_200=0x7f060313;
	public static final int sushi_grey_300=0x7f060314;
	public static final int sushi_grey_400=0x7f060315;
	public static final int sushi_grey_500=0x7f060316;
	public static final int sushi_grey_600=0x7f060317;
	public static final int sushi_grey_700=0x7f060318;
	public static final int sushi_grey_800=0x7f060319;
	public static final int sushi_grey_900=0x7f06031a;
	public static final int sushi_home_seperator_color=0x7f06031b;
	public static final int sushi_indigo_050=0x7f06031c;
	public static final int sushi_indigo_100=0x7f06031d;
	public static final int sushi_indigo_200=0x7f06031e;
	public static final int sushi_indigo_300=0x7f06031f;
	public static final int sushi_indigo_400=0x7f060320;
	public static final int sushi_indigo_500=0x7f060321;
	public static final int sushi_indigo_600=0x7f060322;
	public static final int sushi_indigo_700=0x7f060323;
	public static final int sushi_indigo_800=0x7f060324;
	public static final int sushi_indigo_900=0x7f060325;
	public static final int sushi_lime_050=0x7f060326;
	public static final int sushi_lime_100=0x7f060327;
	public static final int sushi_lime_200=0x7f060328;
	public static final int sushi_lime_300=0x7f060329;
	public static final int sushi_lime_400=0x7f06032a;
	public static final int sushi_lime_500=0x7f06032b;
	public static final int sushi_lime_600=0x7f06032c;
	public static final int sushi_lime_700=0x7f06032d;
	public static final int sushi_lime_800=0x7f06032e;
	public static final int sushi_lime_900=0x7f06032f;
	public static final int sushi_orange_050=0x7f060330;
	public static final int sushi_orange_100=0x7f060331;
	public static final int sushi_orange_200=0x7f060332;
	public static final int sushi_orange_300=0x7f060333;
	public static final int sushi_orange_400=0x7f060334;
	public static final int sushi_orange_500=0x7f060335;
	public static final int sushi_orange_600=0x7f060336;
	public static final int sushi_orange_700=0x7f060337;
	public static final int sushi_orange_800=0x7f060338;
	public static final int sushi_orange_900=0x7f060339;
	public static final int sushi_pink_050=0x7f06033a;
	public static final int sushi_pink_100=0x7f06033b;
	public static final int sushi_pink_200=0x7f06033c;
	public static final int sushi_pink_300=0x7f06033d;
	public static final int sushi_pink_400=0x7f06033e;
	public static final int sushi_pink_500=0x7f06033f;
	public static final int sushi_pink_600=0x7f060340;
	public static final int sushi_pink_700=0x7f060341;
	public static final int sushi_pink_800=0x7f060342;
	public static final int sushi_pink_900=0x7f060343;
	public static final int sushi_purple_050=0x7f060344;
	public static final int sushi_purple_100=0x7f060345;
	public static final int sushi_purple_200=0x7f060346;
	public static final int sushi_purple_300=0x7f060347;
	public static final int sushi_purple_400=0x7f060348;
	public static final int sushi_purple_500=0x7f060349;
	public static final int sushi_purple_600=0x7f06034a;
	public static final int sushi_purple_700=0x7f06034b;
	public static final int sushi_purple_800=0x7f06034c;
	public static final int sushi_purple_900=0x7f06034d;
	/**
	 * The rating group here takes 0x34e to 0x352 for the five numbered names. Then come the
	 * selector name at 0x353 and the unchecked name at 0x354, because 'c' sorts before 'u'.
	 */
	public static final int sushi_rating_1=0x7f06034e;
	public static final int sushi_rating_2=0x7f06034f;
	public static final int sushi_rating_3=0x7f060350;
	public static final int sushi_rating_4=0x7f060351;
	public static final int sushi_rating_5=0x7f060352;
	public static final int sushi_rating_color_selector=0x7f060353;
	public static final int sushi_rating_unchecked=0x7f060354;
	public static final int sushi_red_050=0x7f060355;
	public static final int sushi_red_100=0x7f060356;
	public static final int sushi_red_200=0x7f060357;
	public static final int sushi_red_300=0x7f060358;
	public static final int sushi_red_400=0x7f060359;
	public static final int sushi_red_500=0x7f06035a;
	public static final int sushi_red_600=0x7f06035b;
	public static final int sushi_red_700=0x7f06035c;
	public static final int sushi_red_800=0x7f06035d;
	public static final int sushi_red_900=0x7f06035e;
	public static final int sushi_teal_050=0x7f06035f;
	public static final int sushi_teal_100=0x7f060360;
	public static final int sushi_teal_200=0x7f060361;
	public static final int sushi_teal_300=0x7f060362;
	public static final int sushi_teal_400=0x7f060363;
	public static final int sushi_teal_500=0x7f060364;
	public static final int sushi_teal_600=0x7f060365;
	public static final int sushi_teal_700=0x7f060366;
	public static final int sushi_teal_800=0x7f060367;
	public static final int sushi_teal_900=0x7f060368;
	/**
	 * Entry 0x369 is 873. The alpha-suffixed name that follows extends it and so takes 0x36a right
	 * after.
	 */
	public static final int sushi_white=0x7f060369;
	public static final int sushi_white_alpha_seventy_five=0x7f06036a;
	public static final int sushi_yellow_050=0x7f06036b;
	public static final int sushi_yellow_100=0x7f06036c;
	public static final int sushi_yellow_200=0x7f06036d;
	public static final int sushi_yellow_300=0x7f06036e;
	public static final int sushi_yellow_400=0x7f06036f;
	public static final int sushi_yellow_500=0x7f060370;
	public static final int sushi_yellow_600=0x7f060371;
	public static final int sushi_yellow_700=0x7f060372;
	public static final int sushi_yellow_800=0x7f060373;
	public static final int sushi_yellow_900=0x7f060374;
	public static final int sushi_zred=0x7f060375;
	/**
	 * The switch_ group runs from 0x376 to 0x37c (886 to 892). switch_color sorts first because
	 * 'c' precedes 't' in "thumb". The thumb names then alternate dark and light.
	 */
	public static final int switch_color=0x7f060376;
	public static final int switch_thumb_disabled_material_dark=0x7f060377;
	public static final int switch_thumb_disabled_material_light=0x7f060378;
	public static final int switch_thumb_material_dark=0x7f060379;
	public static final int switch_thumb_material_light=0x7f06037a;
	public static final int switch_thumb_normal_material_dark=0x7f06037b;
	public static final int switch_thumb_normal_material_light=0x7f06037c;
	/**
	 * Entry 0x37d is 893. tag_background_transparency sorts before teal_200 because 'a' precedes
	 * 'e' at the second character.
	 */
	public static final int tag_background_transparency=0x7f06037d;
	public static final int teal_200=0x7f06037e;
	public static final int teal_700=0x7f06037f;
	public static final int text_shadow=0x7f060380;
	public static final int toolbar_feedback=0x7f060381;
	public static final int tooltip_background_dark=0x7f060382;
	public static final int tooltip_background_light=0x7f060383;
	public static final int translucent_white=0x7f060384;
	public static final int transparent_overlay_background_color=0x7f060385;
	public static final int transparent_super_grey=0x7f060386;
	public static final int transparent_super_white=0x7f060387;
	public static final int transparent_white=0x7f060388;
	public static final int treats_text=0x7f060389;
	public static final int tw_background=0x7f06038a;
	public static final int twitter_blue=0x7f06038b;
	public static final int twitter_feedback_blue=0x7f06038c;
	public static final int visa_blue=0x7f06038e;
	public static final int visa_gold=0x7f06038f;
	public static final int visa_gold_light=0x7f060390;
	/**
	 * The thirteen wallet_ names take 0x391 to 0x39d (913 to 925), since 0x39d − 0x391 + 1 = 13.
	 * Dark and light forms appear only where both names exist, so this run does not alternate
	 * strictly.
	 */
	public static final int wallet_bright_foreground_disabled_holo_light=0x7f060391;
	public static final int wallet_bright_foreground_holo_dark=0x7f060392;
	public static final int wallet_bright_foreground_holo_light=0x7f060393;
	public static final int wallet_dim_foreground_disabled_holo_dark=0x7f060394;
	public static final int wallet_dim_foreground_holo_dark=0x7f060395;
	public static final int wallet_highlighted_text_holo_dark=0x7f060396;
	public static final int wallet_highlighted_text_holo_light=0x7f060397;
	public static final int wallet_hint_foreground_holo_dark=0x7f060398;
	public static final int wallet_hint_foreground_holo_light=0x7f060399;
	public static final int wallet_holo_blue_light=0x7f06039a;
	public static final int wallet_link_text_light=0x7f06039b;
	public static final int wallet_primary_text_holo_light=0x7f06039c;
	public static final int wallet_secondary_text_holo_dark=0x7f06039d;
	/**
	 * Entry 0x39e is 912 + 14 = 926. The fields named exactly white, color_white, payments_white
	 * and renamedcolor_white hold four different IDs: 0x39e, 0xb6, 0x1f7 and 0x25c.
	 */
	public static final int white=0x7f06039e;
	public static final int white_feedback_color=0x7f06039f;
	public static final int white_trans_twenty=0x7f0603a0;
	/**
	 * The z_bg_color_rating names spell their numbers in words, so they sort alphabetically: five,
	 * four, one, three, two. That gives 0x3a1 to 0x3a5. Rating one is 0x3a3, not the first entry,
	 * so a score cannot index this run.
	 */
	public static final int z_bg_color_rating_five=0x7f0603a1;
	public static final int z_bg_color_rating_four=0x7f0603a2;
	public static final int z_bg_color_rating_one=0x7f0603a3;
	public static final int z_bg_color_rating_three=0x7f0603a4;
	public static final int z_bg_color_rating_two=0x7f0603a5;
	public static final int z_cart_loader_background=0x7f0603a6;
	/**
	 * The z_color_ names run from 0x3a7 to 0x3c3. They follow z_cart_loader_background (0x3a6)
	 * because "ca" sorts before "co".
	 */
	public static final int z_color_background=0x7f0603a7;
	public static final int z_color_blue=0x7f0603a8;
	public static final int z_color_brown=0x7f0603a9;
	public static final int z_color_button_grey=0x7f0603aa;
	public static final int z_color_divider=0x7f0603ab;
	public static final int z_color_error_red=0x7f0603ac;
	public static final int z_color_gold=0x7f0603ad;
	public static final int z_color_gold_type=0x7f0603ae;
	public static final int z_color_green=0x7f0603af;
	public static final int z_color_green_background=0x7f0603b0;
	public static final int z_color_grey=0x7f0603b1;
	public static final int z_color_menu_button_message=0x7f0603b2;
	public static final int z_color_primary_red=0x7f0603b3;
	public static final int z_color_promo_yellow=0x7f0603b4;
	public static final int z_color_purple=0x7f0603b5;
	public static final int z_color_purple_light=0x7f0603b6;
	/**
	 * The z_color_rating names also sort as words: five, four, four_half, grey, one, one_half,
	 * three, three_half, two, two_half. That is 0x3b7 to 0x3c0. Each _half name sits right after
	 * the name it extends, and grey (0x3ba) falls between four_half and one.
	 */
	public static final int z_color_rating_five=0x7f0603b7;
	public static final int z_color_rating_four=0x7f0603b8;
	public static final int z_color_rating_four_half=0x7f0603b9;
	public static final int z_color_rating_grey=0x7f0603ba;
	public static final int z_color_rating_one=0x7f0603bb;
	public static final int z_color_rating_one_half=0x7f0603bc;
	public static final int z_color_rating_three=0x7f0603bd;
	public static final int z_color_rating_three_half=0x7f0603be;
	public static final int z_color_rating_two=0x7f0603bf;
	public static final int z_color_rating_two_half=0x7f0603c0;
	public static final int z_color_separator=0x7f0603c1;
	public static final int z_color_treats_background=0x7f0603c2;
	public static final int z_color_yellow=0x7f0603c3;
	public static final int z_error_background=0x7f0603c4;
	public static final int z_favourite_background=0x7f0603c5;
	public static final int z_gold_color=0x7f0603c6;
	public static final int z_gold_color_border=0x7f0603c7;
	public static final int z_gold_text_color=0x7f0603c8;
	public static final int z_green_font_color_feedback=0x7f0603c9;
	public static final int z_green_highlighter=0x7f0603ca;
	public static final int z_grey_light_color=0x7f0603cb;
	public static final int z_menu_section_color=0x7f0603cc;
	public static final int z_minimum_order_green=0x7f0603cd;
	public static final int z_pastel_green=0x7f0603ce;
	public static final int z_price_color=0x7f0603cf;
	/**
	 * z_red (0x3d0) and color_red (0x90) are separate IDs 0x340 = 832 apart. z_red_feedback
	 * follows at 0x3d1 because its name extends z_red.
	 */
	public static final int z_red=0x7f0603d0;
	public static final int z_red_feedback=0x7f0603d1;
	public static final int z_text_color=0x7f0603d2;
	public static final int z_toggle_grey=0x7f0603d3;
	public static final int z_user_snippet_border=0x7f0603d4;
	public static final int z_white_text_selector=0x7f0603d5;
	public static final int z_yellow_error_background=0x7f0603d6;
	/**
	 * zfloating_bar_background_color (0x3d7) sorts after every z_ name because '_' (0x5f) sorts
	 * before 'f' (0x66) at the second character.
	 */
	public static final int zfloating_bar_background_color=0x7f0603d7;
	/**
	 * The highest entry is 0x3d8 = 976 + 8 = 984. All values in the class lie between 0x7f060000
	 * and 0x7f0603d8, far below the 16-bit entry limit of 0xffff.
	 */
	public static final int zhl_dark_custom=0x7f0603d8;
}
