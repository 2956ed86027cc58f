/*
 * Holds the int identifiers that layouts and code use to name views and attribute values,
 * collected as fields of one final class. Every field is public static final. Most get a literal
 * at their declaration, which makes them compile-time constants that javac copies into any class
 * that reads them. A smaller set is declared blank and assigned in the static initializer at the
 * end, so readers fetch those from this class at run time once it is initialized. The @IdRes
 * annotation lets lint check that an int passed where an id is expected comes from here; it does
 * not change any value.
 */
package com.zomato.chatsdk.chatuikit;

import androidx.annotation.IdRes;

/**
 * Final and holding only static fields, so it works as a lookup table of constants. A view lookup
 * compares only the int, so two fields with similar names but different values match different
 * views.
 */
public final class R$id {

    /**
     * Declared blank: back and the six fields after it have no initializer, so Java requires the
     * static block below to assign each exactly once. back gets 2131362356 there even though it is
     * listed first here.
     */
    public static final int back;
    /**
     * actionButton is set to 2131362147 in the static block, one above action0's literal
     * 2131362146. Mixing up the two names still compiles and silently looks up a different view.
     */
    public static final int actionButton;
    /**
     * The five audio_player_ ids get consecutive values, 2131362333 to 2131362337, in the static
     * block. They follow the alphabetical order of their suffixes: delete_button, play_button,
     * playing_time, seekbar, stop_button.
     */
    public static final int audio_player_delete_button;
    public static final int audio_player_play_button;
    public static final int audio_player_playing_time;
    public static final int audio_player_seekbar;
    public static final int audio_player_stop_button;

    /**
     * Only weights 400 and 500 exist for BOLD, against nine weights each for LIGHT, MEDIUM,
     * REGULAR and SEMIBOLD, so a reference to BOLD_600 or any other BOLD weight would not compile.
     */
    @IdRes
    public static final int BOLD_400 = 2131361815;

    @IdRes
    public static final int BOLD_500 = 2131361816;

    /**
     * CAMERA_ICON_WITH_BACKGROUND (2131361828) has no plain CAMERA_ICON counterpart in this class,
     * unlike PLUS_ICON, which exists both with and without the suffix.
     */
    @IdRes
    public static final int CAMERA_ICON_WITH_BACKGROUND = 2131361828;

    @IdRes
    public static final int DASHED = 2131361848;

    @IdRes
    public static final int DOTTED = 2131361857;

    @IdRes
    public static final int DOWNLOAD_ICON = 2131361858;

    /**
     * LARGE (2131361898) and large (2131364413) are different constants. The same upper/lower
     * pairing holds for MINI/mini, NORMAL/normal, SMALL/small, MEDIUM/medium and
     * VERTICAL/vertical, and Java names are case-sensitive, so a name copied with the wrong case
     * picks the other id.
     */
    @IdRes
    public static final int LARGE = 2131361898;

    /**
     * LIGHT_100 through LIGHT_900 hold consecutive values, 2131361906 to 2131361914. Nothing in
     * this class requires that spacing, so code mapping a weight to an id depends on it only if it
     * adds an offset to LIGHT_100 instead of naming the field.
     */
    @IdRes
    public static final int LIGHT_100 = 2131361906;

    @IdRes
    public static final int LIGHT_200 = 2131361907;

    @IdRes
    public static final int LIGHT_300 = 2131361908;

    @IdRes
    public static final int LIGHT_400 = 2131361909;

    @IdRes
    public static final int LIGHT_500 = 2131361910;

    @IdRes
    public static final int LIGHT_600 = 2131361911;

    @IdRes
    public static final int LIGHT_700 = 2131361912;

    @IdRes
    public static final int LIGHT_800 = 2131361913;

    @IdRes
    public static final int LIGHT_900 = 2131361914;

    /**
     * MEDIUM without a weight suffix (2131361923) sits just below MEDIUM_100 (2131361924) and is
     * its own id, not a default weight. MEDIUM_900 ends the run at 2131361932.
     */
    @IdRes
    public static final int MEDIUM = 2131361923;

    @IdRes
    public static final int MEDIUM_100 = 2131361924;

    @IdRes
    public static final int MEDIUM_200 = 2131361925;

    @IdRes
    public static final int MEDIUM_300 = 2131361926;

    @IdRes
    public static final int MEDIUM_400 = 2131361927;

    @IdRes
    public static final int MEDIUM_500 = 2131361928;

    @IdRes
    public static final int MEDIUM_600 = 2131361929;

    @IdRes
    public static final int MEDIUM_700 = 2131361930;

    @IdRes
    public static final int MEDIUM_800 = 2131361931;

    @IdRes
    public static final int MEDIUM_900 = 2131361932;

    @IdRes
    public static final int MENU = 2131361934;

    @IdRes
    public static final int MINI = 2131361939;

    @IdRes
    public static final int NORMAL = 2131361946;

    @IdRes
    public static final int NO_DEBUG = 2131361950;

    @IdRes
    public static final int PINK = 2131361965;

    /**
     * PLUS_ICON (2131361966) and PLUS_ICON_WITH_BACKGROUND (2131361967) are separate consecutive
     * ids. A view registered under one is not matched by a lookup with the other.
     */
    @IdRes
    public static final int PLUS_ICON = 2131361966;

    @IdRes
    public static final int PLUS_ICON_WITH_BACKGROUND = 2131361967;

    /**
     * REGULAR_100 through REGULAR_900 run from 2131361978 to 2131361986, so REGULAR_400 is
     * 2131361981. There is no suffix-free REGULAR, only the lowercase regular at 2131365598.
     */
    @IdRes
    public static final int REGULAR_100 = 2131361978;

    @IdRes
    public static final int REGULAR_200 = 2131361979;

    @IdRes
    public static final int REGULAR_300 = 2131361980;

    @IdRes
    public static final int REGULAR_400 = 2131361981;

    @IdRes
    public static final int REGULAR_500 = 2131361982;

    @IdRes
    public static final int REGULAR_600 = 2131361983;

    @IdRes
    public static final int REGULAR_700 = 2131361984;

    @IdRes
    public static final int REGULAR_800 = 2131361985;

    @IdRes
    public static final int REGULAR_900 = 2131361986;

    /**
     * The SEMIBOLD weights span 2131362000 to 2131362008. The lowercase semibold at 2131366199 is
     * a separate id outside that run.
     */
    @IdRes
    public static final int SEMIBOLD_100 = 2131362000;

    @IdRes
    public static final int SEMIBOLD_200 = 2131362001;

    @IdRes
    public static final int SEMIBOLD_300 = 2131362002;

    @IdRes
    public static final int SEMIBOLD_400 = 2131362003;

    @IdRes
    public static final int SEMIBOLD_500 = 2131362004;

    @IdRes
    public static final int SEMIBOLD_600 = 2131362005;

    @IdRes
    public static final int SEMIBOLD_700 = 2131362006;

    @IdRes
    public static final int SEMIBOLD_800 = 2131362007;

    @IdRes
    public static final int SEMIBOLD_900 = 2131362008;

    /**
     * These are identifiers, not bit flags. ORing SHOW_ALL (2131362010) with SHOW_PATH
     * (2131362011) gives 2131362011, the same as SHOW_PATH alone, so they cannot be combined into
     * a set.
     */
    @IdRes
    public static final int SHOW_ALL = 2131362010;

    @IdRes
    public static final int SHOW_PATH = 2131362011;

    @IdRes
    public static final int SHOW_PROGRESS = 2131362012;

    @IdRes
    public static final int SMALL = 2131362020;

    @IdRes
    public static final int STOP_ICON = 2131362027;

    /**
     * STRAIGHT (2131362028) and STRAIGHT_THICK (2131362029) are separate ids. Likewise
     * VERTICAL_DOTTED (2131362075) is its own value, not VERTICAL (2131362074) combined with
     * DOTTED (2131361857).
     */
    @IdRes
    public static final int STRAIGHT = 2131362028;

    @IdRes
    public static final int STRAIGHT_THICK = 2131362029;

    @IdRes
    public static final int V1 = 2131362070;

    @IdRes
    public static final int V2 = 2131362071;

    @IdRes
    public static final int VERTICAL = 2131362074;

    @IdRes
    public static final int VERTICAL_DOTTED = 2131362075;

    @IdRes
    public static final int accelerate = 2131362105;

    @IdRes
    public static final int accessibility_action_clickable_span = 2131362110;

    /**
     * The 32 custom action ids, 0 to 31, are numbered in the lexical order of their names. _0 is
     * 2131362111, _1 is 2131362112, then _10 is 2131362113. Computing an id as _0 plus n therefore
     * lands on the wrong field for any n of 2 or more: _0 plus 2 gives _10.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 2131362111;

    @IdRes
    public static final int accessibility_custom_action_1 = 2131362112;

    @IdRes
    public static final int accessibility_custom_action_10 = 2131362113;

    @IdRes
    public static final int accessibility_custom_action_11 = 2131362114;

    @IdRes
    public static final int accessibility_custom_action_12 = 2131362115;

    @IdRes
    public static final int accessibility_custom_action_13 = 2131362116;

    @IdRes
    public static final int accessibility_custom_action_14 = 2131362117;

    @IdRes
    public static final int accessibility_custom_action_15 = 2131362118;

    @IdRes
    public static final int accessibility_custom_action_16 = 2131362119;

    @IdRes
    public static final int accessibility_custom_action_17 = 2131362120;

    @IdRes
    public static final int accessibility_custom_action_18 = 2131362121;

    @IdRes
    public static final int accessibility_custom_action_19 = 2131362122;

    /**
     * 2131362123 comes directly after _19 at 2131362122, not after _1, which is the name-sorted
     * ordering at work.
     */
    @IdRes
    public static final int accessibility_custom_action_2 = 2131362123;

    @IdRes
    public static final int accessibility_custom_action_20 = 2131362124;

    @IdRes
    public static final int accessibility_custom_action_21 = 2131362125;

    @IdRes
    public static final int accessibility_custom_action_22 = 2131362126;

    @IdRes
    public static final int accessibility_custom_action_23 = 2131362127;

    @IdRes
    public static final int accessibility_custom_action_24 = 2131362128;

    @IdRes
    public static final int accessibility_custom_action_25 = 2131362129;

    @IdRes
    public static final int accessibility_custom_action_26 = 2131362130;

    @IdRes
    public static final int accessibility_custom_action_27 = 2131362131;

    @IdRes
    public static final int accessibility_custom_action_28 = 2131362132;

    @IdRes
    public static final int accessibility_custom_action_29 = 2131362133;

    @IdRes
    public static final int accessibility_custom_action_3 = 2131362134;

    @IdRes
    public static final int accessibility_custom_action_30 = 2131362135;

    @IdRes
    public static final int accessibility_custom_action_31 = 2131362136;

    @IdRes
    public static final int accessibility_custom_action_4 = 2131362137;

    @IdRes
    public static final int accessibility_custom_action_5 = 2131362138;

    @IdRes
    public static final int accessibility_custom_action_6 = 2131362139;

    @IdRes
    public static final int accessibility_custom_action_7 = 2131362140;

    @IdRes
    public static final int accessibility_custom_action_8 = 2131362141;

    @IdRes
    public static final int accessibility_custom_action_9 = 2131362142;

    /**
     * action0 is a literal constant, so classes that read it embed 2131362146 in their own
     * bytecode when compiled. Changing the number here without recompiling those classes leaves
     * them using the old value.
     */
    @IdRes
    public static final int action0 = 2131362146;

    @IdRes
    public static final int action_bar = 2131362161;

    @IdRes
    public static final int action_bar_activity_content = 2131362162;

    @IdRes
    public static final int action_bar_container = 2131362163;

    @IdRes
    public static final int action_bar_root = 2131362164;

    @IdRes
    public static final int action_bar_spinner = 2131362165;

    @IdRes
    public static final int action_bar_subtitle = 2131362166;

    @IdRes
    public static final int action_bar_title = 2131362167;

    @IdRes
    public static final int action_container = 2131362173;

    @IdRes
    public static final int action_context_bar = 2131362174;

    @IdRes
    public static final int action_divider = 2131362177;

    @IdRes
    public static final int action_image = 2131362181;

    @IdRes
    public static final int action_menu_divider = 2131362184;

    @IdRes
    public static final int action_menu_presenter = 2131362185;

    @IdRes
    public static final int action_mode_bar = 2131362186;

    @IdRes
    public static final int action_mode_bar_stub = 2131362187;

    @IdRes
    public static final int action_mode_close_button = 2131362188;

    @IdRes
    public static final int action_text = 2131362196;

    @IdRes
    public static final int actions = 2131362201;

    @IdRes
    public static final int activity_chooser_view_content = 2131362208;

    @IdRes
    public static final int add = 2131362219;

    @IdRes
    public static final int alertTitle = 2131362278;

    @IdRes
    public static final int alert_image = 2131362280;

    @IdRes
    public static final int aligned = 2131362281;

    @IdRes
    public static final int always = 2131362284;

    @IdRes
    public static final int animateToEnd = 2131362292;

    @IdRes
    public static final int animateToStart = 2131362293;

    @IdRes
    public static final int asConfigured = 2131362324;

    @IdRes
    public static final int async = 2131362326;

    @IdRes
    public static final int auto = 2131362340;

    @IdRes
    public static final int autoComplete = 2131362341;

    @IdRes
    public static final int autoCompleteToEnd = 2131362342;

    @IdRes
    public static final int autoCompleteToStart = 2131362343;

    @IdRes
    public static final int automatic = 2131362350;

    /**
     * Blank here; the static block gives it 2131362396. Code reads it like any other field, but it
     * is not a constant expression, so it cannot appear as a switch case label.
     */
    @IdRes
    public static final int base_chat_snippet;

    @IdRes
    public static final int baseline = 2131362399;

    @IdRes
    public static final int bg_icon = 2131362412;

    @IdRes
    public static final int bg_image = 2131362413;

    @IdRes
    public static final int blocking = 2131362441;

    @IdRes
    public static final int bold = 2131362458;

    @IdRes
    public static final int border_icon = 2131362474;

    @IdRes
    public static final int bottom = 2131362476;

    @IdRes
    public static final int bottom_to_top = 2131362598;

    @IdRes
    public static final int bounce = 2131362604;

    @IdRes
    public static final int btn_text_button = 2131362666;

    @IdRes
    public static final int buttonPanel = 2131362679;

    @IdRes
    public static final int button_add = 2131362684;

    @IdRes
    public static final int button_remove = 2131362699;

    @IdRes
    public static final int cancel_action = 2131362732;

    /**
     * capsule, capsule_dashed and capsule_outline are consecutive (2131362741 to 2131362743). The
     * parallel rounded, rounded_dashed and rounded_outline (2131366017, 2131366019, 2131366023)
     * are not consecutive.
     */
    @IdRes
    public static final int capsule = 2131362741;

    @IdRes
    public static final int capsule_dashed = 2131362742;

    @IdRes
    public static final int capsule_outline = 2131362743;

    @IdRes
    public static final int center = 2131362799;

    /**
     * center_image and center_text_view are set to 2131362803 and 2131362804 in the static block.
     * center without a suffix is a separate literal, 2131362799.
     */
    @IdRes
    public static final int center_image;

    @IdRes
    public static final int center_text_view;

    @IdRes
    public static final int chain = 2131362812;

    /**
     * chat_image and chat_left_icon get 2131362827 and 2131362828 from the static block. A read of
     * either first triggers initialization of this class, so the read returns the assigned value.
     */
    @IdRes
    public static final int chat_image;

    @IdRes
    public static final int chat_left_icon;

    /**
     * check_box (2131362839) and checkbox (2131362842) differ only by an underscore and are
     * separate ids. findViewById with the wrong one returns another view or null.
     */
    @IdRes
    public static final int check_box = 2131362839;

    @IdRes
    public static final int checkbox = 2131362842;

    @IdRes
    public static final int checked = 2131362849;

    @IdRes
    public static final int chronometer = 2131362868;

    @IdRes
    public static final int collapsibleButton = 2131362910;

    @IdRes
    public static final int column = 2131362916;

    @IdRes
    public static final int column_reverse = 2131362917;

    @IdRes
    public static final int container = 2131362964;

    @IdRes
    public static final int content = 2131363001;

    @IdRes
    public static final int contentPanel = 2131363003;

    @IdRes
    public static final int coordinator = 2131363018;

    @IdRes
    public static final int cos = 2131363026;

    /**
     * cross_button and cross_icon are blank here and assigned 2131363062 and 2131363064 in the
     * static block, two apart rather than adjacent.
     */
    @IdRes
    public static final int cross_button;

    @IdRes
    public static final int cross_icon;

    @IdRes
    public static final int custom = 2131363093;

    @IdRes
    public static final int customPanel = 2131363095;

    @IdRes
    public static final int dataBinding = 2131363122;

    @IdRes
    public static final int decelerate = 2131363133;

    @IdRes
    public static final int decelerateAndComplete = 2131363134;

    @IdRes
    public static final int decor_content_parent = 2131363140;

    @IdRes
    public static final int default_activity_button = 2131363142;

    @IdRes
    public static final int delivery_icon = 2131363156;

    @IdRes
    public static final int deltaRelative = 2131363160;

    @IdRes
    public static final int design_bottom_sheet = 2131363172;

    @IdRes
    public static final int design_menu_item_action_area = 2131363173;

    @IdRes
    public static final int design_menu_item_action_area_stub = 2131363174;

    @IdRes
    public static final int design_menu_item_text = 2131363175;

    @IdRes
    public static final int design_navigation_view = 2131363176;

    @IdRes
    public static final int dialog_button = 2131363183;

    @IdRes
    public static final int dragDown = 2131363295;

    @IdRes
    public static final int dragEnd = 2131363296;

    @IdRes
    public static final int dragLeft = 2131363297;

    @IdRes
    public static final int dragRight = 2131363298;

    @IdRes
    public static final int dragStart = 2131363299;

    @IdRes
    public static final int dragUp = 2131363300;

    @IdRes
    public static final int easeIn = 2131363334;

    @IdRes
    public static final int easeInOut = 2131363335;

    @IdRes
    public static final int easeOut = 2131363336;

    @IdRes
    public static final int edit_query = 2131363352;

    @IdRes
    public static final int edittext = 2131363364;

    @IdRes
    public static final int empty_root = 2131363383;

    @IdRes
    public static final int end = 2131363393;

    @IdRes
    public static final int end_padder = 2131363403;

    @IdRes
    public static final int error_text = 2131363424;

    /**
     * The exo_ ids are literals from 2131363460 to 2131363483. Three values in that range
     * (2131363468, 2131363469, 2131363477) belong to no field, so the 21 fields cannot be counted
     * from the range alone.
     */
    @IdRes
    public static final int exo_artwork = 2131363460;

    @IdRes
    public static final int exo_buffering = 2131363461;

    @IdRes
    public static final int exo_content_frame = 2131363462;

    @IdRes
    public static final int exo_controller = 2131363463;

    @IdRes
    public static final int exo_controller_placeholder = 2131363464;

    @IdRes
    public static final int exo_duration = 2131363465;

    @IdRes
    public static final int exo_error_message = 2131363466;

    @IdRes
    public static final int exo_ffwd = 2131363467;

    @IdRes
    public static final int exo_next = 2131363470;

    @IdRes
    public static final int exo_overlay = 2131363471;

    @IdRes
    public static final int exo_pause = 2131363472;

    @IdRes
    public static final int exo_play = 2131363473;

    @IdRes
    public static final int exo_position = 2131363474;

    @IdRes
    public static final int exo_prev = 2131363475;

    @IdRes
    public static final int exo_progress = 2131363476;

    @IdRes
    public static final int exo_repeat_toggle = 2131363478;

    @IdRes
    public static final int exo_rew = 2131363479;

    @IdRes
    public static final int exo_shuffle = 2131363480;

    @IdRes
    public static final int exo_shutter = 2131363481;

    @IdRes
    public static final int exo_subtitles = 2131363482;

    @IdRes
    public static final int exo_track_selection_view = 2131363483;

    @IdRes
    public static final int expand_activities_button = 2131363488;

    @IdRes
    public static final int expanded_menu = 2131363498;

    @IdRes
    public static final int extrabold = 2131363513;

    @IdRes
    public static final int extralight = 2131363514;

    @IdRes
    public static final int fg_icon = 2131363563;

    @IdRes
    public static final int fill = 2131363565;

    @IdRes
    public static final int filled = 2131363569;

    @IdRes
    public static final int fit = 2131363599;

    @IdRes
    public static final int five = 2131363600;

    @IdRes
    public static final int fixed = 2131363601;

    @IdRes
    public static final int fixed_height = 2131363602;

    @IdRes
    public static final int fixed_width = 2131363603;

    @IdRes
    public static final int fl_bottom_container = 2131363605;

    @IdRes
    public static final int flex_end = 2131363626;

    @IdRes
    public static final int flex_start = 2131363627;

    @IdRes
    public static final int flip = 2131363630;

    @IdRes
    public static final int forever = 2131363681;

    @IdRes
    public static final int four = 2131363684;

    @IdRes
    public static final int full_image = 2131363709;

    @IdRes
    public static final int ghost_view = 2131363750;

    @IdRes
    public static final int glide_custom_view_target_tag = 2131363762;

    @IdRes
    public static final int glide_tag = 2131363763;

    @IdRes
    public static final int gone = 2131363777;

    @IdRes
    public static final int group_divider = 2131363809;

    @IdRes
    public static final int hardware = 2131363876;

    /**
     * header_title is assigned 2131363926 in the static block. It is read from this class at run
     * time rather than copied into callers, so changing that assignment takes effect without
     * recompiling the classes that read it.
     */
    @IdRes
    public static final int header_title;

    @IdRes
    public static final int home = 2131363948;

    @IdRes
    public static final int honorRequest = 2131363960;

    @IdRes
    public static final int horizontal = 2131363963;

    /**
     * icon (2131363983, via the static block), icon2 (2131363985), iconView (2131363994, via the
     * static block) and icon_group (2131364010) are four distinct ids. icon2 is not derived from
     * icon, and only icon2 and icon_group are compile-time constants.
     */
    @IdRes
    public static final int icon;

    @IdRes
    public static final int icon2 = 2131363985;

    @IdRes
    public static final int iconContainer = 2131363987;

    @IdRes
    public static final int iconCross = 2131363988;

    @IdRes
    public static final int iconMic = 2131363993;

    @IdRes
    public static final int iconView;

    @IdRes
    public static final int icon_group = 2131364010;

    @IdRes
    public static final int ignore = 2131364052;

    @IdRes
    public static final int ignoreRequest = 2131364053;

    /**
     * image, imageView, image_border, image_view and image_view_holder are separate ids:
     * 2131364054, 2131364078, 2131364090, 2131364111 and 2131364112. image_view and
     * image_view_holder are adjacent, but image_view is set in the static block and
     * image_view_holder inline.
     */
    @IdRes
    public static final int image = 2131364054;

    @IdRes
    public static final int imageView;

    @IdRes
    public static final int image_border;

    @IdRes
    public static final int image_bubble_progress_bar;

    @IdRes
    public static final int image_view;

    @IdRes
    public static final int image_view_holder = 2131364112;

    /**
     * info, infoTextView and info_icon are all blank finals, set in the static block to
     * 2131364141, 2131364145 and 2131364151.
     */
    @IdRes
    public static final int info;

    @IdRes
    public static final int infoTextView;

    @IdRes
    public static final int info_icon;

    @IdRes
    public static final int input_text_field;

    @IdRes
    public static final int invisible = 2131364201;

    @IdRes
    public static final int italic = 2131364205;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131364312;

    @IdRes
    public static final int jumpToEnd = 2131364379;

    @IdRes
    public static final int jumpToStart = 2131364380;

    /**
     * keyTextView and valueTextView are assigned 2131364381 and 2131367443 in the static block.
     * Despite the paired names, their values are unrelated, and one cannot be found from the
     * other.
     */
    @IdRes
    public static final int keyTextView;

    @IdRes
    public static final int labeled = 2131364407;

    @IdRes
    public static final int labelsLayout;

    @IdRes
    public static final int large = 2131364413;

    @IdRes
    public static final int largeLabel = 2131364414;

    @IdRes
    public static final int layout = 2131364421;

    /**
     * layout_audio_player_root is the literal 2131364429, while the audio_player_ control ids at
     * the top are set in the static block. Code reads both kinds the same way, but only this one
     * can serve as a switch case label.
     */
    @IdRes
    public static final int layout_audio_player_root = 2131364429;

    @IdRes
    public static final int layout_placeholder;

    /**
     * left, leftIcon, left_decorator, left_icon_button and left_to_right are five ids.
     * left_decorator (2131364493) is also a different constant from reply_bubble_left_decorator
     * (2131365708).
     */
    @IdRes
    public static final int left = 2131364463;

    @IdRes
    public static final int leftIcon = 2131364476;

    @IdRes
    public static final int left_decorator;

    @IdRes
    public static final int left_icon_button;

    @IdRes
    public static final int left_to_right = 2131364508;

    @IdRes
    public static final int light = 2131364513;

    @IdRes
    public static final int line1 = 2131364530;

    @IdRes
    public static final int line3 = 2131364532;

    @IdRes
    public static final int linear = 2131364540;

    @IdRes
    public static final int listMode = 2131364553;

    @IdRes
    public static final int list_item = 2131364556;

    @IdRes
    public static final int ll_root = 2131364606;

    @IdRes
    public static final int ll_rootview = 2131364607;

    @IdRes
    public static final int lottie_animation_view = 2131364678;

    @IdRes
    public static final int lottie_layer_name = 2131364679;

    @IdRes
    public static final int masked = 2131364730;

    @IdRes
    public static final int media_actions = 2131364743;

    @IdRes
    public static final int medium = 2131364751;

    /**
     * The eight message-prefixed ids are set in the static block to values from 2131364798 to
     * 2131364810. message_prefix_icon, message_sender and message_thumb are consecutive at
     * 2131364808 to 2131364810.
     */
    @IdRes
    public static final int message;

    @IdRes
    public static final int messageView;

    @IdRes
    public static final int message_area;

    @IdRes
    public static final int message_input_separator;

    @IdRes
    public static final int message_input_snippet_container;

    @IdRes
    public static final int message_prefix_icon;

    @IdRes
    public static final int message_sender;

    /**
     * message_thumb (2131364810) has a reply_bubble_ counterpart, reply_bubble_message_thumb
     * (2131365712). The same holds for message, message_prefix_icon and message_sender, so a view
     * found under one name is not the one found under the other.
     */
    @IdRes
    public static final int message_thumb;

    @IdRes
    public static final int middle = 2131364814;

    @IdRes
    public static final int mini = 2131364818;

    @IdRes
    public static final int motion_base = 2131364829;

    @IdRes
    public static final int mtrl_child_content_container = 2131364832;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 2131364833;

    @IdRes
    public static final int multiply = 2131364836;

    @IdRes
    public static final int nano = 2131364846;

    @IdRes
    public static final int navigation_header_container = 2131364854;

    @IdRes
    public static final int negative_button = 2131364860;

    @IdRes
    public static final int neutral_button = 2131364864;

    @IdRes
    public static final int never = 2131364865;

    @IdRes
    public static final int none = 2131364908;

    @IdRes
    public static final int normal = 2131364910;

    @IdRes
    public static final int notification_background = 2131364914;

    @IdRes
    public static final int notification_main_column = 2131364919;

    @IdRes
    public static final int notification_main_column_container = 2131364920;

    @IdRes
    public static final int nowrap = 2131364929;

    @IdRes
    public static final int off = 2131364938;

    @IdRes
    public static final int on = 2131364953;

    @IdRes
    public static final int onAttachStateChangeListener = 2131364954;

    @IdRes
    public static final int onDateChanged = 2131364955;

    @IdRes
    public static final int one = 2131364956;

    @IdRes
    public static final int online_icon;

    @IdRes
    public static final int outline = 2131365027;

    /**
     * owner_name (2131365069) and zia_owner_name (2131367634) are separate static-block
     * assignments. The prefix is part of the name, not a modifier applied at lookup.
     */
    @IdRes
    public static final int owner_name;

    @IdRes
    public static final int packed = 2131365072;

    @IdRes
    public static final int parallax = 2131365107;

    @IdRes
    public static final int parent = 2131365110;

    @IdRes
    public static final int parentLayout = 2131365113;

    @IdRes
    public static final int parentPanel = 2131365115;

    @IdRes
    public static final int parentRelative = 2131365116;

    @IdRes
    public static final int parent_matrix = 2131365121;

    @IdRes
    public static final int path = 2131365127;

    @IdRes
    public static final int pathRelative = 2131365128;

    @IdRes
    public static final int percent = 2131365180;

    @IdRes
    public static final int pin = 2131365258;

    @IdRes
    public static final int placeholder_image;

    @IdRes
    public static final int play_icon_container = 2131365283;

    @IdRes
    public static final int play_progress_bar;

    @IdRes
    public static final int popup_icon = 2131365300;

    @IdRes
    public static final int popup_message = 2131365303;

    @IdRes
    public static final int popup_title = 2131365309;

    @IdRes
    public static final int position = 2131365310;

    @IdRes
    public static final int positive_button = 2131365312;

    @IdRes
    public static final int postLayout = 2131365317;

    @IdRes
    public static final int prefixSubtitle = 2131365324;

    /**
     * progressBar is set to 2131365373 in the static block, while progress_bar is the literal
     * 2131365379. Code that switches on view ids can use progress_bar as a case label but not
     * progressBar.
     */
    @IdRes
    public static final int progressBar;

    @IdRes
    public static final int progress_bar = 2131365379;

    @IdRes
    public static final int progress_circular = 2131365384;

    @IdRes
    public static final int progress_horizontal = 2131365387;

    @IdRes
    public static final int radial = 2131365446;

    @IdRes
    public static final int radio = 2131365447;

    /**
     * radioButton (2131365448) and radio_button (2131365451) are both literals. They differ only
     * in spelling style, and each matches its own view.
     */
    @IdRes
    public static final int radioButton = 2131365448;

    @IdRes
    public static final int radio_button = 2131365451;

    /**
     * The rating ids split into camelCase names from 2131365476 to 2131365494 and
     * rating_snippet_child_ names from 2131365527 to 2131365530. The two groups are not
     * interchangeable.
     */
    @IdRes
    public static final int ratingContainer = 2131365476;

    @IdRes
    public static final int ratingIcon = 2131365479;

    @IdRes
    public static final int ratingSnippet = 2131365483;

    @IdRes
    public static final int ratingStarItemFont = 2131365487;

    @IdRes
    public static final int ratingStarItemSubtitle = 2131365488;

    @IdRes
    public static final int ratingStarItemTitle = 2131365489;

    @IdRes
    public static final int ratingSubtitle = 2131365492;

    @IdRes
    public static final int ratingSubtitleSeparator = 2131365493;

    @IdRes
    public static final int ratingText = 2131365494;

    @IdRes
    public static final int rating_snippet_child_block = 2131365527;

    @IdRes
    public static final int rating_snippet_child_stars = 2131365528;

    @IdRes
    public static final int rating_snippet_child_tag = 2131365529;

    @IdRes
    public static final int rating_snippet_child_text = 2131365530;

    /**
     * read_status_icon, read_status_timestamp and read_time take 2131365545, 2131365547 and
     * 2131365548 in the static block. read_status_timestamp also has a zia_ counterpart at
     * 2131367635.
     */
    @IdRes
    public static final int read_status_icon;

    @IdRes
    public static final int read_status_timestamp;

    @IdRes
    public static final int read_time;

    @IdRes
    public static final int rectangles = 2131365568;

    @IdRes
    public static final int recyclerView = 2131365570;

    @IdRes
    public static final int refresh_button;

    @IdRes
    public static final int regular = 2131365598;

    /**
     * The seven reply_ ids, from reply_bubble_holder through reply_container, are consecutive
     * (2131365707 to 2131365713) and are all assigned in the static block.
     */
    @IdRes
    public static final int reply_bubble_holder;

    @IdRes
    public static final int reply_bubble_left_decorator;

    @IdRes
    public static final int reply_bubble_message;

    @IdRes
    public static final int reply_bubble_message_prefix_icon;

    @IdRes
    public static final int reply_bubble_message_sender;

    @IdRes
    public static final int reply_bubble_message_thumb;

    @IdRes
    public static final int reply_container;

    /**
     * The four resend_dialog_ ids are literals 2131365780 to 2131365783 in name order: barrier,
     * delete_button, message_box, resend_button.
     */
    @IdRes
    public static final int resend_dialog_barrier = 2131365780;

    @IdRes
    public static final int resend_dialog_delete_button = 2131365781;

    @IdRes
    public static final int resend_dialog_message_box = 2131365782;

    @IdRes
    public static final int resend_dialog_resend_button = 2131365783;

    @IdRes
    public static final int restart = 2131365791;

    @IdRes
    public static final int reverse = 2131365851;

    @IdRes
    public static final int reverseSawtooth = 2131365852;

    @IdRes
    public static final int right = 2131365927;

    @IdRes
    public static final int rightFilterLayout = 2131365944;

    /**
     * rightIcon (2131365946), right_icon (2131365974) and right_icon_button (2131365975, static
     * block) are three different ids. right_icon and right_icon_button are adjacent in value, but
     * only right_icon is a compile-time constant.
     */
    @IdRes
    public static final int rightIcon = 2131365946;

    @IdRes
    public static final int rightTag = 2131365957;

    @IdRes
    public static final int right_action_button = 2131365964;

    @IdRes
    public static final int right_icon = 2131365974;

    @IdRes
    public static final int right_icon_button;

    @IdRes
    public static final int right_side = 2131365984;

    @IdRes
    public static final int right_to_left = 2131365989;

    /**
     * root (2131365995) is a literal, and root_container (2131366004) is set in the static block.
     * ll_root, ll_rootview, toast_root and empty_root are further separate literals.
     */
    @IdRes
    public static final int root = 2131365995;

    @IdRes
    public static final int root_container;

    @IdRes
    public static final int rounded = 2131366017;

    @IdRes
    public static final int rounded_dashed = 2131366019;

    @IdRes
    public static final int rounded_outline = 2131366023;

    @IdRes
    public static final int row = 2131366024;

    @IdRes
    public static final int row_reverse = 2131366026;

    @IdRes
    public static final int save_image_matrix = 2131366079;

    @IdRes
    public static final int save_non_transition_alpha = 2131366080;

    @IdRes
    public static final int save_scale_type = 2131366082;

    @IdRes
    public static final int sawtooth = 2131366084;

    @IdRes
    public static final int screen = 2131366096;

    @IdRes
    public static final int scrollIndicatorDown = 2131366098;

    @IdRes
    public static final int scrollIndicatorUp = 2131366099;

    @IdRes
    public static final int scrollView = 2131366100;

    @IdRes
    public static final int scrollable = 2131366105;

    @IdRes
    public static final int search_badge = 2131366112;

    @IdRes
    public static final int search_bar = 2131366113;

    @IdRes
    public static final int search_button = 2131366116;

    @IdRes
    public static final int search_close_btn = 2131366117;

    @IdRes
    public static final int search_edit_frame = 2131366119;

    @IdRes
    public static final int search_go_btn = 2131366126;

    @IdRes
    public static final int search_mag_icon = 2131366129;

    @IdRes
    public static final int search_plate = 2131366131;

    @IdRes
    public static final int search_src_text = 2131366133;

    @IdRes
    public static final int search_voice_btn = 2131366136;

    @IdRes
    public static final int select_dialog_listview = 2131366190;

    @IdRes
    public static final int selected = 2131366194;

    /**
     * selectionLayout gets 2131366198 in the static block, falling between selected (2131366194)
     * and semibold (2131366199) in value.
     */
    @IdRes
    public static final int selectionLayout;

    @IdRes
    public static final int semibold = 2131366199;

    @IdRes
    public static final int separator = 2131366208;

    /**
     * separator through separator3 are consecutive literals, 2131366208 to 2131366211, so here
     * separator2 equals separator plus 2. The class does not guarantee this, and reading the named
     * field avoids depending on it.
     */
    @IdRes
    public static final int separator1 = 2131366209;

    @IdRes
    public static final int separator2 = 2131366210;

    @IdRes
    public static final int separator3 = 2131366211;

    @IdRes
    public static final int shortcut = 2131366307;

    @IdRes
    public static final int sin = 2131366332;

    @IdRes
    public static final int small = 2131366345;

    @IdRes
    public static final int smallLabel = 2131366346;

    @IdRes
    public static final int snackbar_action = 2131366356;

    @IdRes
    public static final int snackbar_text = 2131366357;

    @IdRes
    public static final int software = 2131366385;

    @IdRes
    public static final int solid = 2131366386;

    @IdRes
    public static final int space_around = 2131366391;

    @IdRes
    public static final int space_between = 2131366392;

    @IdRes
    public static final int space_evenly = 2131366393;

    @IdRes
    public static final int spacer = 2131366395;

    @IdRes
    public static final int spherical_view = 2131366400;

    @IdRes
    public static final int spline = 2131366406;

    @IdRes
    public static final int split_action_bar = 2131366407;

    @IdRes
    public static final int spread = 2131366408;

    @IdRes
    public static final int spread_inside = 2131366409;

    @IdRes
    public static final int square = 2131366412;

    @IdRes
    public static final int src_atop = 2131366415;

    @IdRes
    public static final int src_in = 2131366416;

    @IdRes
    public static final int src_over = 2131366417;

    @IdRes
    public static final int standard = 2131366424;

    @IdRes
    public static final int start = 2131366433;

    @IdRes
    public static final int startHorizontal = 2131366436;

    @IdRes
    public static final int startVertical = 2131366438;

    @IdRes
    public static final int staticLayout = 2131366450;

    @IdRes
    public static final int staticPostLayout = 2131366451;

    @IdRes
    public static final int status_bar_latest_event_content = 2131366459;

    @IdRes
    public static final int stop = 2131366486;

    @IdRes
    public static final int stretch = 2131366489;

    @IdRes
    public static final int submenuarrow = 2131366513;

    @IdRes
    public static final int submit_area = 2131366517;

    /**
     * subtitle and subtitleTextView are set in the static block (2131366529, 2131366566).
     * subtitleContainer, subtitleIcon and subtitleSeparator are literals, so in a switch over ids
     * only those three can be cases.
     */
    @IdRes
    public static final int subtitle;

    @IdRes
    public static final int subtitleContainer = 2131366561;

    @IdRes
    public static final int subtitleIcon = 2131366563;

    @IdRes
    public static final int subtitleSeparator = 2131366564;

    @IdRes
    public static final int subtitleTextView;

    @IdRes
    public static final int surface_view = 2131366598;

    @IdRes
    public static final int tabMode = 2131366629;

    @IdRes
    public static final int tag_accessibility_actions = 2131366675;

    @IdRes
    public static final int tag_accessibility_clickable_spans = 2131366676;

    @IdRes
    public static final int tag_accessibility_heading = 2131366677;

    @IdRes
    public static final int tag_accessibility_pane_title = 2131366678;

    @IdRes
    public static final int tag_screen_reader_focusable = 2131366695;

    @IdRes
    public static final int tag_transition_group = 2131366702;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 2131366704;

    @IdRes
    public static final int tag_unhandled_key_listeners = 2131366705;

    /**
     * text (2131366741) and text2 (2131366743) are literals two apart. textLayout (2131366754) is
     * the only text-prefixed id here that is set in the static block.
     */
    @IdRes
    public static final int text = 2131366741;

    @IdRes
    public static final int text2 = 2131366743;

    @IdRes
    public static final int textLayout;

    @IdRes
    public static final int textSpacerNoButtons = 2131366755;

    @IdRes
    public static final int textSpacerNoTitle = 2131366756;

    @IdRes
    public static final int textWatcher = 2131366771;

    /**
     * text_input_field (2131366781) is a literal, and input_text_field (2131364180) is set in the
     * static block. The two names use the same words in a different order and refer to different
     * views.
     */
    @IdRes
    public static final int text_input_field = 2131366781;

    @IdRes
    public static final int text_input_password_toggle = 2131366783;

    @IdRes
    public static final int text_view = 2131366794;

    @IdRes
    public static final int text_view_title = 2131366800;

    @IdRes
    public static final int textinput_counter = 2131366802;

    @IdRes
    public static final int textinput_error = 2131366803;

    @IdRes
    public static final int textinput_helper_text = 2131366804;

    @IdRes
    public static final int texture_view = 2131366805;

    @IdRes
    public static final int thin = 2131366810;

    @IdRes
    public static final int three = 2131366814;

    @IdRes
    public static final int thumb = 2131366815;

    @IdRes
    public static final int time = 2131366847;

    @IdRes
    public static final int tiny = 2131366871;

    /**
     * title (2131366880) and titleTextView (2131366895) are static-block assignments.
     * header_title, popup_title, text_view_title and ziaMainTitle each carry their own value, and
     * a view is matched only by the exact field used.
     */
    @IdRes
    public static final int title;

    @IdRes
    public static final int titleDividerNoCustom = 2131366884;

    @IdRes
    public static final int titleTextView;

    @IdRes
    public static final int title_template = 2131366915;

    @IdRes
    public static final int toast_root = 2131366921;

    @IdRes
    public static final int toast_submit_button = 2131366922;

    @IdRes
    public static final int top = 2131366975;

    @IdRes
    public static final int topPanel = 2131367002;

    @IdRes
    public static final int top_to_bottom = 2131367063;

    @IdRes
    public static final int touch_outside = 2131367083;

    @IdRes
    public static final int track = 2131367084;

    @IdRes
    public static final int transition_current_scene = 2131367096;

    @IdRes
    public static final int transition_layout_save = 2131367097;

    @IdRes
    public static final int transition_position = 2131367098;

    @IdRes
    public static final int transition_scene_layoutid_cache = 2131367099;

    @IdRes
    public static final int transition_transform = 2131367100;

    @IdRes
    public static final int triangle = 2131367110;

    @IdRes
    public static final int tv_bottom_container = 2131367151;

    @IdRes
    public static final int tv_btn_text_description = 2131367154;

    @IdRes
    public static final int tv_check_box_sub_title = 2131367162;

    @IdRes
    public static final int tv_check_box_title = 2131367163;

    @IdRes
    public static final int tv_subtitle_rb = 2131367327;

    @IdRes
    public static final int tv_text_button_sub_title = 2131367336;

    @IdRes
    public static final int tv_text_button_title = 2131367337;

    @IdRes
    public static final int tv_title_rb = 2131367348;

    @IdRes
    public static final int two = 2131367360;

    /**
     * typing_container and user_typing_name get 2131367366 and 2131367435 in the static block and
     * are not adjacent.
     */
    @IdRes
    public static final int typing_container;

    @IdRes
    public static final int unchecked = 2131367369;

    @IdRes
    public static final int uniform = 2131367372;

    @IdRes
    public static final int unlabeled = 2131367374;

    @IdRes
    public static final int unread = 2131367378;

    @IdRes
    public static final int up = 2131367380;

    @IdRes
    public static final int user_image;

    @IdRes
    public static final int user_name;

    @IdRes
    public static final int user_typing_name;

    @IdRes
    public static final int valueTextView;

    @IdRes
    public static final int vertical = 2131367473;

    @IdRes
    public static final int view_offset_helper = 2131367523;

    @IdRes
    public static final int visible = 2131367549;

    @IdRes
    public static final int vsearch_parent = 2131367561;

    @IdRes
    public static final int when_playing = 2131367582;

    @IdRes
    public static final int wrap = 2131367592;

    @IdRes
    public static final int wrap_content = 2131367593;

    @IdRes
    public static final int wrap_reverse = 2131367595;

    /**
     * zButton, zImage and zImageContainer are literals 2131367603, 2131367606 and 2131367607.
     * zImage and zImageContainer are adjacent, and zButton sits three below zImage.
     */
    @IdRes
    public static final int zButton = 2131367603;

    @IdRes
    public static final int zImage = 2131367606;

    @IdRes
    public static final int zImageContainer = 2131367607;

    /**
     * The five zia ids are consecutive values, 2131367631 to 2131367635, set in the static block
     * in the order ziaInteractiveOptions, ziaMainTitle, zia_base_chat_snippet, zia_owner_name,
     * zia_read_status_timestamp.
     */
    @IdRes
    public static final int ziaInteractiveOptions;

    @IdRes
    public static final int ziaMainTitle;

    /**
     * zia_base_chat_snippet (2131367633) and base_chat_snippet (2131362396) are different ids, so
     * a view registered under one is not found by a lookup with the other.
     */
    @IdRes
    public static final int zia_base_chat_snippet;

    @IdRes
    public static final int zia_owner_name;

    @IdRes
    public static final int zia_read_status_timestamp;

    /**
     * zoom is the last literal and, at 2131367652, the largest value declared in this class.
     */
    @IdRes
    public static final int zoom = 2131367652;

    static {
        // Runs once, when the class is first used, and assigns every blank final declared above.
        // Java rejects the class if any of them is left unassigned or assigned twice, so a new
        // blank field needs one line here. The lines follow name order rather than declaration
        // order, which is why back comes after the audio_player_ ids.
        actionButton = 2131362147;
        audio_player_delete_button = 2131362333;
        audio_player_play_button = 2131362334;
        audio_player_playing_time = 2131362335;
        audio_player_seekbar = 2131362336;
        audio_player_stop_button = 2131362337;
        // back is declared first in the class but assigned here, after the audio_player_ ids.
        // 2131362356 is the value any reader of back receives.
        back = 2131362356;
        base_chat_snippet = 2131362396;
        center_image = 2131362803;
        center_text_view = 2131362804;
        chat_image = 2131362827;
        chat_left_icon = 2131362828;
        cross_button = 2131363062;
        cross_icon = 2131363064;
        header_title = 2131363926;
        // icon is assigned 2131363983 here. Because this is not a compile-time constant, classes
        // that use icon read it from this class at run time, so editing this line takes effect
        // without recompiling them.
        icon = 2131363983;
        iconView = 2131363994;
        imageView = 2131364078;
        image_border = 2131364090;
        image_bubble_progress_bar = 2131364094;
        image_view = 2131364111;
        info = 2131364141;
        infoTextView = 2131364145;
        info_icon = 2131364151;
        input_text_field = 2131364180;
        keyTextView = 2131364381;
        labelsLayout = 2131364408;
        layout_placeholder = 2131364443;
        left_decorator = 2131364493;
        left_icon_button = 2131364497;
        // Reordering these lines has no effect on the results, since each one stores a literal and
        // none reads another field.
        message = 2131364798;
        messageView = 2131364802;
        message_area = 2131364803;
        message_input_separator = 2131364806;
        message_input_snippet_container = 2131364807;
        message_prefix_icon = 2131364808;
        message_sender = 2131364809;
        message_thumb = 2131364810;
        online_icon = 2131364958;
        owner_name = 2131365069;
        placeholder_image = 2131365276;
        play_progress_bar = 2131365284;
        progressBar = 2131365373;
        read_status_icon = 2131365545;
        read_status_timestamp = 2131365547;
        read_time = 2131365548;
        refresh_button = 2131365591;
        reply_bubble_holder = 2131365707;
        reply_bubble_left_decorator = 2131365708;
        reply_bubble_message = 2131365709;
        reply_bubble_message_prefix_icon = 2131365710;
        reply_bubble_message_sender = 2131365711;
        reply_bubble_message_thumb = 2131365712;
        reply_container = 2131365713;
        right_icon_button = 2131365975;
        root_container = 2131366004;
        selectionLayout = 2131366198;
        subtitle = 2131366529;
        subtitleTextView = 2131366566;
        textLayout = 2131366754;
        title = 2131366880;
        titleTextView = 2131366895;
        typing_container = 2131367366;
        user_image = 2131367407;
        user_name = 2131367414;
        user_typing_name = 2131367435;
        valueTextView = 2131367443;
        // These are the last five assignments. Once the block ends, every field of the class holds
        // its final value, and being final, none can change again.
        ziaInteractiveOptions = 2131367631;
        ziaMainTitle = 2131367632;
        zia_base_chat_snippet = 2131367633;
        zia_owner_name = 2131367634;
        zia_read_status_timestamp = 2131367635;
    }
}
