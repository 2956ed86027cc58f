/*
 * Holds 819 named int constants that other code reads as R$id.<name>. There are no methods, no
 * instance is needed and nothing changes at run time. Each field is public static final with a
 * literal value, so it is a compile-time constant: the Java compiler copies the number into every
 * class that uses it, and the field can serve as a switch case label. In declaration order the
 * values strictly rise, from BOLD_400 (2131361815) to zoom (2131367652), so every value is
 * distinct. They follow a case-sensitive character order of the names, in which digits sort below
 * upper-case letters, upper-case letters below '_', and '_' below lower-case letters.
 */
package com.zomato.chatsdk;

/**
 * Declared final, so no subclass can add fields or hide these names. Every member is static, so
 * callers read the numbers from the class without creating an object. The class offers no reverse
 * lookup: turning a number back into a name means scanning the fields, for example by reflection,
 * because no map of values is kept here.
 */
public final class R$id {
    /**
     * BOLD_400 holds the smallest value in the class, 2131361815, and BOLD_500 the next integer,
     * 2131361816. Because these constants are inlined where they are used, editing either number
     * here has no effect on an already compiled caller until that caller is compiled again. Until
     * then the caller keeps comparing against the old value.
     */
    public static final int BOLD_400 = 2131361815;
    public static final int BOLD_500 = 2131361816;
    public static final int CAMERA_ICON_WITH_BACKGROUND = 2131361828;
    public static final int DASHED = 2131361848;
    public static final int DOTTED = 2131361857;
    public static final int DOWNLOAD_ICON = 2131361858;
    /**
     * LARGE (2131361898) and the lower-case large (2131364413) are separate fields, 2515 apart,
     * because Java names are case-sensitive. The same holds for MEDIUM and medium, MINI and mini,
     * NORMAL and normal, SMALL and small, and VERTICAL and vertical. Picking the wrong case still
     * compiles without error but yields another number.
     */
    public static final int LARGE = 2131361898;
    /**
     * LIGHT_100 to LIGHT_900 take nine consecutive values, 2131361906 to 2131361914. Within this
     * run the value is 2131361906 plus the hundreds digit minus one; LIGHT_500, for example, is
     * 2131361906 + 4 = 2131361910. That spacing belongs to these nine names only, since other runs
     * in the class have gaps.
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
     * MEDIUM (2131361923) sorts before MEDIUM_100 because a name that is a prefix of another comes
     * first. MEDIUM_100 to MEDIUM_900 then follow on 2131361924 to 2131361932. MENU lands at
     * 2131361934 because 'N' comes after 'D' at the third letter.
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
    public static final int MINI = 2131361939;
    public static final int NORMAL = 2131361946;
    /**
     * NO_DEBUG follows NORMAL rather than preceding it. At the third character 'R' (code 82) sorts
     * below '_' (code 95), so NORMAL takes 2131361946 and NO_DEBUG 2131361950.
     */
    public static final int NO_DEBUG = 2131361950;
    public static final int PINK = 2131361965;
    public static final int PLUS_ICON = 2131361966;
    public static final int PLUS_ICON_WITH_BACKGROUND = 2131361967;
    /**
     * REGULAR_100 to REGULAR_900 form another run of nine consecutive values, 2131361978 to
     * 2131361986, spaced like the LIGHT_ and MEDIUM_ runs; REGULAR_400 is 2131361981. The
     * lower-case regular is a separate field with value 2131365598.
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
     * SEMIBOLD_100 to SEMIBOLD_900 occupy 2131362000 to 2131362008. The weight runs sort by name
     * as BOLD_, LIGHT_, MEDIUM_, REGULAR_, SEMIBOLD_, so their values rise in that order whatever
     * the names mean. Code that reaches a field by adding an offset to, say, SEMIBOLD_100 stays
     * correct only while the run keeps no gaps and gains no inserted names.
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
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 2131362010 to 2131362012. SEMIBOLD_900
     * (2131362008) and SHOW_ALL differ by two, so neighbouring fields are not always one apart.
     */
    public static final int SHOW_ALL = 2131362010;
    public static final int SHOW_PATH = 2131362011;
    public static final int SHOW_PROGRESS = 2131362012;
    public static final int SMALL = 2131362020;
    public static final int STOP_ICON = 2131362027;
    public static final int STRAIGHT = 2131362028;
    public static final int STRAIGHT_THICK = 2131362029;
    /**
     * V1 and V2 sit at 2131362070 and 2131362071 and precede VERTICAL (2131362074) because digits
     * sort below 'E'. VERTICAL_DOTTED, at 2131362075, is the last name that begins with an
     * upper-case letter.
     */
    public static final int V1 = 2131362070;
    public static final int V2 = 2131362071;
    public static final int VERTICAL = 2131362074;
    public static final int VERTICAL_DOTTED = 2131362075;
    /**
     * accelerate opens the lower-case names at 2131362105. Every name starting with an upper-case
     * letter has a smaller value than every name starting with a lower-case one, because
     * upper-case codes (65 to 90) are all below lower-case codes (97 to 122).
     */
    public static final int accelerate = 2131362105;
    public static final int accessibility_action_clickable_span = 2131362110;
    /**
     * The 32 fields accessibility_custom_action_0 to _31 fill 2131362111 to 2131362142 with no
     * gaps, but in text order of their suffixes, not numeric order. After _0 and _1 come _10 to
     * _19, then _2, _20 to _29, _3, _30, _31, and finally _4 to _9. So base plus n does not give
     * _n: 2131362111 + 2 = 2131362113 is _10, while _2 is 2131362123, the thirteenth value. Code
     * that picks a field for an index n has to map n to the name, for example through an array
     * written in numeric order.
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
     * action0 (2131362146) comes before actionButton (2131362147), which comes before action_bar
     * (2131362161). The seventh character decides the order: '0', then upper-case 'B', then '_'.
     */
    public static final int action0 = 2131362146;
    public static final int actionButton = 2131362147;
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
    public static final int always = 2131362284;
    public static final int animateToEnd = 2131362292;
    public static final int animateToStart = 2131362293;
    public static final int appBarLayout = 2131362306;
    public static final int app_name = 2131362309;
    public static final int appbarlayout_tool_bar = 2131362316;
    public static final int asConfigured = 2131362324;
    public static final int async = 2131362326;
    public static final int attachment_container = 2131362330;
    public static final int audioSubmitButton = 2131362331;
    public static final int audio_player_delete_button = 2131362333;
    public static final int audio_player_play_button = 2131362334;
    public static final int audio_player_playing_time = 2131362335;
    public static final int audio_player_seekbar = 2131362336;
    public static final int audio_player_stop_button = 2131362337;
    /**
     * auto, autoComplete, autoCompleteToEnd and autoCompleteToStart take four consecutive values,
     * 2131362340 to 2131362343. automatic, at 2131362350, is a separate field despite sharing the
     * prefix.
     */
    public static final int auto = 2131362340;
    public static final int autoComplete = 2131362341;
    public static final int autoCompleteToEnd = 2131362342;
    public static final int autoCompleteToStart = 2131362343;
    public static final int automatic = 2131362350;
    public static final int back = 2131362356;
    public static final int back_arrow = 2131362360;
    public static final int backgroundImage = 2131362366;
    public static final int background_area = 2131362367;
    public static final int banner_text = 2131362384;
    public static final int base_chat_snippet = 2131362396;
    public static final int baseline = 2131362399;
    public static final int bg_icon = 2131362412;
    public static final int bg_image = 2131362413;
    public static final int big_image = 2131362415;
    public static final int blocking = 2131362441;
    public static final int body_linear_layout = 2131362452;
    public static final int bold = 2131362458;
    public static final int border_icon = 2131362474;
    public static final int bottom = 2131362476;
    public static final int bottomBarrier = 2131362480;
    public static final int bottom_action_banner = 2131362526;
    public static final int bottom_sheet_edittext = 2131362578;
    public static final int bottom_sheet_title = 2131362582;
    public static final int bottom_to_top = 2131362598;
    public static final int bounce = 2131362604;
    public static final int btn_text_button = 2131362666;
    public static final int buttonPanel = 2131362679;
    public static final int button_add = 2131362684;
    public static final int button_remove = 2131362699;
    public static final int buttonsLayout = 2131362708;
    public static final int buy_price = 2131362713;
    public static final int cancel_action = 2131362732;
    public static final int cancel_button = 2131362733;
    public static final int capsule = 2131362741;
    public static final int capsule_dashed = 2131362742;
    public static final int capsule_outline = 2131362743;
    public static final int carousel_image = 2131362765;
    public static final int carousel_image_left = 2131362766;
    public static final int carousel_image_right = 2131362767;
    public static final int carousel_linear_layout = 2131362768;
    public static final int carousel_message_relative_layout = 2131362769;
    public static final int carousel_read_circle = 2131362770;
    public static final int carousel_relative_layout = 2131362771;
    public static final int carousel_timestamp = 2131362772;
    public static final int center = 2131362799;
    public static final int center_image = 2131362803;
    public static final int center_text_view = 2131362804;
    public static final int chain = 2131362812;
    public static final int chat_holder = 2131362826;
    public static final int chat_image = 2131362827;
    public static final int chat_left_icon = 2131362828;
    public static final int chat_window = 2131362829;
    public static final int chat_window_barrier = 2131362830;
    /**
     * check_box (2131362839), checkbox (2131362842) and checked (2131362849) are three distinct
     * fields. The first two differ only by an underscore, so writing the other spelling still
     * compiles and silently resolves to a different number.
     */
    public static final int check_box = 2131362839;
    public static final int checkbox = 2131362842;
    public static final int checked = 2131362849;
    public static final int chronometer = 2131362868;
    public static final int click_relative_layout = 2131362881;
    public static final int close = 2131362892;
    public static final int closeButton = 2131362893;
    public static final int close_icon = 2131362897;
    public static final int collapsibleButton = 2131362910;
    public static final int column = 2131362916;
    public static final int column_reverse = 2131362917;
    public static final int container = 2131362964;
    public static final int content = 2131363001;
    public static final int contentPanel = 2131363003;
    public static final int content_relative_layout = 2131363007;
    public static final int content_view_big = 2131363008;
    public static final int content_view_small = 2131363010;
    public static final int coordinator = 2131363018;
    public static final int cos = 2131363026;
    public static final int cover_button1 = 2131363044;
    public static final int cover_button2 = 2131363045;
    public static final int cover_image = 2131363046;
    public static final int cover_image_relative_layout = 2131363047;
    public static final int cover_linear_layout = 2131363048;
    public static final int cover_message = 2131363049;
    public static final int cover_relative_layout = 2131363051;
    public static final int cover_title = 2131363052;
    public static final int cross_button = 2131363062;
    public static final int cross_icon = 2131363064;
    /**
     * cta1 to cta5 run from 2131363069 to 2131363073, and cta_button_1 to cta_button_3 run from
     * 2131363077 to 2131363079. The two families share no value, so cta1 and cta_button_1 are not
     * interchangeable.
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
    public static final int custom = 2131363093;
    public static final int customPanel = 2131363095;
    public static final int dark = 2131363117;
    public static final int dataBinding = 2131363122;
    public static final int decelerate = 2131363133;
    public static final int decelerateAndComplete = 2131363134;
    public static final int decor_content_parent = 2131363140;
    public static final int default_activity_button = 2131363142;
    public static final int delivery_icon = 2131363156;
    public static final int deltaRelative = 2131363160;
    public static final int design_bottom_sheet = 2131363172;
    public static final int design_menu_item_action_area = 2131363173;
    public static final int design_menu_item_action_area_stub = 2131363174;
    public static final int design_menu_item_text = 2131363175;
    public static final int design_navigation_view = 2131363176;
    public static final int dialog_button = 2131363183;
    public static final int div_view = 2131363273;
    public static final int dragDown = 2131363295;
    public static final int dragEnd = 2131363296;
    public static final int dragLeft = 2131363297;
    public static final int dragRight = 2131363298;
    public static final int dragStart = 2131363299;
    public static final int dragUp = 2131363300;
    public static final int drop_down_icon = 2131363304;
    public static final int drop_down_icon_layout = 2131363305;
    public static final int easeIn = 2131363334;
    public static final int easeInOut = 2131363335;
    public static final int easeOut = 2131363336;
    /**
     * editText (2131363340), edit_query (2131363352) and edittext (2131363364) hold unrelated
     * values. editText and edittext differ only in the case of one letter.
     */
    public static final int editText = 2131363340;
    public static final int edit_query = 2131363352;
    public static final int edittext = 2131363364;
    public static final int empty_root = 2131363383;
    public static final int end = 2131363393;
    public static final int end_padder = 2131363403;
    public static final int error_state_banner = 2131363422;
    public static final int error_state_banner_progress_bar = 2131363423;
    public static final int error_text = 2131363424;
    public static final int exampleText = 2131363457;
    /**
     * The exo_ fields sit close together, from exo_artwork at 2131363460 to
     * exo_track_selection_view at 2131363483, but the run has a gap. exo_ffwd is 2131363467 and
     * exo_next is 2131363470, and no field holds 2131363468 or 2131363469.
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
    public static final int experience = 2131363500;
    public static final int extrabold = 2131363513;
    public static final int extralight = 2131363514;
    public static final int feedbackLayout = 2131363555;
    public static final int feedbackRateView = 2131363556;
    public static final int fg_icon = 2131363563;
    public static final int fill = 2131363565;
    public static final int filled = 2131363569;
    public static final int fimg = 2131363584;
    public static final int fit = 2131363599;
    /**
     * five, four, one, three and two are ordered by spelling, so their values do not follow the
     * numbers the words name. four is 2131363684 while one is 2131364956, and two (2131367360) is
     * larger than three (2131366814). Code that turns a count into one of these fields has to map
     * each count to its name explicitly.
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
     * footer_button_1 and footer_button_2 (2131363656 and 2131363657) share a naming pattern with
     * header_button_1 and header_button_2 (2131363896 and 2131363897). The two pairs are 240
     * apart, and no arithmetic links one pair to the other.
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
    public static final int fragment_container = 2131363689;
    public static final int full_image = 2131363709;
    public static final int ghost_view = 2131363750;
    public static final int gifImage = 2131363751;
    public static final int glide_custom_view_target_tag = 2131363762;
    public static final int glide_tag = 2131363763;
    public static final int gone = 2131363777;
    public static final int group_divider = 2131363809;
    public static final int half_interstitial_button1 = 2131363861;
    public static final int half_interstitial_button2 = 2131363862;
    public static final int half_interstitial_image = 2131363863;
    public static final int half_interstitial_image_relative_layout = 2131363864;
    public static final int half_interstitial_linear_layout = 2131363865;
    public static final int half_interstitial_message = 2131363866;
    public static final int half_interstitial_relative_layout = 2131363867;
    public static final int half_interstitial_title = 2131363868;
    public static final int hardware = 2131363876;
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
    public static final int home = 2131363948;
    public static final int honorRequest = 2131363960;
    public static final int horizontal = 2131363963;
    public static final int hybrid = 2131363980;
    /**
     * icon is 2131363983 and icon2 is 2131363985. They are two apart, so icon2 cannot be reached
     * as icon + 1.
     */
    public static final int icon = 2131363983;
    public static final int icon2 = 2131363985;
    public static final int iconContainer = 2131363987;
    public static final int iconCross = 2131363988;
    public static final int iconMic = 2131363993;
    public static final int iconView = 2131363994;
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
     * imageView (2131364078) and image_view (2131364111) are different fields, as are image
     * (2131364054) and image_icon (2131364101). Since every value in the class is distinct, a
     * camel-case spelling and an underscored spelling of the same words always give different
     * numbers.
     */
    public static final int imageView = 2131364078;
    public static final int image_border = 2131364090;
    public static final int image_bubble_progress_bar = 2131364094;
    public static final int image_carousel_viewpager = 2131364095;
    public static final int image_icon = 2131364101;
    public static final int image_preview = 2131364104;
    public static final int image_view = 2131364111;
    public static final int image_view_holder = 2131364112;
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
    public static final int info = 2131364141;
    public static final int infoTextView = 2131364145;
    public static final int info_icon = 2131364151;
    public static final int innerConstraintLayout = 2131364170;
    public static final int innerLayout = 2131364171;
    public static final int input_snippet = 2131364179;
    public static final int input_text_field = 2131364180;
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
    public static final int keyTextView = 2131364381;
    public static final int labeled = 2131364407;
    public static final int labelsLayout = 2131364408;
    /**
     * large takes 2131364413, largeLabel 2131364414 and large_icon 2131364415. By character code
     * the bare name comes first, then the upper-case continuation 'L', then the underscore.
     */
    public static final int large = 2131364413;
    public static final int largeLabel = 2131364414;
    public static final int large_icon = 2131364415;
    public static final int layout = 2131364421;
    public static final int layout_audio_player_root = 2131364429;
    public static final int layout_placeholder = 2131364443;
    public static final int left = 2131364463;
    public static final int leftArrowPos0 = 2131364467;
    public static final int leftIcon = 2131364476;
    public static final int left_banner_icon = 2131364489;
    public static final int left_decorator = 2131364493;
    public static final int left_icon_button = 2131364497;
    public static final int left_to_right = 2131364508;
    public static final int light = 2131364513;
    /**
     * line1 and line3 are two apart (2131364530 and 2131364532). No field in this class holds
     * 2131364531, so stepping one value from line1 reaches no named id.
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
    public static final int mapview = 2131364727;
    public static final int masked = 2131364730;
    public static final int media_actions = 2131364743;
    public static final int media_image = 2131364748;
    public static final int media_layout = 2131364749;
    public static final int medium = 2131364751;
    public static final int message = 2131364798;
    public static final int messageText = 2131364800;
    public static final int messageTitle = 2131364801;
    public static final int messageView = 2131364802;
    public static final int message_area = 2131364803;
    public static final int message_box = 2131364804;
    public static final int message_input_separator = 2131364806;
    public static final int message_input_snippet_container = 2131364807;
    public static final int message_prefix_icon = 2131364808;
    public static final int message_sender = 2131364809;
    public static final int message_thumb = 2131364810;
    public static final int metadata = 2131364812;
    public static final int middle = 2131364814;
    public static final int mini = 2131364818;
    public static final int motion_base = 2131364829;
    public static final int msg = 2131364830;
    public static final int msg_summary = 2131364831;
    public static final int mtrl_child_content_container = 2131364832;
    public static final int mtrl_internal_children_alpha_tag = 2131364833;
    public static final int multiply = 2131364836;
    public static final int my_location = 2131364840;
    public static final int nano = 2131364846;
    public static final int navigation_header_container = 2131364854;
    public static final int negative_button = 2131364860;
    public static final int neutral_button = 2131364864;
    public static final int never = 2131364865;
    public static final int new_message_icon = 2131364870;
    public static final int new_message_layout = 2131364871;
    public static final int new_message_text_view = 2131364872;
    public static final int no_feedback_image_view = 2131364896;
    public static final int no_feedback_message = 2131364897;
    public static final int no_feedback_title = 2131364898;
    public static final int no_feedback_view = 2131364899;
    public static final int no_message_view = 2131364903;
    public static final int none = 2131364908;
    public static final int normal = 2131364910;
    public static final int notification_background = 2131364914;
    public static final int notification_info = 2131364917;
    public static final int notification_main = 2131364918;
    public static final int notification_main_column = 2131364919;
    public static final int notification_main_column_container = 2131364920;
    public static final int nowrap = 2131364929;
    public static final int number_of_participants = 2131364932;
    public static final int off = 2131364938;
    /**
     * on (2131364953), onAttachStateChangeListener (2131364954), onDateChanged (2131364955) and
     * one (2131364956) show case-sensitive ordering inside a word. 'A' and 'D' sort below 'e', so
     * both camel-case names fall between on and one.
     */
    public static final int on = 2131364953;
    public static final int onAttachStateChangeListener = 2131364954;
    public static final int onDateChanged = 2131364955;
    public static final int one = 2131364956;
    public static final int online_icon = 2131364958;
    public static final int outline = 2131365027;
    public static final int owner_name = 2131365069;
    public static final int packed = 2131365072;
    public static final int page_title = 2131365102;
    public static final int parallax = 2131365107;
    public static final int parent = 2131365110;
    public static final int parentLayout = 2131365113;
    public static final int parentPanel = 2131365115;
    public static final int parentRelative = 2131365116;
    public static final int parent_matrix = 2131365121;
    public static final int path = 2131365127;
    public static final int pathRelative = 2131365128;
    public static final int percent = 2131365180;
    public static final int permission_dialog_header_icon = 2131365181;
    public static final int photos_recyclerview = 2131365235;
    public static final int pin = 2131365258;
    public static final int pinMapPin = 2131365259;
    public static final int placeholder_image = 2131365276;
    public static final int play_icon_container = 2131365283;
    public static final int play_progress_bar = 2131365284;
    public static final int popup_icon = 2131365300;
    public static final int popup_message = 2131365303;
    public static final int popup_title = 2131365309;
    public static final int position = 2131365310;
    public static final int positive_button = 2131365312;
    public static final int postLayout = 2131365317;
    public static final int prefixSubtitle = 2131365324;
    public static final int primary_button = 2131365346;
    public static final int product_action = 2131365357;
    public static final int product_description = 2131365358;
    public static final int product_name = 2131365359;
    public static final int product_price = 2131365360;
    /**
     * progressBar (2131365373) and progress_bar (2131365379) are six apart, with progress_circular
     * at 2131365384 and progress_horizontal at 2131365387. Names such as read_progress_bar and
     * error_state_banner_progress_bar are separate fields again.
     */
    public static final int progressBar = 2131365373;
    public static final int progress_bar = 2131365379;
    public static final int progress_circular = 2131365384;
    public static final int progress_horizontal = 2131365387;
    /**
     * pt_custom_cta1 to pt_custom_cta3 take 2131365424 to 2131365426, which differ from cta1 to
     * cta3 (2131363069 to 2131363071). The prefix is part of the name and selects different
     * numbers.
     */
    public static final int pt_custom_cta1 = 2131365424;
    public static final int pt_custom_cta2 = 2131365425;
    public static final int pt_custom_cta3 = 2131365426;
    public static final int pt_open_app_btn = 2131365427;
    public static final int pt_player_view = 2131365428;
    public static final int pt_video_close = 2131365429;
    public static final int pt_video_fullscreen_btn = 2131365430;
    public static final int pt_video_fullscreen_icon = 2131365431;
    public static final int question = 2131365438;
    public static final int questionsBarrier = 2131365441;
    public static final int radial = 2131365446;
    public static final int radio = 2131365447;
    /**
     * radio (2131365447), radioButton (2131365448) and radio_button (2131365451) are three
     * separate fields. The camel-case and underscored spellings are three apart.
     */
    public static final int radioButton = 2131365448;
    public static final int radio_button = 2131365451;
    public static final int rate_items_container = 2131365467;
    public static final int ratingContainer = 2131365476;
    public static final int ratingIcon = 2131365479;
    public static final int ratingSnippet = 2131365483;
    public static final int ratingStarItemFont = 2131365487;
    public static final int ratingStarItemSubtitle = 2131365488;
    public static final int ratingStarItemTitle = 2131365489;
    public static final int ratingSubtitle = 2131365492;
    public static final int ratingSubtitleSeparator = 2131365493;
    /**
     * ratingText (2131365494) and rating_text (2131365535) differ by 41 although they spell the
     * same words. Every ratingX camel-case name sorts before any rating_ name, so the whole
     * camel-case group, from ratingContainer to ratingText, lies between them.
     */
    public static final int ratingText = 2131365494;
    public static final int rating_lyt = 2131365514;
    public static final int rating_snippet_child_block = 2131365527;
    public static final int rating_snippet_child_stars = 2131365528;
    public static final int rating_snippet_child_tag = 2131365529;
    public static final int rating_snippet_child_text = 2131365530;
    public static final int rating_text = 2131365535;
    public static final int read_circle = 2131365542;
    public static final int read_icon = 2131365543;
    public static final int read_progress_bar = 2131365544;
    public static final int read_status_icon = 2131365545;
    public static final int read_status_text = 2131365546;
    public static final int read_status_timestamp = 2131365547;
    public static final int read_time = 2131365548;
    public static final int recordLayout = 2131365555;
    public static final int recordLayout_mic_icon = 2131365556;
    public static final int record_container = 2131365561;
    public static final int record_help_text = 2131365562;
    public static final int record_length = 2131365563;
    public static final int rectangles = 2131365568;
    public static final int recyclerView = 2131365570;
    public static final int refresh_button = 2131365591;
    public static final int regular = 2131365598;
    public static final int rel_lyt = 2131365599;
    public static final int reply_bubble_holder = 2131365707;
    public static final int reply_bubble_left_decorator = 2131365708;
    public static final int reply_bubble_message = 2131365709;
    public static final int reply_bubble_message_prefix_icon = 2131365710;
    public static final int reply_bubble_message_sender = 2131365711;
    public static final int reply_bubble_message_thumb = 2131365712;
    public static final int reply_container = 2131365713;
    public static final int resend_dialog_barrier = 2131365780;
    public static final int resend_dialog_delete_button = 2131365781;
    public static final int resend_dialog_message_box = 2131365782;
    public static final int resend_dialog_resend_button = 2131365783;
    /**
     * restart (2131365791) and restart_chat_banner through restart_chat_text (2131365792 to
     * 2131365795) form five consecutive values, with the bare name first as the shortest prefix.
     */
    public static final int restart = 2131365791;
    public static final int restart_chat_banner = 2131365792;
    public static final int restart_chat_link = 2131365793;
    public static final int restart_chat_progress_bar = 2131365794;
    public static final int restart_chat_text = 2131365795;
    public static final int retry_button = 2131365844;
    public static final int retry_image = 2131365846;
    public static final int retry_layout = 2131365847;
    public static final int retry_text_view = 2131365849;
    public static final int reverse = 2131365851;
    public static final int reverseSawtooth = 2131365852;
    public static final int right = 2131365927;
    public static final int rightArrowPos0 = 2131365931;
    public static final int rightFilterLayout = 2131365944;
    /**
     * rightIcon (2131365946) and right_icon (2131365974) are 28 apart, and right_icon_button
     * (2131365975) is the integer right after right_icon. A slip between these three still
     * compiles and gives a wrong number.
     */
    public static final int rightIcon = 2131365946;
    public static final int rightTag = 2131365957;
    public static final int right_action_button = 2131365964;
    public static final int right_banner_button = 2131365968;
    public static final int right_icon = 2131365974;
    public static final int right_icon_button = 2131365975;
    public static final int right_side = 2131365984;
    public static final int right_to_left = 2131365989;
    public static final int root = 2131365995;
    public static final int root_container = 2131366004;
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
    public static final int scrollIndicatorDown = 2131366098;
    public static final int scrollIndicatorUp = 2131366099;
    /**
     * scrollView (2131366100), scroll_view (2131366103) and scrollable (2131366105) are distinct
     * values a few apart. scrollable sorts after scroll_view because '_' is below 'a'.
     */
    public static final int scrollView = 2131366100;
    public static final int scroll_view = 2131366103;
    public static final int scrollable = 2131366105;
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
    public static final int secondary_button = 2131366155;
    public static final int select_dialog_listview = 2131366190;
    public static final int selected = 2131366194;
    public static final int selectionLayout = 2131366198;
    public static final int semibold = 2131366199;
    public static final int send_location_button = 2131366200;
    public static final int send_location_button_container = 2131366201;
    public static final int sep = 2131366204;
    public static final int sep_subtitle = 2131366207;
    public static final int separator = 2131366208;
    /**
     * separator and separator1 to separator3 take four consecutive values, 2131366208 to
     * 2131366211, so here separatorN equals separator + N. sep (2131366204) and sep_subtitle
     * (2131366207) are separate fields just before them.
     */
    public static final int separator1 = 2131366209;
    public static final int separator2 = 2131366210;
    public static final int separator3 = 2131366211;
    public static final int share_location_progress_bar = 2131366241;
    public static final int shortcut = 2131366307;
    public static final int simple_message_frame_layout = 2131366329;
    public static final int simple_message_relative_layout = 2131366330;
    public static final int simple_progress_frame_layout = 2131366331;
    public static final int sin = 2131366332;
    public static final int slide = 2131366343;
    public static final int sliderDots = 2131366344;
    public static final int small = 2131366345;
    public static final int smallLabel = 2131366346;
    public static final int small_icon = 2131366347;
    /**
     * small_image1 to small_image3 interleave with their _collapsed partners: 2131366348 for
     * small_image1, 2131366349 for small_image1_collapsed, and so on up to 2131366353 for
     * small_image3_collapsed. Each collapsed field is its plain field plus one. Image n itself is
     * 2131366348 + 2(n − 1), so n = 3 gives 2131366352.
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
    public static final int space_around = 2131366391;
    public static final int space_between = 2131366392;
    public static final int space_evenly = 2131366393;
    public static final int spacer = 2131366395;
    public static final int spherical_view = 2131366400;
    public static final int spline = 2131366406;
    public static final int split_action_bar = 2131366407;
    public static final int spread = 2131366408;
    public static final int spread_inside = 2131366409;
    public static final int square = 2131366412;
    public static final int squareImageView = 2131366413;
    public static final int square_media_image = 2131366414;
    public static final int src_atop = 2131366415;
    public static final int src_in = 2131366416;
    public static final int src_over = 2131366417;
    public static final int standard = 2131366424;
    /**
     * star1 to star5 run from 2131366425 to 2131366429, so starN is 2131366424 + N; star4, for
     * example, is 2131366428. start follows later at 2131366433.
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
    public static final int submitButtom = 2131366515;
    public static final int submit_area = 2131366517;
    public static final int submit_button = 2131366519;
    public static final int submit_button_container = 2131366520;
    public static final int subtitle = 2131366529;
    public static final int subtitleContainer = 2131366561;
    public static final int subtitleIcon = 2131366563;
    public static final int subtitleSeparator = 2131366564;
    public static final int subtitleTextView = 2131366566;
    public static final int surface_view = 2131366598;
    public static final int tabMode = 2131366629;
    public static final int tab_layout = 2131366638;
    /**
     * The tag_ fields run from tag_accessibility_actions (2131366675) to
     * tag_unhandled_key_listeners (2131366705) with gaps between them. One gap lies between
     * tag_accessibility_pane_title (2131366678) and tag_screen_reader_focusable (2131366695).
     * tagsLayout, at 2131366712, sorts after all of them because '_' is below 's'.
     */
    public static final int tag_accessibility_actions = 2131366675;
    public static final int tag_accessibility_clickable_spans = 2131366676;
    public static final int tag_accessibility_heading = 2131366677;
    public static final int tag_accessibility_pane_title = 2131366678;
    public static final int tag_screen_reader_focusable = 2131366695;
    public static final int tag_transition_group = 2131366702;
    public static final int tag_unhandled_key_event_manager = 2131366704;
    public static final int tag_unhandled_key_listeners = 2131366705;
    public static final int tagsLayout = 2131366712;
    public static final int template_layout = 2131366727;
    public static final int terrain = 2131366735;
    public static final int tester = 2131366740;
    public static final int text = 2131366741;
    public static final int text2 = 2131366743;
    public static final int textLayout = 2131366754;
    public static final int textSpacerNoButtons = 2131366755;
    public static final int textSpacerNoTitle = 2131366756;
    public static final int textWatcher = 2131366771;
    public static final int text_input_field = 2131366781;
    public static final int text_input_password_toggle = 2131366783;
    public static final int text_view = 2131366794;
    public static final int text_view_title = 2131366800;
    /**
     * textinput_counter, textinput_error and textinput_helper_text (2131366802 to 2131366804)
     * differ from text_input_field (2131366781) and text_input_password_toggle (2131366783).
     * Moving the underscore changes both the name and the value.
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
     * title (2131366880) and titlee (2131366918) are distinct fields that differ by one letter.
     * titleView (2131366898), title_holder (2131366903) and text_view_title (2131366800) are
     * further separate values, so each use must name the exact field.
     */
    public static final int title = 2131366880;
    public static final int titleDividerNoCustom = 2131366884;
    public static final int titleLayout = 2131366889;
    public static final int titleTextView = 2131366895;
    public static final int titleView = 2131366898;
    public static final int title_holder = 2131366903;
    public static final int title_template = 2131366915;
    public static final int titlee = 2131366918;
    public static final int toast_root = 2131366921;
    public static final int toast_submit_button = 2131366922;
    public static final int tool_bar = 2131366937;
    /**
     * tool_bar (2131366937) and toolbar (2131366938) are adjacent because '_' sorts below 'b',
     * while appbarlayout_tool_bar (2131362316) is unrelated. Mixing up the first two is easy to
     * miss, since both names compile and their values differ by only one.
     */
    public static final int toolbar = 2131366938;
    public static final int top = 2131366975;
    public static final int topInfoBanner = 2131366997;
    public static final int topPanel = 2131367002;
    public static final int top_barrier = 2131367014;
    public static final int top_to_bottom = 2131367063;
    public static final int touch_outside = 2131367083;
    public static final int track = 2131367084;
    public static final int transition_current_scene = 2131367096;
    public static final int transition_layout_save = 2131367097;
    public static final int transition_position = 2131367098;
    public static final int transition_scene_layoutid_cache = 2131367099;
    public static final int transition_transform = 2131367100;
    public static final int triangle = 2131367110;
    public static final int tv_bottom_container = 2131367151;
    public static final int tv_btn_text_description = 2131367154;
    public static final int tv_check_box_sub_title = 2131367162;
    public static final int tv_check_box_title = 2131367163;
    public static final int tv_subtitle_rb = 2131367327;
    public static final int tv_text_button_sub_title = 2131367336;
    public static final int tv_text_button_title = 2131367337;
    public static final int tv_title_rb = 2131367348;
    public static final int two = 2131367360;
    public static final int typing_container = 2131367366;
    public static final int unchecked = 2131367369;
    public static final int uniform = 2131367372;
    public static final int unlabeled = 2131367374;
    public static final int unread = 2131367378;
    public static final int up = 2131367380;
    public static final int user_image = 2131367407;
    public static final int user_name = 2131367414;
    public static final int user_typing_name = 2131367435;
    public static final int valueTextView = 2131367443;
    public static final int vertical = 2131367473;
    public static final int video_frame = 2131367496;
    public static final int video_layout = 2131367497;
    public static final int view_flipper = 2131367522;
    public static final int view_offset_helper = 2131367523;
    public static final int view_pager = 2131367524;
    public static final int view_tree_view_model_store_owner = 2131367538;
    public static final int visible = 2131367549;
    public static final int vsearch_parent = 2131367561;
    public static final int when_playing = 2131367582;
    public static final int wide = 2131367583;
    /**
     * wrap (2131367592), wrap_content (2131367593) and wrap_reverse (2131367595) are close but not
     * contiguous; 2131367594 belongs to none of them. column and column_reverse (2131362916,
     * 2131362917) are adjacent, while row and row_reverse (2131366024, 2131366026) are two apart.
     */
    public static final int wrap = 2131367592;
    public static final int wrap_content = 2131367593;
    public static final int wrap_reverse = 2131367595;
    /**
     * zButton (2131367603), zImage (2131367606) and zImageContainer (2131367607) sort before every
     * zia name because upper-case 'B' and 'I' are below lower-case 'i'.
     */
    public static final int zButton = 2131367603;
    public static final int zImage = 2131367606;
    public static final int zImageContainer = 2131367607;
    /**
     * The six zia-prefixed fields take six consecutive values, from ziaErrorToast at 2131367630 to
     * zia_read_status_timestamp at 2131367635. The camel-case names come first because upper-case
     * letters sort below '_'.
     */
    public static final int ziaErrorToast = 2131367630;
    public static final int ziaInteractiveOptions = 2131367631;
    public static final int ziaMainTitle = 2131367632;
    public static final int zia_base_chat_snippet = 2131367633;
    /**
     * zia_owner_name (2131367634) is a separate field from owner_name (2131365069). Likewise
     * zia_base_chat_snippet is separate from base_chat_snippet (2131362396), and
     * zia_read_status_timestamp from read_status_timestamp (2131365547); each prefixed name and
     * its plain name hold different values.
     */
    public static final int zia_owner_name = 2131367634;
    public static final int zia_read_status_timestamp = 2131367635;
    /**
     * zoom holds the largest value, 2131367652, so the 819 fields span 2131361815 to 2131367652, a
     * range of 5838 integers of which 819 are used. The maximum still sits 16115995 below
     * Integer.MAX_VALUE (2147483647), so every value is a positive int.
     */
    public static final int zoom = 2131367652;
}
