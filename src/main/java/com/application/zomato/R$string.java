/*
 * Gives each string resource name a fixed int ID, one public static final int per name, so other
 * code can point at a piece of text by number instead of carrying the text. Nothing here runs:
 * there are no methods, no mutable state and no call order to respect, only constants. The values
 * share the upper bits 0x7f11 and rise by one from 0x7f1101b7 to 0x7f110375 across 447 fields,
 * with the names sorted in ASCII order. So a field's position in the list equals its offset from
 * the first ID, and no two names share a value.
 */
package com.application.zomato;

/**
 * Declared final and holding only static constants, so it is used through its fields alone;
 * reading cart yields 0x7f1101be with no instance involved. Under the Java language rules each
 * field is a constant variable, so a class that reads one has the number fixed into it when that
 * class is compiled. Changing a value here without recompiling the classes that read it leaves
 * them holding the old number. A value here is the kind of int that Android's
 * Resources.getString(int) takes.
 */
public final class R$string {
    /**
     * First and lowest ID in the table. Every later value equals 0x7f1101b7 plus the field's
     * zero-based position in the list. For example, card sits at position 3, giving 0x7f1101b7 + 3
     * = 0x7f1101ba, and cart sits at position 7, giving 0x7f1101be, which matches both
     * declarations below.
     */
    public static final int cancellation_charges = 0x7f1101b7;
    public static final int cannot_load_image = 0x7f1101b8;
    public static final int cant_place_call = 0x7f1101b9;
    public static final int card = 0x7f1101ba;
    public static final int card_error_not_found = 0x7f1101bb;
    public static final int card_name_empty_error = 0x7f1101bc;
    public static final int card_offers = 0x7f1101bd;
    public static final int cart = 0x7f1101be;
    public static final int cart_loading_state_error = 0x7f1101bf;
    public static final int cart_meal = 0x7f1101c0;
    public static final int change = 0x7f1101c1;
    public static final int change_caps = 0x7f1101c2;
    public static final int change_delivery_address_to_proceed = 0x7f1101c3;
    public static final int change_email = 0x7f1101c4;
    public static final int change_email_subject = 0x7f1101c5;
    public static final int change_language = 0x7f1101c6;
    public static final int change_password = 0x7f1101c7;
    public static final int change_payment_method = 0x7f1101c8;
    public static final int change_photo = 0x7f1101c9;
    public static final int character_counter_content_description = 0x7f1101ca;
    public static final int character_counter_pattern = 0x7f1101cb;
    public static final int characters_left = 0x7f1101cc;
    public static final int chars_left = 0x7f1101cd;
    public static final int chars_left_singular = 0x7f1101ce;
    public static final int chat_support_crystal = 0x7f1101cf;
    public static final int chat_with_Zomato = 0x7f1101d0;
    public static final int chat_with_us = 0x7f1101d1;
    public static final int chatsdk_chat_support = 0x7f1101d2;
    public static final int chatsdk_something_went_wrong_generic = 0x7f1101d3;
    public static final int check_email = 0x7f1101d4;
    public static final int check_inbox = 0x7f1101d5;
    public static final int check_spam_folder = 0x7f1101d6;
    public static final int checkin_nearby_restaurants = 0x7f1101d7;
    public static final int checkout = 0x7f1101d8;
    public static final int chef_details = 0x7f1101d9;
    public static final int choose_category = 0x7f1101da;
    public static final int choose_delivery_location = 0x7f1101db;
    public static final int choose_delivery_mode = 0x7f1101dc;
    public static final int choose_establishments = 0x7f1101dd;
    public static final int choose_restaurant_suggestions = 0x7f1101de;
    public static final int choose_your_id_proof = 0x7f1101df;
    public static final int chose_location = 0x7f1101e0;
    public static final int city = 0x7f1101e1;
    public static final int city_changed_to = 0x7f1101e2;
    public static final int clear = 0x7f1101e3;
    public static final int clear_all = 0x7f1101e4;
    /**
     * This name and clear_all_items_grocery_cart_res_name three entries below differ only by the
     * letter s, and they carry different IDs, 0x7f1101e5 and 0x7f1101e8. A lookup resolves only
     * the exact name it uses, so the wrong spelling silently picks the other resource. The
     * singular form sorts first because underscore (0x5f) is below s (0x73).
     */
    public static final int clear_all_item_grocery_cart_res_name = 0x7f1101e5;
    public static final int clear_all_items_cart = 0x7f1101e6;
    public static final int clear_all_items_cart_res_name = 0x7f1101e7;
    public static final int clear_all_items_grocery_cart_res_name = 0x7f1101e8;
    public static final int clear_cart = 0x7f1101e9;
    public static final int clear_cart_add_item = 0x7f1101ea;
    public static final int clear_cart_add_items = 0x7f1101eb;
    public static final int clear_cart_for_delivery = 0x7f1101ec;
    public static final int clear_cart_for_takeaway = 0x7f1101ed;
    public static final int clear_filters = 0x7f1101ee;
    public static final int clear_new = 0x7f1101ef;
    public static final int clear_your_cart = 0x7f1101f0;
    public static final int clear_your_grocery_cart_header = 0x7f1101f1;
    public static final int click_to_get_map_view_in_caps = 0x7f1101f2;
    public static final int click_to_retry = 0x7f1101f3;
    public static final int client_base_url = 0x7f1101f4;
    public static final int client_forceserver_eg_aa109 = 0x7f1101f5;
    public static final int client_password = 0x7f1101f6;
    public static final int client_username = 0x7f1101f7;
    /**
     * close, close_to_expert_in and the closed_ names show how the sort key works. close_ comes
     * before closed because underscore (0x5f) sorts below d (0x64). That is why close_to_expert_in
     * at 0x7f1101f9 sits between close at 0x7f1101f8 and closed_for_delivery at 0x7f1101fa, even
     * though it is the longer name.
     */
    public static final int close = 0x7f1101f8;
    public static final int close_to_expert_in = 0x7f1101f9;
    public static final int closed_for_delivery = 0x7f1101fa;
    public static final int closed_for_online_bookings = 0x7f1101fb;
    public static final int closed_for_online_orders = 0x7f1101fc;
    public static final int closed_for_ordering = 0x7f1101fd;
    public static final int closed_now = 0x7f1101fe;
    public static final int collapsing_toolbar_more_info = 0x7f1101ff;
    /**
     * Crossing from 0x7f1101ff on the line above to 0x7f110200 here only carries within the low 16
     * bits; the 0x7f11 prefix stays the same. The sequence keeps rising by exactly one, so the
     * offset from the first ID is 0x200 - 0x1b7 = 0x49 = 73, and this is field 74.
     */
    public static final int collection_many_restaurant = 0x7f110200;
    public static final int collection_one_restaurant = 0x7f110201;
    /**
     * Names starting with com_ sit inside the same contiguous run as every other name rather than
     * in a range of their own; the prefix only decides where they sort. This one is 0x7f110202,
     * offset 0x4b = 75 from the first ID. The com_ block continues upward by one per field until
     * 0x7f110219.
     */
    public static final int com_crashlytics_android_build_id = 0x7f110202;
    public static final int com_facebook_device_auth_instructions = 0x7f110203;
    public static final int com_facebook_image_download_unknown_error = 0x7f110204;
    public static final int com_facebook_internet_permission_error_message = 0x7f110205;
    public static final int com_facebook_internet_permission_error_title = 0x7f110206;
    public static final int com_facebook_like_button_liked = 0x7f110207;
    public static final int com_facebook_like_button_not_liked = 0x7f110208;
    public static final int com_facebook_loading = 0x7f110209;
    public static final int com_facebook_loginview_cancel_action = 0x7f11020a;
    public static final int com_facebook_loginview_log_in_button = 0x7f11020b;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f11020c;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f11020d;
    public static final int com_facebook_loginview_log_out_action = 0x7f11020e;
    public static final int com_facebook_loginview_log_out_button = 0x7f11020f;
    public static final int com_facebook_loginview_logged_in_as = 0x7f110210;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f110211;
    public static final int com_facebook_send_button_text = 0x7f110212;
    public static final int com_facebook_share_button_text = 0x7f110213;
    public static final int com_facebook_smart_device_instructions = 0x7f110214;
    public static final int com_facebook_smart_device_instructions_or = 0x7f110215;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f110216;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f110217;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f110218;
    public static final int com_facebook_tooltip_default = 0x7f110219;
    /**
     * comma follows every com_ name because underscore (0x5f) sorts below m (0x6d). It precedes
     * comment_delete_ask because at the fifth character a (0x61) is below e (0x65). So its value,
     * 0x7f11021a, lies between the two neighbouring blocks.
     */
    public static final int comma = 0x7f11021a;
    public static final int comment_delete_ask = 0x7f11021b;
    /**
     * The common_ run that starts here covers 14 consecutive fields, 0x7f11021c through
     * 0x7f110229, because 0x229 - 0x21c = 13 and both ends are included. common_ sorts after
     * comment_ because at the fifth character o (0x6f) is above e (0x65).
     */
    public static final int common_google_play_services_enable_button = 0x7f11021c;
    public static final int common_google_play_services_enable_text = 0x7f11021d;
    public static final int common_google_play_services_enable_title = 0x7f11021e;
    public static final int common_google_play_services_install_button = 0x7f11021f;
    public static final int common_google_play_services_install_text = 0x7f110220;
    public static final int common_google_play_services_install_title = 0x7f110221;
    public static final int common_google_play_services_notification_channel_name = 0x7f110222;
    public static final int common_google_play_services_notification_ticker = 0x7f110223;
    public static final int common_google_play_services_unknown_issue = 0x7f110224;
    public static final int common_google_play_services_unsupported_text = 0x7f110225;
    public static final int common_google_play_services_update_button = 0x7f110226;
    public static final int common_google_play_services_update_text = 0x7f110227;
    public static final int common_google_play_services_update_title = 0x7f110228;
    public static final int common_google_play_services_updating_text = 0x7f110229;
    public static final int common_google_play_services_wear_update_text = 0x7f11022a;
    public static final int common_open_on_phone = 0x7f11022b;
    public static final int common_signin_button_text = 0x7f11022c;
    public static final int common_signin_button_text_long = 0x7f11022d;
    public static final int complete_address = 0x7f11022e;
    public static final int complete_address_mandatory = 0x7f11022f;
    public static final int complete_address_optional = 0x7f110230;
    public static final int complete_payment = 0x7f110231;
    public static final int completing_payment = 0x7f110232;
    public static final int confirm = 0x7f110233;
    public static final int confirm_booking = 0x7f110234;
    public static final int confirm_delivery_location = 0x7f110235;
    public static final int confirm_location_proceed = 0x7f110236;
    public static final int confirm_new_password_error = 0x7f110237;
    public static final int congratulations = 0x7f110238;
    public static final int connected_accounts_subtitle = 0x7f110239;
    public static final int connected_accounts_subtitle_only_facebook = 0x7f11023a;
    public static final int connected_accounts_title = 0x7f11023b;
    public static final int connecting = 0x7f11023c;
    public static final int connection_failed_and_reconnecting = 0x7f11023d;
    public static final int contact = 0x7f11023e;
    public static final int contact_number_sharing_subtitle = 0x7f11023f;
    public static final int contact_number_sharing_title = 0x7f110240;
    public static final int contact_zomato = 0x7f110241;
    public static final int contact_zomato_support = 0x7f110242;
    public static final int contactless_no_dining_order = 0x7f110243;
    public static final int contains_egg = 0x7f110244;
    public static final int content_policies = 0x7f110245;
    public static final int content_removed = 0x7f110246;
    public static final int continue_giving_feedback = 0x7f110247;
    public static final int continue_with_deletion = 0x7f110248;
    public static final int continue_with_delivery = 0x7f110249;
    public static final int continue_with_email = 0x7f11024a;
    public static final int continue_with_facebook = 0x7f11024b;
    public static final int continue_with_google = 0x7f11024c;
    public static final int continue_with_takeaway = 0x7f11024d;
    public static final int continue_without_email = 0x7f11024e;
    public static final int continue_without_email_desc = 0x7f11024f;
    public static final int continue_writing = 0x7f110250;
    public static final int contrast = 0x7f110251;
    public static final int copied_to_clipboard = 0x7f110252;
    public static final int copy_location = 0x7f110253;
    public static final int cost_per_person_text = 0x7f110254;
    public static final int could_not_clear_rating = 0x7f110255;
    public static final int could_not_connect = 0x7f110256;
    public static final int could_not_connect_please_try_regular_call = 0x7f110257;
    public static final int could_not_detect_location = 0x7f110258;
    public static final int could_not_logout = 0x7f110259;
    public static final int could_not_photo_upload = 0x7f11025a;
    public static final int could_not_upload_review = 0x7f11025b;
    public static final int couldnt_fetch_suggestions = 0x7f11025c;
    public static final int country_code = 0x7f11025d;
    public static final int coupon_cannot_be_applied = 0x7f11025e;
    public static final int coupon_cod_disabled_detail = 0x7f11025f;
    public static final int coupon_code = 0x7f110260;
    public static final int coupon_code_applied = 0x7f110261;
    public static final int coupon_code_invalid = 0x7f110262;
    public static final int coupon_details = 0x7f110263;
    public static final int coupons = 0x7f110264;
    public static final int coupons_count = 0x7f110265;
    public static final int coupons_not_applicable = 0x7f110266;
    public static final int cover_picture = 0x7f110267;
    /**
     * This field and com_crashlytics_android_build_id at 0x7f110202 are separate entries with
     * unrelated IDs that merely share the table. Each is placed by its own name: this one sorts
     * after cover_picture because r (0x72) is above o (0x6f) at the second character.
     */
    public static final int crashlytics = 0x7f110268;
    public static final int create_new_account = 0x7f110269;
    public static final int create_new_account_desc = 0x7f11026a;
    public static final int credits_disabled_subtitles = 0x7f11026b;
    public static final int credits_disabled_title = 0x7f11026c;
    public static final int crop_picture_lowercase = 0x7f11026d;
    /**
     * crystal_day and crystal_days are two plain string IDs, 0x7f11026e and 0x7f11026f, not one
     * resource with variants. Choosing between the singular and the plural text is left to
     * whichever code reads them. The shorter name sorts first because it is a prefix of the longer
     * one.
     */
    public static final int crystal_day = 0x7f11026e;
    public static final int crystal_days = 0x7f11026f;
    public static final int crystal_hours = 0x7f110270;
    public static final int crystal_minute = 0x7f110271;
    public static final int crystal_minutes = 0x7f110272;
    public static final int crystal_no_internet = 0x7f110273;
    public static final int crystal_place_order_again = 0x7f110274;
    public static final int cuisines = 0x7f110275;
    public static final int cuisines_all_caps = 0x7f110276;
    public static final int curate = 0x7f110277;
    public static final int curated_for_you_text = 0x7f110278;
    public static final int current_password = 0x7f110279;
    public static final int current_password_error = 0x7f11027a;
    public static final int currently_not_accepting_orders_online = 0x7f11027b;
    public static final int customer_calling = 0x7f11027c;
    public static final int customer_on_call = 0x7f11027d;
    public static final int customer_service = 0x7f11027e;
    public static final int customer_user = 0x7f11027f;
    public static final int customisations_for_item = 0x7f110280;
    public static final int customizations_available = 0x7f110281;
    public static final int customize = 0x7f110282;
    public static final int customized = 0x7f110283;
    public static final int daily_menu = 0x7f110284;
    public static final int data_fetch_failed = 0x7f110285;
    public static final int data_kit_emptycases_no_internet = 0x7f110286;
    public static final int data_kit_error_try_again = 0x7f110287;
    public static final int data_kit_try_again = 0x7f110288;
    public static final int date = 0x7f110289;
    public static final int date_not_selected = 0x7f11028a;
    public static final int date_today = 0x7f11028b;
    public static final int date_tomorrow = 0x7f11028c;
    public static final int deal = 0x7f11028d;
    public static final int deal_cancellation_failed_message = 0x7f11028e;
    public static final int deal_invoice_request_fail_message = 0x7f11028f;
    public static final int deal_invoice_sent_message = 0x7f110290;
    public static final int deal_not_applicable = 0x7f110291;
    public static final int deal_page_no_deals_found = 0x7f110292;
    public static final int deal_page_no_deals_found_small = 0x7f110293;
    public static final int deal_unlock_fail_message = 0x7f110294;
    public static final int deal_unlocking_dialog_message = 0x7f110295;
    public static final int deal_verify_phone_number = 0x7f110296;
    public static final int deal_zero_booking_message = 0x7f110297;
    public static final int decline_call = 0x7f110298;
    public static final int decryption_error = 0x7f110299;
    public static final int default_coupon_message = 0x7f11029a;
    public static final int default_delivery_time = 0x7f11029b;
    public static final int default_fire_safety_description = 0x7f11029c;
    public static final int default_pickup_time = 0x7f11029d;
    public static final int default_promo_message = 0x7f11029e;
    public static final int default_web_client_id = 0x7f11029f;
    public static final int delete_account = 0x7f1102a0;
    public static final int delete_collection_title = 0x7f1102a1;
    public static final int delete_comment = 0x7f1102a2;
    public static final int delete_contact_warn = 0x7f1102a3;
    public static final int delete_my_account_now = 0x7f1102a4;
    public static final int delete_photo = 0x7f1102a5;
    public static final int delete_photo_message = 0x7f1102a6;
    public static final int delete_photo_title = 0x7f1102a7;
    public static final int delete_review = 0x7f1102a8;
    public static final int delete_review_dialog_message = 0x7f1102a9;
    public static final int delete_text = 0x7f1102aa;
    public static final int deliver_here = 0x7f1102ab;
    public static final int deliver_to = 0x7f1102ac;
    public static final int delivered = 0x7f1102ad;
    public static final int delivering_to = 0x7f1102ae;
    public static final int delivers_to = 0x7f1102af;
    /**
     * delivery is 0x7f1102b0, offset 0xf9 = 249 from the first ID, so it is field 250. The
     * delivery_ names after it take 0x7f1102b1 upward in sort order, because every one of them
     * extends this name with an underscore and a prefix sorts before its extensions.
     */
    public static final int delivery = 0x7f1102b0;
    public static final int delivery_address = 0x7f1102b1;
    public static final int delivery_address_tag = 0x7f1102b2;
    public static final int delivery_at = 0x7f1102b3;
    public static final int delivery_boy_on_his_way = 0x7f1102b4;
    public static final int delivery_boy_soon_string = 0x7f1102b5;
    public static final int delivery_closed_message = 0x7f1102b6;
    public static final int delivery_closed_message_bake = 0x7f1102b7;
    public static final int delivery_details = 0x7f1102b8;
    /**
     * Digits and underscores in the name have no effect on the value, which follows only from sort
     * position. This name comes after delivery_details because at the tenth character i (0x69) is
     * above d (0x64), giving 0x7f1102b9.
     */
    public static final int delivery_in_35_45_minutes = 0x7f1102b9;
    public static final int delivery_instructions = 0x7f1102ba;
    public static final int delivery_only_restaurant = 0x7f1102bb;
    public static final int delivery_partner = 0x7f1102bc;
    public static final int delivery_support = 0x7f1102bd;
    /**
     * delivery_time and delivery_time_ on the next line are distinct fields, 0x7f1102be and
     * 0x7f1102bf, differing only by a trailing underscore. Editing or looking up one has no effect
     * on the other. The shorter name sorts first because it is a prefix of the longer.
     */
    public static final int delivery_time = 0x7f1102be;
    public static final int delivery_time_ = 0x7f1102bf;
    public static final int description = 0x7f1102c0;
    public static final int description_hint = 0x7f1102c1;
    public static final int details = 0x7f1102c2;
    public static final int details_saved_successfully = 0x7f1102c3;
    public static final int detect_my_location = 0x7f1102c4;
    public static final int detecting_location = 0x7f1102c5;
    public static final int determine_location_wait = 0x7f1102c6;
    /**
     * dev is 0x7f1102c7, and the six dev_ names after it take 0x7f1102c8 through 0x7f1102cd, one
     * apiece. dialing then continues at 0x7f1102ce because at the second character i (0x69) sorts
     * above e (0x65).
     */
    public static final int dev = 0x7f1102c7;
    public static final int dev_ops_submit_desc = 0x7f1102c8;
    public static final int dev_options = 0x7f1102c9;
    public static final int dev_options_leak_canary = 0x7f1102ca;
    public static final int dev_options_leak_canary_config = 0x7f1102cb;
    public static final int dev_options_payment_header = 0x7f1102cc;
    public static final int dev_options_payments_switch_text = 0x7f1102cd;
    public static final int dialing = 0x7f1102ce;
    public static final int dialog_button_cancel = 0x7f1102cf;
    public static final int dialog_button_discard = 0x7f1102d0;
    public static final int dialog_call = 0x7f1102d1;
    public static final int dialog_location_error = 0x7f1102d2;
    public static final int dialog_location_error_title = 0x7f1102d3;
    public static final int dialog_try_again_later = 0x7f1102d4;
    public static final int dialog_unfollow = 0x7f1102d5;
    public static final int didnt_receive_the_code = 0x7f1102d6;
    public static final int dining_out_benefits = 0x7f1102d7;
    public static final int directions_normal = 0x7f1102d8;
    public static final int discard = 0x7f1102d9;
    public static final int discard_and_exit = 0x7f1102da;
    public static final int discard_saved_cart_confirm_message = 0x7f1102db;
    public static final int disconnect_fb = 0x7f1102dc;
    public static final int disconnect_ig = 0x7f1102dd;
    public static final int disconnect_message = 0x7f1102de;
    public static final int disconnect_tw = 0x7f1102df;
    public static final int discount = 0x7f1102e0;
    public static final int discount_auto_applied_on_checkout = 0x7f1102e1;
    public static final int discount_tag_string = 0x7f1102e2;
    public static final int dishes = 0x7f1102e3;
    public static final int dismiss = 0x7f1102e4;
    public static final int do_you_want_to_clear_unavailable_items_in_your_cart = 0x7f1102e5;
    public static final int does_not_deliver_to = 0x7f1102e6;
    public static final int does_not_deliver_to_address = 0x7f1102e7;
    public static final int does_not_deliver_to_locality = 0x7f1102e8;
    /**
     * done, done_lowercase and done_string are three separate IDs, 0x7f1102e9, 0x7f1102ea and
     * 0x7f1102eb. A caller gets only the text tied to the exact name it references. The bare name
     * sorts first because it is a prefix of the other two.
     */
    public static final int done = 0x7f1102e9;
    public static final int done_lowercase = 0x7f1102ea;
    public static final int done_string = 0x7f1102eb;
    public static final int dont_want_to_use_zomato_anymore = 0x7f1102ec;
    /**
     * The _en suffix makes this a separate field from the one above, with its own ID, 0x7f1102ed,
     * next to 0x7f1102ec. A lookup through either name returns only that name's resource, so the
     * two texts can differ and each must be picked deliberately.
     */
    public static final int dont_want_to_use_zomato_anymore_en = 0x7f1102ed;
    public static final int dot = 0x7f1102ee;
    public static final int download_manager_disabled_title = 0x7f1102ef;
    public static final int draft_save_confirmation_msg = 0x7f1102f0;
    public static final int draft_text = 0x7f1102f1;
    public static final int drafts_small = 0x7f1102f2;
    public static final int draw_circle = 0x7f1102f3;
    public static final int drawer_close = 0x7f1102f4;
    public static final int drawer_home_string = 0x7f1102f5;
    public static final int dropdown_follow = 0x7f1102f6;
    public static final int e_g_john_doe = 0x7f1102f7;
    public static final int edit_address = 0x7f1102f8;
    public static final int edit_collection = 0x7f1102f9;
    public static final int edit_comment = 0x7f1102fa;
    public static final int edit_details = 0x7f1102fb;
    public static final int edit_name_hint = 0x7f1102fc;
    public static final int edit_notification_settings = 0x7f1102fd;
    public static final int edit_number = 0x7f1102fe;
    public static final int edit_order = 0x7f1102ff;
    public static final int edit_photo = 0x7f110300;
    public static final int edit_photo_caption = 0x7f110301;
    public static final int edit_privacy_settings = 0x7f110302;
    public static final int edit_profile = 0x7f110303;
    public static final int edit_profile_label = 0x7f110304;
    public static final int edit_profile_subtitle = 0x7f110305;
    public static final int edit_profile_title = 0x7f110306;
    public static final int edit_review = 0x7f110307;
    public static final int edit_review_header = 0x7f110308;
    public static final int edit_text = 0x7f110309;
    public static final int edit_this_review = 0x7f11030a;
    public static final int edv_cart_discard_msg = 0x7f11030b;
    public static final int edv_cart_discard_title = 0x7f11030c;
    public static final int email = 0x7f11030d;
    public static final int email_address = 0x7f11030e;
    public static final int email_blank_error = 0x7f11030f;
    public static final int email_chooser_text = 0x7f110310;
    public static final int email_id = 0x7f110311;
    public static final int email_notif_update = 0x7f110312;
    public static final int email_optional = 0x7f110313;
    public static final int email_or_username = 0x7f110314;
    public static final int email_signup = 0x7f110315;
    public static final int empty_dates = 0x7f110316;
    public static final int empty_dineline_text = 0x7f110317;
    public static final int empty_order_history = 0x7f110318;
    public static final int empty_slots = 0x7f110319;
    /**
     * empty_slots precedes this field because underscore (0x5f) sorts below c (0x63) after the
     * shared prefix empty. That is why every empty_ name takes a lower ID than every emptycases_
     * name, here 0x7f110319 against 0x7f11031a.
     */
    public static final int emptycases_no_content = 0x7f11031a;
    public static final int emptycases_no_internet = 0x7f11031b;
    public static final int emptycases_no_photos = 0x7f11031c;
    public static final int emptycases_no_saved_offers = 0x7f11031d;
    public static final int enable_all = 0x7f11031e;
    public static final int enable_food_at_work = 0x7f11031f;
    public static final int enable_location_service = 0x7f110320;
    public static final int encryption_error = 0x7f110321;
    /**
     * The ordering compares raw character codes, so the uppercase D in endDate (0x44) sorts before
     * the underscore in end_call (0x5f). That places endDate at 0x7f110322 and end_call at
     * 0x7f110323. Renaming a field with different capitalisation can therefore move its position
     * in the list.
     */
    public static final int endDate = 0x7f110322;
    public static final int end_call = 0x7f110323;
    public static final int endpoint = 0x7f110324;
    public static final int enroute = 0x7f110325;
    public static final int enter_address_details = 0x7f110326;
    public static final int enter_code_again = 0x7f110327;
    public static final int enter_coupon = 0x7f110328;
    public static final int enter_cvv_next = 0x7f110329;
    public static final int enter_email_address = 0x7f11032a;
    public static final int enter_nb_details_next_step = 0x7f11032b;
    public static final int enter_otp_4_digit = 0x7f11032c;
    public static final int enter_phone_number_at_next_step = 0x7f11032d;
    public static final int enter_promo = 0x7f11032e;
    public static final int enter_the_verification_code_sent_to = 0x7f11032f;
    public static final int enter_verification_code = 0x7f110330;
    public static final int enter_your_current_password = 0x7f110331;
    public static final int enter_your_name_at_next_step = 0x7f110332;
    public static final int enter_your_password = 0x7f110333;
    /**
     * er, err_occurred and the error_ names that follow sort by prefix and character code. er is a
     * prefix of err_occurred, so it comes first. err_ precedes erro because underscore (0x5f) is
     * below o (0x6f). That gives er 0x7f110334, err_occurred 0x7f110335 and
     * error_connecting_server 0x7f110336.
     */
    public static final int er = 0x7f110334;
    public static final int err_occurred = 0x7f110335;
    public static final int error_connecting_server = 0x7f110336;
    public static final int error_directions = 0x7f110337;
    public static final int error_drm_not_supported = 0x7f110338;
    public static final int error_drm_unknown = 0x7f110339;
    public static final int error_drm_unsupported_scheme = 0x7f11033a;
    public static final int error_fetching_tags = 0x7f11033b;
    public static final int error_generic = 0x7f11033c;
    public static final int error_in_search_tag = 0x7f11033d;
    public static final int error_instantiating_decoder = 0x7f11033e;
    public static final int error_message = 0x7f11033f;
    public static final int error_msg_faw_unable_link_account = 0x7f110340;
    public static final int error_msg_no_email_app_found = 0x7f110341;
    public static final int error_no_decoder = 0x7f110342;
    public static final int error_no_secure_decoder = 0x7f110343;
    public static final int error_not_generated_otp = 0x7f110344;
    public static final int error_querying_decoders = 0x7f110345;
    public static final int error_removing_rating = 0x7f110346;
    public static final int error_retrieving_review = 0x7f110347;
    public static final int error_try_again = 0x7f110348;
    public static final int error_unable_to_verify_otp = 0x7f110349;
    public static final int error_unsupported_audio = 0x7f11034a;
    public static final int error_unsupported_video = 0x7f11034b;
    public static final int error_uploading_rating = 0x7f11034c;
    public static final int est_type_in_caps = 0x7f11034d;
    public static final int estimated_delivery_time_text = 0x7f11034e;
    public static final int estimated_time_composite = 0x7f11034f;
    public static final int estimated_time_hour = 0x7f110350;
    public static final int estimated_time_min = 0x7f110351;
    public static final int eta = 0x7f110352;
    public static final int event = 0x7f110353;
    public static final int event_subtext = 0x7f110354;
    public static final int events = 0x7f110355;
    public static final int everyone_reviews_tab = 0x7f110356;
    public static final int everything_about_this_place = 0x7f110357;
    public static final int exclusively_on_zomato = 0x7f110358;
    /**
     * The exo_ run from here to the end spans 29 fields, 0x7f110359 through 0x7f110375, since
     * 0x375 - 0x359 = 28 and both ends count. Like the com_ and common_ names, these take their
     * IDs from the shared sequence, not from a range of their own.
     */
    public static final int exo_controls_fastforward_description = 0x7f110359;
    public static final int exo_controls_fullscreen_description = 0x7f11035a;
    public static final int exo_controls_next_description = 0x7f11035b;
    public static final int exo_controls_pause_description = 0x7f11035c;
    public static final int exo_controls_play_description = 0x7f11035d;
    public static final int exo_controls_previous_description = 0x7f11035e;
    public static final int exo_controls_repeat_all_description = 0x7f11035f;
    public static final int exo_controls_repeat_off_description = 0x7f110360;
    public static final int exo_controls_repeat_one_description = 0x7f110361;
    public static final int exo_controls_rewind_description = 0x7f110362;
    public static final int exo_controls_shuffle_description = 0x7f110363;
    public static final int exo_controls_stop_description = 0x7f110364;
    public static final int exo_download_completed = 0x7f110365;
    public static final int exo_download_description = 0x7f110366;
    public static final int exo_download_downloading = 0x7f110367;
    public static final int exo_download_failed = 0x7f110368;
    public static final int exo_download_notification_channel_name = 0x7f110369;
    public static final int exo_download_removing = 0x7f11036a;
    public static final int exo_item_list = 0x7f11036b;
    public static final int exo_track_bitrate = 0x7f11036c;
    public static final int exo_track_mono = 0x7f11036d;
    public static final int exo_track_resolution = 0x7f11036e;
    public static final int exo_track_selection_auto = 0x7f11036f;
    public static final int exo_track_selection_none = 0x7f110370;
    public static final int exo_track_selection_title_audio = 0x7f110371;
    public static final int exo_track_selection_title_text = 0x7f110372;
    public static final int exo_track_selection_title_video = 0x7f110373;
    public static final int exo_track_stereo = 0x7f110374;
    /**
     * This is the last and highest ID. 0x7f110375 - 0x7f1101b7 = 0x1be = 446, and with values
     * rising by one from the first field that gives 447 entries with no gaps or repeats. Because
     * the values are distinct constant variables, any of them can serve as case labels in a single
     * switch without a duplicate-label error.
     */
    public static final int exo_track_surround = 0x7f110375;
}
