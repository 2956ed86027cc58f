/*
 * Maps color resource names to the int IDs that Android's Resources API takes to look up a color
 * or color state list. A caller passes one of these fields to a lookup such as Resources.getColor,
 * which resolves it against the app's packaged resource table. The class has no methods and no
 * mutable state, so no call order applies. Every field is a compile-time constant, so javac copies
 * the number into each class that reads it. Entries run in ascending name order, and the IDs rise
 * strictly with them, so no two fields share an ID.
 */
package com.zomato.voicecallsdk;

/**
 * Declared final, so no subclass can add or shadow entries. With no constructor of its own it gets
 * Java's implicit public no-argument one, but an instance would hold nothing, because every member
 * is static. Reading a constant field does not trigger class initialization, so code that uses
 * these values never needs this class loaded at run time.
 */
public final class R$color {
    /**
     * Because this is a compile-time constant, changing the number here does not reach callers
     * already compiled against the old value until they are rebuilt. Any field here can also serve
     * as a case label in a switch on an int. In Android's package-type-entry ID layout, 2131099648
     * is 0x7F060000: 0x7F in the top byte, type 0x06 in the next byte, and entry index 0 in the
     * low 16 bits.
     */
    public static final int NitroTooltip_arrow = 2131099648;
    public static final int NitroTooltip_background = 2131099649;
    public static final int NitroTooltip_text = 2131099650;
    /**
     * Names sort by code point. So the capitalised NitroTooltip entries above come before every
     * lowercase name, and an underscore (95) sorts below any lowercase letter (97 and up). That is
     * why abc_background... precedes accent_material_dark: at the second character, 'b' (98) is
     * below 'c' (99).
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099651;
    public static final int abc_background_cache_hint_selector_material_light = 2131099652;
    public static final int abc_btn_colored_borderless_text_material = 2131099653;
    public static final int abc_btn_colored_text_material = 2131099654;
    public static final int abc_color_highlight_material = 2131099655;
    public static final int abc_decor_view_status_guard = 2131099656;
    public static final int abc_decor_view_status_guard_light = 2131099657;
    public static final int abc_hint_foreground_material_dark = 2131099658;
    public static final int abc_hint_foreground_material_light = 2131099659;
    public static final int abc_primary_text_disable_only_material_dark = 2131099660;
    public static final int abc_primary_text_disable_only_material_light = 2131099661;
    public static final int abc_primary_text_material_dark = 2131099662;
    public static final int abc_primary_text_material_light = 2131099663;
    public static final int abc_search_url_text = 2131099664;
    public static final int abc_search_url_text_normal = 2131099665;
    public static final int abc_search_url_text_pressed = 2131099666;
    public static final int abc_search_url_text_selected = 2131099667;
    public static final int abc_secondary_text_material_dark = 2131099668;
    public static final int abc_secondary_text_material_light = 2131099669;
    public static final int abc_tint_btn_checkable = 2131099670;
    public static final int abc_tint_default = 2131099671;
    public static final int abc_tint_edittext = 2131099672;
    public static final int abc_tint_seek_thumb = 2131099673;
    public static final int abc_tint_spinner = 2131099674;
    public static final int abc_tint_switch_track = 2131099675;
    public static final int accent_material_dark = 2131099676;
    public static final int accent_material_light = 2131099677;
    /**
     * This ID is 2131099679, two above accent_material_light's 2131099677, so no field here holds
     * 2131099678. An ID therefore cannot be derived by adding one to its neighbour; each must be
     * read from its own field.
     */
    public static final int androidx_core_ripple_material_light = 2131099679;
    public static final int androidx_core_secondary_text_default_material_light = 2131099680;
    public static final int app_bg_color = 2131099681;
    /**
     * app_bg_color is 2131099681 and this is 2131099684, so 2131099682 and 2131099683 have no name
     * in this class. Lookups must go through the named fields rather than a computed offset.
     */
    public static final int background_floating_material_dark = 2131099684;
    public static final int background_floating_material_light = 2131099685;
    public static final int background_material_dark = 2131099686;
    public static final int background_material_light = 2131099687;
    /**
     * Three numbers are skipped here: background_material_light holds 2131099687 and this entry
     * holds 2131099691, leaving 2131099688 through 2131099690 unnamed.
     */
    public static final int black_dark_gradient = 2131099691;
    public static final int black_light_gradient = 2131099692;
    public static final int blue = 2131099694;
    public static final int blue_dark = 2131099695;
    public static final int blue_dark_gradient = 2131099696;
    public static final int blue_light = 2131099697;
    public static final int blue_light_gradient = 2131099698;
    public static final int blue_notification_bg = 2131099699;
    public static final int blur_view_background = 2131099700;
    /**
     * blur_view_background is 2131099700 and this is 2131099704, a jump of four. In hex these two
     * are 0x7F060034 and 0x7F060038, still inside the same type byte 0x06.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099704;
    public static final int bright_foreground_disabled_material_light = 2131099705;
    public static final int bright_foreground_inverse_material_dark = 2131099706;
    public static final int bright_foreground_inverse_material_light = 2131099707;
    public static final int bright_foreground_material_dark = 2131099708;
    public static final int bright_foreground_material_light = 2131099709;
    /**
     * The step from 2131099709 to 2131099714 leaves four numbers without a field, so positions in
     * this list and entry indexes drift apart as the list goes on.
     */
    public static final int button_material_dark = 2131099714;
    public static final int button_material_light = 2131099715;
    public static final int cardview_dark_background = 2131099716;
    public static final int cardview_light_background = 2131099717;
    public static final int cardview_shadow_end_color = 2131099718;
    public static final int cardview_shadow_start_color = 2131099719;
    public static final int cart_background = 2131099720;
    public static final int cart_button_root_color = 2131099723;
    /**
     * colorAccent sits after cart_button_root_color and before color_absolute_black because 'A'
     * (65) sorts below '_' (95). Mixed-case names are therefore interleaved with the snake_case
     * ones rather than grouped apart. Its ID, 2131099724, is entry index 76 (0x4C), or 0x7F06004C.
     */
    public static final int colorAccent = 2131099724;
    public static final int colorPrimary = 2131099725;
    public static final int colorPrimaryDark = 2131099726;
    public static final int color_absolute_black = 2131099727;
    public static final int color_accent = 2131099728;
    public static final int color_background = 2131099729;
    /**
     * color_background is 2131099729 and this is 2131099731, so 2131099730 is unnamed. Within the
     * color_background run, the suffixed names follow the bare one because a shorter prefix sorts
     * first.
     */
    public static final int color_background_new = 2131099731;
    public static final int color_background_trans_ninety = 2131099732;
    public static final int color_background_with_alpha = 2131099733;
    public static final int color_black = 2131099734;
    public static final int color_black_alpha_eighty = 2131099735;
    public static final int color_black_alpha_fifty = 2131099736;
    public static final int color_black_alpha_forty_four = 2131099737;
    public static final int color_black_alpha_sixty = 2131099738;
    public static final int color_black_alpha_twenty_five = 2131099739;
    public static final int color_black_trans_eighty = 2131099740;
    public static final int color_black_trans_fifty = 2131099741;
    public static final int color_black_trans_ninety = 2131099742;
    public static final int color_black_trans_seventy = 2131099743;
    public static final int color_black_trans_ten = 2131099744;
    public static final int color_black_trans_twenty = 2131099745;
    public static final int color_black_with_alpha = 2131099746;
    /**
     * The ID jumps from 2131099746 to 2131099749, so two values between color_black_with_alpha and
     * color_bottom_scrim have no field.
     */
    public static final int color_bottom_scrim = 2131099749;
    public static final int color_button = 2131099750;
    public static final int color_button_dark = 2131099751;
    public static final int color_darkest_grey = 2131099752;
    public static final int color_disabled_grey = 2131099753;
    public static final int color_disabled_grey_fifty = 2131099754;
    public static final int color_disabled_grey_with_alpha = 2131099755;
    public static final int color_dish_discount = 2131099756;
    public static final int color_edittext_error = 2131099757;
    public static final int color_edittext_hint = 2131099758;
    public static final int color_edittext_stroke = 2131099759;
    public static final int color_edittext_text = 2131099760;
    public static final int color_facebook = 2131099761;
    public static final int color_facebook_dark = 2131099762;
    public static final int color_gold_bar = 2131099763;
    public static final int color_google = 2131099764;
    public static final int color_google_dark = 2131099765;
    public static final int color_green = 2131099766;
    public static final int color_green_dull = 2131099767;
    public static final int color_green_feedback = 2131099768;
    public static final int color_grey_hundred_trans_nighty_eight = 2131099769;
    public static final int color_iconfont_foreground = 2131099770;
    public static final int color_iconfont_red = 2131099771;
    public static final int color_iconfont_rounded_background = 2131099772;
    public static final int color_iconfont_rounded_foreground = 2131099773;
    public static final int color_iconfont_unset = 2131099774;
    /**
     * 2131099775 has no field: color_iconfont_unset holds 2131099774 and this entry 2131099776.
     */
    public static final int color_light_gold = 2131099776;
    public static final int color_light_green = 2131099777;
    public static final int color_light_grey = 2131099778;
    public static final int color_light_grey_for_tabs = 2131099779;
    public static final int color_light_grey_with_alpha = 2131099780;
    public static final int color_light_orange = 2131099781;
    public static final int color_light_red = 2131099782;
    public static final int color_light_yellow_dull = 2131099783;
    public static final int color_logo_bg = 2131099784;
    public static final int color_material_green = 2131099785;
    public static final int color_new_gold = 2131099786;
    public static final int color_orange = 2131099787;
    public static final int color_pink_separator = 2131099788;
    /**
     * color_primary (2131099789) and colorPrimary (2131099725) are distinct fields with distinct
     * IDs, not aliases. Swapping one spelling for the other in a lookup resolves whatever color
     * the other entry holds.
     */
    public static final int color_primary = 2131099789;
    public static final int color_primary_dark = 2131099790;
    public static final int color_primary_trans = 2131099791;
    public static final int color_red = 2131099792;
    public static final int color_red_dark = 2131099793;
    /**
     * The step from color_red_dark's 2131099793 to 2131099795 leaves 2131099794 unnamed.
     */
    public static final int color_section_header_divider = 2131099795;
    public static final int color_separator_background_black = 2131099796;
    public static final int color_separator_background_dark = 2131099797;
    public static final int color_separator_background_grey = 2131099798;
    public static final int color_separator_background_light = 2131099799;
    public static final int color_separator_background_light_grey = 2131099800;
    public static final int color_separator_background_section_header = 2131099801;
    public static final int color_sign_up = 2131099802;
    public static final int color_sign_up_dark = 2131099803;
    public static final int color_splash_text = 2131099804;
    public static final int color_tab_background = 2131099805;
    public static final int color_text_grey = 2131099806;
    public static final int color_text_grey_feedback = 2131099807;
    public static final int color_text_view_black = 2131099808;
    public static final int color_text_view_green = 2131099809;
    public static final int color_text_view_grey = 2131099810;
    public static final int color_textview_actionbartext = 2131099811;
    public static final int color_textview_bigtext = 2131099812;
    public static final int color_textview_bodytext = 2131099813;
    public static final int color_textview_buttontext = 2131099814;
    public static final int color_textview_entitytext = 2131099815;
    public static final int color_textview_herotext = 2131099816;
    public static final int color_textview_microtext = 2131099817;
    public static final int color_textview_primarytext = 2131099818;
    public static final int color_textview_subtext = 2131099819;
    public static final int color_textview_tinytext = 2131099820;
    public static final int color_textview_titletext = 2131099821;
    public static final int color_textview_underline = 2131099822;
    public static final int color_textview_weekbadge = 2131099823;
    /**
     * color_textview_weekbadge ends at 2131099823 and this is 2131099825, and color_treats_text
     * then jumps to 2131099828. So 2131099824, 2131099826 and 2131099827 have no field.
     */
    public static final int color_transparent = 2131099825;
    public static final int color_treats_text = 2131099828;
    public static final int color_verified_blue_color_feedback = 2131099829;
    public static final int color_white = 2131099830;
    public static final int color_white_alpha_fifty = 2131099831;
    public static final int color_white_shade_2 = 2131099832;
    public static final int color_white_trans_eighty = 2131099833;
    public static final int color_white_trans_forty = 2131099834;
    public static final int color_white_trans_ninety = 2131099835;
    public static final int color_white_trans_seventy = 2131099836;
    public static final int color_white_trans_ten = 2131099837;
    public static final int color_white_with_alpha = 2131099838;
    /**
     * 2131099838 is followed by 2131099840, leaving 2131099839 out.
     */
    public static final int color_yellow = 2131099840;
    public static final int color_yellow_dark = 2131099841;
    public static final int color_yellow_dark_fifty = 2131099842;
    public static final int color_yellow_dull = 2131099843;
    public static final int color_zbutton_order = 2131099844;
    public static final int color_zbutton_order_disabled = 2131099845;
    public static final int color_zbutton_submit = 2131099846;
    public static final int color_zbutton_submit_disabled = 2131099847;
    public static final int color_zbutton_text = 2131099848;
    public static final int color_zomato_verified_blue = 2131099849;
    /**
     * color_zomato_verified_blue is 2131099849 and this is 2131099863, so the thirteen values
     * 2131099850 through 2131099862 are unnamed. From here the run of eleven
     * common_google_signin_btn entries is consecutive, 2131099863 to 2131099873.
     */
    public static final int common_google_signin_btn_text_dark = 2131099863;
    public static final int common_google_signin_btn_text_dark_default = 2131099864;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099865;
    public static final int common_google_signin_btn_text_dark_focused = 2131099866;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099867;
    public static final int common_google_signin_btn_text_light = 2131099868;
    public static final int common_google_signin_btn_text_light_default = 2131099869;
    public static final int common_google_signin_btn_text_light_disabled = 2131099870;
    public static final int common_google_signin_btn_text_light_focused = 2131099871;
    public static final int common_google_signin_btn_text_light_pressed = 2131099872;
    public static final int common_google_signin_btn_tint = 2131099873;
    public static final int crytsal_new_yellow = 2131099874;
    public static final int customization_available = 2131099875;
    /**
     * The dateRangePicker names start lowercase, so they sort after customization_available ('d'
     * after 'c'). dateTimeRangePicker follows the whole dateRangePicker run because 'T' (84) is
     * above 'R' (82). The ID also skips 2131099876 here.
     */
    public static final int dateRangePickerBg = 2131099877;
    public static final int dateRangePickerCellBg = 2131099878;
    public static final int dateRangePickerDivider = 2131099879;
    public static final int dateRangePickerRangeFirstLast = 2131099880;
    public static final int dateRangePickerSelectedDayBg = 2131099881;
    public static final int dateRangePickerSelectedDayBgDark = 2131099882;
    public static final int dateRangePickerSelectedDayUnavailableBg = 2131099883;
    public static final int dateRangePickerStateDefault = 2131099884;
    public static final int dateRangePickerTodayCircle = 2131099885;
    public static final int dateTimeRangePickerRangeTextColorInactive = 2131099886;
    public static final int dateTimeRangePickerRangeTextColorNonSelectable = 2131099887;
    /**
     * default_placeholder_color comes after the dateTime entries because at the second letter pair
     * 'e' (101) is above 'a' (97), so "def" sorts after "dat".
     */
    public static final int default_placeholder_color = 2131099888;
    public static final int default_shimmer_child_textview_color = 2131099889;
    public static final int default_shimmer_child_view_color = 2131099890;
    public static final int default_shimmer_child_view_color_force_dark = 2131099891;
    public static final int default_shimmer_color = 2131099892;
    public static final int default_shimmer_color_force_dark = 2131099893;
    public static final int delivery_close = 2131099894;
    public static final int design_bottom_navigation_shadow_color = 2131099895;
    public static final int design_default_color_primary = 2131099896;
    public static final int design_default_color_primary_dark = 2131099897;
    public static final int design_error = 2131099898;
    public static final int design_fab_shadow_end_color = 2131099899;
    public static final int design_fab_shadow_mid_color = 2131099900;
    public static final int design_fab_shadow_start_color = 2131099901;
    public static final int design_fab_stroke_end_inner_color = 2131099902;
    public static final int design_fab_stroke_end_outer_color = 2131099903;
    public static final int design_fab_stroke_top_inner_color = 2131099904;
    public static final int design_fab_stroke_top_outer_color = 2131099905;
    public static final int design_snackbar_background_color = 2131099906;
    public static final int design_tint_password_toggle = 2131099907;
    public static final int dim_foreground_disabled_material_dark = 2131099908;
    public static final int dim_foreground_disabled_material_light = 2131099909;
    public static final int dim_foreground_material_dark = 2131099910;
    public static final int dim_foreground_material_light = 2131099911;
    public static final int disable_grey = 2131099912;
    /**
     * disable_grey holds 2131099912 and this holds 2131099915, so 2131099913 and 2131099914 have
     * no field.
     */
    public static final int error_color_material_dark = 2131099915;
    public static final int error_color_material_light = 2131099916;
    public static final int exo_edit_mode_background_color = 2131099917;
    public static final int exo_error_message_background_color = 2131099918;
    public static final int fab_photo_background_color = 2131099920;
    public static final int fb_background = 2131099921;
    public static final int fb_background_pressed = 2131099922;
    public static final int foodie_level_background_color = 2131099923;
    public static final int foreground_material_dark = 2131099924;
    public static final int foreground_material_light = 2131099925;
    public static final int gold_dark = 2131099926;
    public static final int gold_dark_gradient = 2131099927;
    public static final int gold_light = 2131099928;
    public static final int gold_light_gradient = 2131099929;
    public static final int gold_medium = 2131099930;
    public static final int google_background = 2131099931;
    public static final int google_background_pressed = 2131099932;
    public static final int gray = 2131099933;
    /**
     * gray is 2131099933 and green_dark is 2131099935, so 2131099934 is skipped. "gray" sorts
     * before "green" because 'a' (97) is below 'e' (101) at the third character.
     */
    public static final int green_dark = 2131099935;
    public static final int green_dark_gradient = 2131099936;
    public static final int green_highlighter_feedback = 2131099937;
    public static final int green_light = 2131099938;
    public static final int green_light_gradient = 2131099939;
    public static final int green_notification_bg = 2131099940;
    public static final int grey_nitro_feedback = 2131099941;
    public static final int highlighted_text_material_dark = 2131099943;
    public static final int highlighted_text_material_light = 2131099944;
    public static final int hygiene_snip_text_color = 2131099946;
    /**
     * hygiene_snip_text_color is 2131099946 and this is 2131099956, so nine values, 2131099947
     * through 2131099955, have no name.
     */
    public static final int loyalty_points_color = 2131099956;
    public static final int mask_color = 2131099959;
    public static final int material_blue_active = 2131099960;
    public static final int material_blue_grey_800 = 2131099961;
    public static final int material_blue_grey_900 = 2131099962;
    public static final int material_blue_grey_950 = 2131099963;
    public static final int material_deep_teal_200 = 2131099964;
    public static final int material_deep_teal_500 = 2131099965;
    /**
     * The grey scale sorts as text, so the 50 entry lands between 300 and 600 ('5' is between '3'
     * and '6'). The digits in these names do not control their order.
     */
    public static final int material_grey_100 = 2131099966;
    public static final int material_grey_300 = 2131099967;
    public static final int material_grey_50 = 2131099968;
    public static final int material_grey_600 = 2131099969;
    public static final int material_grey_800 = 2131099970;
    public static final int material_grey_850 = 2131099971;
    public static final int material_grey_900 = 2131099972;
    public static final int menu_button_message_bg = 2131099974;
    public static final int menu_combos_tab_color = 2131099975;
    public static final int menu_dish_rating_color_end = 2131099976;
    public static final int menu_dish_rating_color_flat = 2131099977;
    public static final int menu_dish_rating_color_grey = 2131099978;
    public static final int menu_dish_rating_color_start = 2131099979;
    /**
     * 2131099980 is skipped between menu_dish_rating_color_start (2131099979) and this entry
     * (2131099981).
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099981;
    public static final int mtrl_bottom_nav_item_tint = 2131099982;
    public static final int mtrl_btn_bg_color_disabled = 2131099983;
    public static final int mtrl_btn_bg_color_selector = 2131099984;
    public static final int mtrl_btn_ripple_color = 2131099985;
    public static final int mtrl_btn_stroke_color_selector = 2131099986;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099987;
    public static final int mtrl_btn_text_color_disabled = 2131099988;
    public static final int mtrl_btn_text_color_selector = 2131099989;
    public static final int mtrl_btn_transparent_bg_color = 2131099990;
    public static final int mtrl_chip_background_color = 2131099991;
    public static final int mtrl_chip_close_icon_tint = 2131099992;
    public static final int mtrl_chip_ripple_color = 2131099993;
    public static final int mtrl_chip_text_color = 2131099994;
    public static final int mtrl_fab_ripple_color = 2131099995;
    public static final int mtrl_scrim_color = 2131099996;
    public static final int mtrl_tabs_colored_ripple_color = 2131099997;
    public static final int mtrl_tabs_icon_color_selector = 2131099998;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099999;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100000;
    public static final int mtrl_tabs_ripple_color = 2131100001;
    public static final int mtrl_text_btn_text_color_selector = 2131100002;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100003;
    public static final int mtrl_textinput_disabled_color = 2131100004;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100005;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100006;
    public static final int new_dotted_separator = 2131100007;
    public static final int new_z_pink_separator = 2131100008;
    public static final int new_z_separator = 2131100009;
    public static final int notification_action_color_filter = 2131100010;
    public static final int notification_icon_bg_color = 2131100011;
    public static final int notification_material_background_media_default_color = 2131100012;
    /**
     * payment_background is 2131100014 (0x7F06016E) and the next entry, photo_feedback_ripple, is
     * 2131100163 (0x7F060203). That leaves 148 values, 2131100015 through 2131100162, with no
     * field.
     */
    public static final int payment_background = 2131100014;
    public static final int photo_feedback_ripple = 2131100163;
    public static final int photo_pressed_color = 2131100164;
    public static final int piggy_background_color = 2131100165;
    public static final int piggy_dark_pink = 2131100166;
    public static final int piggy_light_pink = 2131100167;
    public static final int primary_dark_material_dark = 2131100172;
    public static final int primary_dark_material_light = 2131100173;
    public static final int primary_material_dark = 2131100174;
    public static final int primary_material_light = 2131100175;
    public static final int primary_text_default_material_dark = 2131100176;
    public static final int primary_text_default_material_light = 2131100177;
    public static final int primary_text_disabled_material_dark = 2131100178;
    public static final int primary_text_disabled_material_light = 2131100179;
    public static final int purple_dark_gradient = 2131100183;
    /**
     * From purple_dark_gradient's 2131100183 to red_dark's 2131100194 there is a jump of eleven,
     * leaving ten values unnamed.
     */
    public static final int red_dark = 2131100194;
    public static final int red_dark_gradient = 2131100195;
    public static final int red_end_gradient = 2131100196;
    public static final int red_light = 2131100197;
    public static final int red_light_gradient = 2131100198;
    public static final int red_notification_bg = 2131100199;
    public static final int red_product_color = 2131100200;
    public static final int red_start_gradient = 2131100201;
    /**
     * red_start_gradient holds 2131100201 and this holds 2131100324 (0x7F0602A4), so 122 values in
     * between have no field.
     */
    public static final int result_heading_color = 2131100324;
    public static final int review_type_post_color = 2131100325;
    public static final int ribbon_layout_background = 2131100326;
    public static final int ripple_material_dark = 2131100328;
    public static final int ripple_material_light = 2131100329;
    public static final int runnr_orange = 2131100330;
    public static final int search_blue = 2131100334;
    public static final int secondary_text_default_material_dark = 2131100335;
    public static final int secondary_text_default_material_light = 2131100336;
    public static final int secondary_text_disabled_material_dark = 2131100337;
    public static final int secondary_text_disabled_material_light = 2131100338;
    public static final int selected_bg = 2131100339;
    /**
     * selected_bg is 2131100339 and this is 2131100343, so 2131100340 through 2131100342 are
     * unnamed.
     */
    public static final int smart_card_background = 2131100343;
    public static final int splash_red_bottom = 2131100346;
    public static final int splash_red_top = 2131100347;
    public static final int status_bar_color = 2131100348;
    public static final int stepper_feedback = 2131100349;
    public static final int strike_off_color_cart = 2131100350;
    /**
     * In the sushi hue scales the suffix is zero-padded to three digits (050, 100, ... 900). Text
     * order therefore matches numeric order within each hue, unlike the material_grey run above.
     */
    public static final int sushi_absolute_black = 2131100351;
    public static final int sushi_black = 2131100352;
    public static final int sushi_blue_050 = 2131100353;
    public static final int sushi_blue_100 = 2131100354;
    public static final int sushi_blue_200 = 2131100355;
    public static final int sushi_blue_300 = 2131100356;
    public static final int sushi_blue_400 = 2131100357;
    public static final int sushi_blue_500 = 2131100358;
    /**
     * sushi_blue_500 is 2131100358 and this is 2131100361, so 2131100359 and 2131100360 are
     * skipped inside the run. Even within one hue the steps are not a fixed distance apart.
     */
    public static final int sushi_blue_600 = 2131100361;
    public static final int sushi_blue_700 = 2131100362;
    public static final int sushi_blue_800 = 2131100363;
    public static final int sushi_blue_900 = 2131100364;
    public static final int sushi_bottom_nav_text_color_selector = 2131100365;
    public static final int sushi_brown_050 = 2131100366;
    public static final int sushi_brown_100 = 2131100367;
    public static final int sushi_brown_200 = 2131100368;
    public static final int sushi_brown_300 = 2131100369;
    public static final int sushi_brown_400 = 2131100370;
    public static final int sushi_brown_500 = 2131100371;
    public static final int sushi_brown_600 = 2131100372;
    public static final int sushi_brown_700 = 2131100373;
    public static final int sushi_brown_800 = 2131100374;
    public static final int sushi_brown_900 = 2131100375;
    public static final int sushi_button_bg_color_disabled = 2131100376;
    public static final int sushi_button_text_color_disabled = 2131100377;
    public static final int sushi_cider_050 = 2131100378;
    public static final int sushi_cider_100 = 2131100379;
    public static final int sushi_cider_200 = 2131100380;
    public static final int sushi_cider_300 = 2131100381;
    public static final int sushi_cider_400 = 2131100382;
    public static final int sushi_cider_500 = 2131100383;
    public static final int sushi_cider_600 = 2131100384;
    public static final int sushi_cider_700 = 2131100385;
    public static final int sushi_cider_800 = 2131100386;
    public static final int sushi_cider_900 = 2131100387;
    public static final int sushi_color_bg_grey_2 = 2131100388;
    public static final int sushi_color_bg_grey_3 = 2131100389;
    public static final int sushi_color_black = 2131100390;
    public static final int sushi_color_blue = 2131100391;
    public static final int sushi_color_cart_gradient = 2131100392;
    public static final int sushi_color_dark_green = 2131100393;
    public static final int sushi_color_dark_grey = 2131100394;
    public static final int sushi_color_dark_grey_trans_5 = 2131100395;
    public static final int sushi_color_dark_red = 2131100396;
    public static final int sushi_color_dark_violet = 2131100397;
    public static final int sushi_color_disabled = 2131100398;
    /**
     * sushi_color_disabled2 follows sushi_color_disabled because a name that is a prefix of
     * another sorts first. The two hold adjacent IDs, 2131100398 and 2131100399.
     */
    public static final int sushi_color_disabled2 = 2131100399;
    public static final int sushi_color_dodgy_grey = 2131100400;
    public static final int sushi_color_dusty_grey = 2131100401;
    public static final int sushi_color_exclusive_yellow = 2131100402;
    public static final int sushi_color_gold = 2131100403;
    public static final int sushi_color_green = 2131100404;
    public static final int sushi_color_green_trans_15 = 2131100405;
    public static final int sushi_color_green_trans_70 = 2131100406;
    public static final int sushi_color_grey = 2131100407;
    public static final int sushi_color_highlight_blue = 2131100408;
    public static final int sushi_color_home_grid = 2131100409;
    public static final int sushi_color_light_green = 2131100410;
    public static final int sushi_color_light_red = 2131100411;
    public static final int sushi_color_light_violet = 2131100412;
    public static final int sushi_color_peach = 2131100413;
    public static final int sushi_color_pink = 2131100414;
    public static final int sushi_color_red = 2131100415;
    public static final int sushi_color_shade_grey = 2131100416;
    public static final int sushi_color_teal_green = 2131100417;
    public static final int sushi_color_teal_green_with_alpha = 2131100418;
    public static final int sushi_color_temp_grey = 2131100419;
    public static final int sushi_color_violet = 2131100420;
    public static final int sushi_color_white = 2131100421;
    public static final int sushi_color_yellow = 2131100422;
    public static final int sushi_green_050 = 2131100423;
    public static final int sushi_green_100 = 2131100424;
    public static final int sushi_green_200 = 2131100425;
    public static final int sushi_green_300 = 2131100426;
    public static final int sushi_green_400 = 2131100427;
    public static final int sushi_green_500 = 2131100428;
    public static final int sushi_green_600 = 2131100429;
    public static final int sushi_green_700 = 2131100430;
    public static final int sushi_green_800 = 2131100431;
    public static final int sushi_green_900 = 2131100432;
    public static final int sushi_grey_050 = 2131100433;
    public static final int sushi_grey_100 = 2131100434;
    public static final int sushi_grey_200 = 2131100435;
    public static final int sushi_grey_300 = 2131100436;
    public static final int sushi_grey_400 = 2131100437;
    public static final int sushi_grey_500 = 2131100438;
    public static final int sushi_grey_600 = 2131100439;
    public static final int sushi_grey_700 = 2131100440;
    public static final int sushi_grey_800 = 2131100441;
    public static final int sushi_grey_900 = 2131100442;
    public static final int sushi_home_seperator_color = 2131100443;
    public static final int sushi_indigo_050 = 2131100444;
    public static final int sushi_indigo_100 = 2131100445;
    public static final int sushi_indigo_200 = 2131100446;
    public static final int sushi_indigo_300 = 2131100447;
    public static final int sushi_indigo_400 = 2131100448;
    public static final int sushi_indigo_500 = 2131100449;
    public static final int sushi_indigo_600 = 2131100450;
    public static final int sushi_indigo_700 = 2131100451;
    public static final int sushi_indigo_800 = 2131100452;
    public static final int sushi_indigo_900 = 2131100453;
    public static final int sushi_lime_050 = 2131100454;
    public static final int sushi_lime_100 = 2131100455;
    public static final int sushi_lime_200 = 2131100456;
    public static final int sushi_lime_300 = 2131100457;
    public static final int sushi_lime_400 = 2131100458;
    public static final int sushi_lime_500 = 2131100459;
    public static final int sushi_lime_600 = 2131100460;
    public static final int sushi_lime_700 = 2131100461;
    public static final int sushi_lime_800 = 2131100462;
    public static final int sushi_lime_900 = 2131100463;
    public static final int sushi_orange_050 = 2131100464;
    public static final int sushi_orange_100 = 2131100465;
    public static final int sushi_orange_200 = 2131100466;
    public static final int sushi_orange_300 = 2131100467;
    public static final int sushi_orange_400 = 2131100468;
    public static final int sushi_orange_500 = 2131100469;
    public static final int sushi_orange_600 = 2131100470;
    public static final int sushi_orange_700 = 2131100471;
    public static final int sushi_orange_800 = 2131100472;
    public static final int sushi_orange_900 = 2131100473;
    public static final int sushi_pink_050 = 2131100474;
    public static final int sushi_pink_100 = 2131100475;
    public static final int sushi_pink_200 = 2131100476;
    public static final int sushi_pink_300 = 2131100477;
    public static final int sushi_pink_400 = 2131100478;
    public static final int sushi_pink_500 = 2131100479;
    public static final int sushi_pink_600 = 2131100480;
    public static final int sushi_pink_700 = 2131100481;
    public static final int sushi_pink_800 = 2131100482;
    public static final int sushi_pink_900 = 2131100483;
    public static final int sushi_purple_050 = 2131100484;
    public static final int sushi_purple_100 = 2131100485;
    public static final int sushi_purple_200 = 2131100486;
    public static final int sushi_purple_300 = 2131100487;
    public static final int sushi_purple_400 = 2131100488;
    public static final int sushi_purple_500 = 2131100489;
    public static final int sushi_purple_600 = 2131100490;
    public static final int sushi_purple_700 = 2131100491;
    public static final int sushi_purple_800 = 2131100492;
    public static final int sushi_purple_900 = 2131100493;
    /**
     * The five numbered rating entries hold consecutive IDs, 2131100494 to 2131100498. That
     * adjacency is only what these listed values show; nothing in this class enforces it.
     */
    public static final int sushi_rating_1 = 2131100494;
    public static final int sushi_rating_2 = 2131100495;
    public static final int sushi_rating_3 = 2131100496;
    public static final int sushi_rating_4 = 2131100497;
    public static final int sushi_rating_5 = 2131100498;
    public static final int sushi_rating_color_selector = 2131100499;
    public static final int sushi_rating_unchecked = 2131100500;
    public static final int sushi_red_050 = 2131100501;
    public static final int sushi_red_100 = 2131100502;
    public static final int sushi_red_200 = 2131100503;
    public static final int sushi_red_300 = 2131100504;
    public static final int sushi_red_400 = 2131100505;
    public static final int sushi_red_500 = 2131100506;
    public static final int sushi_red_600 = 2131100507;
    public static final int sushi_red_700 = 2131100508;
    public static final int sushi_red_800 = 2131100509;
    public static final int sushi_red_900 = 2131100510;
    public static final int sushi_teal_050 = 2131100511;
    public static final int sushi_teal_100 = 2131100512;
    public static final int sushi_teal_200 = 2131100513;
    public static final int sushi_teal_300 = 2131100514;
    public static final int sushi_teal_400 = 2131100515;
    public static final int sushi_teal_500 = 2131100516;
    public static final int sushi_teal_600 = 2131100517;
    public static final int sushi_teal_700 = 2131100518;
    public static final int sushi_teal_800 = 2131100519;
    public static final int sushi_teal_900 = 2131100520;
    public static final int sushi_white = 2131100521;
    /**
     * sushi_white is 2131100521 and this is 2131100523, so 2131100522 has no field.
     */
    public static final int sushi_yellow_050 = 2131100523;
    public static final int sushi_yellow_100 = 2131100524;
    public static final int sushi_yellow_200 = 2131100525;
    public static final int sushi_yellow_300 = 2131100526;
    public static final int sushi_yellow_400 = 2131100527;
    public static final int sushi_yellow_500 = 2131100528;
    public static final int sushi_yellow_600 = 2131100529;
    public static final int sushi_yellow_700 = 2131100530;
    public static final int sushi_yellow_800 = 2131100531;
    public static final int sushi_yellow_900 = 2131100532;
    public static final int sushi_zred = 2131100533;
    public static final int switch_color = 2131100534;
    public static final int switch_thumb_disabled_material_dark = 2131100535;
    public static final int switch_thumb_disabled_material_light = 2131100536;
    public static final int switch_thumb_material_dark = 2131100537;
    public static final int switch_thumb_material_light = 2131100538;
    public static final int switch_thumb_normal_material_dark = 2131100539;
    public static final int switch_thumb_normal_material_light = 2131100540;
    public static final int tag_background_transparency = 2131100541;
    /**
     * tag_background_transparency is 2131100541 and this is 2131100544, so two values are skipped.
     */
    public static final int text_shadow = 2131100544;
    public static final int toolbar_feedback = 2131100545;
    public static final int tooltip_background_dark = 2131100546;
    public static final int tooltip_background_light = 2131100547;
    public static final int translucent_white = 2131100548;
    public static final int transparent_super_grey = 2131100550;
    public static final int transparent_super_white = 2131100551;
    public static final int treats_text = 2131100553;
    public static final int tw_background = 2131100554;
    public static final int twitter_blue = 2131100555;
    public static final int twitter_feedback_blue = 2131100556;
    /**
     * twitter_feedback_blue is 2131100556 and white is 2131100574 (0x7F06039E), so seventeen
     * values between them are unnamed.
     */
    public static final int white = 2131100574;
    public static final int white_feedback_color = 2131100575;
    public static final int white_trans_twenty = 2131100576;
    /**
     * These five sort by word, not by rating: five, four, one, three, two. So the ID order
     * (2131100577 for five up to 2131100581 for two) does not follow the number each name spells.
     */
    public static final int z_bg_color_rating_five = 2131100577;
    public static final int z_bg_color_rating_four = 2131100578;
    public static final int z_bg_color_rating_one = 2131100579;
    public static final int z_bg_color_rating_three = 2131100580;
    public static final int z_bg_color_rating_two = 2131100581;
    public static final int z_cart_loader_background = 2131100582;
    public static final int z_color_background = 2131100583;
    public static final int z_color_blue = 2131100584;
    public static final int z_color_brown = 2131100585;
    public static final int z_color_button_grey = 2131100586;
    public static final int z_color_divider = 2131100587;
    public static final int z_color_error_red = 2131100588;
    public static final int z_color_gold = 2131100589;
    public static final int z_color_gold_type = 2131100590;
    public static final int z_color_green = 2131100591;
    public static final int z_color_green_background = 2131100592;
    public static final int z_color_grey = 2131100593;
    public static final int z_color_menu_button_message = 2131100594;
    public static final int z_color_primary_red = 2131100595;
    public static final int z_color_promo_yellow = 2131100596;
    public static final int z_color_purple = 2131100597;
    public static final int z_color_purple_light = 2131100598;
    /**
     * The _half names follow their whole-number partners because a shorter name sorts first. This
     * gives five, four, four_half, grey, one, one_half, three, three_half, two, two_half, with
     * consecutive IDs 2131100599 through 2131100608.
     */
    public static final int z_color_rating_five = 2131100599;
    public static final int z_color_rating_four = 2131100600;
    public static final int z_color_rating_four_half = 2131100601;
    public static final int z_color_rating_grey = 2131100602;
    public static final int z_color_rating_one = 2131100603;
    public static final int z_color_rating_one_half = 2131100604;
    public static final int z_color_rating_three = 2131100605;
    public static final int z_color_rating_three_half = 2131100606;
    public static final int z_color_rating_two = 2131100607;
    public static final int z_color_rating_two_half = 2131100608;
    public static final int z_color_separator = 2131100609;
    public static final int z_color_treats_background = 2131100610;
    public static final int z_color_yellow = 2131100611;
    public static final int z_error_background = 2131100612;
    public static final int z_favourite_background = 2131100613;
    public static final int z_gold_color = 2131100614;
    public static final int z_gold_color_border = 2131100615;
    public static final int z_gold_text_color = 2131100616;
    /**
     * z_gold_text_color holds 2131100616 and this holds 2131100618, skipping 2131100617. The next
     * entry, z_menu_section_color, skips 2131100619 as well.
     */
    public static final int z_green_highlighter = 2131100618;
    public static final int z_menu_section_color = 2131100620;
    public static final int z_minimum_order_green = 2131100621;
    public static final int z_pastel_green = 2131100622;
    public static final int z_price_color = 2131100623;
    public static final int z_red = 2131100624;
    public static final int z_text_color = 2131100626;
    public static final int z_toggle_grey = 2131100627;
    public static final int z_user_snippet_border = 2131100628;
    public static final int z_yellow_error_background = 2131100630;
    /**
     * zfloating sorts after every z_ name because '_' (95) is below 'f' (102). The ID 2131100631
     * is one above z_yellow_error_background's 2131100630.
     */
    public static final int zfloating_bar_background_color = 2131100631;
    /**
     * This last ID, 2131100632, is 984 above the first, 2131099648, so it reads 0x7F0603D8. Every
     * entry here stays within entry indexes 0 to 984 of type 0x06, well under the 16-bit entry
     * limit of 65535.
     */
    public static final int zhl_dark_custom = 2131100632;
}
