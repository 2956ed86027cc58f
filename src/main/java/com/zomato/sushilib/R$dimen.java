/*
 * Holds a flat table of named int constants and nothing else: every member is a public static
 * final int set from a literal, with no methods and no field that can change. Callers read a value
 * by naming the field. Because each field is a compile-time constant, Java copies its number into
 * the caller's compiled code instead of fetching it from here at run time. Values rise strictly
 * from the first field to the last, so no two fields share a number, and the fields appear in the
 * same order as their names sort by character code.
 */
package com.zomato.sushilib;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java gives it a
 * public no-argument one, though nothing here needs an instance because every member is static.
 * The $ is an ordinary identifier character, so this is a top-level class whose simple name is
 * R$dimen, and callers must write it that way. Because the fields are constant variables, reading
 * one does not trigger initialization of this class, and any of them may serve as a switch case
 * label. Editing a literal here changes nothing in already compiled callers until they are
 * compiled again.
 */
public final class R$dimen {
    /**
     * Starts 78 fields sharing the abc_ prefix. From this field's 2131165191 the values climb by
     * exactly one per field through abc_select_dialog_padding_start_material at 2131165249, so
     * inside that stretch any value follows from the first. For example,
     * abc_action_bar_elevation_material, the sixth field, is 2131165191 + 5 = 2131165196.
     */
    public static final int abc_action_bar_content_inset_material = 2131165191;
    public static final int abc_action_bar_content_inset_with_nav = 2131165192;
    public static final int abc_action_bar_default_height_material = 2131165193;
    public static final int abc_action_bar_default_padding_end_material = 2131165194;
    public static final int abc_action_bar_default_padding_start_material = 2131165195;
    public static final int abc_action_bar_elevation_material = 2131165196;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165197;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165198;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165199;
    public static final int abc_action_bar_stacked_max_height = 2131165200;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165201;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165202;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165203;
    public static final int abc_action_button_min_height_material = 2131165204;
    public static final int abc_action_button_min_width_material = 2131165205;
    public static final int abc_action_button_min_width_overflow_material = 2131165206;
    public static final int abc_alert_dialog_button_bar_height = 2131165207;
    public static final int abc_alert_dialog_button_dimen = 2131165208;
    public static final int abc_button_inset_horizontal_material = 2131165209;
    public static final int abc_button_inset_vertical_material = 2131165210;
    public static final int abc_button_padding_horizontal_material = 2131165211;
    public static final int abc_button_padding_vertical_material = 2131165212;
    public static final int abc_cascading_menus_min_smallest_width = 2131165213;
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
     * This pair holds 2131165230 and 2131165231. The similarly named disabled_alpha_material_dark
     * and disabled_alpha_material_light further down are separate fields with their own numbers,
     * 2131165536 and 2131165537, so the two pairs are not interchangeable.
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
     * The count breaks here: the field above holds 2131165249 and this one holds 2131165253, so no
     * field in the class holds 2131165250, 2131165251 or 2131165252. From this point the abc_
     * fields run consecutively again, 19 of them, up to 2131165271 on
     * abc_text_size_title_material_toolbar.
     */
    public static final int abc_switch_padding = 2131165253;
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
    public static final int abc_text_size_subtitle_material_toolbar = 2131165269;
    public static final int abc_text_size_title_material = 2131165270;
    public static final int abc_text_size_title_material_toolbar = 2131165271;
    /**
     * Three cardview_ fields, 2131165341 to 2131165343. The jump of 70 from the last abc_ value,
     * 2131165271, shows that offsets between prefix groups follow no fixed step, so a value in one
     * group cannot be derived from a value in another.
     */
    public static final int cardview_compat_inset_shadow = 2131165341;
    public static final int cardview_default_elevation = 2131165342;
    public static final int cardview_default_radius = 2131165343;
    /**
     * Seven compat_ fields, numbered 2131165404 through 2131165410 with no gap; 2131165410 -
     * 2131165404 + 1 = 7 confirms the run is unbroken.
     */
    public static final int compat_button_inset_horizontal_material = 2131165404;
    public static final int compat_button_inset_vertical_material = 2131165405;
    public static final int compat_button_padding_horizontal_material = 2131165406;
    public static final int compat_button_padding_vertical_material = 2131165407;
    public static final int compat_control_corner_material = 2131165408;
    public static final int compat_notification_large_icon_max_height = 2131165409;
    public static final int compat_notification_large_icon_max_width = 2131165410;
    /**
     * The design_ block has 44 fields, consecutive from 2131165464 to 2131165507. Within it the
     * names still set the order: design_bottom_navigation_active_item_max_width at 2131165465
     * comes before design_bottom_navigation_active_item_min_width at 2131165466 because max sorts
     * before min.
     */
    public static final int design_appbar_elevation = 2131165464;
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
     * Two fields on 2131165536 and 2131165537, whose names sort after the design_ entries and
     * before fastscroll_, matching where their numbers fall.
     */
    public static final int disabled_alpha_material_dark = 2131165536;
    public static final int disabled_alpha_material_light = 2131165537;
    /**
     * Three fastscroll_ fields, 2131165597 to 2131165599, sitting 60 above the last disabled_
     * value, 2131165537.
     */
    public static final int fastscroll_default_thickness = 2131165597;
    public static final int fastscroll_margin = 2131165598;
    public static final int fastscroll_minimum_range = 2131165599;
    /**
     * Three highlight_ fields end at 2131165664 and the hint_ fields below start at 2131165666, so
     * 2131165665 belongs to no field in this class.
     */
    public static final int highlight_alpha_material_colored = 2131165662;
    public static final int highlight_alpha_material_dark = 2131165663;
    public static final int highlight_alpha_material_light = 2131165664;
    /**
     * Four hint_ fields, 2131165666 through 2131165669. Each dark and light pair sits on adjacent
     * numbers, with dark first because d sorts before l.
     */
    public static final int hint_alpha_material_dark = 2131165666;
    public static final int hint_alpha_material_light = 2131165667;
    public static final int hint_pressed_alpha_material_dark = 2131165668;
    public static final int hint_pressed_alpha_material_light = 2131165669;
    /**
     * Three item_touch_helper_ fields on 2131165752, 2131165753 and 2131165754, in name order:
     * max_drag_scroll_per_frame, then swipe_escape_max_velocity, then swipe_escape_velocity.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165752;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165753;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165754;
    /**
     * Opens 48 consecutive mtrl_ fields, 2131165915 to 2131165962. The capital O in this field's
     * name explains its place: by character code O is 79 and _ is 95. So
     * mtrl_bottomappbar_fabOffsetEndMode sorts ahead of mtrl_bottomappbar_fab_cradle_margin and
     * holds the lower number, 2131165915 against 2131165916.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165915;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165916;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165917;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165918;
    public static final int mtrl_bottomappbar_height = 2131165919;
    /**
     * The mtrl_btn_ fields cover 22 entries here without a gap, from 2131165920 on
     * mtrl_btn_corner_radius to 2131165941 on mtrl_btn_z.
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
     * Fifteen notification_ fields, 2131166036 to 2131166050, consecutive. They begin 74 above the
     * last mtrl_ value, 2131165962.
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
    public static final int notification_top_pad = 2131166049;
    public static final int notification_top_pad_large_text = 2131166050;
    /**
     * Begins 65 sushi_ fields spanning 2131166913 to 2131166989. Unlike the earlier groups this
     * span is not filled: 2131166989 - 2131166913 + 1 = 77 numbers for 65 fields leaves 12 numbers
     * that no field uses. Stepping by one from a known sushi_ value therefore does not reliably
     * land on the next field.
     */
    public static final int sushi_action_item_drawable_size = 2131166913;
    public static final int sushi_action_item_size = 2131166914;
    public static final int sushi_big_rating_min_width = 2131166915;
    public static final int sushi_button_icon_padding = 2131166916;
    public static final int sushi_button_large_minheight = 2131166917;
    public static final int sushi_button_medium_minheight = 2131166918;
    public static final int sushi_button_small_minheight = 2131166919;
    public static final int sushi_corner_radius = 2131166920;
    /**
     * The values skip 2131166921 and 2131166922 between sushi_corner_radius and this field. The
     * digits 200, 300 and 500 are part of the names only; they are not the field values and play
     * no part in the numbering.
     */
    public static final int sushi_iconsize_200 = 2131166923;
    public static final int sushi_iconsize_300 = 2131166924;
    public static final int sushi_iconsize_500 = 2131166925;
    public static final int sushi_large_capsule_tag_corner_radius = 2131166926;
    public static final int sushi_listing_image_size = 2131166927;
    public static final int sushi_outline_button_stroke_width = 2131166928;
    public static final int sushi_rating_tag_large_minwidth = 2131166929;
    public static final int sushi_rating_tag_medium_minwidth = 2131166930;
    public static final int sushi_rating_tag_nano_minwidth = 2131166931;
    public static final int sushi_rating_tag_small_minwidth = 2131166932;
    public static final int sushi_rating_tag_tiny_minwidth = 2131166933;
    public static final int sushi_small_capsule_tag_corner_radius = 2131166934;
    public static final int sushi_small_rating_min_width = 2131166935;
    /**
     * The 14 sushi_spacing_ fields spread over 2131166936 to 2131166956, which is 21 numbers. That
     * leaves 7 unused among them: 2131166937, 2131166939, 2131166944, 2131166948, 2131166950,
     * 2131166952 and 2131166954. Their listed order, alone through pico, follows the names alone.
     */
    public static final int sushi_spacing_alone = 2131166936;
    public static final int sushi_spacing_base = 2131166938;
    public static final int sushi_spacing_between = 2131166940;
    public static final int sushi_spacing_between_large = 2131166941;
    public static final int sushi_spacing_between_small = 2131166942;
    public static final int sushi_spacing_extra = 2131166943;
    public static final int sushi_spacing_femto = 2131166945;
    public static final int sushi_spacing_loose = 2131166946;
    public static final int sushi_spacing_macro = 2131166947;
    public static final int sushi_spacing_micro = 2131166949;
    public static final int sushi_spacing_mini = 2131166951;
    public static final int sushi_spacing_nano = 2131166953;
    public static final int sushi_spacing_page_side = 2131166955;
    public static final int sushi_spacing_pico = 2131166956;
    /**
     * sushi_stoke_width_small holds 2131166958; 2131166957, between it and sushi_spacing_pico, is
     * unused.
     */
    public static final int sushi_stoke_width_small = 2131166958;
    /**
     * The 18 sushi_tag_ fields that start here are consecutive, 2131166959 to 2131166976. For each
     * of large, medium, nano, small and tiny, the horizontal_padding, textsize and
     * vertical_padding fields sit on three adjacent numbers in that order.
     */
    public static final int sushi_tag_capsule_corner_radius = 2131166959;
    public static final int sushi_tag_extra_rounded_corner_radius = 2131166960;
    public static final int sushi_tag_large_horizontal_padding = 2131166961;
    public static final int sushi_tag_large_textsize = 2131166962;
    public static final int sushi_tag_large_vertical_padding = 2131166963;
    public static final int sushi_tag_medium_horizontal_padding = 2131166964;
    public static final int sushi_tag_medium_textsize = 2131166965;
    public static final int sushi_tag_medium_vertical_padding = 2131166966;
    public static final int sushi_tag_nano_horizontal_padding = 2131166967;
    public static final int sushi_tag_nano_textsize = 2131166968;
    public static final int sushi_tag_nano_vertical_padding = 2131166969;
    public static final int sushi_tag_rounded_corner_radius = 2131166970;
    public static final int sushi_tag_small_horizontal_padding = 2131166971;
    public static final int sushi_tag_small_textsize = 2131166972;
    public static final int sushi_tag_small_vertical_padding = 2131166973;
    public static final int sushi_tag_tiny_horizontal_padding = 2131166974;
    public static final int sushi_tag_tiny_textsize = 2131166975;
    public static final int sushi_tag_tiny_vertical_padding = 2131166976;
    public static final int sushi_text_button_icon_padding = 2131166977;
    /**
     * The textsize run holds 2131166979 for 050 and 2131166981 for 100, skipping 2131166980, then
     * 2131166982 through 2131166989 for 200 to 900. With its leading zero, 050 sorts before 100 as
     * text, which keeps the name order and the value order in step.
     */
    public static final int sushi_textsize_050 = 2131166979;
    public static final int sushi_textsize_100 = 2131166981;
    public static final int sushi_textsize_200 = 2131166982;
    public static final int sushi_textsize_300 = 2131166983;
    public static final int sushi_textsize_400 = 2131166984;
    public static final int sushi_textsize_500 = 2131166985;
    public static final int sushi_textsize_600 = 2131166986;
    public static final int sushi_textsize_700 = 2131166987;
    public static final int sushi_textsize_800 = 2131166988;
    public static final int sushi_textsize_900 = 2131166989;
    /**
     * Eight tooltip_ fields, consecutive from 2131167098 to 2131167105, form the last group. They
     * begin 109 above the last sushi_ value, 2131166989.
     */
    public static final int tooltip_corner_radius = 2131167098;
    public static final int tooltip_horizontal_padding = 2131167099;
    public static final int tooltip_margin = 2131167100;
    public static final int tooltip_precise_anchor_extra_offset = 2131167101;
    public static final int tooltip_precise_anchor_threshold = 2131167102;
    public static final int tooltip_vertical_padding = 2131167103;
    public static final int tooltip_y_offset_non_touch = 2131167104;
    /**
     * This is the largest value in the class, so every field lies between 2131165191 and
     * 2131167105 inclusive. A number in that range is not necessarily a field, since several
     * ranges inside it are unused.
     */
    public static final int tooltip_y_offset_touch = 2131167105;
}
