/*
 * Gives each drawable resource an int id that Android code reads by field name instead of by a raw
 * number. Values rise in the same order as the field names sort alphabetically, but they leave
 * gaps both within and between the name-prefix blocks. Each id must therefore be read from its own
 * field and never worked out from a neighbouring field. Every member is a static final
 * compile-time constant, so classes that read one are compiled with the value copied in, and
 * changing a number here does not reach callers that are not rebuilt.
 */
package payments.zomato.ui.android;

/**
 * Final and made only of static constants, so it is never subclassed and holds no per-instance
 * state; reference a field statically, such as R$drawable.abc_vector_test, rather than creating an
 * instance.
 */
public final class R$drawable {
    /**
     * Opens the abc_ block of 74 fields, running from 2131230767 up to 2131230845; within it,
     * neighbouring fields differ by exactly one except at the two jumps marked below, so 74 fields
     * span 79 values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230767;
    public static final int abc_action_bar_item_background_material = 2131230768;
    public static final int abc_btn_borderless_material = 2131230769;
    public static final int abc_btn_check_material = 2131230770;
    public static final int abc_btn_check_material_anim = 2131230771;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230772;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230773;
    public static final int abc_btn_colored_material = 2131230774;
    public static final int abc_btn_default_mtrl_shape = 2131230775;
    public static final int abc_btn_radio_material = 2131230776;
    public static final int abc_btn_radio_material_anim = 2131230777;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230778;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230779;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230780;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230781;
    public static final int abc_cab_background_internal_bg = 2131230782;
    public static final int abc_cab_background_top_material = 2131230783;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230784;
    /**
     * Values here still step by one, for example 2131230785 follows 2131230784, but that pattern
     * is a property of this block and not something code may rely on when looking up a resource.
     */
    public static final int abc_control_background_material = 2131230785;
    public static final int abc_dialog_material_background = 2131230786;
    public static final int abc_edit_text_material = 2131230787;
    public static final int abc_ic_ab_back_material = 2131230788;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230789;
    public static final int abc_ic_clear_material = 2131230790;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230791;
    public static final int abc_ic_go_search_api_material = 2131230792;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230793;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230794;
    public static final int abc_ic_menu_overflow_material = 2131230795;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230796;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230797;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230798;
    public static final int abc_ic_search_api_material = 2131230799;
    public static final int abc_ic_voice_search_api_material = 2131230800;
    public static final int abc_item_background_holo_dark = 2131230801;
    public static final int abc_item_background_holo_light = 2131230802;
    public static final int abc_list_divider_material = 2131230803;
    public static final int abc_list_divider_mtrl_alpha = 2131230804;
    public static final int abc_list_focused_holo = 2131230805;
    public static final int abc_list_longpressed_holo = 2131230806;
    public static final int abc_list_pressed_holo_dark = 2131230807;
    public static final int abc_list_pressed_holo_light = 2131230808;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230809;
    public static final int abc_list_selector_background_transition_holo_light = 2131230810;
    public static final int abc_list_selector_disabled_holo_dark = 2131230811;
    public static final int abc_list_selector_disabled_holo_light = 2131230812;
    public static final int abc_list_selector_holo_dark = 2131230813;
    public static final int abc_list_selector_holo_light = 2131230814;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230815;
    public static final int abc_popup_background_mtrl_mult = 2131230816;
    public static final int abc_ratingbar_indicator_material = 2131230817;
    public static final int abc_ratingbar_material = 2131230818;
    public static final int abc_ratingbar_small_material = 2131230819;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230820;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230821;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230822;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230823;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230824;
    public static final int abc_seekbar_thumb_material = 2131230825;
    public static final int abc_seekbar_tick_mark_material = 2131230826;
    public static final int abc_seekbar_track_material = 2131230827;
    public static final int abc_spinner_mtrl_am_alpha = 2131230828;
    public static final int abc_spinner_textfield_background_material = 2131230829;
    /**
     * Jumps by three from the previous 2131230829, so 2131230830 and 2131230831 name no field in
     * this class; a loop that stepped through ids by adding one would reach values with no field
     * behind them.
     */
    public static final int abc_switch_thumb_material = 2131230832;
    public static final int abc_switch_track_mtrl_alpha = 2131230833;
    public static final int abc_tab_indicator_material = 2131230834;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230835;
    public static final int abc_text_cursor_material = 2131230836;
    /**
     * Jumps from 2131230836 to 2131230840, passing over three values, so only the named field
     * gives a value this class declares.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230840;
    public static final int abc_textfield_default_mtrl_alpha = 2131230841;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230842;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230843;
    public static final int abc_textfield_search_material = 2131230844;
    public static final int abc_vector_test = 2131230845;
    /**
     * The next block starts well above the abc_ block's last value, going from 2131230845 to
     * 2131230868, which shows the prefix blocks are not packed against each other even though each
     * one is in order.
     */
    public static final int avd_hide_password = 2131230868;
    public static final int avd_show_password = 2131230869;
    /**
     * Eight consecutive ids, 2131230905 through 2131230912, where the fixed-state entries and the
     * _animation entries are interleaved because fields are ordered by name, not grouped by kind.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230905;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230906;
    public static final int btn_checkbox_unchecked_mtrl = 2131230907;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230908;
    public static final int btn_radio_off_mtrl = 2131230909;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230910;
    public static final int btn_radio_on_mtrl = 2131230911;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230912;
    /**
     * Nineteen fields with consecutive values from 2131230964 to 2131230982, one for each name in
     * this common_ group.
     */
    public static final int common_full_open_on_phone = 2131230964;
    public static final int common_google_signin_btn_icon_dark = 2131230965;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230966;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230967;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230968;
    public static final int common_google_signin_btn_icon_disabled = 2131230969;
    public static final int common_google_signin_btn_icon_light = 2131230970;
    public static final int common_google_signin_btn_icon_light_focused = 2131230971;
    public static final int common_google_signin_btn_icon_light_normal = 2131230972;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230973;
    public static final int common_google_signin_btn_text_dark = 2131230974;
    public static final int common_google_signin_btn_text_dark_focused = 2131230975;
    public static final int common_google_signin_btn_text_dark_normal = 2131230976;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230977;
    public static final int common_google_signin_btn_text_disabled = 2131230978;
    public static final int common_google_signin_btn_text_light = 2131230979;
    public static final int common_google_signin_btn_text_light_focused = 2131230980;
    public static final int common_google_signin_btn_text_light_normal = 2131230981;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230982;
    /**
     * Six consecutive ids, 2131231007 through 2131231012, kept in name order like the rest of the
     * class.
     */
    public static final int design_bottom_navigation_item_background = 2131231007;
    public static final int design_fab_background = 2131231008;
    public static final int design_ic_visibility = 2131231009;
    public static final int design_ic_visibility_off = 2131231010;
    public static final int design_password_eye = 2131231011;
    public static final int design_snackbar_background = 2131231012;
    /**
     * Two adjacent ids, 2131231094 and 2131231095, after a long gap from the design_ block that
     * ended at 2131231012.
     */
    public static final int googleg_disabled_color_18 = 2131231094;
    public static final int googleg_standard_color_18 = 2131231095;
    /**
     * Three consecutive ids, 2131231163 to 2131231165, after another gap from the previous pair.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231163;
    public static final int ic_mtrl_chip_checked_circle = 2131231164;
    public static final int ic_mtrl_chip_close_circle = 2131231165;
    public static final int mtrl_snackbar_background = 2131231211;
    public static final int mtrl_tabs_default_indicator = 2131231212;
    /**
     * Skips 2131231213, which sits between mtrl_tabs_default_indicator at 2131231212 and this
     * field, so no field here carries that value.
     */
    public static final int navigation_empty_icon = 2131231214;
    /**
     * Opens a run from 2131231242 through 2131231248 that is broken at the field marked below and
     * then carries on into the notify_ entry at 2131231254.
     */
    public static final int notification_action_background = 2131231242;
    public static final int notification_bg = 2131231243;
    public static final int notification_bg_low = 2131231244;
    public static final int notification_bg_low_normal = 2131231245;
    public static final int notification_bg_low_pressed = 2131231246;
    public static final int notification_bg_normal = 2131231247;
    public static final int notification_bg_normal_pressed = 2131231248;
    /**
     * Takes 2131231250, leaving 2131231249 without a field between notification_bg_normal_pressed
     * and this entry.
     */
    public static final int notification_icon_background = 2131231250;
    public static final int notification_template_icon_bg = 2131231251;
    public static final int notification_template_icon_low_bg = 2131231252;
    public static final int notification_tile_bg = 2131231253;
    public static final int notify_panel_notification_icon_bg = 2131231254;
    /**
     * The payments_ fields form two separate pairs: 2131231273 and 2131231274 here, then
     * 2131231283 and 2131231284 just below.
     */
    public static final int payments_button_grey_light_stroke = 2131231273;
    public static final int payments_button_grey_stroke = 2131231274;
    /**
     * Eight values, 2131231275 through 2131231282, lie between the two payments_ pairs and belong
     * to no field declared here.
     */
    public static final int payments_something_went_wrong_symbol = 2131231283;
    public static final int payments_text_cursor = 2131231284;
    /**
     * Opens the block of 39 fields whose names begin with renamed; it runs from 2131231329 to
     * 2131231368 with a single gap, marked below.
     */
    public static final int renamedcustom_statelist = 2131231329;
    public static final int renamedempty_cart_vector = 2131231330;
    public static final int renamedfeedback_ripple = 2131231331;
    public static final int renamedfeedback_ripple_white_overlay = 2131231332;
    public static final int renamedfeedback_zcustomdialog = 2131231333;
    public static final int renamedic_bg = 2131231334;
    public static final int renamedic_bg_white = 2131231335;
    public static final int renamedicon_ads_place_holder = 2131231336;
    public static final int renamedimages_background = 2131231337;
    public static final int renamedncv_no_activity = 2131231338;
    public static final int renamedncv_no_added_places = 2131231339;
    public static final int renamedncv_no_booking = 2131231340;
    public static final int renamedncv_no_follower_following = 2131231341;
    public static final int renamedncv_no_menu = 2131231342;
    public static final int renamedncv_no_more_restaurant_add_place = 2131231343;
    public static final int renamedncv_no_notification = 2131231344;
    public static final int renamedncv_no_order_history = 2131231345;
    public static final int renamedncv_no_photo = 2131231346;
    public static final int renamedncv_no_review = 2131231347;
    public static final int renamedncv_something_went_wrong = 2131231348;
    public static final int renamednitro_toolbar_feedback = 2131231349;
    public static final int renamedno_favorite_order = 2131231350;
    public static final int renamedno_internet_error_state = 2131231351;
    public static final int renamedno_location = 2131231352;
    public static final int renamedrounded_feedback_ripple_white_overlay = 2131231353;
    public static final int renamedrounded_feedback_ripple_white_overlay_for_login_button = 2131231354;
    /**
     * Takes 2131231356, passing over 2131231355 after the previous field's 2131231354; the rest of
     * the block is consecutive through 2131231368.
     */
    public static final int renamedsquare_background = 2131231356;
    public static final int renamedsquare_background_base = 2131231357;
    public static final int renamedtextview_section_header_border_background = 2131231358;
    public static final int renamedtextview_section_header_border_background_bottom = 2131231359;
    public static final int renamedtextview_section_header_border_background_default = 2131231360;
    public static final int renamedtextview_section_header_border_background_none = 2131231361;
    public static final int renamedtextview_section_header_border_background_top = 2131231362;
    public static final int renameduniversal_ripple_effect = 2131231363;
    public static final int renamedwhite_background_with_dark_stroke = 2131231364;
    public static final int renamedzbutton_background = 2131231365;
    public static final int renamedzbutton_background_base = 2131231366;
    public static final int renamedzbutton_background_rounded_base = 2131231367;
    public static final int renamedztextview_week_badge = 2131231368;
    /**
     * The two largest ids in the class, 2131231452 and 2131231453. A value that falls between
     * 2131230767 and 2131231453 does not prove that any field here has it, because of the gaps
     * noted above.
     */
    public static final int tooltip_frame_dark = 2131231452;
    public static final int tooltip_frame_light = 2131231453;
}
