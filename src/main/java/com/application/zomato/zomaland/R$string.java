/*
 * Holds int constants that each identify one string resource, grouped only by name prefix
 * (icon_font_, then icon_, then iconfont_) and sorted by name in character order. The class has no
 * methods or mutable state; callers read a field and pass the number on, for example to the
 * platform's Resources.getString(int), which looks up the matching string. The values rise by
 * exactly one from each field to the next, so the 401 fields span 0x7f110553 to 0x7f1106e3 with no
 * gaps or repeats. Every field is a compile-time constant, so Java copies its value into each
 * class that reads it when that class is compiled.
 */
package com.application.zomato.zomaland;

/**
 * Being final, the class cannot be subclassed, so no other type can add fields under this name.
 * The fields are static, so they are read straight from the class without ever creating an
 * instance.
 */
public final class R$string {
    /**
     * This first entry sets the base of the sequence. Each later field's value is 0x7f110553 plus
     * its zero-based position. For example, icon_font_pay is at position 5, so its value is
     * 0x7f110553 + 5 = 0x7f110558, as declared below.
     */
    public static final int icon_font_order_history_1 = 0x7f110553;

    /**
     * Every field is static final with a literal initializer, which makes it a constant
     * expression. A class that reads it keeps its own copy of the number from when it was
     * compiled, so changing a value here does not reach classes that were compiled earlier until
     * they are recompiled.
     */
    public static final int icon_font_outlet_fill = 0x7f110554;

    /**
     * The values are distinct compile-time constants, so any of them can serve as a case label in
     * a switch on an int id. Two fields with the same value in one switch would be a compile
     * error.
     */
    public static final int icon_font_pause_circle = 0x7f110555;

    public static final int icon_font_pause_circle_outline = 0x7f110556;

    public static final int icon_font_pause_hold = 0x7f110557;

    public static final int icon_font_pay = 0x7f110558;

    public static final int icon_font_pay_dollar = 0x7f110559;

    /**
     * The _2 suffix marks a separate entry with its own id, 0x7f11055a, one above
     * icon_font_pay_dollar. Nothing here derives one id from another at run time; each name stands
     * for its own number.
     */
    public static final int icon_font_pay_dollar_2 = 0x7f11055a;

    public static final int icon_font_pay_rupee = 0x7f11055b;

    /**
     * The pay_rupee and pay_rupee_2 pair sits at 0x7f11055b and 0x7f11055c, again one apart, in
     * the same way as the dollar pair above.
     */
    public static final int icon_font_pay_rupee_2 = 0x7f11055c;

    public static final int icon_font_payment_card = 0x7f11055d;

    public static final int icon_font_pen_leaf = 0x7f11055e;

    public static final int icon_font_pencil_edit = 0x7f11055f;

    public static final int icon_font_pencil_edit_fill = 0x7f110560;

    public static final int icon_font_pending = 0x7f110561;

    public static final int icon_font_percent = 0x7f110562;

    public static final int icon_font_phone_call = 0x7f110563;

    public static final int icon_font_phone_line = 0x7f110564;

    public static final int icon_font_pickup = 0x7f110565;

    public static final int icon_font_picture_add_fill = 0x7f110566;

    public static final int icon_font_pin_bookmark = 0x7f110567;

    public static final int icon_font_pin_bookmark_fill = 0x7f110568;

    public static final int icon_font_pinterest_circle = 0x7f110569;

    public static final int icon_font_pinterest_fill = 0x7f11056a;

    public static final int icon_font_play = 0x7f11056b;

    public static final int icon_font_play_outline = 0x7f11056c;

    public static final int icon_font_playstore_circle = 0x7f11056d;

    public static final int icon_font_playstore_fill = 0x7f11056e;

    public static final int icon_font_plug_in_line = 0x7f11056f;

    public static final int icon_font_plug_in_line_2 = 0x7f110570;

    /**
     * The plus family runs from icon_font_plus at 0x7f110571 to icon_font_plus_text at 0x7f110577.
     * That is seven consecutive ids, because the names sort together.
     */
    public static final int icon_font_plus = 0x7f110571;

    public static final int icon_font_plus_1 = 0x7f110572;

    public static final int icon_font_plus_box = 0x7f110573;

    public static final int icon_font_plus_circle = 0x7f110574;

    public static final int icon_font_plus_circle_fill = 0x7f110575;

    public static final int icon_font_plus_circle_fill_thick = 0x7f110576;

    public static final int icon_font_plus_text = 0x7f110577;

    public static final int icon_font_police = 0x7f110578;

    public static final int icon_font_pound_fill = 0x7f110579;

    public static final int icon_font_pound_line = 0x7f11057a;

    public static final int icon_font_power_button = 0x7f11057b;

    public static final int icon_font_precise_location = 0x7f11057c;

    public static final int icon_font_price_tag = 0x7f11057d;

    public static final int icon_font_printer = 0x7f11057e;

    public static final int icon_font_pro = 0x7f11057f;

    /**
     * The name has a numeric tail. It is ordered as text, after icon_font_pro and before
     * icon_font_pro_icon_fill, and not by any number inside it.
     */
    public static final int icon_font_pro_2_0 = 0x7f110580;

    public static final int icon_font_pro_icon_fill = 0x7f110581;

    public static final int icon_font_pro_icon_line = 0x7f110582;

    public static final int icon_font_pro_icon_thick = 0x7f110583;

    public static final int icon_font_pro_plus_logo = 0x7f110584;

    public static final int icon_font_profile_user = 0x7f110585;

    public static final int icon_font_pull_down_thick = 0x7f110586;

    public static final int icon_font_qr_code = 0x7f110587;

    public static final int icon_font_qr_code_2 = 0x7f110588;

    public static final int icon_font_radio_active = 0x7f110589;

    public static final int icon_font_radio_circle = 0x7f11058a;

    public static final int icon_font_rankings = 0x7f11058b;

    public static final int icon_font_refresh = 0x7f11058c;

    public static final int icon_font_refresh_thick = 0x7f11058d;

    public static final int icon_font_refund_rupee = 0x7f11058e;

    public static final int icon_font_remove = 0x7f11058f;

    public static final int icon_font_repeat = 0x7f110590;

    public static final int icon_font_reply = 0x7f110591;

    public static final int icon_font_reply_circle = 0x7f110592;

    public static final int icon_font_reply_fill = 0x7f110593;

    public static final int icon_font_report_flag = 0x7f110594;

    public static final int icon_font_return = 0x7f110595;

    public static final int icon_font_rewind = 0x7f110596;

    public static final int icon_font_right_arrow = 0x7f110597;

    public static final int icon_font_right_triangle = 0x7f110598;

    public static final int icon_font_right_triangle_small = 0x7f110599;

    public static final int icon_font_rocket_fill = 0x7f11059a;

    public static final int icon_font_rotate = 0x7f11059b;

    public static final int icon_font_rupee = 0x7f11059c;

    public static final int icon_font_rupee_line = 0x7f11059d;

    public static final int icon_font_rush_bolt = 0x7f11059e;

    /**
     * This name is used exactly as written. Any code or resource that refers to it must spell it
     * the same way, or the reference will not resolve to this field.
     */
    public static final int icon_font_saftey_sheild = 0x7f11059f;

    public static final int icon_font_sand_timer = 0x7f1105a0;

    public static final int icon_font_saturation = 0x7f1105a1;

    public static final int icon_font_scan = 0x7f1105a2;

    public static final int icon_font_search = 0x7f1105a3;

    public static final int icon_font_search_circle = 0x7f1105a4;

    public static final int icon_font_search_cross = 0x7f1105a5;

    public static final int icon_font_search_thick = 0x7f1105a6;

    public static final int icon_font_search_thicker = 0x7f1105a7;

    public static final int icon_font_seat = 0x7f1105a8;

    public static final int icon_font_seat_fill = 0x7f1105a9;

    public static final int icon_font_secure = 0x7f1105aa;

    public static final int icon_font_send = 0x7f1105ab;

    public static final int icon_font_send_arrow_fill = 0x7f1105ac;

    public static final int icon_font_send_circle = 0x7f1105ad;

    public static final int icon_font_set_pin = 0x7f1105ae;

    public static final int icon_font_share = 0x7f1105af;

    public static final int icon_font_share_box = 0x7f1105b0;

    public static final int icon_font_share_fill = 0x7f1105b1;

    public static final int icon_font_share_thick = 0x7f1105b2;

    public static final int icon_font_share_up_thick = 0x7f1105b3;

    public static final int icon_font_shield = 0x7f1105b4;

    public static final int icon_font_show_card = 0x7f1105b5;

    public static final int icon_font_single_tick = 0x7f1105b6;

    public static final int icon_font_small_dot = 0x7f1105b7;

    /**
     * The smiley entries run from 0x7f1105b8 to 0x7f1105c5. Each _fill name directly follows its
     * base name, since the extra suffix sorts right after the shorter name.
     */
    public static final int icon_font_smiley_enjoy = 0x7f1105b8;

    public static final int icon_font_smiley_enjoy_fill = 0x7f1105b9;

    public static final int icon_font_smiley_happy = 0x7f1105ba;

    public static final int icon_font_smiley_happy_fill = 0x7f1105bb;

    public static final int icon_font_smiley_happy_normal = 0x7f1105bc;

    public static final int icon_font_smiley_happy_normal_fill = 0x7f1105bd;

    public static final int icon_font_smiley_normal = 0x7f1105be;

    public static final int icon_font_smiley_normal_fill = 0x7f1105bf;

    public static final int icon_font_smiley_sad = 0x7f1105c0;

    public static final int icon_font_smiley_sad_fill = 0x7f1105c1;

    public static final int icon_font_smiley_sad_normal = 0x7f1105c2;

    public static final int icon_font_smiley_sad_normal_fill = 0x7f1105c3;

    public static final int icon_font_smiley_very_happy = 0x7f1105c4;

    public static final int icon_font_smiley_very_happy_fill = 0x7f1105c5;

    public static final int icon_font_sound_no = 0x7f1105c6;

    public static final int icon_font_sound_on = 0x7f1105c7;

    public static final int icon_font_speaker_on_fill = 0x7f1105c8;

    public static final int icon_font_speaker_up = 0x7f1105c9;

    public static final int icon_font_spoon_fork_fill = 0x7f1105ca;

    public static final int icon_font_spoon_fork_line = 0x7f1105cb;

    public static final int icon_font_square = 0x7f1105cc;

    public static final int icon_font_square_box = 0x7f1105cd;

    public static final int icon_font_square_check = 0x7f1105ce;

    public static final int icon_font_square_check_fill = 0x7f1105cf;

    public static final int icon_font_star_add = 0x7f1105d0;

    public static final int icon_font_star_box = 0x7f1105d1;

    public static final int icon_font_star_box_line = 0x7f1105d2;

    public static final int icon_font_star_empty = 0x7f1105d3;

    public static final int icon_font_star_fill = 0x7f1105d4;

    public static final int icon_font_star_half = 0x7f1105d5;

    public static final int icon_font_store = 0x7f1105d6;

    public static final int icon_font_stream_z = 0x7f1105d7;

    public static final int icon_font_strength = 0x7f1105d8;

    public static final int icon_font_swimming = 0x7f1105d9;

    public static final int icon_font_tab_menu_line = 0x7f1105da;

    public static final int icon_font_table_booking = 0x7f1105db;

    public static final int icon_font_tape_line = 0x7f1105dc;

    public static final int icon_font_target = 0x7f1105dd;

    public static final int icon_font_target_1 = 0x7f1105de;

    /**
     * The thumb entries take six ids, from 0x7f1105df to 0x7f1105e4. The down variants come before
     * the up variants because the names are in character order.
     */
    public static final int icon_font_thumb_down = 0x7f1105df;

    public static final int icon_font_thumb_down_circle = 0x7f1105e0;

    public static final int icon_font_thumb_down_fill = 0x7f1105e1;

    public static final int icon_font_thumb_up_1 = 0x7f1105e2;

    public static final int icon_font_thumb_up_circle = 0x7f1105e3;

    public static final int icon_font_thumb_up_fill = 0x7f1105e4;

    public static final int icon_font_tick_large = 0x7f1105e5;

    public static final int icon_font_ticket = 0x7f1105e6;

    public static final int icon_font_tickets = 0x7f1105e7;

    public static final int icon_font_time = 0x7f1105e8;

    public static final int icon_font_time_fill = 0x7f1105e9;

    public static final int icon_font_time_thick = 0x7f1105ea;

    public static final int icon_font_timer = 0x7f1105eb;

    public static final int icon_font_transaction = 0x7f1105ec;

    public static final int icon_font_trash = 0x7f1105ed;

    public static final int icon_font_trending_circle_fill = 0x7f1105ee;

    public static final int icon_font_trending_circle_line = 0x7f1105ef;

    public static final int icon_font_trending_line = 0x7f1105f0;

    public static final int icon_font_trophy = 0x7f1105f1;

    public static final int icon_font_trophy_fill = 0x7f1105f2;

    public static final int icon_font_trophy_fill_new = 0x7f1105f3;

    public static final int icon_font_trophy_new = 0x7f1105f4;

    public static final int icon_font_trophy_rank = 0x7f1105f5;

    public static final int icon_font_twitter_circle = 0x7f1105f6;

    public static final int icon_font_twitter_fill = 0x7f1105f7;

    public static final int icon_font_unlock = 0x7f1105f8;

    public static final int icon_font_unlock_history = 0x7f1105f9;

    public static final int icon_font_up = 0x7f1105fa;

    public static final int icon_font_up_arrow_circle = 0x7f1105fb;

    public static final int icon_font_up_arrow_circle_fill = 0x7f1105fc;

    public static final int icon_font_up_triangle = 0x7f1105fd;

    public static final int icon_font_up_triangle_small = 0x7f1105fe;

    /**
     * At this point the low byte carries. icon_font_upload is 0x7f1105ff and the next field is
     * 0x7f110600, which is still exactly one higher. The step is one in the full 32-bit value and
     * not only within the last hex digits.
     */
    public static final int icon_font_upload = 0x7f1105ff;

    public static final int icon_font_upload_up = 0x7f110600;

    public static final int icon_font_user_fill = 0x7f110601;

    public static final int icon_font_users = 0x7f110602;

    public static final int icon_font_verify_check = 0x7f110603;

    public static final int icon_font_verify_star = 0x7f110604;

    public static final int icon_font_video_line = 0x7f110605;

    public static final int icon_font_video_tv = 0x7f110606;

    public static final int icon_font_videos_fill = 0x7f110607;

    public static final int icon_font_wallet = 0x7f110608;

    /**
     * These three neighbouring names hold three distinct ids, 0x7f110609, 0x7f11060a and
     * 0x7f11060b. Code must use the exact name, because each one maps to a different value.
     */
    public static final int icon_font_whatapp_fill = 0x7f110609;

    public static final int icon_font_whatsapp = 0x7f11060a;

    public static final int icon_font_whatsapp_fill = 0x7f11060b;

    public static final int icon_font_wifi = 0x7f11060c;

    public static final int icon_font_wifi_router = 0x7f11060d;

    public static final int icon_font_windows_circle = 0x7f11060e;

    public static final int icon_font_windows_fill = 0x7f11060f;

    public static final int icon_font_workout = 0x7f110610;

    public static final int icon_font_write = 0x7f110611;

    public static final int icon_font_youtube_circle = 0x7f110612;

    public static final int icon_font_youtube_fill = 0x7f110613;

    public static final int icon_font_z_pay = 0x7f110614;

    public static final int icon_font_z_pay_2 = 0x7f110615;

    /**
     * The last four icon_font_ names end at 0x7f110619 with icon_font_zomato_runnr_fill. The next
     * field continues from there.
     */
    public static final int icon_font_zomato_currency = 0x7f110616;

    public static final int icon_font_zomato_currency_fill = 0x7f110617;

    public static final int icon_font_zomato_runnr = 0x7f110618;

    public static final int icon_font_zomato_runnr_fill = 0x7f110619;

    /**
     * This is the first plain icon_ entry, at 0x7f11061a, one above the last icon_font_ value.
     * Changing prefix does not start a new numeric range, and the sequence simply goes on.
     */
    public static final int icon_gold = 0x7f11061a;

    public static final int icon_left_triangle = 0x7f11061b;

    public static final int icon_moon = 0x7f11061c;

    public static final int icon_moon_empty = 0x7f11061d;

    public static final int icon_open = 0x7f11061e;

    public static final int icon_order = 0x7f11061f;

    public static final int icon_photo_add = 0x7f110620;

    public static final int icon_photo_album = 0x7f110621;

    public static final int icon_piggy_coin = 0x7f110622;

    public static final int icon_review_add = 0x7f110623;

    public static final int icon_review_add_filled = 0x7f110624;

    public static final int icon_right_triangle = 0x7f110625;

    public static final int icon_star = 0x7f110626;

    public static final int icon_star_empty = 0x7f110627;

    public static final int icon_stream_z = 0x7f110628;

    /**
     * The icon_t_ names form their own run of eight, from 0x7f110629 to 0x7f110630. They sort
     * after icon_stream_z because 's' comes before 't'.
     */
    public static final int icon_t_average_cost = 0x7f110629;

    public static final int icon_t_card_offers = 0x7f11062a;

    public static final int icon_t_cuisine = 0x7f11062b;

    public static final int icon_t_establishment_type = 0x7f11062c;

    public static final int icon_t_fire_safety = 0x7f11062d;

    public static final int icon_t_globe = 0x7f11062e;

    public static final int icon_t_happy_hours = 0x7f11062f;

    public static final int icon_t_top_dishes = 0x7f110630;

    public static final int icon_thick_down = 0x7f110631;

    public static final int icon_thick_up = 0x7f110632;

    public static final int icon_thumbs_up = 0x7f110633;

    public static final int icon_thumbs_up_filled = 0x7f110634;

    /**
     * The digits in icon_time_15 are part of the name only. The field holds 0x7f110635, its place
     * in the sequence, and not 15.
     */
    public static final int icon_time_15 = 0x7f110635;

    public static final int icon_unfilled_star = 0x7f110636;

    public static final int icon_up_triangle = 0x7f110637;

    public static final int icon_video_tv = 0x7f110638;

    /**
     * This is the first iconfont_ entry, at 0x7f110639. Every iconfont_ name sorts after all the
     * icon_ names because the underscore character (0x5F) comes before 'f' (0x66).
     */
    public static final int iconfont_about_filled = 0x7f110639;

    public static final int iconfont_account_cart = 0x7f11063a;

    public static final int iconfont_actionbar_recently_viewed = 0x7f11063b;

    public static final int iconfont_actionbar_share = 0x7f11063c;

    public static final int iconfont_add_a_place = 0x7f11063d;

    public static final int iconfont_add_photo = 0x7f11063e;

    public static final int iconfont_add_photo_rail = 0x7f11063f;

    public static final int iconfont_add_photos = 0x7f110640;

    public static final int iconfont_add_to_collection = 0x7f110641;

    public static final int iconfont_add_to_collection_filled = 0x7f110642;

    public static final int iconfont_address_book = 0x7f110643;

    public static final int iconfont_address_book_filled = 0x7f110644;

    public static final int iconfont_address_book_new = 0x7f110645;

    public static final int iconfont_alert_fill = 0x7f110646;

    public static final int iconfont_alert_new_fill = 0x7f110647;

    public static final int iconfont_been_there = 0x7f110648;

    public static final int iconfont_been_there_line = 0x7f110649;

    public static final int iconfont_bicycle = 0x7f11064a;

    public static final int iconfont_brightness = 0x7f11064b;

    public static final int iconfont_broken_empty_foodshot = 0x7f11064c;

    public static final int iconfont_calendar = 0x7f11064d;

    public static final int iconfont_calendar_new = 0x7f11064e;

    public static final int iconfont_call = 0x7f11064f;

    public static final int iconfont_call_fill = 0x7f110650;

    public static final int iconfont_camera = 0x7f110651;

    public static final int iconfont_camera_line = 0x7f110652;

    public static final int iconfont_caret = 0x7f110653;

    public static final int iconfont_cart = 0x7f110654;

    public static final int iconfont_chat_filled = 0x7f110655;

    public static final int iconfont_chat_with_us = 0x7f110656;

    public static final int iconfont_checkin = 0x7f110657;

    public static final int iconfont_checkin_filled = 0x7f110658;

    public static final int iconfont_clear_notifications = 0x7f110659;

    public static final int iconfont_clock = 0x7f11065a;

    public static final int iconfont_coach_mark_down_arrow = 0x7f11065b;

    public static final int iconfont_coach_mark_up_arrow = 0x7f11065c;

    public static final int iconfont_comment = 0x7f11065d;

    public static final int iconfont_comment_action = 0x7f11065e;

    public static final int iconfont_comment_reply = 0x7f11065f;

    public static final int iconfont_connected_accounts_filled = 0x7f110660;

    public static final int iconfont_contrast = 0x7f110661;

    public static final int iconfont_could_not_detect_location = 0x7f110662;

    public static final int iconfont_crop = 0x7f110663;

    public static final int iconfont_cross = 0x7f110664;

    public static final int iconfont_cross_in_circle = 0x7f110665;

    public static final int iconfont_cross_in_circle_fill_thick = 0x7f110666;

    public static final int iconfont_cross_thick = 0x7f110667;

    public static final int iconfont_crystal_clock = 0x7f110668;

    public static final int iconfont_crystal_error = 0x7f110669;

    public static final int iconfont_current_location = 0x7f11066a;

    public static final int iconfont_cutlery_1 = 0x7f11066b;

    public static final int iconfont_delete = 0x7f11066c;

    public static final int iconfont_dineline = 0x7f11066d;

    public static final int iconfont_directions_line = 0x7f11066e;

    public static final int iconfont_discover = 0x7f11066f;

    public static final int iconfont_dislike_filled = 0x7f110670;

    public static final int iconfont_dislike_outline = 0x7f110671;

    public static final int iconfont_distance = 0x7f110672;

    public static final int iconfont_dollar = 0x7f110673;

    public static final int iconfont_dot = 0x7f110674;

    public static final int iconfont_down_arrow_bg = 0x7f110675;

    public static final int iconfont_down_arrow_thick = 0x7f110676;

    public static final int iconfont_down_icon = 0x7f110677;

    public static final int iconfont_down_triangle = 0x7f110678;

    public static final int iconfont_drafts_filled = 0x7f110679;

    public static final int iconfont_drawer_bookmark = 0x7f11067a;

    public static final int iconfont_drawer_notification = 0x7f11067b;

    public static final int iconfont_drawer_notification_active_thick = 0x7f11067c;

    public static final int iconfont_drawer_notification_thick = 0x7f11067d;

    public static final int iconfont_edit = 0x7f11067e;

    public static final int iconfont_edit_line_icon = 0x7f11067f;

    public static final int iconfont_edit_profile_filled = 0x7f110680;

    public static final int iconfont_email = 0x7f110681;

    public static final int iconfont_email_login = 0x7f110682;

    public static final int iconfont_empty_photo = 0x7f110683;

    public static final int iconfont_empty_review = 0x7f110684;

    public static final int iconfont_emptycases_no_internet = 0x7f110685;

    public static final int iconfont_emptycases_retry = 0x7f110686;

    public static final int iconfont_envelope = 0x7f110687;

    public static final int iconfont_error = 0x7f110688;

    public static final int iconfont_euro = 0x7f110689;

    public static final int iconfont_event_ticket = 0x7f11068a;

    public static final int iconfont_eye_views = 0x7f11068b;

    public static final int iconfont_fab_add_to_collection = 0x7f11068c;

    public static final int iconfont_fab_rate = 0x7f11068d;

    public static final int iconfont_faq = 0x7f11068e;

    public static final int iconfont_favorite = 0x7f11068f;

    public static final int iconfont_favorite_order_filled = 0x7f110690;

    public static final int iconfont_feed = 0x7f110691;

    public static final int iconfont_feed_home = 0x7f110692;

    public static final int iconfont_feedback = 0x7f110693;

    public static final int iconfont_fill_info = 0x7f110694;

    public static final int iconfont_filled_circle = 0x7f110695;

    public static final int iconfont_find_fooodie_filled = 0x7f110696;

    public static final int iconfont_fire = 0x7f110697;

    public static final int iconfont_flag_fill = 0x7f110698;

    public static final int iconfont_flash_off = 0x7f110699;

    public static final int iconfont_follow = 0x7f11069a;

    public static final int iconfont_followed = 0x7f11069b;

    public static final int iconfont_fork_knife = 0x7f11069c;

    public static final int iconfont_forward_arrow = 0x7f11069d;

    public static final int iconfont_forward_arrow_filled = 0x7f11069e;

    public static final int iconfont_forward_arrow_round = 0x7f11069f;

    public static final int iconfont_forward_arrow_thickest = 0x7f1106a0;

    public static final int iconfont_free_meals = 0x7f1106a1;

    public static final int iconfont_free_meals_filled = 0x7f1106a2;

    public static final int iconfont_gallery = 0x7f1106a3;

    public static final int iconfont_gold_experience = 0x7f1106a4;

    /**
     * The gold_visit entries with suffixes 0 to 4 hold 0x7f1106a5 through 0x7f1106a9, one id per
     * suffix, in the same order as their digits.
     */
    public static final int iconfont_gold_visit_0 = 0x7f1106a5;

    public static final int iconfont_gold_visit_1 = 0x7f1106a6;

    public static final int iconfont_gold_visit_2 = 0x7f1106a7;

    public static final int iconfont_gold_visit_3 = 0x7f1106a8;

    public static final int iconfont_gold_visit_4 = 0x7f1106a9;

    public static final int iconfont_golden_leaf_left = 0x7f1106aa;

    public static final int iconfont_golden_leaf_right = 0x7f1106ab;

    public static final int iconfont_google = 0x7f1106ac;

    /**
     * The three hamburger_menu names take 0x7f1106ad to 0x7f1106af. The shorter base name comes
     * first, then the _active_thick variant, then _thick.
     */
    public static final int iconfont_hamburger_menu = 0x7f1106ad;

    public static final int iconfont_hamburger_menu_active_thick = 0x7f1106ae;

    public static final int iconfont_hamburger_menu_thick = 0x7f1106af;

    public static final int iconfont_happy_face = 0x7f1106b0;

    public static final int iconfont_heart_empty = 0x7f1106b1;

    public static final int iconfont_heart_filled = 0x7f1106b2;

    public static final int iconfont_home = 0x7f1106b3;

    public static final int iconfont_home_bookmark = 0x7f1106b4;

    public static final int iconfont_home_bottomtab = 0x7f1106b5;

    public static final int iconfont_home_filled = 0x7f1106b6;

    public static final int iconfont_infinity_drawer = 0x7f1106b7;

    public static final int iconfont_info = 0x7f1106b8;

    public static final int iconfont_infobar_direction = 0x7f1106b9;

    public static final int iconfont_infobar_menu = 0x7f1106ba;

    public static final int iconfont_infobar_reviews = 0x7f1106bb;

    public static final int iconfont_information = 0x7f1106bc;

    public static final int iconfont_information_action_bar = 0x7f1106bd;

    public static final int iconfont_instagram = 0x7f1106be;

    public static final int iconfont_instructions = 0x7f1106bf;

    public static final int iconfont_inverted_caret = 0x7f1106c0;

    public static final int iconfont_invite_friends_filled = 0x7f1106c1;

    public static final int iconfont_left_arrow = 0x7f1106c2;

    public static final int iconfont_level_fill = 0x7f1106c3;

    public static final int iconfont_like_heart = 0x7f1106c4;

    public static final int iconfont_liked_heart_filled = 0x7f1106c5;

    public static final int iconfont_line_envelope = 0x7f1106c6;

    public static final int iconfont_link = 0x7f1106c7;

    public static final int iconfont_lira = 0x7f1106c8;

    public static final int iconfont_location_icon_thick = 0x7f1106c9;

    public static final int iconfont_location_thick_icon = 0x7f1106ca;

    public static final int iconfont_logout = 0x7f1106cb;

    public static final int iconfont_loyalty_stamp = 0x7f1106cc;

    public static final int iconfont_manage_cards = 0x7f1106cd;

    public static final int iconfont_map_pin_filled = 0x7f1106ce;

    public static final int iconfont_material_plus = 0x7f1106cf;

    public static final int iconfont_menu_share = 0x7f1106d0;

    public static final int iconfont_more = 0x7f1106d1;

    public static final int iconfont_my_address = 0x7f1106d2;

    public static final int iconfont_my_location = 0x7f1106d3;

    public static final int iconfont_nav_chat = 0x7f1106d4;

    public static final int iconfont_nav_chat_active = 0x7f1106d5;

    /**
     * The navbar bookmark pair is ordered with filled_thick at 0x7f1106d6 before thick at
     * 0x7f1106d7, because 'f' sorts before 't'.
     */
    public static final int iconfont_navbar_bookmark_filled_thick = 0x7f1106d6;

    public static final int iconfont_navbar_bookmark_thick = 0x7f1106d7;

    public static final int iconfont_nearby = 0x7f1106d8;

    /**
     * The new_ entries run from 0x7f1106d9 to 0x7f1106e1, nine consecutive values in name order.
     */
    public static final int iconfont_new_camera = 0x7f1106d9;

    public static final int iconfont_new_cross = 0x7f1106da;

    public static final int iconfont_new_phone = 0x7f1106db;

    public static final int iconfont_new_refresh = 0x7f1106dc;

    public static final int iconfont_new_rotate = 0x7f1106dd;

    public static final int iconfont_new_search = 0x7f1106de;

    public static final int iconfont_new_tick = 0x7f1106df;

    public static final int iconfont_new_trash = 0x7f1106e0;

    public static final int iconfont_new_user = 0x7f1106e1;

    public static final int iconfont_nif_icon = 0x7f1106e2;

    /**
     * This is the last field and the highest value, 0x7f1106e3. It lies 0x190 (400) above the
     * first field's 0x7f110553, which matches 401 fields stepping by one.
     */
    public static final int iconfont_not_logged_in = 0x7f1106e3;
}
