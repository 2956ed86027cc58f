/*
 * Maps color resource names to the integer ids that Android resource lookups take, so other code
 * can name a color by field instead of by raw number. No field holds a color itself: a caller
 * passes the id to a lookup such as Resources.getColor, ContextCompat.getColor or
 * getColorStateList to get the ARGB value or state list. Most fields are compile-time constants
 * with inline initializers. The rest are blank finals that the static block at the end assigns, so
 * callers read them at runtime and their first read starts class initialization. There are no
 * methods and no state beyond these values.
 */
package com.zomato.ui.lib;

/**
 * All members are static finals, so instances would carry nothing. Every id here has the same high
 * half, 0x7f06, and differs only in its low 16 bits, which is what tells one color from another.
 */
public final class R$color {

    /**
     * Each field is a resource id, not a color: passing it straight to an API that wants an ARGB
     * int, such as a text color setter, paints a color made from the id's bits, here 0x7f060003,
     * instead of the resource's color. Resolve it through a resource lookup first.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060003;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060004;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060005;
    public static final int abc_btn_colored_text_material = 0x7f060006;
    public static final int abc_color_highlight_material = 0x7f060007;
    public static final int abc_decor_view_status_guard = 0x7f060008;
    public static final int abc_decor_view_status_guard_light = 0x7f060009;
    public static final int abc_hint_foreground_material_dark = 0x7f06000a;
    public static final int abc_hint_foreground_material_light = 0x7f06000b;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000c;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000d;
    public static final int abc_primary_text_material_dark = 0x7f06000e;
    public static final int abc_primary_text_material_light = 0x7f06000f;
    public static final int abc_search_url_text = 0x7f060010;
    public static final int abc_search_url_text_normal = 0x7f060011;
    public static final int abc_search_url_text_pressed = 0x7f060012;
    public static final int abc_search_url_text_selected = 0x7f060013;
    public static final int abc_secondary_text_material_dark = 0x7f060014;
    public static final int abc_secondary_text_material_light = 0x7f060015;
    public static final int abc_tint_btn_checkable = 0x7f060016;
    public static final int abc_tint_default = 0x7f060017;
    public static final int abc_tint_edittext = 0x7f060018;
    public static final int abc_tint_seek_thumb = 0x7f060019;
    public static final int abc_tint_spinner = 0x7f06001a;
    public static final int abc_tint_switch_track = 0x7f06001b;
    /**
     * The ids are not a gapless run: accent_material_light is 0x7f06001d and the next field jumps
     * to 0x7f06001f, skipping 0x7f06001e. So no code should reach one color by adding an offset to
     * another field's id; use each field by name.
     */
    public static final int accent_material_dark = 0x7f06001c;
    public static final int accent_material_light = 0x7f06001d;
    public static final int androidx_core_ripple_material_light = 0x7f06001f;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060020;
    public static final int background_floating_material_dark = 0x7f060024;
    public static final int background_floating_material_light = 0x7f060025;
    public static final int background_material_dark = 0x7f060026;
    public static final int background_material_light = 0x7f060027;
    public static final int black_with_8_alpha = 0x7f06002d;
    public static final int blue_light_gradient = 0x7f060032;
    /**
     * A blank final with no initializer: Java's definite assignment rule requires the static block
     * to assign it exactly once, here with 0x7f060034. Dropping that assignment, or assigning it
     * twice, stops the class from compiling. Because it is not a constant expression, it cannot be
     * a case label in a switch, and each use reads the field at runtime.
     */
    public static final int blur_view_background;
    public static final int bright_foreground_disabled_material_dark = 0x7f060038;
    public static final int bright_foreground_disabled_material_light = 0x7f060039;
    public static final int bright_foreground_inverse_material_dark = 0x7f06003a;
    public static final int bright_foreground_inverse_material_light = 0x7f06003b;
    public static final int bright_foreground_material_dark = 0x7f06003c;
    public static final int bright_foreground_material_light = 0x7f06003d;
    public static final int button_material_dark = 0x7f060042;
    public static final int button_material_light = 0x7f060043;
    public static final int cardview_dark_background = 0x7f060044;
    public static final int cardview_light_background = 0x7f060045;
    public static final int cardview_shadow_end_color = 0x7f060046;
    public static final int cardview_shadow_start_color = 0x7f060047;
    /**
     * Four of these five neighbors come from the static block while color_black_alpha_twenty_five
     * has an inline value, so they act differently at compile time even though their ids run on
     * without a break: eighty 0x7f060057, fifty 0x58, forty_four 0x59, sixty 0x5a, twenty_five
     * 0x5b. Only twenty_five may be used as a switch case label.
     */
    public static final int color_black_alpha_eighty;
    public static final int color_black_alpha_fifty;
    public static final int color_black_alpha_forty_four;
    public static final int color_black_alpha_sixty;
    public static final int color_black_alpha_twenty_five = 0x7f06005b;
    public static final int color_bottom_scrim = 0x7f060065;
    public static final int color_disabled_grey = 0x7f060069;
    public static final int color_green = 0x7f060076;
    public static final int color_grey_hundred_trans_nighty_eight = 0x7f060079;
    public static final int color_light_grey = 0x7f060082;
    public static final int color_light_grey_for_tabs = 0x7f060083;
    public static final int color_light_orange = 0x7f060085;
    public static final int color_light_red = 0x7f060086;
    public static final int color_pink_separator = 0x7f06008c;
    /**
     * Both ids are set in the static block, color_transluecent_icon_background to 0x7f0600b0 and
     * color_transparent to 0x7f0600b1. Keep the spelling of the first name as it is: code that
     * uses it matches it character for character.
     */
    public static final int color_transluecent_icon_background;
    public static final int color_transparent;
    public static final int color_treats_text = 0x7f0600b4;
    public static final int color_white_with_alpha_eighty;
    public static final int default_placeholder_color = 0x7f0600f0;
    /**
     * Mixed group: the plain shimmer fields are blank finals filled in the static block
     * (0x7f0600f1, 0x7f0600f2, 0x7f0600f4), while the two _force_dark fields are inline constants
     * (0x7f0600f3, 0x7f0600f5). The ids interleave, so a plain field and its _force_dark partner
     * sit one apart.
     */
    public static final int default_shimmer_child_textview_color;
    public static final int default_shimmer_child_view_color;
    public static final int default_shimmer_child_view_color_force_dark = 0x7f0600f3;
    public static final int default_shimmer_color;
    public static final int default_shimmer_color_force_dark = 0x7f0600f5;
    public static final int design_bottom_navigation_shadow_color = 0x7f0600f7;
    public static final int design_default_color_primary = 0x7f0600f8;
    public static final int design_default_color_primary_dark = 0x7f0600f9;
    public static final int design_error = 0x7f0600fa;
    public static final int design_fab_shadow_end_color = 0x7f0600fb;
    public static final int design_fab_shadow_mid_color = 0x7f0600fc;
    public static final int design_fab_shadow_start_color = 0x7f0600fd;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600fe;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600ff;
    public static final int design_fab_stroke_top_inner_color = 0x7f060100;
    public static final int design_fab_stroke_top_outer_color = 0x7f060101;
    public static final int design_snackbar_background_color = 0x7f060102;
    public static final int design_tint_password_toggle = 0x7f060103;
    public static final int dim_foreground_disabled_material_dark = 0x7f060104;
    public static final int dim_foreground_disabled_material_light = 0x7f060105;
    public static final int dim_foreground_material_dark = 0x7f060106;
    public static final int dim_foreground_material_light = 0x7f060107;
    public static final int disabled_grey_fifty = 0x7f060109;
    public static final int error_color_material_dark = 0x7f06010b;
    public static final int error_color_material_light = 0x7f06010c;
    public static final int exo_edit_mode_background_color = 0x7f06010d;
    public static final int exo_error_message_background_color = 0x7f06010e;
    public static final int foreground_material_dark = 0x7f060114;
    public static final int foreground_material_light = 0x7f060115;
    public static final int gold_dark = 0x7f060116;
    public static final int gold_light = 0x7f060118;
    public static final int gold_medium = 0x7f06011a;
    public static final int highlighted_text_material_dark = 0x7f060127;
    public static final int highlighted_text_material_light = 0x7f060128;
    public static final int light_grey_with_alpha = 0x7f060132;
    /**
     * Ids follow the character order of names, not the numeric value of a suffix:
     * material_grey_300 is 0x7f06013f and material_grey_50 comes after it at 0x7f060140, because
     * "5" sorts after "3". Code that walks these shades from light to dark must list them by name,
     * not by rising id.
     */
    public static final int material_blue_grey_800 = 0x7f060139;
    public static final int material_blue_grey_900 = 0x7f06013a;
    public static final int material_blue_grey_950 = 0x7f06013b;
    public static final int material_deep_teal_200 = 0x7f06013c;
    public static final int material_deep_teal_500 = 0x7f06013d;
    public static final int material_grey_100 = 0x7f06013e;
    public static final int material_grey_300 = 0x7f06013f;
    public static final int material_grey_50 = 0x7f060140;
    public static final int material_grey_600 = 0x7f060141;
    public static final int material_grey_800 = 0x7f060142;
    public static final int material_grey_850 = 0x7f060143;
    public static final int material_grey_900 = 0x7f060144;
    /**
     * Assigned 0x7f060146 in the static block, so it is read at runtime rather than copied into
     * callers when they compile.
     */
    public static final int menu_button_message_bg;
    public static final int menu_tabs_bg_color = 0x7f06014c;
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f06014d;
    public static final int mtrl_bottom_nav_item_tint = 0x7f06014e;
    public static final int mtrl_btn_bg_color_disabled = 0x7f06014f;
    public static final int mtrl_btn_bg_color_selector = 0x7f060150;
    public static final int mtrl_btn_ripple_color = 0x7f060151;
    public static final int mtrl_btn_stroke_color_selector = 0x7f060152;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f060153;
    public static final int mtrl_btn_text_color_disabled = 0x7f060154;
    public static final int mtrl_btn_text_color_selector = 0x7f060155;
    public static final int mtrl_btn_transparent_bg_color = 0x7f060156;
    public static final int mtrl_chip_background_color = 0x7f060157;
    public static final int mtrl_chip_close_icon_tint = 0x7f060158;
    public static final int mtrl_chip_ripple_color = 0x7f060159;
    public static final int mtrl_chip_text_color = 0x7f06015a;
    public static final int mtrl_fab_ripple_color = 0x7f06015b;
    public static final int mtrl_scrim_color = 0x7f06015c;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f06015d;
    public static final int mtrl_tabs_icon_color_selector = 0x7f06015e;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06015f;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060160;
    public static final int mtrl_tabs_ripple_color = 0x7f060161;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060162;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060163;
    public static final int mtrl_textinput_disabled_color = 0x7f060164;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060165;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060166;
    public static final int notification_action_color_filter = 0x7f06016a;
    public static final int notification_icon_bg_color = 0x7f06016b;
    public static final int notification_material_background_media_default_color = 0x7f06016c;
    /**
     * A wide break in the ids: notification_material_background_media_default_color is 0x7f06016c
     * and this field is 0x7f06020c, a jump of 0xa0, which is 160 values. This holds no other
     * field, which is another reason never to derive ids by arithmetic.
     */
    public static final int primary_dark_material_dark = 0x7f06020c;
    public static final int primary_dark_material_light = 0x7f06020d;
    public static final int primary_material_dark = 0x7f06020e;
    public static final int primary_material_light = 0x7f06020f;
    public static final int primary_text_default_material_dark = 0x7f060210;
    public static final int primary_text_default_material_light = 0x7f060211;
    public static final int primary_text_disabled_material_dark = 0x7f060212;
    public static final int primary_text_disabled_material_light = 0x7f060213;
    public static final int ribbon_layout_background = 0x7f0602a6;
    public static final int ripple_material_dark = 0x7f0602a8;
    public static final int ripple_material_light = 0x7f0602a9;
    public static final int runnr_orange = 0x7f0602aa;
    public static final int secondary_text_default_material_dark = 0x7f0602af;
    public static final int secondary_text_default_material_light = 0x7f0602b0;
    public static final int secondary_text_disabled_material_dark = 0x7f0602b1;
    public static final int secondary_text_disabled_material_light = 0x7f0602b2;
    /**
     * Set in the static block to 0x7f0602bd; like every blank final here it cannot be a switch
     * case label.
     */
    public static final int stepper_feedback;
    /**
     * sushi_black and the first shades of the blue series get their values only in the static
     * block (sushi_black 0x7f0602c0, blue_050 0x7f0602c1, blue_100 0x7f0602c2), while blue_200 and
     * blue_300 are inline constants.
     */
    public static final int sushi_black;
    public static final int sushi_blue_050;
    public static final int sushi_blue_100;
    public static final int sushi_blue_200 = 0x7f0602c3;
    public static final int sushi_blue_300 = 0x7f0602c4;
    /**
     * Worked trace of a mixed run: blue_300 is inline at 0x7f0602c4, blue_400 and blue_500 come
     * from the static block at 0x7f0602c5 and 0x7f0602c6, then blue_600, also from the static
     * block, is 0x7f0602c9, skipping three values, and blue_700 is inline at 0x7f0602ca. A switch
     * over these ids can only name the inline ones.
     */
    public static final int sushi_blue_400;
    public static final int sushi_blue_500;
    public static final int sushi_blue_600;
    public static final int sushi_blue_700 = 0x7f0602ca;
    public static final int sushi_blue_800 = 0x7f0602cb;
    public static final int sushi_blue_900 = 0x7f0602cc;
    /**
     * Sits inside the shade ranges by name order, at 0x7f0602cd between sushi_blue_900 and
     * sushi_brown_050, so a loop over a color series by id range would pick it up as if it were a
     * shade.
     */
    public static final int sushi_bottom_nav_text_color_selector = 0x7f0602cd;
    public static final int sushi_brown_050;
    public static final int sushi_brown_100 = 0x7f0602cf;
    public static final int sushi_brown_200 = 0x7f0602d0;
    public static final int sushi_brown_300 = 0x7f0602d1;
    public static final int sushi_brown_400 = 0x7f0602d2;
    public static final int sushi_brown_500 = 0x7f0602d3;
    public static final int sushi_brown_600 = 0x7f0602d4;
    public static final int sushi_brown_700 = 0x7f0602d5;
    public static final int sushi_brown_800 = 0x7f0602d6;
    public static final int sushi_brown_900 = 0x7f0602d7;
    public static final int sushi_button_bg_color_disabled = 0x7f0602d8;
    public static final int sushi_button_text_color_disabled = 0x7f0602d9;
    public static final int sushi_cider_050 = 0x7f0602da;
    public static final int sushi_cider_100;
    public static final int sushi_cider_200 = 0x7f0602dc;
    public static final int sushi_cider_300 = 0x7f0602dd;
    public static final int sushi_cider_400 = 0x7f0602de;
    public static final int sushi_cider_500 = 0x7f0602df;
    public static final int sushi_cider_600 = 0x7f0602e0;
    public static final int sushi_cider_700 = 0x7f0602e1;
    public static final int sushi_cider_800 = 0x7f0602e2;
    public static final int sushi_cider_900 = 0x7f0602e3;
    public static final int sushi_color_bg_grey_2 = 0x7f0602e4;
    public static final int sushi_color_blue = 0x7f0602e7;
    public static final int sushi_color_dark_red = 0x7f0602ec;
    public static final int sushi_color_dusty_grey = 0x7f0602f1;
    public static final int sushi_color_green = 0x7f0602f4;
    public static final int sushi_green_050 = 0x7f060307;
    public static final int sushi_green_100 = 0x7f060308;
    public static final int sushi_green_200;
    public static final int sushi_green_300 = 0x7f06030a;
    public static final int sushi_green_400 = 0x7f06030b;
    public static final int sushi_green_500;
    public static final int sushi_green_600;
    public static final int sushi_green_700 = 0x7f06030e;
    public static final int sushi_green_800;
    public static final int sushi_green_900 = 0x7f060310;
    /**
     * The whole grey series is blank finals set in the static block, in one unbroken run from
     * grey_050 at 0x7f060311 up to grey_900 at 0x7f06031a, ten ids with no gap. None of them can
     * be a case label, and each read of one goes through the field at runtime.
     */
    public static final int sushi_grey_050;
    public static final int sushi_grey_100;
    public static final int sushi_grey_200;
    public static final int sushi_grey_300;
    public static final int sushi_grey_400;
    public static final int sushi_grey_500;
    public static final int sushi_grey_600;
    public static final int sushi_grey_700;
    public static final int sushi_grey_800;
    public static final int sushi_grey_900;
    /**
     * Keep this name's spelling as it stands; it is matched exactly by any code that refers to it.
     */
    public static final int sushi_home_seperator_color = 0x7f06031b;
    public static final int sushi_indigo_050 = 0x7f06031c;
    public static final int sushi_indigo_100 = 0x7f06031d;
    public static final int sushi_indigo_200;
    public static final int sushi_indigo_300 = 0x7f06031f;
    public static final int sushi_indigo_400 = 0x7f060320;
    public static final int sushi_indigo_500 = 0x7f060321;
    public static final int sushi_indigo_600 = 0x7f060322;
    public static final int sushi_indigo_700 = 0x7f060323;
    public static final int sushi_indigo_800 = 0x7f060324;
    public static final int sushi_indigo_900 = 0x7f060325;
    public static final int sushi_lime_050 = 0x7f060326;
    public static final int sushi_lime_100 = 0x7f060327;
    public static final int sushi_lime_200 = 0x7f060328;
    public static final int sushi_lime_300 = 0x7f060329;
    public static final int sushi_lime_400 = 0x7f06032a;
    public static final int sushi_lime_500 = 0x7f06032b;
    public static final int sushi_lime_600 = 0x7f06032c;
    public static final int sushi_lime_700 = 0x7f06032d;
    public static final int sushi_lime_800 = 0x7f06032e;
    public static final int sushi_lime_900 = 0x7f06032f;
    public static final int sushi_orange_050 = 0x7f060330;
    public static final int sushi_orange_100 = 0x7f060331;
    public static final int sushi_orange_200 = 0x7f060332;
    public static final int sushi_orange_300;
    public static final int sushi_orange_400;
    public static final int sushi_orange_500;
    public static final int sushi_orange_600 = 0x7f060336;
    public static final int sushi_orange_700 = 0x7f060337;
    public static final int sushi_orange_800 = 0x7f060338;
    public static final int sushi_orange_900 = 0x7f060339;
    public static final int sushi_pink_050 = 0x7f06033a;
    public static final int sushi_pink_100;
    public static final int sushi_pink_200 = 0x7f06033c;
    public static final int sushi_pink_300 = 0x7f06033d;
    public static final int sushi_pink_400;
    public static final int sushi_pink_500 = 0x7f06033f;
    public static final int sushi_pink_600 = 0x7f060340;
    public static final int sushi_pink_700 = 0x7f060341;
    public static final int sushi_pink_800 = 0x7f060342;
    public static final int sushi_pink_900 = 0x7f060343;
    public static final int sushi_purple_050 = 0x7f060344;
    public static final int sushi_purple_100 = 0x7f060345;
    public static final int sushi_purple_200 = 0x7f060346;
    public static final int sushi_purple_300 = 0x7f060347;
    public static final int sushi_purple_400 = 0x7f060348;
    public static final int sushi_purple_500;
    public static final int sushi_purple_600 = 0x7f06034a;
    public static final int sushi_purple_700 = 0x7f06034b;
    public static final int sushi_purple_800 = 0x7f06034c;
    public static final int sushi_purple_900;
    /**
     * The five rating ids run without a gap, rating_1 at 0x7f06034e through rating_5 at
     * 0x7f060352, and the two fields after them continue at 0x7f060353 and 0x7f060354. Even so,
     * choosing a rating color by name, for rating 3 sushi_rating_3, keeps code right if the ids
     * move, where sushi_rating_1 plus 2 only works while this adjacency lasts.
     */
    public static final int sushi_rating_1 = 0x7f06034e;
    public static final int sushi_rating_2 = 0x7f06034f;
    public static final int sushi_rating_3 = 0x7f060350;
    public static final int sushi_rating_4 = 0x7f060351;
    public static final int sushi_rating_5 = 0x7f060352;
    public static final int sushi_rating_color_selector = 0x7f060353;
    public static final int sushi_rating_unchecked = 0x7f060354;
    /**
     * Most of the red series is filled in by the static block: 050, 100 and 300 through 700
     * (0x7f060355, 0x56, 0x58 to 0x5c), while red_200 (0x7f060357), red_800 and red_900 are inline
     * constants. Treat red_500 and its static-block siblings as runtime values, not compile-time
     * constants.
     */
    public static final int sushi_red_050;
    public static final int sushi_red_100;
    public static final int sushi_red_200 = 0x7f060357;
    public static final int sushi_red_300;
    public static final int sushi_red_400;
    public static final int sushi_red_500;
    public static final int sushi_red_600;
    public static final int sushi_red_700;
    public static final int sushi_red_800 = 0x7f06035d;
    public static final int sushi_red_900 = 0x7f06035e;
    public static final int sushi_teal_050;
    public static final int sushi_teal_100;
    public static final int sushi_teal_200 = 0x7f060361;
    public static final int sushi_teal_300 = 0x7f060362;
    public static final int sushi_teal_400;
    public static final int sushi_teal_500 = 0x7f060364;
    public static final int sushi_teal_600 = 0x7f060365;
    public static final int sushi_teal_700 = 0x7f060366;
    public static final int sushi_teal_800 = 0x7f060367;
    public static final int sushi_teal_900 = 0x7f060368;
    /**
     * sushi_white is set in the static block to 0x7f060369, but sushi_white_alpha_seventy_five
     * right after it is an inline constant at 0x7f06036a, so only the second can appear as a case
     * label.
     */
    public static final int sushi_white;
    public static final int sushi_white_alpha_seventy_five = 0x7f06036a;
    public static final int sushi_yellow_050 = 0x7f06036b;
    public static final int sushi_yellow_100;
    public static final int sushi_yellow_200 = 0x7f06036d;
    public static final int sushi_yellow_300;
    public static final int sushi_yellow_400 = 0x7f06036f;
    public static final int sushi_yellow_500;
    public static final int sushi_yellow_600;
    public static final int sushi_yellow_700 = 0x7f060372;
    public static final int sushi_yellow_800 = 0x7f060373;
    public static final int sushi_yellow_900 = 0x7f060374;
    /**
     * Inline constant 0x7f060375; note the jump to 0x7f060377 on the next field, skipping one
     * value.
     */
    public static final int sushi_zred = 0x7f060375;
    public static final int switch_thumb_disabled_material_dark = 0x7f060377;
    public static final int switch_thumb_disabled_material_light = 0x7f060378;
    public static final int switch_thumb_material_dark = 0x7f060379;
    public static final int switch_thumb_material_light = 0x7f06037a;
    public static final int switch_thumb_normal_material_dark = 0x7f06037b;
    public static final int switch_thumb_normal_material_light = 0x7f06037c;
    /**
     * Blank final, assigned 0x7f06037d in the static block.
     */
    public static final int tag_background_transparency;
    public static final int text_shadow = 0x7f060380;
    public static final int tooltip_background_dark = 0x7f060382;
    public static final int tooltip_background_light = 0x7f060383;
    /**
     * In the z_ group only z_color_divider (0x7f0603ab) is inline. z_color_background
     * (0x7f0603a7), z_color_grey (0x7f0603b1), z_gold_text_color (0x7f0603c8) and z_red
     * (0x7f0603d0) come from the static block, and their ids are far apart, with gaps of 0x17 and
     * 0x8 between the last three.
     */
    public static final int z_color_background;
    public static final int z_color_divider = 0x7f0603ab;
    public static final int z_color_grey;
    public static final int z_gold_text_color;
    public static final int z_red;

    static {
        // Runs once, when the class is initialized, and gives every blank final above its id.
        // Initialization starts on the first read of any of these non-constant fields. Reading an
        // inline constant does not start it, because Java copies constant values into the reading
        // class when it compiles. The assignments do not depend on each other, so their order here
        // does not change any result. Each blank final must appear exactly once, or the class does
        // not compile.
        blur_view_background = 0x7f060034;
        color_black_alpha_eighty = 0x7f060057;
        color_black_alpha_fifty = 0x7f060058;
        color_black_alpha_forty_four = 0x7f060059;
        color_black_alpha_sixty = 0x7f06005a;
        color_transluecent_icon_background = 0x7f0600b0;
        color_transparent = 0x7f0600b1;
        color_white_with_alpha_eighty = 0x7f0600bf;
        // The three shimmer assignments pair with the inline _force_dark fields above; keep each
        // id here in step with the field it names, since nothing checks that a value fits its
        // name.
        default_shimmer_child_textview_color = 0x7f0600f1;
        default_shimmer_child_view_color = 0x7f0600f2;
        default_shimmer_color = 0x7f0600f4;
        menu_button_message_bg = 0x7f060146;
        stepper_feedback = 0x7f0602bd;
        // Black, white and the colored series are all set from here down, grouped by series and in
        // rising id order, which makes it easy to compare each value with the inline neighbors
        // above.
        sushi_black = 0x7f0602c0;
        sushi_blue_050 = 0x7f0602c1;
        sushi_blue_100 = 0x7f0602c2;
        sushi_blue_400 = 0x7f0602c5;
        sushi_blue_500 = 0x7f0602c6;
        sushi_blue_600 = 0x7f0602c9;
        sushi_brown_050 = 0x7f0602ce;
        sushi_cider_100 = 0x7f0602db;
        sushi_green_200 = 0x7f060309;
        sushi_green_500 = 0x7f06030c;
        sushi_green_600 = 0x7f06030d;
        sushi_green_800 = 0x7f06030f;
        // The ten grey shades take the contiguous range 0x7f060311 to 0x7f06031a; assigning any
        // one of them a value from another series would not cause a compile error, so check these
        // by eye when changing them.
        sushi_grey_050 = 0x7f060311;
        sushi_grey_100 = 0x7f060312;
        sushi_grey_200 = 0x7f060313;
        sushi_grey_300 = 0x7f060314;
        sushi_grey_400 = 0x7f060315;
        sushi_grey_500 = 0x7f060316;
        sushi_grey_600 = 0x7f060317;
        sushi_grey_700 = 0x7f060318;
        sushi_grey_800 = 0x7f060319;
        sushi_grey_900 = 0x7f06031a;
        sushi_indigo_200 = 0x7f06031e;
        sushi_orange_300 = 0x7f060333;
        sushi_orange_400 = 0x7f060334;
        sushi_orange_500 = 0x7f060335;
        sushi_pink_100 = 0x7f06033b;
        sushi_pink_400 = 0x7f06033e;
        sushi_purple_500 = 0x7f060349;
        sushi_purple_900 = 0x7f06034d;
        // The red assignments skip 0x7f060357, which belongs to the inline sushi_red_200, so the
        // inline and static-block fields together fill 0x7f060355 through 0x7f06035c with no
        // overlap.
        sushi_red_050 = 0x7f060355;
        sushi_red_100 = 0x7f060356;
        sushi_red_300 = 0x7f060358;
        sushi_red_400 = 0x7f060359;
        sushi_red_500 = 0x7f06035a;
        sushi_red_600 = 0x7f06035b;
        sushi_red_700 = 0x7f06035c;
        sushi_teal_050 = 0x7f06035f;
        sushi_teal_100 = 0x7f060360;
        sushi_teal_400 = 0x7f060363;
        // sushi_white gets 0x7f060369 here; the next id, 0x7f06036a, is the inline
        // sushi_white_alpha_seventy_five.
        sushi_white = 0x7f060369;
        sushi_yellow_100 = 0x7f06036c;
        sushi_yellow_300 = 0x7f06036e;
        sushi_yellow_500 = 0x7f060370;
        sushi_yellow_600 = 0x7f060371;
        // The last assignments cover tag_background_transparency and the four z_ fields that are
        // not inline, so after this block every field in the class holds its final id.
        tag_background_transparency = 0x7f06037d;
        z_color_background = 0x7f0603a7;
        z_color_grey = 0x7f0603b1;
        z_gold_text_color = 0x7f0603c8;
        z_red = 0x7f0603d0;
    }

}
