/*
 * Maps dimension resource names to fixed int identifiers, one public static final int per name, so
 * Java code can name a size by a checked symbol instead of a raw number. There are no methods and
 * no mutable state. Callers read a constant and pass it to Android's resource lookup, which
 * returns the actual measurement for the current device configuration. The values rise strictly
 * from the first constant to the last, in the same order as the names, but they form several runs
 * of consecutive numbers with skipped values between the runs. Every field is a compile-time
 * constant, so its value is copied into each calling class when that class is compiled.
 */
package payments.zomato.paymentkit;

/**
 * Declared final with no constructor written, so it cannot be subclassed and only the implicit
 * public no-argument constructor exists. An instance would hold no data, and members are read
 * through the class name, for example R$dimen.payments_16dp.
 */
public final class R$dimen {
    /**
     * First run of consecutive ids. abc_action_bar_content_inset_material is 2131165191, and each
     * following constant adds one up to abc_select_dialog_padding_start_material at 2131165249,
     * which is 59 values in all. Group constants by these numbers, not by guesses about what the
     * prefix means.
     */
    public static final int abc_action_bar_content_inset_material = 2131165191;
    public static final int abc_action_bar_content_inset_with_nav = 2131165192;
    public static final int abc_action_bar_default_height_material = 2131165193;
    public static final int abc_action_bar_default_padding_end_material = 2131165194;
    /**
     * A name differing only in start or end still gets its own id:
     * abc_action_bar_default_padding_end_material is 2131165194 and the _start form is 2131165195.
     * The end form comes first because 'e' sorts before 's', not because of any tie between the
     * two.
     */
    public static final int abc_action_bar_default_padding_start_material = 2131165195;
    public static final int abc_action_bar_elevation_material = 2131165196;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165197;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165198;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165199;
    /**
     * Names within a run follow character order. abc_action_bar_stacked_max_height (2131165200)
     * comes before abc_action_bar_stacked_tab_max_width (2131165201) because 'm' precedes 't' at
     * the first differing position.
     */
    public static final int abc_action_bar_stacked_max_height = 2131165200;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165201;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165202;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165203;
    public static final int abc_action_button_min_height_material = 2131165204;
    public static final int abc_action_button_min_width_material = 2131165205;
    public static final int abc_action_button_min_width_overflow_material = 2131165206;
    /**
     * Each field is a static final int set from a literal, so it is a constant variable in the
     * Java sense. A class that reads abc_alert_dialog_button_bar_height compiles 2131165207
     * directly into its own code. Editing a number here therefore does not reach already-compiled
     * callers until they are recompiled, while renaming a field breaks their source.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165207;
    public static final int abc_alert_dialog_button_dimen = 2131165208;
    public static final int abc_button_inset_horizontal_material = 2131165209;
    public static final int abc_button_inset_vertical_material = 2131165210;
    public static final int abc_button_padding_horizontal_material = 2131165211;
    public static final int abc_button_padding_vertical_material = 2131165212;
    public static final int abc_cascading_menus_min_smallest_width = 2131165213;
    /**
     * The mixed-case field abc_config_prefDialogWidth (2131165214) sits between
     * abc_cascading_menus_min_smallest_width and abc_control_corner_material. The comparison
     * "conf" against "cont" decides its place, and the capital letter later in the name plays no
     * part.
     */
    public static final int abc_config_prefDialogWidth = 2131165214;
    public static final int abc_control_corner_material = 2131165215;
    public static final int abc_control_inset_material = 2131165216;
    public static final int abc_control_padding_material = 2131165217;
    public static final int abc_dialog_corner_radius_material = 2131165218;
    public static final int abc_dialog_fixed_height_major = 2131165219;
    public static final int abc_dialog_fixed_height_minor = 2131165220;
    public static final int abc_dialog_fixed_width_major = 2131165221;
    public static final int abc_dialog_fixed_width_minor = 2131165222;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165223;
    public static final int abc_dialog_list_padding_top_no_title = 2131165224;
    public static final int abc_dialog_min_width_major = 2131165225;
    public static final int abc_dialog_min_width_minor = 2131165226;
    public static final int abc_dialog_padding_material = 2131165227;
    public static final int abc_dialog_padding_top_material = 2131165228;
    public static final int abc_dialog_title_divider_material = 2131165229;
    /**
     * Pairs that differ only in a _dark or _light ending sit next to each other with _dark first.
     * Here abc_disabled_alpha_material_dark is 2131165230 and the _light form is 2131165231.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165230;
    public static final int abc_disabled_alpha_material_light = 2131165231;
    public static final int abc_dropdownitem_icon_width = 2131165232;
    public static final int abc_dropdownitem_text_padding_left = 2131165233;
    public static final int abc_dropdownitem_text_padding_right = 2131165234;
    public static final int abc_edit_text_inset_bottom_material = 2131165235;
    public static final int abc_edit_text_inset_horizontal_material = 2131165236;
    public static final int abc_edit_text_inset_top_material = 2131165237;
    public static final int abc_floating_window_z = 2131165238;
    /**
     * The three list item heights are ordered large, plain, small (2131165239, 2131165240,
     * 2131165241). This is the character order of the names, so value order says nothing about
     * relative size.
     */
    public static final int abc_list_item_height_large_material = 2131165239;
    public static final int abc_list_item_height_material = 2131165240;
    public static final int abc_list_item_height_small_material = 2131165241;
    public static final int abc_list_item_padding_horizontal_material = 2131165242;
    public static final int abc_panel_menu_list_width = 2131165243;
    public static final int abc_progress_bar_height_material = 2131165244;
    public static final int abc_search_view_preferred_height = 2131165245;
    public static final int abc_search_view_preferred_width = 2131165246;
    public static final int abc_seekbar_track_background_height_material = 2131165247;
    public static final int abc_seekbar_track_progress_height_material = 2131165248;
    public static final int abc_select_dialog_padding_start_material = 2131165249;
    /**
     * The numbering jumps here. The constant above is 2131165249 and abc_switch_padding is
     * 2131165253, so 2131165250 through 2131165252 name no constant in this class. Never derive
     * one id from another by adding an offset; read each from its own field.
     */
    public static final int abc_switch_padding = 2131165253;
    /**
     * The abc_text_size_ constants continue the run from abc_switch_padding without a break,
     * reaching 2131165271 at abc_text_size_title_material_toolbar. That makes 19 consecutive
     * values from 2131165253.
     */
    public static final int abc_text_size_body_1_material = 2131165254;
    public static final int abc_text_size_body_2_material = 2131165255;
    public static final int abc_text_size_button_material = 2131165256;
    public static final int abc_text_size_caption_material = 2131165257;
    public static final int abc_text_size_display_1_material = 2131165258;
    public static final int abc_text_size_display_2_material = 2131165259;
    public static final int abc_text_size_display_3_material = 2131165260;
    public static final int abc_text_size_display_4_material = 2131165261;
    public static final int abc_text_size_headline_material = 2131165262;
    public static final int abc_text_size_large_material = 2131165263;
    public static final int abc_text_size_medium_material = 2131165264;
    public static final int abc_text_size_menu_header_material = 2131165265;
    public static final int abc_text_size_menu_material = 2131165266;
    public static final int abc_text_size_small_material = 2131165267;
    public static final int abc_text_size_subhead_material = 2131165268;
    /**
     * abc_text_size_subtitle_material_toolbar (2131165269) precedes the two title entries because
     * "sub" sorts before "tit". Between the title pair, the shorter abc_text_size_title_material
     * (2131165270) comes before abc_text_size_title_material_toolbar (2131165271).
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131165269;
    public static final int abc_text_size_title_material = 2131165270;
    public static final int abc_text_size_title_material_toolbar = 2131165271;
    /**
     * A new run starts at 2131165284, leaving 2131165272 through 2131165283 unassigned here. The
     * horizontal and vertical margin pair are consecutive, horizontal first.
     */
    public static final int activity_horizontal_margin = 2131165284;
    public static final int activity_vertical_margin = 2131165285;
    /**
     * The two browser_actions_context_menu constants are 2131165331 and 2131165332. The step from
     * 2131165285 to 2131165331 is another break in the numbering.
     */
    public static final int browser_actions_context_menu_max_width = 2131165331;
    public static final int browser_actions_context_menu_min_padding = 2131165332;
    /**
     * Three consecutive cardview_ ids, 2131165341 through 2131165343, ordered compat inset,
     * elevation, radius by name.
     */
    public static final int cardview_compat_inset_shadow = 2131165341;
    public static final int cardview_default_elevation = 2131165342;
    public static final int cardview_default_radius = 2131165343;
    /**
     * Seven consecutive compat_ ids, 2131165404 through 2131165410.
     * compat_button_inset_horizontal_material and abc_button_inset_horizontal_material
     * (2131165209) are separate fields with separate values, and one cannot be passed where the
     * other is meant.
     */
    public static final int compat_button_inset_horizontal_material = 2131165404;
    public static final int compat_button_inset_vertical_material = 2131165405;
    public static final int compat_button_padding_horizontal_material = 2131165406;
    public static final int compat_button_padding_vertical_material = 2131165407;
    public static final int compat_control_corner_material = 2131165408;
    public static final int compat_notification_large_icon_max_height = 2131165409;
    public static final int compat_notification_large_icon_max_width = 2131165410;
    /**
     * The design_ constants form one unbroken run of 44 values, 2131165464 through 2131165507.
     * Inserting or removing a name inside such a run shifts no other field here, because each
     * value is written out literally.
     */
    public static final int design_appbar_elevation = 2131165464;
    /**
     * design_bottom_navigation_active_item_max_width (2131165465) and the non-active
     * design_bottom_navigation_item_max_width (2131165471) are six apart. The "active_" names sort
     * before "elevation", "height" and "icon", so related names need not be neighbours.
     */
    public static final int design_bottom_navigation_active_item_max_width = 2131165465;
    public static final int design_bottom_navigation_active_item_min_width = 2131165466;
    public static final int design_bottom_navigation_active_text_size = 2131165467;
    public static final int design_bottom_navigation_elevation = 2131165468;
    public static final int design_bottom_navigation_height = 2131165469;
    public static final int design_bottom_navigation_icon_size = 2131165470;
    public static final int design_bottom_navigation_item_max_width = 2131165471;
    public static final int design_bottom_navigation_item_min_width = 2131165472;
    public static final int design_bottom_navigation_margin = 2131165473;
    public static final int design_bottom_navigation_shadow_height = 2131165474;
    public static final int design_bottom_navigation_text_size = 2131165475;
    public static final int design_bottom_sheet_modal_elevation = 2131165476;
    public static final int design_bottom_sheet_peek_height_min = 2131165477;
    public static final int design_fab_border_width = 2131165478;
    public static final int design_fab_elevation = 2131165479;
    public static final int design_fab_image_size = 2131165480;
    public static final int design_fab_size_mini = 2131165481;
    public static final int design_fab_size_normal = 2131165482;
    public static final int design_fab_translation_z_hovered_focused = 2131165483;
    public static final int design_fab_translation_z_pressed = 2131165484;
    public static final int design_navigation_elevation = 2131165485;
    public static final int design_navigation_icon_padding = 2131165486;
    public static final int design_navigation_icon_size = 2131165487;
    public static final int design_navigation_item_horizontal_padding = 2131165488;
    public static final int design_navigation_item_icon_padding = 2131165489;
    public static final int design_navigation_max_width = 2131165490;
    public static final int design_navigation_padding_bottom = 2131165491;
    public static final int design_navigation_separator_vertical_padding = 2131165492;
    /**
     * The design_snackbar_ block runs from 2131165493 to 2131165502.
     * design_snackbar_padding_vertical_2lines (2131165501) follows
     * design_snackbar_padding_vertical because a name that extends another always sorts after it.
     */
    public static final int design_snackbar_action_inline_max_width = 2131165493;
    public static final int design_snackbar_background_corner_radius = 2131165494;
    public static final int design_snackbar_elevation = 2131165495;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165496;
    public static final int design_snackbar_max_width = 2131165497;
    public static final int design_snackbar_min_width = 2131165498;
    public static final int design_snackbar_padding_horizontal = 2131165499;
    public static final int design_snackbar_padding_vertical = 2131165500;
    public static final int design_snackbar_padding_vertical_2lines = 2131165501;
    public static final int design_snackbar_text_size = 2131165502;
    public static final int design_tab_max_width = 2131165503;
    public static final int design_tab_scrollable_min_width = 2131165504;
    public static final int design_tab_text_size = 2131165505;
    public static final int design_tab_text_size_2line = 2131165506;
    public static final int design_textinput_caption_translate_y = 2131165507;
    /**
     * disabled_alpha_material_dark and _light (2131165536, 2131165537) share their wording with
     * abc_disabled_alpha_material_dark and _light (2131165230, 2131165231). They are still four
     * distinct ids.
     */
    public static final int disabled_alpha_material_dark = 2131165536;
    public static final int disabled_alpha_material_light = 2131165537;
    /**
     * Three consecutive fastscroll_ ids, 2131165597 through 2131165599.
     */
    public static final int fastscroll_default_thickness = 2131165597;
    public static final int fastscroll_margin = 2131165598;
    public static final int fastscroll_minimum_range = 2131165599;
    /**
     * The highlight_alpha_ trio takes 2131165662 through 2131165664. The hint_ group then starts
     * at 2131165666, so 2131165665 names no constant in this class.
     */
    public static final int highlight_alpha_material_colored = 2131165662;
    public static final int highlight_alpha_material_dark = 2131165663;
    public static final int highlight_alpha_material_light = 2131165664;
    public static final int hint_alpha_material_dark = 2131165666;
    public static final int hint_alpha_material_light = 2131165667;
    /**
     * The pressed hint forms follow the plain ones because "hint_p" sorts after "hint_a".
     * hint_pressed_alpha_material_dark is 2131165668 and its _light partner is 2131165669.
     */
    public static final int hint_pressed_alpha_material_dark = 2131165668;
    public static final int hint_pressed_alpha_material_light = 2131165669;
    /**
     * Three consecutive item_touch_helper_ ids, 2131165752 through 2131165754. Within them,
     * swipe_escape_max_velocity precedes swipe_escape_velocity because 'm' comes before 'v'.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165752;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165753;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165754;
    /**
     * The mtrl_ constants run unbroken from 2131165915 to 2131165962, 48 values.
     * mtrl_bottomappbar_fabOffsetEndMode comes first because the capital 'O' has a lower character
     * code than the underscore in mtrl_bottomappbar_fab_cradle_margin. Sorting is by character
     * code, not case-insensitive.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165915;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165916;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165917;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165918;
    public static final int mtrl_bottomappbar_height = 2131165919;
    /**
     * The mtrl_btn_ block covers 2131165920 through 2131165941. mtrl_btn_z (2131165941) comes last
     * because 'z' follows every other leading letter used after the prefix.
     */
    public static final int mtrl_btn_corner_radius = 2131165920;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165921;
    public static final int mtrl_btn_disabled_elevation = 2131165922;
    public static final int mtrl_btn_disabled_z = 2131165923;
    public static final int mtrl_btn_elevation = 2131165924;
    public static final int mtrl_btn_focused_z = 2131165925;
    public static final int mtrl_btn_hovered_z = 2131165926;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165927;
    public static final int mtrl_btn_icon_padding = 2131165928;
    public static final int mtrl_btn_inset = 2131165929;
    public static final int mtrl_btn_letter_spacing = 2131165930;
    public static final int mtrl_btn_padding_bottom = 2131165931;
    public static final int mtrl_btn_padding_left = 2131165932;
    public static final int mtrl_btn_padding_right = 2131165933;
    public static final int mtrl_btn_padding_top = 2131165934;
    public static final int mtrl_btn_pressed_z = 2131165935;
    public static final int mtrl_btn_stroke_size = 2131165936;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165937;
    public static final int mtrl_btn_text_btn_padding_left = 2131165938;
    public static final int mtrl_btn_text_btn_padding_right = 2131165939;
    public static final int mtrl_btn_text_size = 2131165940;
    public static final int mtrl_btn_z = 2131165941;
    /**
     * mtrl_card_, mtrl_chip_ and mtrl_fab_ names continue the same run without a gap, from
     * 2131165942 to 2131165948.
     */
    public static final int mtrl_card_elevation = 2131165942;
    public static final int mtrl_card_spacing = 2131165943;
    public static final int mtrl_chip_pressed_translation_z = 2131165944;
    public static final int mtrl_chip_text_size = 2131165945;
    public static final int mtrl_fab_elevation = 2131165946;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165947;
    public static final int mtrl_fab_translation_z_pressed = 2131165948;
    public static final int mtrl_navigation_elevation = 2131165949;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165950;
    public static final int mtrl_navigation_item_icon_padding = 2131165951;
    public static final int mtrl_snackbar_background_corner_radius = 2131165952;
    public static final int mtrl_snackbar_margin = 2131165953;
    /**
     * The mtrl_textinput_ constants occupy 2131165954 through 2131165961, and
     * mtrl_toolbar_default_height closes the run at 2131165962.
     */
    public static final int mtrl_textinput_box_bottom_offset = 2131165954;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165955;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165956;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165957;
    public static final int mtrl_textinput_box_padding_end = 2131165958;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165959;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165960;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165961;
    public static final int mtrl_toolbar_default_height = 2131165962;
    /**
     * The notification_ run holds 15 consecutive ids, 2131166036 through 2131166050. The jump from
     * 2131165962 leaves a wide stretch of numbers with no constant here.
     */
    public static final int notification_action_icon_size = 2131166036;
    public static final int notification_action_text_size = 2131166037;
    public static final int notification_big_circle_margin = 2131166038;
    public static final int notification_content_margin_start = 2131166039;
    public static final int notification_large_icon_height = 2131166040;
    public static final int notification_large_icon_width = 2131166041;
    public static final int notification_main_column_padding_top = 2131166042;
    public static final int notification_media_narrow_margin = 2131166043;
    public static final int notification_right_icon_size = 2131166044;
    public static final int notification_right_side_padding_top = 2131166045;
    public static final int notification_small_icon_background_padding = 2131166046;
    public static final int notification_small_icon_size_as_large = 2131166047;
    public static final int notification_subtext_size = 2131166048;
    /**
     * notification_top_pad (2131166049) precedes notification_top_pad_large_text (2131166050), the
     * usual rule that a prefix sorts before its extensions.
     */
    public static final int notification_top_pad = 2131166049;
    public static final int notification_top_pad_large_text = 2131166050;
    /**
     * The payments_ constants form the longest run, 198 consecutive ids from 2131166118 to
     * 2131166315. Names with digits sort character by character, so payments_0dp, payments_100dp,
     * payments_10dp and payments_10sp appear in that order. The digits in a name are part of the
     * name only: payments_16dp holds 2131166133, an id, and the size it resolves to is not fixed
     * by this class.
     */
    public static final int payments_0dp = 2131166118;
    /**
     * payments_100dp is 2131166119, lower than payments_10dp at 2131166120. After "payments_10",
     * the character '0' precedes 'd', so a larger number in the name can carry a smaller id.
     */
    public static final int payments_100dp = 2131166119;
    public static final int payments_10dp = 2131166120;
    /**
     * For each of 10 through 30 there is both a dp and an sp name, with the dp one first and one
     * lower: payments_10dp is 2131166120 and payments_10sp is 2131166121. Above 30, an sp name
     * appears only for 50, and below 10 only for 8 and 9.
     */
    public static final int payments_10sp = 2131166121;
    public static final int payments_11dp = 2131166122;
    public static final int payments_11sp = 2131166123;
    public static final int payments_12dp = 2131166124;
    public static final int payments_12sp = 2131166125;
    public static final int payments_130dp = 2131166126;
    public static final int payments_13dp = 2131166127;
    public static final int payments_13sp = 2131166128;
    public static final int payments_14dp = 2131166129;
    public static final int payments_14sp = 2131166130;
    public static final int payments_15dp = 2131166131;
    public static final int payments_15sp = 2131166132;
    public static final int payments_16dp = 2131166133;
    public static final int payments_16sp = 2131166134;
    public static final int payments_17dp = 2131166135;
    public static final int payments_17sp = 2131166136;
    public static final int payments_18dp = 2131166137;
    public static final int payments_18sp = 2131166138;
    public static final int payments_19dp = 2131166139;
    public static final int payments_19sp = 2131166140;
    /**
     * payments_1dp is 2131166141, one above payments_19sp. "payments_1d" sorts after every
     * "payments_1" followed by a digit, because 'd' has a higher character code than the digits.
     */
    public static final int payments_1dp = 2131166141;
    /**
     * payments_200dp (2131166142) lands between payments_1dp and payments_20dp for the same reason
     * payments_100dp sits before payments_10dp.
     */
    public static final int payments_200dp = 2131166142;
    public static final int payments_20dp = 2131166143;
    public static final int payments_20sp = 2131166144;
    public static final int payments_21dp = 2131166145;
    public static final int payments_21sp = 2131166146;
    public static final int payments_22dp = 2131166147;
    public static final int payments_22sp = 2131166148;
    public static final int payments_23dp = 2131166149;
    public static final int payments_23sp = 2131166150;
    public static final int payments_24dp = 2131166151;
    public static final int payments_24sp = 2131166152;
    public static final int payments_25dp = 2131166153;
    public static final int payments_25sp = 2131166154;
    public static final int payments_26dp = 2131166155;
    public static final int payments_26sp = 2131166156;
    public static final int payments_27dp = 2131166157;
    public static final int payments_27sp = 2131166158;
    public static final int payments_28dp = 2131166159;
    public static final int payments_28sp = 2131166160;
    public static final int payments_29dp = 2131166161;
    public static final int payments_29sp = 2131166162;
    /**
     * payments_2dp is 2131166163, after payments_29sp (2131166162). Every single-digit dp name
     * follows the two-digit names that begin with the same digit.
     */
    public static final int payments_2dp = 2131166163;
    public static final int payments_30dp = 2131166164;
    public static final int payments_30sp = 2131166165;
    /**
     * From payments_31dp on, the run has dp names only until payments_50sp, so the ids step
     * through the dp names one apart. Here payments_31dp is 2131166166 and payments_32dp is
     * 2131166167.
     */
    public static final int payments_31dp = 2131166166;
    public static final int payments_32dp = 2131166167;
    public static final int payments_33dp = 2131166168;
    public static final int payments_34dp = 2131166169;
    public static final int payments_35dp = 2131166170;
    public static final int payments_36dp = 2131166171;
    public static final int payments_37dp = 2131166172;
    public static final int payments_38dp = 2131166173;
    public static final int payments_39dp = 2131166174;
    public static final int payments_3dp = 2131166175;
    public static final int payments_40dp = 2131166176;
    public static final int payments_41dp = 2131166177;
    public static final int payments_42dp = 2131166178;
    public static final int payments_43dp = 2131166179;
    public static final int payments_44dp = 2131166180;
    public static final int payments_45dp = 2131166181;
    public static final int payments_46dp = 2131166182;
    public static final int payments_47dp = 2131166183;
    public static final int payments_48dp = 2131166184;
    public static final int payments_49dp = 2131166185;
    public static final int payments_4dp = 2131166186;
    /**
     * payments_50dp and payments_50sp are 2131166187 and 2131166188, separate ids handed to the
     * resource lookup independently.
     */
    public static final int payments_50dp = 2131166187;
    public static final int payments_50sp = 2131166188;
    public static final int payments_51dp = 2131166189;
    public static final int payments_52dp = 2131166190;
    public static final int payments_53dp = 2131166191;
    public static final int payments_54dp = 2131166192;
    public static final int payments_55dp = 2131166193;
    public static final int payments_56dp = 2131166194;
    public static final int payments_57dp = 2131166195;
    public static final int payments_58dp = 2131166196;
    public static final int payments_59dp = 2131166197;
    public static final int payments_5dp = 2131166198;
    public static final int payments_60dp = 2131166199;
    public static final int payments_61dp = 2131166200;
    public static final int payments_62dp = 2131166201;
    public static final int payments_63dp = 2131166202;
    public static final int payments_64dp = 2131166203;
    public static final int payments_65dp = 2131166204;
    public static final int payments_66dp = 2131166205;
    public static final int payments_67dp = 2131166206;
    public static final int payments_68dp = 2131166207;
    public static final int payments_69dp = 2131166208;
    public static final int payments_6dp = 2131166209;
    public static final int payments_70dp = 2131166210;
    public static final int payments_71dp = 2131166211;
    public static final int payments_72dp = 2131166212;
    public static final int payments_73dp = 2131166213;
    public static final int payments_74dp = 2131166214;
    public static final int payments_75dp = 2131166215;
    public static final int payments_76dp = 2131166216;
    public static final int payments_77dp = 2131166217;
    public static final int payments_78dp = 2131166218;
    public static final int payments_79dp = 2131166219;
    public static final int payments_7dp = 2131166220;
    public static final int payments_80dp = 2131166221;
    public static final int payments_81dp = 2131166222;
    public static final int payments_82dp = 2131166223;
    public static final int payments_83dp = 2131166224;
    public static final int payments_84dp = 2131166225;
    public static final int payments_85dp = 2131166226;
    public static final int payments_86dp = 2131166227;
    public static final int payments_87dp = 2131166228;
    public static final int payments_88dp = 2131166229;
    public static final int payments_89dp = 2131166230;
    public static final int payments_8dp = 2131166231;
    /**
     * payments_8sp (2131166232) directly follows payments_8dp (2131166231), and payments_9sp
     * (2131166244) follows payments_9dp. These are the only sp names below 10.
     */
    public static final int payments_8sp = 2131166232;
    public static final int payments_90dp = 2131166233;
    public static final int payments_91dp = 2131166234;
    public static final int payments_92dp = 2131166235;
    public static final int payments_93dp = 2131166236;
    public static final int payments_94dp = 2131166237;
    public static final int payments_95dp = 2131166238;
    public static final int payments_96dp = 2131166239;
    public static final int payments_97dp = 2131166240;
    public static final int payments_98dp = 2131166241;
    public static final int payments_99dp = 2131166242;
    public static final int payments_9dp = 2131166243;
    public static final int payments_9sp = 2131166244;
    /**
     * The worded payments_ names continue the same run without a gap:
     * payments_action_item_drawable_size is 2131166245, one above payments_9sp.
     */
    public static final int payments_action_item_drawable_size = 2131166245;
    public static final int payments_action_item_size = 2131166246;
    public static final int payments_add_payment_text_size = 2131166247;
    public static final int payments_bank_header_text_size = 2131166248;
    public static final int payments_big_rating_min_width = 2131166249;
    public static final int payments_button_icon_padding = 2131166250;
    public static final int payments_button_large_minheight = 2131166251;
    public static final int payments_button_medium_minheight = 2131166252;
    public static final int payments_button_small_minheight = 2131166253;
    public static final int payments_corner_radius = 2131166254;
    public static final int payments_dashed_line_stroke_width = 2131166255;
    public static final int payments_dashed_path_y_offset = 2131166256;
    /**
     * payments_eighty_dips (2131166257) and payments_80dp (2131166221) are unrelated fields as far
     * as this class shows. Choosing one over the other changes which resource is looked up.
     */
    public static final int payments_eighty_dips = 2131166257;
    public static final int payments_eleven_sp = 2131166258;
    public static final int payments_fifteen_sp = 2131166259;
    public static final int payments_five_dips = 2131166260;
    public static final int payments_four_dips = 2131166261;
    public static final int payments_fourteen_sp = 2131166262;
    /**
     * Only three iconsize_ names exist, 200, 300 and 500, holding 2131166263 through 2131166265.
     * No payments_iconsize_400 field is declared.
     */
    public static final int payments_iconsize_200 = 2131166263;
    public static final int payments_iconsize_300 = 2131166264;
    public static final int payments_iconsize_500 = 2131166265;
    public static final int payments_image_size = 2131166266;
    public static final int payments_large_capsule_tag_corner_radius = 2131166267;
    public static final int payments_min_height_for_payment_option = 2131166268;
    public static final int payments_options_section_min_height = 2131166269;
    public static final int payments_order_dashed_path_y_offset = 2131166270;
    public static final int payments_outline_button_stroke_width = 2131166271;
    public static final int payments_page_title_size = 2131166272;
    public static final int payments_payment_option_image_height = 2131166273;
    public static final int payments_payment_option_image_width = 2131166274;
    public static final int payments_payment_options_text_size = 2131166275;
    public static final int payments_plus_button_size = 2131166276;
    public static final int payments_right_icon_size = 2131166277;
    public static final int payments_section_title_image_height = 2131166278;
    public static final int payments_section_title_image_width = 2131166279;
    public static final int payments_six_dips = 2131166280;
    public static final int payments_small_capsule_tag_corner_radius = 2131166281;
    public static final int payments_small_rating_min_width = 2131166282;
    /**
     * The fourteen payments_spacing_ names, 2131166283 through 2131166296, are in alphabetical
     * order, not size order. For example, payments_spacing_femto falls between
     * payments_spacing_extra and payments_spacing_loose, so never infer an ordering of sizes from
     * these ids.
     */
    public static final int payments_spacing_alone = 2131166283;
    public static final int payments_spacing_base = 2131166284;
    public static final int payments_spacing_between = 2131166285;
    public static final int payments_spacing_between_large = 2131166286;
    public static final int payments_spacing_between_small = 2131166287;
    public static final int payments_spacing_extra = 2131166288;
    public static final int payments_spacing_femto = 2131166289;
    public static final int payments_spacing_loose = 2131166290;
    public static final int payments_spacing_macro = 2131166291;
    public static final int payments_spacing_micro = 2131166292;
    public static final int payments_spacing_mini = 2131166293;
    public static final int payments_spacing_nano = 2131166294;
    public static final int payments_spacing_page_side = 2131166295;
    public static final int payments_spacing_pico = 2131166296;
    /**
     * payments_stoke_width_small (2131166297) is referenced by exactly this spelling. Callers must
     * use the field name as written.
     */
    public static final int payments_stoke_width_small = 2131166297;
    public static final int payments_subtitle_size = 2131166298;
    public static final int payments_ten_dips = 2131166299;
    public static final int payments_text_button_icon_padding = 2131166300;
    /**
     * The nine payments_textsize_ constants are consecutive, 2131166301 for payments_textsize_100
     * through 2131166309 for payments_textsize_900. Because every suffix has three digits,
     * character order and numeric order agree here.
     */
    public static final int payments_textsize_100 = 2131166301;
    public static final int payments_textsize_200 = 2131166302;
    public static final int payments_textsize_300 = 2131166303;
    public static final int payments_textsize_400 = 2131166304;
    public static final int payments_textsize_500 = 2131166305;
    public static final int payments_textsize_600 = 2131166306;
    public static final int payments_textsize_700 = 2131166307;
    public static final int payments_textsize_800 = 2131166308;
    public static final int payments_textsize_900 = 2131166309;
    public static final int payments_thirty_two_dips = 2131166310;
    public static final int payments_twelve_dips = 2131166311;
    public static final int payments_twelve_sp = 2131166312;
    public static final int payments_twenty_dips = 2131166313;
    public static final int payments_two_dips = 2131166314;
    /**
     * payments_up_arrow_size ends the payments_ run at 2131166315.
     */
    public static final int payments_up_arrow_size = 2131166315;
    /**
     * The renamed prefix, used exactly as spelled, opens a run of 214 consecutive ids from
     * 2131166386 to 2131166599. Seventy values, 2131166316 through 2131166385, are skipped between
     * the two runs.
     */
    public static final int renamedactionbar_primary_height = 2131166386;
    public static final int renamedadd_card_image_height = 2131166387;
    public static final int renamedadd_card_image_width = 2131166388;
    public static final int renamedaerobar_imageview_dimentation = 2131166389;
    public static final int renamedbottomsheet_default_sheet_width = 2131166390;
    public static final int renamedbubble_padding_side = 2131166391;
    public static final int renamedcart_add_item_button_width = 2131166392;
    public static final int renamedcorner_radius = 2131166393;
    public static final int renamedcorner_radius_huge = 2131166394;
    public static final int renamedcorner_radius_small = 2131166395;
    public static final int renamedcorner_radius_tiny = 2131166396;
    public static final int renameddefault_separator_height = 2131166397;
    public static final int renameddotted_separator_height = 2131166398;
    /**
     * renameddpi_1 (2131166399) sorts between renameddotted_separator_height and
     * renamededit_text_extra_padding, since "dp" falls between "do" and "ed".
     */
    public static final int renameddpi_1 = 2131166399;
    public static final int renamededit_text_extra_padding = 2131166400;
    public static final int renamededittexts_editext_min_height = 2131166401;
    public static final int renamededittexts_edittext_primary_size = 2131166402;
    public static final int renamededittexts_edittext_standard_size = 2131166403;
    public static final int renamededittexts_height = 2131166404;
    public static final int renamedelevation_1dp = 2131166405;
    public static final int renamedelevation_big = 2131166406;
    public static final int renamedelevation_regular = 2131166407;
    public static final int renamedelevation_small = 2131166408;
    public static final int renamedfeatured_image_logo_dimen = 2131166409;
    /**
     * renamedhalf_dp (2131166410) and renamedheight75 (2131166411) are adjacent because 'a'
     * precedes 'e'.
     */
    public static final int renamedhalf_dp = 2131166410;
    public static final int renamedheight75 = 2131166411;
    /**
     * The renamediconfont_ group spans 2131166412 to 2131166422. renamediconfont_size_80 precedes
     * renamediconfont_size_big because digits sort before letters.
     */
    public static final int renamediconfont_emptycase_size = 2131166412;
    public static final int renamediconfont_navbar_bookmark_thick = 2131166413;
    public static final int renamediconfont_size = 2131166414;
    public static final int renamediconfont_size_80 = 2131166415;
    public static final int renamediconfont_size_big = 2131166416;
    public static final int renamediconfont_size_bit_bigger = 2131166417;
    public static final int renamediconfont_size_drawer = 2131166418;
    public static final int renamediconfont_size_larger = 2131166419;
    public static final int renamediconfont_size_medium = 2131166420;
    public static final int renamediconfont_size_regular = 2131166421;
    public static final int renamediconfont_size_sixdp = 2131166422;
    public static final int renamedimage_emptycase_size = 2131166423;
    /**
     * The renamedinternal_textview_ names spell their numbers in words, so they sort by spelling.
     * eight, eighteen, eleven, fifteen, fifty_six, forty, forty_six, fourteen, nine follow each
     * other from 2131166424 upward, and the id order says nothing about the number in the name.
     */
    public static final int renamedinternal_textview_eight = 2131166424;
    public static final int renamedinternal_textview_eighteen = 2131166425;
    public static final int renamedinternal_textview_eleven = 2131166426;
    public static final int renamedinternal_textview_fifteen = 2131166427;
    public static final int renamedinternal_textview_fifty_six = 2131166428;
    public static final int renamedinternal_textview_forty = 2131166429;
    public static final int renamedinternal_textview_forty_six = 2131166430;
    public static final int renamedinternal_textview_fourteen = 2131166431;
    public static final int renamedinternal_textview_nine = 2131166432;
    public static final int renamedinternal_textview_seven = 2131166433;
    public static final int renamedinternal_textview_seventeen = 2131166434;
    public static final int renamedinternal_textview_sixteen = 2131166435;
    public static final int renamedinternal_textview_ten = 2131166436;
    public static final int renamedinternal_textview_thirteen = 2131166437;
    public static final int renamedinternal_textview_thirty_six = 2131166438;
    public static final int renamedinternal_textview_twelve = 2131166439;
    public static final int renamedinternal_textview_twenty = 2131166440;
    public static final int renamedinternal_textview_twenty_eight = 2131166441;
    public static final int renamedinternal_textview_twenty_two = 2131166442;
    public static final int renamedlogin_icon_left_padding = 2131166443;
    public static final int renamedmenu_button_height = 2131166444;
    public static final int renamedmenu_separator_height = 2131166445;
    public static final int renamedmenu_triangle_half_width = 2131166446;
    public static final int renamedmenu_triangle_height = 2131166447;
    public static final int renamednew_padding_7 = 2131166448;
    public static final int renamednew_padding_size_18 = 2131166449;
    public static final int renamednew_zbutton_back_image_height = 2131166450;
    public static final int renamednew_zbutton_height_confirm = 2131166451;
    public static final int renamednew_zbutton_height_default = 2131166452;
    public static final int renamednew_zbutton_parent_height = 2131166453;
    public static final int renamednew_zbutton_small_width = 2131166454;
    /**
     * Within renamednitro_, renamednitro_padding_10, _16 and _8 take 2131166457, 2131166458 and
     * 2131166459. The vertical padding names run 12, 16, 2, 20, 24, 28, 32, 4, 48, 60, 8 by
     * character.
     */
    public static final int renamednitro_between_padding = 2131166455;
    public static final int renamednitro_dummy_bottom_space = 2131166456;
    public static final int renamednitro_padding_10 = 2131166457;
    public static final int renamednitro_padding_16 = 2131166458;
    public static final int renamednitro_padding_8 = 2131166459;
    public static final int renamednitro_side_padding = 2131166460;
    public static final int renamednitro_vertical_padding_12 = 2131166461;
    public static final int renamednitro_vertical_padding_16 = 2131166462;
    public static final int renamednitro_vertical_padding_2 = 2131166463;
    public static final int renamednitro_vertical_padding_20 = 2131166464;
    public static final int renamednitro_vertical_padding_24 = 2131166465;
    public static final int renamednitro_vertical_padding_28 = 2131166466;
    public static final int renamednitro_vertical_padding_32 = 2131166467;
    public static final int renamednitro_vertical_padding_4 = 2131166468;
    public static final int renamednitro_vertical_padding_48 = 2131166469;
    public static final int renamednitro_vertical_padding_60 = 2131166470;
    public static final int renamednitro_vertical_padding_8 = 2131166471;
    public static final int renamedno_content_view_drawable_height = 2131166472;
    public static final int renamedno_content_view_drawable_width = 2131166473;
    public static final int renamedorder_item_rest_square_image_side = 2131166474;
    /**
     * The renamedpadding_ words run big, bigger, biggest, bit_small, huge, medium, regular, side,
     * small, tiny, very_small across 2131166475 to 2131166485. Again, this is character order, not
     * a scale.
     */
    public static final int renamedpadding_big = 2131166475;
    public static final int renamedpadding_bigger = 2131166476;
    public static final int renamedpadding_biggest = 2131166477;
    public static final int renamedpadding_bit_small = 2131166478;
    public static final int renamedpadding_huge = 2131166479;
    public static final int renamedpadding_medium = 2131166480;
    public static final int renamedpadding_regular = 2131166481;
    public static final int renamedpadding_side = 2131166482;
    public static final int renamedpadding_small = 2131166483;
    public static final int renamedpadding_tiny = 2131166484;
    public static final int renamedpadding_very_small = 2131166485;
    /**
     * renamedpayment_ in the singular (2131166486 onward) and the payments_ names above are
     * separate fields. A similar name does not mean the same id.
     */
    public static final int renamedpayment_verification_edit_text_size = 2131166486;
    public static final int renamedpayment_zlistitem_image_height = 2131166487;
    public static final int renamedpayment_zlistitem_image_width = 2131166488;
    public static final int renamedpink_separator_height = 2131166489;
    public static final int renamedpink_separator_width = 2131166490;
    public static final int renamedres_section_top_spacing = 2131166491;
    public static final int renamedrest_header_and_tabs_height = 2131166492;
    public static final int renamedrest_tabs_height = 2131166493;
    public static final int renamedrestaurant_header_height = 2131166494;
    public static final int renamedrestaurant_image_border = 2131166495;
    public static final int renamedrestaurant_image_width = 2131166496;
    public static final int renamedsection_header_bottom_big_padding = 2131166497;
    public static final int renamedsection_header_bottom_padding = 2131166498;
    public static final int renamedsection_header_default_separator_height = 2131166499;
    public static final int renamedsection_header_top_big_padding = 2131166500;
    public static final int renamedsection_header_top_padding = 2131166501;
    public static final int renamedseparator_bold_height = 2131166502;
    public static final int renamedseparator_height = 2131166503;
    public static final int renamedshowcase_corner_radius = 2131166504;
    public static final int renamedstraight_separator_height = 2131166505;
    /**
     * The renamedtextview_ group runs unbroken from 2131166506 to 2131166554. The _kern variants
     * directly follow their base names, as with renamedtextview_buttontext (2131166517) and
     * renamedtextview_buttontext_kern (2131166518).
     */
    public static final int renamedtextview_action_highlighter_tiny = 2131166506;
    public static final int renamedtextview_action_subtitle = 2131166507;
    public static final int renamedtextview_action_title = 2131166508;
    public static final int renamedtextview_basebody = 2131166509;
    public static final int renamedtextview_basebody_para = 2131166510;
    public static final int renamedtextview_basebodybold = 2131166511;
    public static final int renamedtextview_bigtext = 2131166512;
    public static final int renamedtextview_bodylinks = 2131166513;
    public static final int renamedtextview_bodysubtext = 2131166514;
    public static final int renamedtextview_bodytext = 2131166515;
    public static final int renamedtextview_buttonfont = 2131166516;
    public static final int renamedtextview_buttontext = 2131166517;
    public static final int renamedtextview_buttontext_kern = 2131166518;
    public static final int renamedtextview_caption = 2131166519;
    public static final int renamedtextview_count = 2131166520;
    public static final int renamedtextview_descriptors = 2131166521;
    public static final int renamedtextview_foodie_level_tag = 2131166522;
    public static final int renamedtextview_herotext = 2131166523;
    public static final int renamedtextview_highlighter_big = 2131166524;
    public static final int renamedtextview_highlighter_small = 2131166525;
    public static final int renamedtextview_microtext = 2131166526;
    public static final int renamedtextview_navigationlinkstates = 2131166527;
    public static final int renamedtextview_overlaytext = 2131166528;
    public static final int renamedtextview_pageheading = 2131166529;
    public static final int renamedtextview_pagesubheading = 2131166530;
    public static final int renamedtextview_primarytext = 2131166531;
    public static final int renamedtextview_regular_twenty = 2131166532;
    public static final int renamedtextview_res_heading = 2131166533;
    public static final int renamedtextview_sectionheader = 2131166534;
    public static final int renamedtextview_sectionheader_kern = 2131166535;
    public static final int renamedtextview_sectionheading = 2131166536;
    public static final int renamedtextview_sectionsubtext = 2131166537;
    public static final int renamedtextview_smallactionbarbutton = 2131166538;
    public static final int renamedtextview_smalltextbutton = 2131166539;
    public static final int renamedtextview_subtext = 2131166540;
    public static final int renamedtextview_subtext_kern = 2131166541;
    public static final int renamedtextview_tabfontselectedbutton = 2131166542;
    public static final int renamedtextview_tabfontunselectedbutton = 2131166543;
    public static final int renamedtextview_tag = 2131166544;
    public static final int renamedtextview_tag_baby = 2131166545;
    public static final int renamedtextview_tag_big = 2131166546;
    public static final int renamedtextview_tinytext = 2131166547;
    public static final int renamedtextview_title_heading = 2131166548;
    public static final int renamedtextview_title_subheading = 2131166549;
    public static final int renamedtextview_titletext = 2131166550;
    public static final int renamedtextview_underline = 2131166551;
    public static final int renamedtextview_week_badge_micro_mini = 2131166552;
    public static final int renamedtextview_weekbadge = 2131166553;
    public static final int renamedtextview_weekbadge_small = 2131166554;
    public static final int renamedtoolbar_back_icon_size = 2131166555;
    public static final int renamedtoolbar_icon_dropdown_arrow_size = 2131166556;
    /**
     * renamedtranslation_100 (2131166557) precedes renamedtranslation_50 (2131166558) because '1'
     * sorts before '5'.
     */
    public static final int renamedtranslation_100 = 2131166557;
    public static final int renamedtranslation_50 = 2131166558;
    public static final int renamedtwodp = 2131166559;
    public static final int renamedvertical_dotted_separator_width = 2131166560;
    /**
     * The four renamedz_progressview_ constants occupy 2131166561 through 2131166564, with the
     * horizontal heights before the plain sizes because 'h' precedes 's'.
     */
    public static final int renamedz_progressview_horizontal_height_default = 2131166561;
    public static final int renamedz_progressview_horizontal_height_mini = 2131166562;
    public static final int renamedz_progressview_size_default = 2131166563;
    public static final int renamedz_progressview_size_mini = 2131166564;
    public static final int renamedzbutton_corner_radius = 2131166565;
    public static final int renamedzbutton_corner_radius_small = 2131166566;
    public static final int renamedzbutton_height_default = 2131166567;
    public static final int renamedzbutton_height_large = 2131166568;
    public static final int renamedzbutton_height_largest = 2131166569;
    public static final int renamedzbutton_height_medium = 2131166570;
    public static final int renamedzbutton_minimum_height_mini = 2131166571;
    public static final int renamedzbutton_minimum_width_large = 2131166572;
    public static final int renamedzbutton_minimum_width_mini = 2131166573;
    public static final int renamedzbutton_padding_left_default = 2131166574;
    public static final int renamedzbutton_text_large = 2131166575;
    public static final int renamedzbutton_text_large_caps = 2131166576;
    public static final int renamedzbutton_text_largest = 2131166577;
    public static final int renamedzbutton_text_mini = 2131166578;
    public static final int renamedzbutton_text_mini_caps = 2131166579;
    /**
     * renamedziamgeview_user_circular_big_height (2131166580) comes before every
     * renamedzimageview_ name because "zia" sorts before "zim". Use the spelling exactly as
     * declared.
     */
    public static final int renamedziamgeview_user_circular_big_height = 2131166580;
    public static final int renamedziamgeview_user_circular_big_width = 2131166581;
    public static final int renamedzimageview_restaurant_big_corner_radius = 2131166582;
    public static final int renamedzimageview_restaurant_big_height = 2131166583;
    public static final int renamedzimageview_restaurant_big_width = 2131166584;
    public static final int renamedzimageview_restaurant_normal_corner_radius = 2131166585;
    public static final int renamedzimageview_restaurant_normal_height = 2131166586;
    public static final int renamedzimageview_restaurant_normal_width = 2131166587;
    public static final int renamedzimageview_restaurant_small_height = 2131166588;
    public static final int renamedzimageview_restaurant_small_width = 2131166589;
    public static final int renamedzimageview_thumbnail_corner_radius = 2131166590;
    public static final int renamedzimageview_user_height = 2131166591;
    public static final int renamedzimageview_user_small_height = 2131166592;
    public static final int renamedzimageview_user_small_width = 2131166593;
    public static final int renamedzimageview_user_tiny_height = 2131166594;
    public static final int renamedzimageview_user_tiny_width = 2131166595;
    public static final int renamedzimageview_user_width = 2131166596;
    public static final int renamedztext_view_week_badge_min_width = 2131166597;
    /**
     * The two renamedzuk_button_ fields close the run, with renamedzuk_button_side at 2131166599.
     */
    public static final int renamedzuk_button_half_height = 2131166598;
    public static final int renamedzuk_button_side = 2131166599;
    /**
     * subtitle_corner_radius is 2131166907. The next field, subtitle_outline_width, is 2131166910,
     * so 2131166908 and 2131166909 name no constant in this class.
     */
    public static final int subtitle_corner_radius = 2131166907;
    public static final int subtitle_outline_width = 2131166910;
    /**
     * The two subtitle_shadow_ ids, 2131166911 and 2131166912, follow subtitle_outline_width
     * without a gap.
     */
    public static final int subtitle_shadow_offset = 2131166911;
    public static final int subtitle_shadow_radius = 2131166912;
    /**
     * The last run is eight consecutive tooltip_ ids, 2131167098 through 2131167105.
     * tooltip_y_offset_touch at 2131167105 is the largest value in the class.
     */
    public static final int tooltip_corner_radius = 2131167098;
    public static final int tooltip_horizontal_padding = 2131167099;
    public static final int tooltip_margin = 2131167100;
    /**
     * tooltip_precise_anchor_extra_offset (2131167101) and tooltip_precise_anchor_threshold
     * (2131167102) are adjacent because "e" precedes "t" after the shared prefix.
     */
    public static final int tooltip_precise_anchor_extra_offset = 2131167101;
    public static final int tooltip_precise_anchor_threshold = 2131167102;
    public static final int tooltip_vertical_padding = 2131167103;
    public static final int tooltip_y_offset_non_touch = 2131167104;
    public static final int tooltip_y_offset_touch = 2131167105;
}
