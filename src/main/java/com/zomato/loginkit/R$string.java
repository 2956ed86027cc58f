/*
 * Holds 76 named int constants, one per string entry, so that other code can refer to a piece of
 * text by a field name instead of a raw number. The class has only static final fields and no
 * methods, so it has no shared state and no order of calls to respect. Each field is a
 * compile-time constant, so the Java compiler copies its value into every class that reads it.
 * Changing a value here therefore has no effect on those classes until they are recompiled too.
 */
package com.zomato.loginkit;

/**
 * The class is final and declares no constructor, so it gets an implicit public one, but an
 * instance carries no state of its own. Read the fields statically, as R$string.name.
 */
public final class R$string {
    /**
     * The first block runs in steps of one, from 2131820589 up to 2131820615 at the last abc_
     * entry. That gives 2131820615 − 2131820589 + 1 = 27 values, which matches the 27 fields in
     * this block.
     */
    public static final int abc_action_bar_home_description = 2131820589;
    public static final int abc_action_bar_up_description = 2131820590;
    public static final int abc_action_menu_overflow_description = 2131820591;
    public static final int abc_action_mode_done = 2131820592;
    public static final int abc_activity_chooser_view_see_all = 2131820593;
    public static final int abc_activitychooserview_choose_application = 2131820594;
    public static final int abc_capital_off = 2131820595;
    public static final int abc_capital_on = 2131820596;
    public static final int abc_menu_alt_shortcut_label = 2131820597;
    public static final int abc_menu_ctrl_shortcut_label = 2131820598;
    public static final int abc_menu_delete_shortcut_label = 2131820599;
    public static final int abc_menu_enter_shortcut_label = 2131820600;
    public static final int abc_menu_function_shortcut_label = 2131820601;
    public static final int abc_menu_meta_shortcut_label = 2131820602;
    public static final int abc_menu_shift_shortcut_label = 2131820603;
    public static final int abc_menu_space_shortcut_label = 2131820604;
    public static final int abc_menu_sym_shortcut_label = 2131820605;
    public static final int abc_prepend_shortcut_label = 2131820606;
    public static final int abc_search_hint = 2131820607;
    public static final int abc_searchview_description_clear = 2131820608;
    public static final int abc_searchview_description_query = 2131820609;
    public static final int abc_searchview_description_search = 2131820610;
    public static final int abc_searchview_description_submit = 2131820611;
    public static final int abc_searchview_description_voice = 2131820612;
    public static final int abc_shareactionprovider_share_with = 2131820613;
    public static final int abc_shareactionprovider_share_with_application = 2131820614;
    public static final int abc_toolbar_collapse_description = 2131820615;
    /**
     * The value jumps here from 2131820615 to 2131821059, so the numbers are not contiguous across
     * groups. Code must never work out one field's value from its neighbour's. Within this block
     * the values again step by one, from 2131821059 to 2131821081, giving 23 entries.
     */
    public static final int com_facebook_device_auth_instructions = 2131821059;
    public static final int com_facebook_image_download_unknown_error = 2131821060;
    public static final int com_facebook_internet_permission_error_message = 2131821061;
    public static final int com_facebook_internet_permission_error_title = 2131821062;
    public static final int com_facebook_like_button_liked = 2131821063;
    public static final int com_facebook_like_button_not_liked = 2131821064;
    public static final int com_facebook_loading = 2131821065;
    public static final int com_facebook_loginview_cancel_action = 2131821066;
    public static final int com_facebook_loginview_log_in_button = 2131821067;
    public static final int com_facebook_loginview_log_in_button_continue = 2131821068;
    public static final int com_facebook_loginview_log_in_button_long = 2131821069;
    public static final int com_facebook_loginview_log_out_action = 2131821070;
    public static final int com_facebook_loginview_log_out_button = 2131821071;
    public static final int com_facebook_loginview_logged_in_as = 2131821072;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131821073;
    public static final int com_facebook_send_button_text = 2131821074;
    public static final int com_facebook_share_button_text = 2131821075;
    public static final int com_facebook_smart_device_instructions = 2131821076;
    public static final int com_facebook_smart_device_instructions_or = 2131821077;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131821078;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131821079;
    public static final int com_facebook_smart_login_confirmation_title = 2131821080;
    public static final int com_facebook_tooltip_default = 2131821081;
    /**
     * This block starts at 2131821084, three above the previous block's last value of 2131821081.
     * It then runs contiguously to 2131821100 and 2131821101, giving 18 entries.
     */
    public static final int common_google_play_services_enable_button = 2131821084;
    public static final int common_google_play_services_enable_text = 2131821085;
    public static final int common_google_play_services_enable_title = 2131821086;
    public static final int common_google_play_services_install_button = 2131821087;
    public static final int common_google_play_services_install_text = 2131821088;
    public static final int common_google_play_services_install_title = 2131821089;
    public static final int common_google_play_services_notification_channel_name = 2131821090;
    public static final int common_google_play_services_notification_ticker = 2131821091;
    public static final int common_google_play_services_unknown_issue = 2131821092;
    public static final int common_google_play_services_unsupported_text = 2131821093;
    public static final int common_google_play_services_update_button = 2131821094;
    public static final int common_google_play_services_update_text = 2131821095;
    public static final int common_google_play_services_update_title = 2131821096;
    public static final int common_google_play_services_updating_text = 2131821097;
    public static final int common_google_play_services_wear_update_text = 2131821098;
    public static final int common_open_on_phone = 2131821099;
    public static final int common_signin_button_text = 2131821100;
    public static final int common_signin_button_text_long = 2131821101;
    /**
     * From here on the gaps are irregular. For example, 2131821443 is followed by 2131821456 and
     * then 2131821458. Only the name-to-value pairing matters, not the spacing between values.
     */
    public static final int facebook_app_id = 2131821443;
    public static final int fb_email_permission_denied = 2131821456;
    public static final int fb_login_protocol_scheme = 2131821458;
    /**
     * Across the whole class, the field names are in alphabetical order and the values rise
     * strictly. Each name maps to exactly one value, and no value appears twice.
     */
    public static final int google_request_id_token = 2131821530;
    public static final int redirect_uri = 2131823615;
    public static final int search_menu_title = 2131823874;
    public static final int something_went_wrong_generic = 2131824017;
    /**
     * The last and largest value is 2131824042. Every value in the class lies between 2131820589
     * and this one, so all of them fit within the positive int range.
     */
    public static final int status_bar_notification_info_overflow = 2131824042;
}
