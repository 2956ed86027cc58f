/*
 * Defines named int constants for the com.zomato.voicecallsdk package, one public static final int
 * per name, with no methods and no mutable state. The listing is ordered by name in character-code
 * order, so upper-case names come before lower-case ones, and the values rise strictly from the
 * first field to the last. Because of that rising order, no two fields share a value, even where
 * two names differ only in letter case or in underscores. Each field is a compile-time constant.
 * Java resolves these into any class that reads them when that class is compiled, so a changed
 * value only reaches callers that are rebuilt.
 */
package com.zomato.voicecallsdk;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java supplies an implicit
 * public no-argument one. An instance of this class holds nothing, because every member is static.
 */
public final class R$id {
    /**
     * BOLD_400 at 2131361815 is the smallest value in the listing and zoom at 2131367652 is the
     * largest. The top value still leaves 2147483647 - 2131367652 = 16115995 of headroom below
     * Integer.MAX_VALUE, and every value is positive. Since the values are distinct, any group of
     * these constants can serve as case labels in one switch without a duplicate-label error.
     */
    public static final int BOLD_400 = 2131361815;
    public static final int BOLD_500 = 2131361816;
    /**
     * DASHED and DOTTED are not adjacent: 2131361848 and 2131361857 differ by 9. An offset between
     * two names here says nothing about any other pair.
     */
    public static final int DASHED = 2131361848;
    public static final int DOTTED = 2131361857;
    /**
     * LARGE (2131361898) and the lower-case large (2131364413) are separate constants with
     * different values. Java names are case-sensitive, so choosing the wrong case compiles cleanly
     * but yields the other value.
     */
    public static final int LARGE = 2131361898;
    /**
     * LIGHT_100 through LIGHT_900 take the consecutive values 2131361906 to 2131361914. For
     * example, LIGHT_100 + 8 equals LIGHT_900, but that arithmetic holds only inside this run.
     */
    public static final int LIGHT_100 = 2131361906;
    public static final int LIGHT_200 = 2131361907;
    public static final int LIGHT_300 = 2131361908;
    public static final int LIGHT_400 = 2131361909;
    public static final int LIGHT_500 = 2131361910;
    public static final int LIGHT_600 = 2131361911;
    public static final int LIGHT_700 = 2131361912;
    public static final int LIGHT_800 = 2131361913;
    public static final int LIGHT_900 = 2131361914;
    /**
     * The plain MEDIUM (2131361923) sits one below MEDIUM_100 (2131361924). It is also distinct
     * from the lower-case medium (2131364751).
     */
    public static final int MEDIUM = 2131361923;
    public static final int MEDIUM_100 = 2131361924;
    public static final int MEDIUM_200 = 2131361925;
    public static final int MEDIUM_300 = 2131361926;
    public static final int MEDIUM_400 = 2131361927;
    public static final int MEDIUM_500 = 2131361928;
    public static final int MEDIUM_600 = 2131361929;
    public static final int MEDIUM_700 = 2131361930;
    public static final int MEDIUM_800 = 2131361931;
    public static final int MEDIUM_900 = 2131361932;
    public static final int MENU = 2131361934;
    /**
     * MINI (2131361939) and mini (2131364818) differ only in case and carry different values.
     */
    public static final int MINI = 2131361939;
    /**
     * NORMAL (2131361946) and normal (2131364910) differ only in case and carry different values.
     */
    public static final int NORMAL = 2131361946;
    public static final int NO_DEBUG = 2131361950;
    public static final int PINK = 2131361965;
    /**
     * REGULAR_100 through REGULAR_900 are consecutive (2131361978 to 2131361986). The next series
     * starts at SEMIBOLD_100 = 2131362000, 14 above REGULAR_900, so the spacing between weight
     * series is not uniform.
     */
    public static final int REGULAR_100 = 2131361978;
    public static final int REGULAR_200 = 2131361979;
    public static final int REGULAR_300 = 2131361980;
    public static final int REGULAR_400 = 2131361981;
    public static final int REGULAR_500 = 2131361982;
    public static final int REGULAR_600 = 2131361983;
    public static final int REGULAR_700 = 2131361984;
    public static final int REGULAR_800 = 2131361985;
    public static final int REGULAR_900 = 2131361986;
    /**
     * SEMIBOLD_100 through SEMIBOLD_900 are consecutive, from 2131362000 to 2131362008.
     */
    public static final int SEMIBOLD_100 = 2131362000;
    public static final int SEMIBOLD_200 = 2131362001;
    public static final int SEMIBOLD_300 = 2131362002;
    public static final int SEMIBOLD_400 = 2131362003;
    public static final int SEMIBOLD_500 = 2131362004;
    public static final int SEMIBOLD_600 = 2131362005;
    public static final int SEMIBOLD_700 = 2131362006;
    public static final int SEMIBOLD_800 = 2131362007;
    public static final int SEMIBOLD_900 = 2131362008;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive (2131362010 to 2131362012).
     */
    public static final int SHOW_ALL = 2131362010;
    public static final int SHOW_PATH = 2131362011;
    public static final int SHOW_PROGRESS = 2131362012;
    /**
     * SMALL (2131362020) and small (2131366345) differ only in case and carry different values.
     */
    public static final int SMALL = 2131362020;
    public static final int STRAIGHT = 2131362028;
    public static final int STRAIGHT_THICK = 2131362029;
    /**
     * V1 and V2 are consecutive (2131362070, 2131362071).
     */
    public static final int V1 = 2131362070;
    public static final int V2 = 2131362071;
    /**
     * VERTICAL (2131362074) is distinct from the lower-case vertical (2131367473). VERTICAL_DOTTED
     * follows it at 2131362075.
     */
    public static final int VERTICAL = 2131362074;
    public static final int VERTICAL_DOTTED = 2131362075;
    /**
     * This is the first lower-case name, because upper-case letters sort before lower-case ones in
     * the character-code order used here. The values keep rising across that boundary, from
     * VERTICAL_DOTTED at 2131362075 to accelerate at 2131362105.
     */
    public static final int accelerate = 2131362105;
    /**
     * accept_call_notif_button (2131362106) and accept_incoming_call_button (2131362107) are two
     * different constants, so one cannot stand in for the other where the int is compared.
     */
    public static final int accept_call_notif_button = 2131362106;
    public static final int accept_incoming_call_button = 2131362107;
    public static final int accessibility_action_clickable_span = 2131362110;
    /**
     * accessibility_custom_action_0 to _31 are consecutive but follow string order, not numeric
     * order. As a result _10 (2131362113) comes right after _1 (2131362112). Adding n to _0
     * therefore does not give _n: _0 + 9 = 2131362120, which is _17.
     */
    public static final int accessibility_custom_action_0 = 2131362111;
    public static final int accessibility_custom_action_1 = 2131362112;
    public static final int accessibility_custom_action_10 = 2131362113;
    public static final int accessibility_custom_action_11 = 2131362114;
    public static final int accessibility_custom_action_12 = 2131362115;
    public static final int accessibility_custom_action_13 = 2131362116;
    public static final int accessibility_custom_action_14 = 2131362117;
    public static final int accessibility_custom_action_15 = 2131362118;
    public static final int accessibility_custom_action_16 = 2131362119;
    public static final int accessibility_custom_action_17 = 2131362120;
    public static final int accessibility_custom_action_18 = 2131362121;
    public static final int accessibility_custom_action_19 = 2131362122;
    /**
     * The value for _2 is 2131362123. It follows _19 (2131362122) because "2" sorts after "19" as
     * text. Likewise _3 (2131362134) follows _29, and _4 (2131362137) follows _31.
     */
    public static final int accessibility_custom_action_2 = 2131362123;
    public static final int accessibility_custom_action_20 = 2131362124;
    public static final int accessibility_custom_action_21 = 2131362125;
    public static final int accessibility_custom_action_22 = 2131362126;
    public static final int accessibility_custom_action_23 = 2131362127;
    public static final int accessibility_custom_action_24 = 2131362128;
    public static final int accessibility_custom_action_25 = 2131362129;
    public static final int accessibility_custom_action_26 = 2131362130;
    public static final int accessibility_custom_action_27 = 2131362131;
    public static final int accessibility_custom_action_28 = 2131362132;
    public static final int accessibility_custom_action_29 = 2131362133;
    public static final int accessibility_custom_action_3 = 2131362134;
    public static final int accessibility_custom_action_30 = 2131362135;
    public static final int accessibility_custom_action_31 = 2131362136;
    public static final int accessibility_custom_action_4 = 2131362137;
    public static final int accessibility_custom_action_5 = 2131362138;
    public static final int accessibility_custom_action_6 = 2131362139;
    public static final int accessibility_custom_action_7 = 2131362140;
    public static final int accessibility_custom_action_8 = 2131362141;
    public static final int accessibility_custom_action_9 = 2131362142;
    /**
     * action0 (2131362146) is separate from the underscore names such as action_bar (2131362161).
     * The camel-case names actionDown, actionDownUp and actionUp fall between them because
     * upper-case "D" and "U" sort before "_".
     */
    public static final int action0 = 2131362146;
    public static final int actionDown = 2131362149;
    public static final int actionDownUp = 2131362150;
    public static final int actionUp = 2131362156;
    /**
     * action_bar through action_bar_title are consecutive (2131362161 to 2131362167).
     * action_container then jumps to 2131362173.
     */
    public static final int action_bar = 2131362161;
    public static final int action_bar_activity_content = 2131362162;
    public static final int action_bar_container = 2131362163;
    public static final int action_bar_root = 2131362164;
    public static final int action_bar_spinner = 2131362165;
    public static final int action_bar_subtitle = 2131362166;
    public static final int action_bar_title = 2131362167;
    public static final int action_container = 2131362173;
    public static final int action_context_bar = 2131362174;
    public static final int action_divider = 2131362177;
    public static final int action_image = 2131362181;
    public static final int action_menu_divider = 2131362184;
    public static final int action_menu_presenter = 2131362185;
    public static final int action_mode_bar = 2131362186;
    public static final int action_mode_bar_stub = 2131362187;
    public static final int action_mode_close_button = 2131362188;
    public static final int action_text = 2131362196;
    public static final int actions = 2131362201;
    public static final int activity_chooser_view_content = 2131362208;
    public static final int add = 2131362219;
    public static final int adjust_height = 2131362263;
    public static final int adjust_width = 2131362264;
    public static final int alertTitle = 2131362278;
    public static final int alert_image = 2131362280;
    public static final int aligned = 2131362281;
    public static final int allStates = 2131362283;
    public static final int always = 2131362284;
    public static final int animateToEnd = 2131362292;
    public static final int animateToStart = 2131362293;
    public static final int antiClockwise = 2131362303;
    public static final int anticipate = 2131362304;
    /**
     * app_name here is an int constant in this class; its value is 2131362309.
     */
    public static final int app_name = 2131362309;
    public static final int asConfigured = 2131362324;
    public static final int async = 2131362326;
    public static final int auto = 2131362340;
    public static final int autoComplete = 2131362341;
    public static final int autoCompleteToEnd = 2131362342;
    public static final int autoCompleteToStart = 2131362343;
    public static final int automatic = 2131362350;
    public static final int back_button = 2131362361;
    public static final int backgroundImage = 2131362366;
    public static final int baseline = 2131362399;
    public static final int bestChoice = 2131362407;
    public static final int bg_icon = 2131362412;
    public static final int bg_image = 2131362413;
    public static final int big_image = 2131362415;
    public static final int blocking = 2131362441;
    public static final int body_linear_layout = 2131362452;
    /**
     * The lower-case bold (2131362458) is unrelated to BOLD_400 and BOLD_500 near the top.
     * Differing case gives different values.
     */
    public static final int bold = 2131362458;
    public static final int border_icon = 2131362474;
    public static final int bottom = 2131362476;
    /**
     * bottom (2131362476) and bottom_to_top (2131362598) are 122 apart even though they are
     * neighbours in name order.
     */
    public static final int bottom_to_top = 2131362598;
    public static final int bounce = 2131362604;
    public static final int btn_text_button = 2131362666;
    public static final int buttonPanel = 2131362679;
    public static final int button_add = 2131362684;
    public static final int button_remove = 2131362699;
    public static final int buttons_layout = 2131362709;
    public static final int buy_price = 2131362713;
    /**
     * call_layout (2131362722) and caller_info_text (2131362723) are adjacent values.
     * incoming_call_layout and ongoing_call_layout appear much further down with their own values.
     */
    public static final int call_layout = 2131362722;
    public static final int caller_info_text = 2131362723;
    /**
     * cancel_action (2131362732) and cancel_button (2131362733) are distinct, adjacent constants.
     */
    public static final int cancel_action = 2131362732;
    public static final int cancel_button = 2131362733;
    /**
     * capsule, capsule_dashed and capsule_outline are consecutive (2131362741 to 2131362743).
     */
    public static final int capsule = 2131362741;
    public static final int capsule_dashed = 2131362742;
    public static final int capsule_outline = 2131362743;
    /**
     * The nine carousel_ names run consecutively from carousel_image (2131362765) to
     * carousel_timestamp (2131362773).
     */
    public static final int carousel_image = 2131362765;
    public static final int carousel_image_left = 2131362766;
    public static final int carousel_image_right = 2131362767;
    public static final int carousel_linear_layout = 2131362768;
    public static final int carousel_message_relative_layout = 2131362769;
    public static final int carousel_read_circle = 2131362770;
    public static final int carousel_relative_layout = 2131362771;
    public static final int carousel_timestamp = 2131362772;
    public static final int carryVelocity = 2131362773;
    public static final int center = 2131362799;
    public static final int chain = 2131362812;
    /**
     * check_box (2131362839) and checkbox (2131362842) differ only by an underscore and carry
     * different values.
     */
    public static final int check_box = 2131362839;
    public static final int checkbox = 2131362842;
    public static final int checked = 2131362849;
    public static final int chronometer = 2131362868;
    public static final int click_relative_layout = 2131362881;
    public static final int clockwise = 2131362891;
    public static final int close = 2131362892;
    public static final int closest = 2131362899;
    public static final int collapsibleButton = 2131362910;
    public static final int column = 2131362916;
    public static final int column_reverse = 2131362917;
    public static final int constraint = 2131362956;
    public static final int container = 2131362964;
    public static final int content = 2131363001;
    public static final int contentPanel = 2131363003;
    public static final int content_relative_layout = 2131363007;
    public static final int content_view_big = 2131363008;
    public static final int content_view_small = 2131363010;
    public static final int continuousVelocity = 2131363012;
    public static final int coordinator = 2131363018;
    public static final int cos = 2131363026;
    /**
     * The cover_ names run from 2131363044 to 2131363052. cover_relative_layout jumps from
     * 2131363049 to 2131363051, so the run is not fully consecutive.
     */
    public static final int cover_button1 = 2131363044;
    public static final int cover_button2 = 2131363045;
    public static final int cover_image = 2131363046;
    public static final int cover_image_relative_layout = 2131363047;
    public static final int cover_linear_layout = 2131363048;
    public static final int cover_message = 2131363049;
    public static final int cover_relative_layout = 2131363051;
    public static final int cover_title = 2131363052;
    /**
     * cta1 to cta5 are consecutive (2131363069 to 2131363073). cta_button_1 to cta_button_3 form a
     * separate run at 2131363077 to 2131363079.
     */
    public static final int cta1 = 2131363069;
    public static final int cta2 = 2131363070;
    public static final int cta3 = 2131363071;
    public static final int cta4 = 2131363072;
    public static final int cta5 = 2131363073;
    public static final int cta_button_1 = 2131363077;
    public static final int cta_button_2 = 2131363078;
    public static final int cta_button_3 = 2131363079;
    public static final int cta_linear_layout = 2131363080;
    public static final int currentState = 2131363087;
    public static final int custom = 2131363093;
    public static final int customPanel = 2131363095;
    public static final int dark = 2131363117;
    public static final int dataBinding = 2131363122;
    public static final int decelerate = 2131363133;
    public static final int decelerateAndComplete = 2131363134;
    /**
     * decline_call_button, decline_call_notif_button, decline_incoming_call_button and
     * decline_ongoing_call_button are four distinct consecutive values (2131363135 to 2131363138).
     * decline_text follows at 2131363139.
     */
    public static final int decline_call_button = 2131363135;
    public static final int decline_call_notif_button = 2131363136;
    public static final int decline_incoming_call_button = 2131363137;
    public static final int decline_ongoing_call_button = 2131363138;
    public static final int decline_text = 2131363139;
    public static final int decor_content_parent = 2131363140;
    public static final int default_activity_button = 2131363142;
    public static final int deltaRelative = 2131363160;
    public static final int design_bottom_sheet = 2131363172;
    public static final int design_menu_item_action_area = 2131363173;
    public static final int design_menu_item_action_area_stub = 2131363174;
    public static final int design_menu_item_text = 2131363175;
    public static final int design_navigation_view = 2131363176;
    public static final int dialog_button = 2131363183;
    public static final int div_view = 2131363273;
    public static final int dragAnticlockwise = 2131363293;
    public static final int dragClockwise = 2131363294;
    public static final int dragDown = 2131363295;
    public static final int dragEnd = 2131363296;
    public static final int dragLeft = 2131363297;
    public static final int dragRight = 2131363298;
    public static final int dragStart = 2131363299;
    public static final int dragUp = 2131363300;
    public static final int easeIn = 2131363334;
    public static final int easeInOut = 2131363335;
    public static final int easeOut = 2131363336;
    public static final int east = 2131363337;
    public static final int edit_query = 2131363352;
    public static final int edittext = 2131363364;
    public static final int end = 2131363393;
    public static final int end_padder = 2131363403;
    /**
     * The exo_ names are mostly consecutive but have a gap of 3 between exo_ffwd (2131363467) and
     * exo_next (2131363470). An offset from exo_artwork is therefore valid only up to exo_ffwd.
     */
    public static final int exo_artwork = 2131363460;
    public static final int exo_buffering = 2131363461;
    public static final int exo_content_frame = 2131363462;
    public static final int exo_controller = 2131363463;
    public static final int exo_controller_placeholder = 2131363464;
    public static final int exo_duration = 2131363465;
    public static final int exo_error_message = 2131363466;
    public static final int exo_ffwd = 2131363467;
    public static final int exo_next = 2131363470;
    public static final int exo_overlay = 2131363471;
    public static final int exo_pause = 2131363472;
    public static final int exo_play = 2131363473;
    public static final int exo_position = 2131363474;
    public static final int exo_prev = 2131363475;
    public static final int exo_progress = 2131363476;
    public static final int exo_progress_placeholder = 2131363477;
    public static final int exo_repeat_toggle = 2131363478;
    public static final int exo_rew = 2131363479;
    public static final int exo_shuffle = 2131363480;
    public static final int exo_shutter = 2131363481;
    public static final int exo_subtitles = 2131363482;
    public static final int exo_track_selection_view = 2131363483;
    public static final int expand_activities_button = 2131363488;
    public static final int expanded_menu = 2131363498;
    /**
     * extrabold (2131363513) and extralight (2131363514) are adjacent. Both are distinct from bold
     * and light.
     */
    public static final int extrabold = 2131363513;
    public static final int extralight = 2131363514;
    public static final int fg_icon = 2131363563;
    public static final int fill = 2131363565;
    public static final int filled = 2131363569;
    public static final int fimg = 2131363584;
    public static final int fit = 2131363599;
    /**
     * The number-word names follow string order, not numeric meaning. five (2131363600) < four
     * (2131363684) < one (2131364956) < three (2131366814) < two (2131367360). Comparing these
     * ints therefore says nothing about the counts the names spell.
     */
    public static final int five = 2131363600;
    public static final int fixed = 2131363601;
    public static final int fixed_height = 2131363602;
    public static final int fixed_width = 2131363603;
    public static final int fl_bottom_container = 2131363605;
    public static final int flex_end = 2131363626;
    public static final int flex_start = 2131363627;
    public static final int flip = 2131363630;
    public static final int flipper_img = 2131363631;
    /**
     * footer_button_1 and footer_button_2 are consecutive (2131363656, 2131363657).
     * footer_linear_layout_1 to _3 (2131363666 to 2131363668) are followed directly by
     * footer_message at 2131363669.
     */
    public static final int footer_button_1 = 2131363656;
    public static final int footer_button_2 = 2131363657;
    public static final int footer_frame_layout = 2131363662;
    public static final int footer_icon = 2131363663;
    public static final int footer_linear_layout_1 = 2131363666;
    public static final int footer_linear_layout_2 = 2131363667;
    public static final int footer_linear_layout_3 = 2131363668;
    public static final int footer_message = 2131363669;
    public static final int footer_relative_layout = 2131363672;
    public static final int footer_title = 2131363678;
    public static final int forever = 2131363681;
    public static final int four = 2131363684;
    public static final int fragment_container_view_tag = 2131363691;
    public static final int frost = 2131363706;
    public static final int full_image = 2131363709;
    public static final int ghost_view = 2131363750;
    public static final int gifImage = 2131363751;
    public static final int glide_custom_view_target_tag = 2131363762;
    public static final int glide_tag = 2131363763;
    public static final int gone = 2131363777;
    public static final int group_divider = 2131363809;
    /**
     * The eight half_interstitial_ names are consecutive, from 2131363861 to 2131363868, in the
     * suffix order button1, button2, image, image_relative_layout, linear_layout, message,
     * relative_layout, title.
     */
    public static final int half_interstitial_button1 = 2131363861;
    public static final int half_interstitial_button2 = 2131363862;
    public static final int half_interstitial_image = 2131363863;
    public static final int half_interstitial_image_relative_layout = 2131363864;
    public static final int half_interstitial_linear_layout = 2131363865;
    public static final int half_interstitial_message = 2131363866;
    public static final int half_interstitial_relative_layout = 2131363867;
    public static final int half_interstitial_title = 2131363868;
    public static final int hardware = 2131363876;
    /**
     * header_ names share suffixes with footer_ names but not a fixed offset. header_button_1 -
     * footer_button_1 = 3896 - 3656 = 240 in the low digits, while header_title - footer_title =
     * 3926 - 3678 = 248.
     */
    public static final int header_button_1 = 2131363896;
    public static final int header_button_2 = 2131363897;
    public static final int header_frame_layout = 2131363903;
    public static final int header_icon = 2131363905;
    public static final int header_linear_layout_1 = 2131363913;
    public static final int header_linear_layout_2 = 2131363914;
    public static final int header_linear_layout_3 = 2131363915;
    public static final int header_message = 2131363917;
    public static final int header_relative_layout = 2131363920;
    public static final int header_title = 2131363926;
    /**
     * hold_option (2131363945), mute_option (2131364839) and speaker_option (2131366397) sit far
     * apart because their names are far apart alphabetically.
     */
    public static final int hold_option = 2131363945;
    public static final int home = 2131363948;
    public static final int honorRequest = 2131363960;
    public static final int horizontal = 2131363963;
    public static final int horizontal_only = 2131363973;
    public static final int hybrid = 2131363980;
    public static final int icon = 2131363983;
    public static final int icon2 = 2131363985;
    public static final int iconContainer = 2131363987;
    public static final int iconCross = 2131363988;
    public static final int iconMic = 2131363993;
    /**
     * icon_container (2131364000) and iconContainer (2131363987) differ only in naming style and
     * carry different values.
     */
    public static final int icon_container = 2131364000;
    public static final int icon_group = 2131364010;
    public static final int icon_layout = 2131364012;
    public static final int icon_message_frame_layout = 2131364017;
    public static final int icon_message_relative_layout = 2131364018;
    public static final int icon_only = 2131364020;
    public static final int icon_progress_frame_layout = 2131364023;
    public static final int ignore = 2131364052;
    public static final int ignoreRequest = 2131364053;
    public static final int image = 2131364054;
    /**
     * imageView (2131364078) and image_view (2131364111) are distinct constants. The camel-case
     * one comes first because "V" sorts before "_".
     */
    public static final int imageView = 2131364078;
    public static final int image_carousel_viewpager = 2131364095;
    public static final int image_icon = 2131364101;
    public static final int image_view = 2131364111;
    public static final int immediateStop = 2131364121;
    /**
     * inapp_activity_content_container through inbox_linear_layout are consecutive (2131364122 to
     * 2131364133), directly after immediateStop at 2131364121.
     */
    public static final int inapp_activity_content_container = 2131364122;
    public static final int inapp_activity_relative_layout = 2131364123;
    public static final int inapp_cover_frame_layout = 2131364124;
    public static final int inapp_cover_image_frame_layout = 2131364125;
    public static final int inapp_half_interstitial_frame_layout = 2131364126;
    public static final int inapp_half_interstitial_image_frame_layout = 2131364127;
    public static final int inapp_html_footer_frame_layout = 2131364128;
    public static final int inapp_html_full_relative_layout = 2131364129;
    public static final int inapp_html_header_frame_layout = 2131364130;
    public static final int inapp_interstitial_frame_layout = 2131364131;
    public static final int inapp_interstitial_image_frame_layout = 2131364132;
    public static final int inbox_linear_layout = 2131364133;
    public static final int included = 2131364135;
    /**
     * incoming_call_layout (2131364137) and ongoing_call_layout (2131364957) are different
     * constants, 820 apart.
     */
    public static final int incoming_call_layout = 2131364137;
    public static final int info = 2131364141;
    /**
     * The eight interstitial_ names use the same suffixes in the same order as half_interstitial_.
     * Each one equals its half_interstitial_ counterpart plus 331, for example 2131364192 -
     * 2131363861 = 331 and 2131364199 - 2131363868 = 331.
     */
    public static final int interstitial_button1 = 2131364192;
    public static final int interstitial_button2 = 2131364193;
    public static final int interstitial_image = 2131364194;
    public static final int interstitial_image_relative_layout = 2131364195;
    public static final int interstitial_linear_layout = 2131364196;
    public static final int interstitial_message = 2131364197;
    public static final int interstitial_relative_layout = 2131364198;
    public static final int interstitial_title = 2131364199;
    public static final int invisible = 2131364201;
    public static final int italic = 2131364205;
    public static final int item_touch_helper_previous_elevation = 2131364312;
    public static final int jumpToEnd = 2131364379;
    public static final int jumpToStart = 2131364380;
    public static final int labeled = 2131364407;
    /**
     * large, largeLabel and large_icon are consecutive (2131364413 to 2131364415) and unrelated to
     * upper-case LARGE.
     */
    public static final int large = 2131364413;
    public static final int largeLabel = 2131364414;
    public static final int large_icon = 2131364415;
    public static final int layout = 2131364421;
    public static final int left = 2131364463;
    public static final int leftArrowPos0 = 2131364467;
    public static final int leftIcon = 2131364476;
    public static final int left_to_right = 2131364508;
    public static final int light = 2131364513;
    /**
     * line1 (2131364530) and line3 (2131364532) are two apart.
     */
    public static final int line1 = 2131364530;
    public static final int line3 = 2131364532;
    public static final int linear = 2131364540;
    public static final int linearLayout2 = 2131364544;
    public static final int linearLayout3 = 2131364545;
    public static final int listMode = 2131364553;
    public static final int list_item = 2131364556;
    public static final int list_view_fragment = 2131364563;
    public static final int list_view_linear_layout = 2131364564;
    public static final int list_view_no_message_view = 2131364565;
    public static final int list_view_recycler_view = 2131364566;
    public static final int ll_root = 2131364606;
    public static final int ll_rootview = 2131364607;
    public static final int lottie_animation_view = 2131364678;
    public static final int lottie_layer_name = 2131364679;
    public static final int masked = 2131364730;
    public static final int match_constraint = 2131364731;
    public static final int match_parent = 2131364733;
    public static final int media_actions = 2131364743;
    public static final int media_image = 2131364748;
    public static final int media_layout = 2131364749;
    public static final int medium = 2131364751;
    /**
     * message, messageText, messageTitle and message_box take 2131364798, 2131364800, 2131364801
     * and 2131364804, which is not a consecutive run.
     */
    public static final int message = 2131364798;
    public static final int messageText = 2131364800;
    public static final int messageTitle = 2131364801;
    public static final int message_box = 2131364804;
    public static final int metadata = 2131364812;
    public static final int middle = 2131364814;
    public static final int mini = 2131364818;
    public static final int motion_base = 2131364829;
    public static final int msg = 2131364830;
    public static final int msg_summary = 2131364831;
    public static final int mtrl_child_content_container = 2131364832;
    public static final int mtrl_internal_children_alpha_tag = 2131364833;
    public static final int multiply = 2131364836;
    public static final int mute_option = 2131364839;
    public static final int nano = 2131364846;
    public static final int navigation_header_container = 2131364854;
    public static final int negative_button = 2131364860;
    public static final int neutral_button = 2131364864;
    public static final int never = 2131364865;
    public static final int neverCompleteToEnd = 2131364866;
    public static final int neverCompleteToStart = 2131364867;
    public static final int noState = 2131364886;
    public static final int no_message_view = 2131364903;
    public static final int none = 2131364908;
    public static final int normal = 2131364910;
    public static final int north = 2131364911;
    /**
     * notification_main through notification_main_column_container are consecutive (2131364918 to
     * 2131364920), as are the four notification_user_ names (2131364923 to 2131364926).
     */
    public static final int notification_background = 2131364914;
    public static final int notification_image_placeholder = 2131364916;
    public static final int notification_info = 2131364917;
    public static final int notification_main = 2131364918;
    public static final int notification_main_column = 2131364919;
    public static final int notification_main_column_container = 2131364920;
    public static final int notification_user_image = 2131364923;
    public static final int notification_user_initial = 2131364924;
    public static final int notification_user_name = 2131364925;
    public static final int notification_user_type = 2131364926;
    public static final int nowrap = 2131364929;
    /**
     * off (2131364938) and on (2131364953) are plain distinct ints. Nothing in this class relates
     * them as a pair.
     */
    public static final int off = 2131364938;
    public static final int on = 2131364953;
    public static final int onAttachStateChangeListener = 2131364954;
    public static final int onDateChanged = 2131364955;
    public static final int one = 2131364956;
    public static final int ongoing_call_layout = 2131364957;
    public static final int outline = 2131365027;
    public static final int overshoot = 2131365068;
    public static final int packed = 2131365072;
    public static final int parallax = 2131365107;
    public static final int parent = 2131365110;
    public static final int parentPanel = 2131365115;
    public static final int parentRelative = 2131365116;
    public static final int parent_matrix = 2131365121;
    public static final int path = 2131365127;
    public static final int pathRelative = 2131365128;
    public static final int percent = 2131365180;
    public static final int permission_dialog_header_icon = 2131365181;
    public static final int pin = 2131365258;
    public static final int popup_icon = 2131365300;
    public static final int popup_message = 2131365303;
    public static final int popup_title = 2131365309;
    public static final int position = 2131365310;
    public static final int positive_button = 2131365312;
    public static final int postLayout = 2131365317;
    public static final int primary_button = 2131365346;
    public static final int product_action = 2131365357;
    public static final int product_description = 2131365358;
    public static final int product_name = 2131365359;
    public static final int product_price = 2131365360;
    public static final int progress_bar = 2131365379;
    public static final int progress_circular = 2131365384;
    public static final int progress_horizontal = 2131365387;
    /**
     * The eight pt_ names run consecutively from pt_custom_cta1 (2131365424) to
     * pt_video_fullscreen_icon (2131365431).
     */
    public static final int pt_custom_cta1 = 2131365424;
    public static final int pt_custom_cta2 = 2131365425;
    public static final int pt_custom_cta3 = 2131365426;
    public static final int pt_open_app_btn = 2131365427;
    public static final int pt_player_view = 2131365428;
    public static final int pt_video_close = 2131365429;
    public static final int pt_video_fullscreen_btn = 2131365430;
    public static final int pt_video_fullscreen_icon = 2131365431;
    /**
     * radial, radio and radioButton are consecutive (2131365446 to 2131365448). radio_button is
     * separate at 2131365451, so radioButton and radio_button are not interchangeable.
     */
    public static final int radial = 2131365446;
    public static final int radio = 2131365447;
    public static final int radioButton = 2131365448;
    public static final int radio_button = 2131365451;
    /**
     * The rating names are spread between 2131365476 and 2131365530. rating_snippet_child_block to
     * rating_snippet_child_text form the only four-value consecutive run (2131365527 to
     * 2131365530).
     */
    public static final int ratingContainer = 2131365476;
    public static final int ratingIcon = 2131365479;
    public static final int ratingSnippet = 2131365483;
    public static final int ratingStarItemFont = 2131365487;
    public static final int ratingStarItemSubtitle = 2131365488;
    public static final int ratingStarItemTitle = 2131365489;
    public static final int ratingSubtitle = 2131365492;
    public static final int ratingSubtitleSeparator = 2131365493;
    public static final int ratingText = 2131365494;
    public static final int rating_lyt = 2131365514;
    public static final int rating_snippet_child_block = 2131365527;
    public static final int rating_snippet_child_stars = 2131365528;
    public static final int rating_snippet_child_tag = 2131365529;
    public static final int rating_snippet_child_text = 2131365530;
    public static final int read_circle = 2131365542;
    public static final int rectangles = 2131365568;
    public static final int recyclerView = 2131365570;
    public static final int regular = 2131365598;
    public static final int rel_lyt = 2131365599;
    public static final int restart = 2131365791;
    public static final int reverse = 2131365851;
    public static final int reverseSawtooth = 2131365852;
    /**
     * right (2131365927), rightIcon (2131365946) and right_icon (2131365974) are three distinct
     * constants. The two icon names differ only in naming style.
     */
    public static final int right = 2131365927;
    public static final int rightArrowPos0 = 2131365931;
    public static final int rightFilterLayout = 2131365944;
    public static final int rightIcon = 2131365946;
    public static final int rightTag = 2131365957;
    public static final int right_action_button = 2131365964;
    public static final int right_icon = 2131365974;
    public static final int right_side = 2131365984;
    public static final int right_to_left = 2131365989;
    public static final int ripple_animation = 2131365992;
    public static final int root = 2131365995;
    public static final int rounded = 2131366017;
    public static final int rounded_dashed = 2131366019;
    public static final int rounded_outline = 2131366023;
    public static final int row = 2131366024;
    public static final int row_reverse = 2131366026;
    public static final int satellite = 2131366071;
    public static final int save_image_matrix = 2131366079;
    public static final int save_non_transition_alpha = 2131366080;
    public static final int save_scale_type = 2131366082;
    public static final int sawtooth = 2131366084;
    public static final int screen = 2131366096;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView are consecutive (2131366098 to
     * 2131366100). scrollable follows at 2131366105.
     */
    public static final int scrollIndicatorDown = 2131366098;
    public static final int scrollIndicatorUp = 2131366099;
    public static final int scrollView = 2131366100;
    public static final int scrollable = 2131366105;
    /**
     * The search_ names range from 2131366112 to 2131366136 with irregular gaps. search_badge and
     * search_bar are the only adjacent pair at the start.
     */
    public static final int search_badge = 2131366112;
    public static final int search_bar = 2131366113;
    public static final int search_button = 2131366116;
    public static final int search_close_btn = 2131366117;
    public static final int search_edit_frame = 2131366119;
    public static final int search_go_btn = 2131366126;
    public static final int search_mag_icon = 2131366129;
    public static final int search_plate = 2131366131;
    public static final int search_src_text = 2131366133;
    public static final int search_voice_btn = 2131366136;
    /**
     * secondary_button (2131366155) is not primary_button (2131365346) plus one. The two are 809
     * apart.
     */
    public static final int secondary_button = 2131366155;
    public static final int select_dialog_listview = 2131366190;
    public static final int selected = 2131366194;
    public static final int semibold = 2131366199;
    /**
     * sep (2131366204) and separator (2131366208) are distinct. separator1 to separator3 follow
     * consecutively at 2131366209 to 2131366211.
     */
    public static final int sep = 2131366204;
    public static final int sep_subtitle = 2131366207;
    public static final int separator = 2131366208;
    public static final int separator1 = 2131366209;
    public static final int separator2 = 2131366210;
    public static final int separator3 = 2131366211;
    public static final int sharedValueSet = 2131366248;
    public static final int sharedValueUnset = 2131366249;
    public static final int shortcut = 2131366307;
    public static final int simple_message_frame_layout = 2131366329;
    public static final int simple_message_relative_layout = 2131366330;
    public static final int simple_progress_frame_layout = 2131366331;
    public static final int sin = 2131366332;
    public static final int skipped = 2131366342;
    public static final int slide = 2131366343;
    public static final int sliderDots = 2131366344;
    public static final int small = 2131366345;
    public static final int smallLabel = 2131366346;
    public static final int small_icon = 2131366347;
    /**
     * small_image1 to small_image3 interleave with their _collapsed names across 2131366348 to
     * 2131366353. small_image2 is therefore small_image1 + 2, not + 1, and small_image1_collapsed
     * is small_image1 + 1.
     */
    public static final int small_image1 = 2131366348;
    public static final int small_image1_collapsed = 2131366349;
    public static final int small_image2 = 2131366350;
    public static final int small_image2_collapsed = 2131366351;
    public static final int small_image3 = 2131366352;
    public static final int small_image3_collapsed = 2131366353;
    public static final int snackbar_action = 2131366356;
    public static final int snackbar_text = 2131366357;
    public static final int software = 2131366385;
    public static final int solid = 2131366386;
    public static final int south = 2131366388;
    public static final int space_around = 2131366391;
    public static final int space_between = 2131366392;
    public static final int space_evenly = 2131366393;
    public static final int spacer = 2131366395;
    /**
     * speaker_option is 2131366397, directly before special_effects_controller_view_tag at
     * 2131366398.
     */
    public static final int speaker_option = 2131366397;
    public static final int special_effects_controller_view_tag = 2131366398;
    public static final int spherical_view = 2131366400;
    public static final int spline = 2131366406;
    public static final int split_action_bar = 2131366407;
    public static final int spread = 2131366408;
    public static final int spread_inside = 2131366409;
    public static final int spring = 2131366410;
    public static final int square = 2131366412;
    public static final int squareImageView = 2131366413;
    public static final int square_media_image = 2131366414;
    public static final int src_atop = 2131366415;
    public static final int src_in = 2131366416;
    public static final int src_over = 2131366417;
    public static final int standard = 2131366424;
    /**
     * star1 to star5 are consecutive (2131366425 to 2131366429). Here starN equals star1 + (N -
     * 1), for example star5 = 2131366425 + 4.
     */
    public static final int star1 = 2131366425;
    public static final int star2 = 2131366426;
    public static final int star3 = 2131366427;
    public static final int star4 = 2131366428;
    public static final int star5 = 2131366429;
    public static final int start = 2131366433;
    public static final int startHorizontal = 2131366436;
    public static final int startVertical = 2131366438;
    public static final int staticLayout = 2131366450;
    public static final int staticPostLayout = 2131366451;
    public static final int status_bar_latest_event_content = 2131366459;
    public static final int stop = 2131366486;
    public static final int stretch = 2131366489;
    public static final int submenuarrow = 2131366513;
    public static final int submit_area = 2131366517;
    public static final int subtitle = 2131366529;
    public static final int subtitleContainer = 2131366561;
    public static final int subtitleSeparator = 2131366564;
    public static final int surface_view = 2131366598;
    public static final int tabMode = 2131366629;
    public static final int tab_layout = 2131366638;
    /**
     * The tag_ names are not consecutive. For example, tag_accessibility_pane_title is 2131366678
     * and tag_on_apply_window_listener is 2131366690.
     */
    public static final int tag_accessibility_actions = 2131366675;
    public static final int tag_accessibility_clickable_spans = 2131366676;
    public static final int tag_accessibility_heading = 2131366677;
    public static final int tag_accessibility_pane_title = 2131366678;
    public static final int tag_on_apply_window_listener = 2131366690;
    public static final int tag_on_receive_content_listener = 2131366691;
    public static final int tag_on_receive_content_mime_types = 2131366692;
    public static final int tag_screen_reader_focusable = 2131366695;
    public static final int tag_state_description = 2131366697;
    public static final int tag_transition_group = 2131366702;
    public static final int tag_unhandled_key_event_manager = 2131366704;
    public static final int tag_unhandled_key_listeners = 2131366705;
    public static final int tag_window_insets_animation_callback = 2131366709;
    public static final int template_layout = 2131366727;
    public static final int terrain = 2131366735;
    public static final int tester = 2131366740;
    /**
     * text (2131366741) and text2 (2131366743) are two apart.
     */
    public static final int text = 2131366741;
    public static final int text2 = 2131366743;
    public static final int textSpacerNoButtons = 2131366755;
    public static final int textSpacerNoTitle = 2131366756;
    public static final int textWatcher = 2131366771;
    public static final int text_input_field = 2131366781;
    public static final int text_input_password_toggle = 2131366783;
    public static final int text_view = 2131366794;
    public static final int text_view_title = 2131366800;
    /**
     * textinput_counter through texture_view are consecutive (2131366802 to 2131366805).
     */
    public static final int textinput_counter = 2131366802;
    public static final int textinput_error = 2131366803;
    public static final int textinput_helper_text = 2131366804;
    public static final int texture_view = 2131366805;
    public static final int thin = 2131366810;
    public static final int three = 2131366814;
    public static final int thumb = 2131366815;
    public static final int time = 2131366847;
    public static final int timestamp = 2131366860;
    public static final int timestamp_linear_layout = 2131366861;
    public static final int timestamp_relative_layout = 2131366862;
    public static final int tiny = 2131366871;
    /**
     * title (2131366880) is distinct from text_view_title (2131366800) and titleDividerNoCustom
     * (2131366884).
     */
    public static final int title = 2131366880;
    public static final int titleDividerNoCustom = 2131366884;
    public static final int title_template = 2131366915;
    public static final int toast_root = 2131366921;
    public static final int toolbar = 2131366938;
    public static final int top = 2131366975;
    public static final int topPanel = 2131367002;
    public static final int top_to_bottom = 2131367063;
    public static final int touch_outside = 2131367083;
    public static final int track = 2131367084;
    public static final int transition_current_scene = 2131367096;
    public static final int transition_layout_save = 2131367097;
    public static final int transition_position = 2131367098;
    public static final int transition_scene_layoutid_cache = 2131367099;
    public static final int transition_transform = 2131367100;
    public static final int triangle = 2131367110;
    /**
     * The tv_ names jump widely, for example from tv_check_box_title (2131367163) to
     * tv_subtitle_rb (2131367327).
     */
    public static final int tv_bottom_container = 2131367151;
    public static final int tv_btn_text_description = 2131367154;
    public static final int tv_check_box_sub_title = 2131367162;
    public static final int tv_check_box_title = 2131367163;
    public static final int tv_subtitle_rb = 2131367327;
    public static final int tv_text_button_sub_title = 2131367336;
    public static final int tv_text_button_title = 2131367337;
    public static final int tv_title_rb = 2131367348;
    public static final int two = 2131367360;
    public static final int unchecked = 2131367369;
    public static final int uniform = 2131367372;
    public static final int unlabeled = 2131367374;
    public static final int up = 2131367380;
    /**
     * user_profile_icon, user_profile_info and user_profile_view are consecutive (2131367417 to
     * 2131367419). user_initials sits apart at 2131367411.
     */
    public static final int user_initials = 2131367411;
    public static final int user_profile_icon = 2131367417;
    public static final int user_profile_info = 2131367418;
    public static final int user_profile_view = 2131367419;
    /**
     * This lower-case vertical (2131367473) is not the upper-case VERTICAL (2131362074).
     */
    public static final int vertical = 2131367473;
    public static final int vertical_only = 2131367484;
    public static final int video_frame = 2131367496;
    public static final int video_layout = 2131367497;
    public static final int view_flipper = 2131367522;
    public static final int view_offset_helper = 2131367523;
    public static final int view_pager = 2131367524;
    public static final int view_transition = 2131367535;
    /**
     * view_tree_lifecycle_owner, view_tree_saved_state_registry_owner and
     * view_tree_view_model_store_owner are consecutive (2131367536 to 2131367538), directly after
     * view_transition at 2131367535.
     */
    public static final int view_tree_lifecycle_owner = 2131367536;
    public static final int view_tree_saved_state_registry_owner = 2131367537;
    public static final int view_tree_view_model_store_owner = 2131367538;
    public static final int visible = 2131367549;
    public static final int visible_removing_fragment_view_tag = 2131367550;
    public static final int vsearch_parent = 2131367561;
    public static final int west = 2131367580;
    public static final int when_playing = 2131367582;
    public static final int wide = 2131367583;
    /**
     * wrap through wrap_reverse are consecutive (2131367592 to 2131367595).
     */
    public static final int wrap = 2131367592;
    public static final int wrap_content = 2131367593;
    public static final int wrap_content_constrained = 2131367594;
    public static final int wrap_reverse = 2131367595;
    /**
     * x_left and x_right are adjacent (2131367600, 2131367601).
     */
    public static final int x_left = 2131367600;
    public static final int x_right = 2131367601;
    /**
     * zButton (2131367603), zImage (2131367606) and zImageContainer (2131367607) sort before the
     * all-lower-case names because "B" and "I" come before lower-case letters.
     */
    public static final int zButton = 2131367603;
    public static final int zImage = 2131367606;
    public static final int zImageContainer = 2131367607;
    public static final int zomato_logo = 2131367650;
    /**
     * zoom is the last name and holds the largest value, 2131367652. A field placed after it in
     * name order keeps the rising order only if its value is above this one.
     */
    public static final int zoom = 2131367652;
}
