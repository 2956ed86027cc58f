/*
 * Maps each listed string-resource name to a fixed int id through public static final int fields
 * on one final class that has no methods and no instance state. Every initializer is an int
 * literal, so each field is a compile-time constant that the Java compiler copies into any class
 * reading it, and code compiled against an older copy keeps the old number until it is recompiled.
 * The values rise down the list from 2131820589 to 2131824312. Some stretches step by exactly one
 * and others jump, so a value can only be read from its own field and never worked out from a
 * neighbour.
 */
package com.zomato.chatsdk;

/**
 * Only static fields are declared, so the class is used through its type name, as in
 * R$string.retry. The implicit no-argument constructor still exists, but an instance would hold
 * nothing. Because every field is a constant, any of them can serve as a case label in a switch
 * over an int. No two fields share a value, so any set of them can sit in one switch without a
 * duplicate-label error.
 */
public final class R$string {
    /**
     * The abc_ fields, from this one through abc_toolbar_collapse_description, form one unbroken
     * run. The run starts at 2131820589 and ends at 2131820615, a difference of 26, which matches
     * the 26 steps between its 27 fields. Inside this run a field's value is 2131820589 plus its
     * offset from here. For example, abc_capital_off is six fields down and equals 2131820595.
     * Even so, callers should read each value by name, because the offset rule holds only inside
     * this run.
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
     * The accessibility_stepper values restart at 2131820643, which is 28 above 2131820615, so
     * adding one to the last abc_ value does not reach this field. Inside the trio the values step
     * by one. positive_action is 2131820644 and positive_action_zero_quantity is 2131820645. The
     * suffix therefore names a separate id, not a variant of the same one.
     */
    public static final int accessibility_stepper_negative_action = 2131820643;
    public static final int accessibility_stepper_positive_action = 2131820644;
    public static final int accessibility_stepper_positive_action_zero_quantity = 2131820645;
    /**
     * 2131820662 is 17 above the previous field. The value is fixed here and has no relation to
     * the length of the name.
     */
    public static final int ad = 2131820662;
    /**
     * add_attachment_fragment is 2131820670 and add_review is 2131820692, 22 apart. A shared
     * leading word does not put two fields next to each other in number.
     */
    public static final int add_attachment_fragment = 2131820670;
    public static final int add_review = 2131820692;
    /**
     * app_name is 2131820792, exactly 100 above add_review (2131820792 minus 2131820692).
     * appbar_scrolling_view_behavior follows at 2131820827, 35 higher.
     */
    public static final int app_name = 2131820792;
    public static final int appbar_scrolling_view_behavior = 2131820827;
    /**
     * audio is 2131820832, and the four audio_fragment_ fields follow at 833 through 836 in the
     * last three digits. audio_time_default then lands at 2131820843, seven past
     * audio_fragment_title, so the audio-named fields do not form one contiguous block.
     */
    public static final int audio = 2131820832;
    public static final int audio_fragment_button = 2131820833;
    public static final int audio_fragment_example = 2131820834;
    public static final int audio_fragment_subtitle = 2131820835;
    public static final int audio_fragment_title = 2131820836;
    public static final int audio_time_default = 2131820843;
    /**
     * bottom_sheet_behavior is 2131820947, 104 above audio_time_default. camera follows at
     * 2131820978, another 31 higher.
     */
    public static final int bottom_sheet_behavior = 2131820947;
    public static final int camera = 2131820978;
    /**
     * The character_counter pair sits at 2131821002 and 2131821003, one apart. content_description
     * and pattern are distinct ids, so the two cannot be swapped.
     */
    public static final int character_counter_content_description = 2131821002;
    public static final int character_counter_pattern = 2131821003;
    /**
     * The common_google_play_services_ fields and the two common_ fields after them run without a
     * break from 2131821084 to 2131821101. That is 18 fields with a difference of 17. The block
     * opens 81 above character_counter_pattern.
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
     * connection_failed_and_reconnecting (2131821117) and contact (2131821118) are consecutive in
     * value even though their names share nothing past the first letters. Numeric adjacency here
     * follows the sorted order of the whole list, not a grouping by meaning.
     */
    public static final int connection_failed_and_reconnecting = 2131821117;
    public static final int contact = 2131821118;
    /**
     * The error_ fields share a prefix but not a contiguous range. After 2131821368, 369 and 370
     * (last three digits), the next values are 374, 378, 379, 381, 386 and 387. Any code that
     * loops from the first error_ id to the last would pass through values that none of these
     * fields hold.
     */
    public static final int error_drm_not_supported = 2131821368;
    public static final int error_drm_unknown = 2131821369;
    public static final int error_drm_unsupported_scheme = 2131821370;
    public static final int error_instantiating_decoder = 2131821374;
    public static final int error_no_decoder = 2131821378;
    public static final int error_no_secure_decoder = 2131821379;
    public static final int error_querying_decoders = 2131821381;
    public static final int error_unsupported_audio = 2131821386;
    public static final int error_unsupported_video = 2131821387;
    /**
     * The exo_ fields form one unbroken run from 2131821401 to 2131821432, a difference of 31
     * across 32 fields. For example, exo_download_completed is twelve fields down and equals
     * 2131821413.
     */
    public static final int exo_controls_fastforward_description = 2131821401;
    public static final int exo_controls_fullscreen_description = 2131821402;
    public static final int exo_controls_next_description = 2131821403;
    public static final int exo_controls_pause_description = 2131821404;
    public static final int exo_controls_play_description = 2131821405;
    public static final int exo_controls_previous_description = 2131821406;
    public static final int exo_controls_repeat_all_description = 2131821407;
    public static final int exo_controls_repeat_off_description = 2131821408;
    public static final int exo_controls_repeat_one_description = 2131821409;
    public static final int exo_controls_rewind_description = 2131821410;
    public static final int exo_controls_shuffle_description = 2131821411;
    public static final int exo_controls_stop_description = 2131821412;
    public static final int exo_download_completed = 2131821413;
    public static final int exo_download_description = 2131821414;
    public static final int exo_download_downloading = 2131821415;
    public static final int exo_download_failed = 2131821416;
    public static final int exo_download_notification_channel_name = 2131821417;
    public static final int exo_download_removing = 2131821418;
    public static final int exo_item_list = 2131821419;
    public static final int exo_track_bitrate = 2131821420;
    public static final int exo_track_mono = 2131821421;
    public static final int exo_track_resolution = 2131821422;
    public static final int exo_track_selection_auto = 2131821423;
    public static final int exo_track_selection_none = 2131821424;
    public static final int exo_track_selection_title_audio = 2131821425;
    public static final int exo_track_selection_title_text = 2131821426;
    public static final int exo_track_selection_title_video = 2131821427;
    public static final int exo_track_stereo = 2131821428;
    public static final int exo_track_surround = 2131821429;
    public static final int exo_track_surround_5_point_1 = 2131821430;
    public static final int exo_track_surround_7_point_1 = 2131821431;
    public static final int exo_track_unknown = 2131821432;
    /**
     * expandable_tail_text resumes at 2131821434, two above exo_track_unknown. It is followed
     * immediately by expandable_text_delimiter at 2131821435.
     */
    public static final int expandable_tail_text = 2131821434;
    public static final int expandable_text_delimiter = 2131821435;
    /**
     * The two fab_transformation_ fields are consecutive, 2131821440 and 2131821441. The scrim and
     * sheet suffixes select different ids.
     */
    public static final int fab_transformation_scrim_behavior = 2131821440;
    public static final int fab_transformation_sheet_behavior = 2131821441;
    /**
     * The values between here and the icon fields spread out: 2131821459, then 2131821520 (61
     * higher), 2131821537 and 2131821560. This shows again that only the field name fixes the
     * value.
     */
    public static final int fcm_fallback_notification_channel_label = 2131821459;
    public static final int get_message_failed = 2131821520;
    public static final int group_info = 2131821537;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821560;
    /**
     * The plain icon_ fields come before the icon_font_ run and use separate values. icon_back is
     * 2131821581 and icon_check is 2131821585, four apart.
     */
    public static final int icon_back = 2131821581;
    public static final int icon_check = 2131821585;
    /**
     * icon_communities_2_face, icon_communities_3_face and icon_communities_circles take
     * 2131821587 through 2131821589. Their near-twins in the icon_font_ run carry different
     * numbers, so dropping or adding "font_" in a reference changes which id is used.
     */
    public static final int icon_communities_2_face = 2131821587;
    public static final int icon_communities_3_face = 2131821588;
    public static final int icon_communities_circles = 2131821589;
    /**
     * icon_cross is 2131821590, while icon_font_cross further down is 2131821696, 106 higher. The
     * two names must be matched exactly.
     */
    public static final int icon_cross = 2131821590;
    public static final int icon_cross_filled = 2131821591;
    /**
     * icon_dinning is 2131821592. icon_font_dinning, later in the list, is 2131821713. The shared
     * spelling does not make them the same value.
     */
    public static final int icon_dinning = 2131821592;
    public static final int icon_down_triangle = 2131821593;
    public static final int icon_explore = 2131821594;
    public static final int icon_feed = 2131821595;
    /**
     * icon_filled_star is 2131821596, and the next field jumps to 2131821599, so two values
     * between them belong to no field here.
     */
    public static final int icon_filled_star = 2131821596;
    /**
     * From this field through icon_font_zomato_runnr_fill the icon_font_ constants form one
     * unbroken run of 507 values, 2131821599 to 2131822105, a difference of 506. Within the run, a
     * field's value is 2131821599 plus its offset. For example, icon_font_chat is 63 fields down
     * and equals 2131821662, since 2131821662 minus 2131821599 is 63. Removing or inserting a name
     * would not alter the literals already written, so the rule describes only the run as it now
     * stands.
     */
    public static final int icon_font_3_dot_horizontal = 2131821599;
    public static final int icon_font_3_dot_vertical = 2131821600;
    public static final int icon_font_add_edit = 2131821601;
    public static final int icon_font_address = 2131821602;
    public static final int icon_font_alcohol_line = 2131821603;
    public static final int icon_font_android_circle = 2131821604;
    public static final int icon_font_android_fill = 2131821605;
    public static final int icon_font_apple_circle = 2131821606;
    public static final int icon_font_apple_fill = 2131821607;
    public static final int icon_font_appstore_circle = 2131821608;
    public static final int icon_font_appstore_fill = 2131821609;
    public static final int icon_font_arena = 2131821610;
    public static final int icon_font_arrow_back_circle = 2131821611;
    public static final int icon_font_arrow_down_circle = 2131821612;
    public static final int icon_font_arrow_next_circle = 2131821613;
    public static final int icon_font_arrow_top_left = 2131821614;
    public static final int icon_font_arrow_top_right = 2131821615;
    public static final int icon_font_arrow_up_circle = 2131821616;
    public static final int icon_font_arrow_up_down = 2131821617;
    public static final int icon_font_at_the_rate = 2131821618;
    public static final int icon_font_atm = 2131821619;
    public static final int icon_font_attachment = 2131821620;
    /**
     * icon_font_back is 2131821621, while the plain icon_back is 2131821581, 40 lower. The two are
     * separate constants despite the similar names.
     */
    public static final int icon_font_back = 2131821621;
    public static final int icon_font_back_arrow_circle = 2131821622;
    public static final int icon_font_back_arrow_circle_fill = 2131821623;
    public static final int icon_font_back_thick = 2131821624;
    public static final int icon_font_bag_tshirt = 2131821625;
    public static final int icon_font_bell = 2131821626;
    public static final int icon_font_bell_fill = 2131821627;
    public static final int icon_font_bell_fill_rang = 2131821628;
    public static final int icon_font_bill_statement = 2131821629;
    public static final int icon_font_black_dot = 2131821630;
    public static final int icon_font_block = 2131821631;
    public static final int icon_font_book_table = 2131821632;
    public static final int icon_font_bookmark_add = 2131821633;
    public static final int icon_font_bookmark_add_fill = 2131821634;
    public static final int icon_font_bookmark_add_stack_thick = 2131821635;
    public static final int icon_font_bookmark_add_thick = 2131821636;
    public static final int icon_font_bookmark_fill = 2131821637;
    public static final int icon_font_bookmark_line = 2131821638;
    public static final int icon_font_bookmark_line_new = 2131821639;
    public static final int icon_font_bookmark_new_fill = 2131821640;
    public static final int icon_font_bookmark_stack = 2131821641;
    public static final int icon_font_bookmarks_fill = 2131821642;
    public static final int icon_font_brightness = 2131821643;
    public static final int icon_font_building = 2131821644;
    public static final int icon_font_burger = 2131821645;
    public static final int icon_font_business_graph_line = 2131821646;
    public static final int icon_font_calender = 2131821647;
    public static final int icon_font_call = 2131821648;
    public static final int icon_font_call_end = 2131821649;
    public static final int icon_font_call_fill = 2131821650;
    public static final int icon_font_call_line = 2131821651;
    public static final int icon_font_call_ringing = 2131821652;
    public static final int icon_font_call_time = 2131821653;
    public static final int icon_font_camera_add = 2131821654;
    public static final int icon_font_camera_add_fill = 2131821655;
    public static final int icon_font_camera_fill = 2131821656;
    public static final int icon_font_camera_line = 2131821657;
    public static final int icon_font_camera_rotate = 2131821658;
    public static final int icon_font_car = 2131821659;
    public static final int icon_font_car_outline = 2131821660;
    public static final int icon_font_cash = 2131821661;
    public static final int icon_font_chat = 2131821662;
    /**
     * icon_font_check, at 2131821663, is 78 above icon_check at 2131821585.
     */
    public static final int icon_font_check = 2131821663;
    public static final int icon_font_check_circle = 2131821664;
    public static final int icon_font_check_circle_fill = 2131821665;
    public static final int icon_font_check_line_thin = 2131821666;
    public static final int icon_font_chevron_back_circle = 2131821667;
    public static final int icon_font_chevron_down = 2131821668;
    public static final int icon_font_chevron_down_circle = 2131821669;
    public static final int icon_font_chevron_down_large = 2131821670;
    public static final int icon_font_chevron_left = 2131821671;
    public static final int icon_font_chevron_left_large = 2131821672;
    public static final int icon_font_chevron_next_circle = 2131821673;
    public static final int icon_font_chevron_right = 2131821674;
    public static final int icon_font_chevron_right_large = 2131821675;
    public static final int icon_font_chevron_up = 2131821676;
    public static final int icon_font_chevron_up_circle = 2131821677;
    public static final int icon_font_chevron_up_large = 2131821678;
    public static final int icon_font_circle_minus = 2131821679;
    public static final int icon_font_clock = 2131821680;
    public static final int icon_font_cloud_offline = 2131821681;
    public static final int icon_font_cloud_online = 2131821682;
    public static final int icon_font_cloud_rain = 2131821683;
    public static final int icon_font_coach = 2131821684;
    public static final int icon_font_collection_card = 2131821685;
    public static final int icon_font_collection_likes = 2131821686;
    /**
     * icon_font_commuities_3_face (2131821687) and icon_communities_3_face (2131821588) are
     * separate constants 99 apart. References must use the spelling exactly as declared.
     */
    public static final int icon_font_commuities_3_face = 2131821687;
    public static final int icon_font_communities_circles = 2131821688;
    public static final int icon_font_contactless_dining = 2131821689;
    public static final int icon_font_contactless_pay = 2131821690;
    public static final int icon_font_contrast = 2131821691;
    public static final int icon_font_coomments = 2131821692;
    public static final int icon_font_copy = 2131821693;
    public static final int icon_font_crop = 2131821694;
    public static final int icon_font_crop_rotate = 2131821695;
    public static final int icon_font_cross = 2131821696;
    public static final int icon_font_cross_circle = 2131821697;
    public static final int icon_font_cross_circle_fill = 2131821698;
    public static final int icon_font_cross_large = 2131821699;
    public static final int icon_font_cross_line_thin = 2131821700;
    public static final int icon_font_crown = 2131821701;
    public static final int icon_font_current_location = 2131821702;
    public static final int icon_font_current_location_arrow = 2131821703;
    public static final int icon_font_cutlery = 2131821704;
    public static final int icon_font_dash_circle = 2131821705;
    public static final int icon_font_delivery = 2131821706;
    public static final int icon_font_delivery_line = 2131821707;
    public static final int icon_font_delivery_thick_line = 2131821708;
    public static final int icon_font_diamond_gourmet = 2131821709;
    public static final int icon_font_dine_hand = 2131821710;
    public static final int icon_font_dining_table = 2131821711;
    public static final int icon_font_dinner_login = 2131821712;
    /**
     * icon_font_dinning is 2131821713, 121 above icon_dinning. Each is a constant in its own
     * right.
     */
    public static final int icon_font_dinning = 2131821713;
    public static final int icon_font_direction = 2131821714;
    public static final int icon_font_direction_line = 2131821715;
    public static final int icon_font_divide = 2131821716;
    public static final int icon_font_division = 2131821717;
    public static final int icon_font_dollar_fill = 2131821718;
    public static final int icon_font_dollar_line = 2131821719;
    public static final int icon_font_double_quote_down = 2131821720;
    public static final int icon_font_double_quote_up = 2131821721;
    public static final int icon_font_double_tick = 2131821722;
    public static final int icon_font_down = 2131821723;
    public static final int icon_font_down_arrow_circle = 2131821724;
    public static final int icon_font_down_arrow_circle_fill = 2131821725;
    /**
     * icon_font_down_triangle is 2131821726, and icon_font_down_triangle_small follows at
     * 2131821727. The plain icon_down_triangle is 2131821593, so the three names give three
     * different ids.
     */
    public static final int icon_font_down_triangle = 2131821726;
    public static final int icon_font_down_triangle_small = 2131821727;
    public static final int icon_font_download = 2131821728;
    public static final int icon_font_download_down = 2131821729;
    public static final int icon_font_drag_line = 2131821730;
    public static final int icon_font_edition_card = 2131821731;
    public static final int icon_font_edition_card_2 = 2131821732;
    public static final int icon_font_emergency = 2131821733;
    public static final int icon_font_emergency_line = 2131821734;
    public static final int icon_font_emo_cry = 2131821735;
    public static final int icon_font_emo_grin = 2131821736;
    public static final int icon_font_emo_happy = 2131821737;
    public static final int icon_font_emo_laugh = 2131821738;
    public static final int icon_font_emo_sleep = 2131821739;
    public static final int icon_font_emo_wink = 2131821740;
    public static final int icon_font_emo_wink2 = 2131821741;
    public static final int icon_font_enable = 2131821742;
    public static final int icon_font_envelope = 2131821743;
    public static final int icon_font_equal = 2131821744;
    public static final int icon_font_euro_fill = 2131821745;
    public static final int icon_font_euro_line = 2131821746;
    public static final int icon_font_exclamation = 2131821747;
    public static final int icon_font_exclamation_circle = 2131821748;
    public static final int icon_font_exclamation_line = 2131821749;
    public static final int icon_font_exclamation_only = 2131821750;
    public static final int icon_font_exclamation_triangle = 2131821751;
    public static final int icon_font_exclamation_triangle_line = 2131821752;
    public static final int icon_font_expand = 2131821753;
    /**
     * icon_font_explore is 2131821754, compared with 2131821594 for icon_explore.
     */
    public static final int icon_font_explore = 2131821754;
    public static final int icon_font_explore_fill = 2131821755;
    public static final int icon_font_eye_close = 2131821756;
    public static final int icon_font_eye_open = 2131821757;
    public static final int icon_font_facebook_circle = 2131821758;
    public static final int icon_font_facebook_fill = 2131821759;
    public static final int icon_font_facebook_square = 2131821760;
    public static final int icon_font_fast_delivery = 2131821761;
    public static final int icon_font_fav_heart = 2131821762;
    /**
     * icon_font_feed is 2131821763, 168 above icon_feed at 2131821595.
     */
    public static final int icon_font_feed = 2131821763;
    public static final int icon_font_filter = 2131821764;
    public static final int icon_font_filter_line = 2131821765;
    public static final int icon_font_filter_thick = 2131821766;
    public static final int icon_font_finger_drag = 2131821767;
    public static final int icon_font_flash_auto = 2131821768;
    public static final int icon_font_flash_no = 2131821769;
    public static final int icon_font_flash_off = 2131821770;
    public static final int icon_font_flash_on = 2131821771;
    public static final int icon_font_flash_only = 2131821772;
    public static final int icon_font_follow = 2131821773;
    public static final int icon_font_followed = 2131821774;
    public static final int icon_font_followed_fill = 2131821775;
    public static final int icon_font_food_bag = 2131821776;
    public static final int icon_font_food_bowl = 2131821777;
    public static final int icon_font_food_bowl_line = 2131821778;
    public static final int icon_font_food_icon = 2131821779;
    public static final int icon_font_food_menu_fill = 2131821780;
    public static final int icon_font_food_menu_line = 2131821781;
    public static final int icon_font_food_platter = 2131821782;
    public static final int icon_font_food_platter_fill = 2131821783;
    public static final int icon_font_fork_spoon = 2131821784;
    public static final int icon_font_forward = 2131821785;
    public static final int icon_font_four_square = 2131821786;
    public static final int icon_font_gear = 2131821787;
    public static final int icon_font_gear_thick = 2131821788;
    public static final int icon_font_gift = 2131821789;
    /**
     * icon_font_gold is 2131821790 and icon_font_gold_1 is 2131821791. The plain icon_gold sits
     * past the end of this run at 2131822106.
     */
    public static final int icon_font_gold = 2131821790;
    public static final int icon_font_gold_1 = 2131821791;
    public static final int icon_font_gold_tag = 2131821792;
    public static final int icon_font_google_circle = 2131821793;
    public static final int icon_font_google_fill = 2131821794;
    public static final int icon_font_graph_insight = 2131821795;
    public static final int icon_font_grocery_cart = 2131821796;
    public static final int icon_font_grocery_cart_fill = 2131821797;
    public static final int icon_font_grocery_line = 2131821798;
    public static final int icon_font_grocery_line_1 = 2131821799;
    public static final int icon_font_growth = 2131821800;
    public static final int icon_font_growth_graph = 2131821801;
    public static final int icon_font_headphone = 2131821802;
    public static final int icon_font_health = 2131821803;
    public static final int icon_font_healthy_heart = 2131821804;
    /**
     * icon_font_heart is 2131821805 and icon_font_heart_empty is 2131821806. The suffix is part of
     * the name and gives a different id, so heart_empty is never reached by adding "_empty" at run
     * time.
     */
    public static final int icon_font_heart = 2131821805;
    public static final int icon_font_heart_empty = 2131821806;
    public static final int icon_font_heart_hand = 2131821807;
    public static final int icon_font_heart_line_thick = 2131821808;
    public static final int icon_font_help_circle = 2131821809;
    public static final int icon_font_help_circle_fill = 2131821810;
    public static final int icon_font_help_square = 2131821811;
    public static final int icon_font_home_line = 2131821812;
    public static final int icon_font_hospital_cross = 2131821813;
    public static final int icon_font_hotel_bed = 2131821814;
    public static final int icon_font_hourglass_error = 2131821815;
    public static final int icon_font_hp_fill = 2131821816;
    public static final int icon_font_hp_line = 2131821817;
    public static final int icon_font_hygiene_shield = 2131821818;
    public static final int icon_font_hyperpure = 2131821819;
    public static final int icon_font_hyperpure_hp = 2131821820;
    public static final int icon_font_id_infinity = 2131821821;
    public static final int icon_font_id_menu = 2131821822;
    public static final int icon_font_id_rupee = 2131821823;
    public static final int icon_font_id_unlimited = 2131821824;
    public static final int icon_font_idea_bulb = 2131821825;
    public static final int icon_font_idea_bulb_1 = 2131821826;
    public static final int icon_font_image_box = 2131821827;
    public static final int icon_font_image_fill = 2131821828;
    public static final int icon_font_index_finger = 2131821829;
    public static final int icon_font_infinity_circle = 2131821830;
    public static final int icon_font_info = 2131821831;
    public static final int icon_font_info_flag = 2131821832;
    public static final int icon_font_info_line = 2131821833;
    public static final int icon_font_instagram_circle = 2131821834;
    public static final int icon_font_instagram_fill = 2131821835;
    public static final int icon_font_instruction = 2131821836;
    public static final int icon_font_insurance = 2131821837;
    public static final int icon_font_invite_people = 2131821838;
    public static final int icon_font_language = 2131821839;
    public static final int icon_font_language_globe = 2131821840;
    public static final int icon_font_language_hindi = 2131821841;
    public static final int icon_font_language_hindi_2 = 2131821842;
    public static final int icon_font_leaf_veg = 2131821843;
    /**
     * icon_font_left_triangle is 2131821844 and its _small variant is 2131821845. The plain
     * icon_left_triangle is 2131822107.
     */
    public static final int icon_font_left_triangle = 2131821844;
    public static final int icon_font_left_triangle_small = 2131821845;
    public static final int icon_font_level = 2131821846;
    public static final int icon_font_lightning_fill = 2131821847;
    public static final int icon_font_lightning_line = 2131821848;
    public static final int icon_font_link = 2131821849;
    public static final int icon_font_linkedin_circle = 2131821850;
    public static final int icon_font_linkedin_fill = 2131821851;
    public static final int icon_font_lira_fill = 2131821852;
    public static final int icon_font_lira_line = 2131821853;
    public static final int icon_font_location = 2131821854;
    public static final int icon_font_location_fill = 2131821855;
    public static final int icon_font_location_pin = 2131821856;
    public static final int icon_font_lock = 2131821857;
    public static final int icon_font_lock_line = 2131821858;
    public static final int icon_font_logout = 2131821859;
    public static final int icon_font_magic_wand = 2131821860;
    public static final int icon_font_mail_circle = 2131821861;
    public static final int icon_font_mail_fill = 2131821862;
    public static final int icon_font_mask = 2131821863;
    public static final int icon_font_max_arrow = 2131821864;
    public static final int icon_font_max_frame = 2131821865;
    public static final int icon_font_menu_line = 2131821866;
    public static final int icon_font_menu_rupee = 2131821867;
    public static final int icon_font_menu_thick = 2131821868;
    public static final int icon_font_mer_cancel = 2131821869;
    public static final int icon_font_mer_pause = 2131821870;
    public static final int icon_font_mer_reset = 2131821871;
    public static final int icon_font_merchant_shop = 2131821872;
    public static final int icon_font_mic_announce_line = 2131821873;
    public static final int icon_font_mic_fill = 2131821874;
    public static final int icon_font_microphone = 2131821875;
    public static final int icon_font_microphone_fill = 2131821876;
    public static final int icon_font_min_arrow = 2131821877;
    public static final int icon_font_min_frame = 2131821878;
    public static final int icon_font_minus = 2131821879;
    /**
     * icon_font_moon (2131821880) and icon_font_moon_empty (2131821881) pair up by one, as do
     * icon_moon (2131822108) and icon_moon_empty (2131822109) further down. The two pairs are 228
     * apart.
     */
    public static final int icon_font_moon = 2131821880;
    public static final int icon_font_moon_empty = 2131821881;
    public static final int icon_font_more_circle = 2131821882;
    public static final int icon_font_multiply = 2131821883;
    public static final int icon_font_nearby = 2131821884;
    public static final int icon_font_next_arrow_circle = 2131821885;
    public static final int icon_font_next_arrow_circle_fill = 2131821886;
    public static final int icon_font_no_wifi = 2131821887;
    public static final int icon_font_non_veg_triangle = 2131821888;
    public static final int icon_font_note = 2131821889;
    public static final int icon_font_notification_line = 2131821890;
    public static final int icon_font_nutrition = 2131821891;
    public static final int icon_font_offer_discount = 2131821892;
    public static final int icon_font_offer_fill = 2131821893;
    public static final int icon_font_offer_line = 2131821894;
    public static final int icon_font_office_bag = 2131821895;
    public static final int icon_font_office_bag_thin = 2131821896;
    public static final int icon_font_office_building = 2131821897;
    public static final int icon_font_ok = 2131821898;
    public static final int icon_font_olive_left = 2131821899;
    public static final int icon_font_olive_right = 2131821900;
    public static final int icon_font_on_time_order = 2131821901;
    /**
     * icon_font_order is 2131821902, and icon_order is 2131822111, 209 higher.
     */
    public static final int icon_font_order = 2131821902;
    public static final int icon_font_order_bag = 2131821903;
    public static final int icon_font_order_bag_fill = 2131821904;
    public static final int icon_font_order_dining_line = 2131821905;
    public static final int icon_font_order_history = 2131821906;
    public static final int icon_font_order_history_1 = 2131821907;
    public static final int icon_font_outlet_fill = 2131821908;
    public static final int icon_font_pause_circle = 2131821909;
    public static final int icon_font_pause_circle_outline = 2131821910;
    public static final int icon_font_pause_hold = 2131821911;
    public static final int icon_font_pay = 2131821912;
    public static final int icon_font_pay_dollar = 2131821913;
    public static final int icon_font_pay_dollar_2 = 2131821914;
    public static final int icon_font_pay_rupee = 2131821915;
    public static final int icon_font_pay_rupee_2 = 2131821916;
    public static final int icon_font_payment_card = 2131821917;
    public static final int icon_font_pen_leaf = 2131821918;
    public static final int icon_font_pencil_edit = 2131821919;
    public static final int icon_font_pencil_edit_fill = 2131821920;
    public static final int icon_font_pending = 2131821921;
    public static final int icon_font_percent = 2131821922;
    public static final int icon_font_phone_call = 2131821923;
    public static final int icon_font_phone_line = 2131821924;
    public static final int icon_font_pickup = 2131821925;
    public static final int icon_font_picture_add_fill = 2131821926;
    public static final int icon_font_pin_bookmark = 2131821927;
    public static final int icon_font_pin_bookmark_fill = 2131821928;
    public static final int icon_font_pinterest_circle = 2131821929;
    public static final int icon_font_pinterest_fill = 2131821930;
    public static final int icon_font_play = 2131821931;
    public static final int icon_font_play_outline = 2131821932;
    public static final int icon_font_playstore_circle = 2131821933;
    public static final int icon_font_playstore_fill = 2131821934;
    public static final int icon_font_plug_in_line = 2131821935;
    public static final int icon_font_plug_in_line_2 = 2131821936;
    public static final int icon_font_plus = 2131821937;
    public static final int icon_font_plus_1 = 2131821938;
    public static final int icon_font_plus_box = 2131821939;
    public static final int icon_font_plus_circle = 2131821940;
    public static final int icon_font_plus_circle_fill = 2131821941;
    public static final int icon_font_plus_circle_fill_thick = 2131821942;
    public static final int icon_font_plus_text = 2131821943;
    public static final int icon_font_police = 2131821944;
    public static final int icon_font_pound_fill = 2131821945;
    public static final int icon_font_pound_line = 2131821946;
    public static final int icon_font_power_button = 2131821947;
    public static final int icon_font_precise_location = 2131821948;
    public static final int icon_font_price_tag = 2131821949;
    public static final int icon_font_printer = 2131821950;
    public static final int icon_font_pro = 2131821951;
    public static final int icon_font_pro_2_0 = 2131821952;
    public static final int icon_font_pro_icon_fill = 2131821953;
    public static final int icon_font_pro_icon_line = 2131821954;
    public static final int icon_font_pro_icon_thick = 2131821955;
    public static final int icon_font_pro_plus_logo = 2131821956;
    public static final int icon_font_profile_user = 2131821957;
    public static final int icon_font_pull_down_thick = 2131821958;
    public static final int icon_font_qr_code = 2131821959;
    public static final int icon_font_qr_code_2 = 2131821960;
    public static final int icon_font_radio_active = 2131821961;
    public static final int icon_font_radio_circle = 2131821962;
    public static final int icon_font_rankings = 2131821963;
    public static final int icon_font_refresh = 2131821964;
    public static final int icon_font_refresh_thick = 2131821965;
    public static final int icon_font_refund_rupee = 2131821966;
    public static final int icon_font_remove = 2131821967;
    public static final int icon_font_repeat = 2131821968;
    public static final int icon_font_reply = 2131821969;
    public static final int icon_font_reply_circle = 2131821970;
    public static final int icon_font_reply_fill = 2131821971;
    public static final int icon_font_report_flag = 2131821972;
    public static final int icon_font_return = 2131821973;
    public static final int icon_font_rewind = 2131821974;
    public static final int icon_font_right_arrow = 2131821975;
    /**
     * icon_font_right_triangle is 2131821976. icon_right_triangle after the run is 2131822117.
     */
    public static final int icon_font_right_triangle = 2131821976;
    public static final int icon_font_right_triangle_small = 2131821977;
    public static final int icon_font_rocket_fill = 2131821978;
    public static final int icon_font_rotate = 2131821979;
    public static final int icon_font_rupee = 2131821980;
    public static final int icon_font_rupee_line = 2131821981;
    public static final int icon_font_rush_bolt = 2131821982;
    public static final int icon_font_saftey_sheild = 2131821983;
    public static final int icon_font_sand_timer = 2131821984;
    public static final int icon_font_saturation = 2131821985;
    public static final int icon_font_scan = 2131821986;
    public static final int icon_font_search = 2131821987;
    public static final int icon_font_search_circle = 2131821988;
    public static final int icon_font_search_cross = 2131821989;
    public static final int icon_font_search_thick = 2131821990;
    public static final int icon_font_search_thicker = 2131821991;
    public static final int icon_font_seat = 2131821992;
    public static final int icon_font_seat_fill = 2131821993;
    public static final int icon_font_secure = 2131821994;
    public static final int icon_font_send = 2131821995;
    public static final int icon_font_send_arrow_fill = 2131821996;
    public static final int icon_font_send_circle = 2131821997;
    public static final int icon_font_set_pin = 2131821998;
    public static final int icon_font_share = 2131821999;
    public static final int icon_font_share_box = 2131822000;
    public static final int icon_font_share_fill = 2131822001;
    public static final int icon_font_share_thick = 2131822002;
    public static final int icon_font_share_up_thick = 2131822003;
    public static final int icon_font_shield = 2131822004;
    public static final int icon_font_show_card = 2131822005;
    public static final int icon_font_single_tick = 2131822006;
    public static final int icon_font_small_dot = 2131822007;
    public static final int icon_font_smiley_enjoy = 2131822008;
    public static final int icon_font_smiley_enjoy_fill = 2131822009;
    public static final int icon_font_smiley_happy = 2131822010;
    public static final int icon_font_smiley_happy_fill = 2131822011;
    public static final int icon_font_smiley_happy_normal = 2131822012;
    public static final int icon_font_smiley_happy_normal_fill = 2131822013;
    public static final int icon_font_smiley_normal = 2131822014;
    public static final int icon_font_smiley_normal_fill = 2131822015;
    public static final int icon_font_smiley_sad = 2131822016;
    public static final int icon_font_smiley_sad_fill = 2131822017;
    public static final int icon_font_smiley_sad_normal = 2131822018;
    public static final int icon_font_smiley_sad_normal_fill = 2131822019;
    public static final int icon_font_smiley_very_happy = 2131822020;
    public static final int icon_font_smiley_very_happy_fill = 2131822021;
    public static final int icon_font_sound_no = 2131822022;
    public static final int icon_font_sound_on = 2131822023;
    public static final int icon_font_speaker_on_fill = 2131822024;
    public static final int icon_font_speaker_up = 2131822025;
    public static final int icon_font_spoon_fork_fill = 2131822026;
    public static final int icon_font_spoon_fork_line = 2131822027;
    public static final int icon_font_square = 2131822028;
    public static final int icon_font_square_box = 2131822029;
    public static final int icon_font_square_check = 2131822030;
    public static final int icon_font_square_check_fill = 2131822031;
    public static final int icon_font_star_add = 2131822032;
    public static final int icon_font_star_box = 2131822033;
    public static final int icon_font_star_box_line = 2131822034;
    /**
     * icon_font_star_empty (2131822035) and icon_star_empty (2131822119) differ by 84.
     * icon_font_star_fill (2131822036) and icon_star (2131822118) are also distinct.
     */
    public static final int icon_font_star_empty = 2131822035;
    public static final int icon_font_star_fill = 2131822036;
    public static final int icon_font_star_half = 2131822037;
    public static final int icon_font_store = 2131822038;
    /**
     * icon_font_stream_z is 2131822039, and icon_stream_z later is 2131822120.
     */
    public static final int icon_font_stream_z = 2131822039;
    public static final int icon_font_strength = 2131822040;
    public static final int icon_font_swimming = 2131822041;
    public static final int icon_font_tab_menu_line = 2131822042;
    public static final int icon_font_table_booking = 2131822043;
    public static final int icon_font_tape_line = 2131822044;
    public static final int icon_font_target = 2131822045;
    public static final int icon_font_target_1 = 2131822046;
    public static final int icon_font_thumb_down = 2131822047;
    public static final int icon_font_thumb_down_circle = 2131822048;
    public static final int icon_font_thumb_down_fill = 2131822049;
    /**
     * The name ends in _1 and no plain icon_font_thumb_up field is declared, so a reference must
     * include the suffix. Its value is 2131822050.
     */
    public static final int icon_font_thumb_up_1 = 2131822050;
    public static final int icon_font_thumb_up_circle = 2131822051;
    public static final int icon_font_thumb_up_fill = 2131822052;
    public static final int icon_font_tick_large = 2131822053;
    public static final int icon_font_ticket = 2131822054;
    public static final int icon_font_tickets = 2131822055;
    public static final int icon_font_time = 2131822056;
    public static final int icon_font_time_fill = 2131822057;
    public static final int icon_font_time_thick = 2131822058;
    public static final int icon_font_timer = 2131822059;
    public static final int icon_font_transaction = 2131822060;
    public static final int icon_font_trash = 2131822061;
    public static final int icon_font_trending_circle_fill = 2131822062;
    public static final int icon_font_trending_circle_line = 2131822063;
    public static final int icon_font_trending_line = 2131822064;
    public static final int icon_font_trophy = 2131822065;
    public static final int icon_font_trophy_fill = 2131822066;
    public static final int icon_font_trophy_fill_new = 2131822067;
    public static final int icon_font_trophy_new = 2131822068;
    public static final int icon_font_trophy_rank = 2131822069;
    public static final int icon_font_twitter_circle = 2131822070;
    public static final int icon_font_twitter_fill = 2131822071;
    public static final int icon_font_unlock = 2131822072;
    public static final int icon_font_unlock_history = 2131822073;
    public static final int icon_font_up = 2131822074;
    public static final int icon_font_up_arrow_circle = 2131822075;
    public static final int icon_font_up_arrow_circle_fill = 2131822076;
    /**
     * icon_font_up_triangle is 2131822077 and its _small variant is 2131822078. icon_up_triangle
     * near the end of the icon_ fields is 2131822135.
     */
    public static final int icon_font_up_triangle = 2131822077;
    public static final int icon_font_up_triangle_small = 2131822078;
    public static final int icon_font_upload = 2131822079;
    public static final int icon_font_upload_up = 2131822080;
    public static final int icon_font_user_fill = 2131822081;
    public static final int icon_font_users = 2131822082;
    public static final int icon_font_verify_check = 2131822083;
    public static final int icon_font_verify_star = 2131822084;
    public static final int icon_font_video_line = 2131822085;
    /**
     * icon_font_video_tv is 2131822086, fifty below icon_video_tv at 2131822136.
     */
    public static final int icon_font_video_tv = 2131822086;
    public static final int icon_font_videos_fill = 2131822087;
    public static final int icon_font_wallet = 2131822088;
    public static final int icon_font_whatapp_fill = 2131822089;
    public static final int icon_font_whatsapp = 2131822090;
    public static final int icon_font_whatsapp_fill = 2131822091;
    public static final int icon_font_wifi = 2131822092;
    public static final int icon_font_wifi_router = 2131822093;
    public static final int icon_font_windows_circle = 2131822094;
    public static final int icon_font_windows_fill = 2131822095;
    public static final int icon_font_workout = 2131822096;
    public static final int icon_font_write = 2131822097;
    public static final int icon_font_youtube_circle = 2131822098;
    public static final int icon_font_youtube_fill = 2131822099;
    public static final int icon_font_z_pay = 2131822100;
    public static final int icon_font_z_pay_2 = 2131822101;
    public static final int icon_font_zomato_currency = 2131822102;
    public static final int icon_font_zomato_currency_fill = 2131822103;
    public static final int icon_font_zomato_runnr = 2131822104;
    /**
     * 2131822105 closes the icon_font_ run and is its largest value.
     */
    public static final int icon_font_zomato_runnr_fill = 2131822105;
    /**
     * icon_gold is 2131822106, one past the last icon_font_ value. The numbering continues across
     * the change of prefix, so a run of consecutive values need not share a name prefix.
     * icon_left_triangle, icon_moon and icon_moon_empty continue at 2107 through 2109 in the last
     * four digits.
     */
    public static final int icon_gold = 2131822106;
    public static final int icon_left_triangle = 2131822107;
    public static final int icon_moon = 2131822108;
    public static final int icon_moon_empty = 2131822109;
    /**
     * icon_order is 2131822111, so 2131822110 is skipped. The next field then leaps six to
     * 2131822117.
     */
    public static final int icon_order = 2131822111;
    public static final int icon_right_triangle = 2131822117;
    public static final int icon_star = 2131822118;
    public static final int icon_star_empty = 2131822119;
    public static final int icon_stream_z = 2131822120;
    /**
     * icon_unfilled_star is 2131822134, fifteen above icon_stream_z. icon_up_triangle and
     * icon_video_tv then step by one to 2131822136.
     */
    public static final int icon_unfilled_star = 2131822134;
    public static final int icon_up_triangle = 2131822135;
    public static final int icon_video_tv = 2131822136;
    /**
     * input_box_hint is 2131822484, 348 above icon_video_tv, which is the largest gap before the
     * permission fields.
     */
    public static final int input_box_hint = 2131822484;
    public static final int is_typing = 2131822499;
    public static final int join_conversation = 2131822516;
    /**
     * The three last_seen fields are consecutive: 2131822538, 2131822539 for _at and 2131822540
     * for _on. Each suffix selects its own id rather than modifying the base one.
     */
    public static final int last_seen = 2131822538;
    public static final int last_seen_at = 2131822539;
    public static final int last_seen_on = 2131822540;
    public static final int library = 2131822551;
    public static final int location = 2131822568;
    /**
     * max_allowed_reached (2131822634) and min_allowed_reached (2131822673) are 39 apart. Five
     * fields sort between them, so the two are not neighbours in value.
     */
    public static final int max_allowed_reached = 2131822634;
    public static final int members = 2131822645;
    public static final int menu_item_customizable = 2131822653;
    public static final int message_info_fragment_title = 2131822667;
    public static final int message_not_sent_warning = 2131822668;
    public static final int middle_dot = 2131822670;
    public static final int min_allowed_reached = 2131822673;
    /**
     * The mtrl_ prefix is used as declared. The value, 2131822699, continues the upward order
     * after min_allowed_reached.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131822699;
    public static final int new_message = 2131822758;
    public static final int no_agent_banner_text = 2131822767;
    /**
     * no_internet_banner_text is 2131822780 and no_internet_retry_text is 2131822782. They are two
     * apart despite being listed next to each other.
     */
    public static final int no_internet_banner_text = 2131822780;
    public static final int no_internet_retry_text = 2131822782;
    public static final int okay = 2131822859;
    /**
     * ordersdk_menu_out_of_stock jumps to 2131823123, 264 above okay at 2131822859.
     */
    public static final int ordersdk_menu_out_of_stock = 2131823123;
    public static final int owner_you = 2131823179;
    public static final int participants = 2131823181;
    public static final int password_toggle_content_description = 2131823183;
    /**
     * The four path_password_ fields run without a break from 2131823188 to 2131823191. They open
     * five above password_toggle_content_description.
     */
    public static final int path_password_eye = 2131823188;
    public static final int path_password_eye_mask_strike_through = 2131823189;
    public static final int path_password_eye_mask_visible = 2131823190;
    public static final int path_password_strike_through = 2131823191;
    /**
     * Each permission_*_not_given_message field sits one below its _is_denied partner. The audio
     * pair is 2131823428 and 429, camera is 431 and 432, location is 447 and 448, and media is 451
     * and 452. The two dialog primary-button fields pair the same way at 443 and 444.
     * secondary_button stands alone at 445.
     */
    public static final int permission_audio_not_given_message = 2131823428;
    public static final int permission_audio_not_given_message_is_denied = 2131823429;
    public static final int permission_camera_not_given_message = 2131823431;
    public static final int permission_camera_not_given_message_is_denied = 2131823432;
    public static final int permission_dialog_primary_button = 2131823443;
    public static final int permission_dialog_primary_button_is_denied = 2131823444;
    public static final int permission_dialog_secondary_button = 2131823445;
    public static final int permission_location_not_given_message = 2131823447;
    public static final int permission_location_not_given_message_is_denied = 2131823448;
    public static final int permission_media_not_given_message = 2131823451;
    public static final int permission_media_not_given_message_is_denied = 2131823452;
    /**
     * photo is 2131823481, and rating_line follows at 2131823581, exactly 100 higher.
     */
    public static final int photo = 2131823481;
    public static final int rating_line = 2131823581;
    /**
     * read_by (2131823587), read_more (2131823589) and read_more_all_small (2131823590) are close
     * in value, but read_more and read_more_all_small are separate ids.
     */
    public static final int read_by = 2131823587;
    public static final int read_more = 2131823589;
    public static final int read_more_all_small = 2131823590;
    public static final int release_to_save = 2131823627;
    /**
     * The resend_dialog_ negative and positive buttons are consecutive at 2131823781 and
     * 2131823782. Swapping them swaps which id a caller gets.
     */
    public static final int resend_dialog_negative_button = 2131823781;
    public static final int resend_dialog_positive_button = 2131823782;
    /**
     * restart_chat is 2131823798 and restart_chat_line is 2131823799.
     */
    public static final int restart_chat = 2131823798;
    public static final int restart_chat_line = 2131823799;
    /**
     * retry (2131823816), retry_exceeded_text (2131823817), retry_text (2131823820) and
     * retry_toast (2131823821) are four distinct ids. retry and retry_text are three apart, so the
     * shorter name is not an alias for the longer one.
     */
    public static final int retry = 2131823816;
    public static final int retry_exceeded_text = 2131823817;
    public static final int retry_text = 2131823820;
    public static final int retry_toast = 2131823821;
    public static final int search_menu_title = 2131823874;
    /**
     * see_less is 2131823899 and see_more is 2131823900, consecutive values under their sorted
     * names.
     */
    public static final int see_less = 2131823899;
    public static final int see_more = 2131823900;
    /**
     * The three share_location_ fields run without a break from 2131823962 to 2131823964.
     */
    public static final int share_location_bottomsheet_title = 2131823962;
    public static final int share_location_button_text = 2131823963;
    public static final int share_location_placeholder_text = 2131823964;
    public static final int status_bar_notification_info_overflow = 2131824042;
    /**
     * stepper_add is 2131824043 and stepper_added is 2131824045, two apart despite being listed
     * next to each other.
     */
    public static final int stepper_add = 2131824043;
    public static final int stepper_added = 2131824045;
    /**
     * submit_review is 2131824053. It is unrelated in value to add_review (2131820692), which
     * sorts near the top of the list.
     */
    public static final int submit_review = 2131824053;
    /**
     * today is 2131824121 and yesterday is 2131824312, 191 apart, with three fields sorting
     * between them.
     */
    public static final int today = 2131824121;
    /**
     * try_again is 2131824144 and is a different constant from retry at 2131823816.
     */
    public static final int try_again = 2131824144;
    public static final int un_supported_message_text = 2131824190;
    /**
     * yesterday holds the largest value, 2131824312. That leaves 15659335 below Integer.MAX_VALUE
     * (2147483647), so every field is a positive int and fits its declared type without overflow.
     */
    public static final int yesterday = 2131824312;
}
