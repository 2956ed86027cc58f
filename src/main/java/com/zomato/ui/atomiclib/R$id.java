/*
 * Holds 477 named int constants in the style of Android's generated R.id class. Code and layouts
 * refer to each one by name rather than by number. The class has no methods or mutable state, so
 * nothing here runs or needs calls in any order; its one contract is that each name maps to one
 * fixed number. Values rise strictly from the first declaration to the last, from 2131361815 at
 * BOLD_400 to 2131367652 at zoom, so no two fields share a value. Names run in character-code
 * order, which puts every uppercase name before every lowercase one.
 */
package com.zomato.ui.atomiclib;

/**
 * Declared final, so it cannot be subclassed, and every member is static, so callers read
 * R$id.NAME without an instance. Each field is a constant variable under the Java language rules.
 * Its literal is copied into every class that reads it at compile time, so a changed number
 * reaches only callers that are recompiled. The same rule lets these fields be used as case labels
 * in a switch.
 */
public final class R$id {
    /**
     * BOLD_400 and BOLD_500 hold the consecutive values 2131361815 and 2131361816; the gap of 100
     * in the names is a step of one in the values.
     */
    public static final int BOLD_400 = 2131361815;
    public static final int BOLD_500 = 2131361816;
    /**
     * DASHED and DOTTED differ by 9 (2131361848 against 2131361857); values are not packed, so one
     * ID cannot be derived by adding an offset to another.
     */
    public static final int DASHED = 2131361848;
    public static final int DOTTED = 2131361857;
    /**
     * LARGE (2131361898) is a different field from lowercase large (2131364413); Java names are
     * case-sensitive, so the wrong case still compiles but yields another ID. The same holds for
     * MEDIUM/medium, MINI/mini, NORMAL/normal, SMALL/small and VERTICAL/vertical.
     */
    public static final int LARGE = 2131361898;
    /**
     * LIGHT_100 through LIGHT_900 are nine consecutive values, 2131361906 to 2131361914, so
     * LIGHT_500 is 2131361906 + 4 = 2131361910; the relation holds only inside this run, so each
     * field should still be named rather than computed.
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
     * MEDIUM sits one below MEDIUM_100 (2131361923 against 2131361924) and is its own identifier,
     * not an alias of any numbered tier.
     */
    public static final int MEDIUM = 2131361923;
    /**
     * MEDIUM_100 to MEDIUM_900 run consecutively from 2131361924 to 2131361932, so MEDIUM_900
     * minus MEDIUM_100 is 8, one step per hundred in the suffix.
     */
    public static final int MEDIUM_100 = 2131361924;
    public static final int MEDIUM_200 = 2131361925;
    public static final int MEDIUM_300 = 2131361926;
    public static final int MEDIUM_400 = 2131361927;
    public static final int MEDIUM_500 = 2131361928;
    public static final int MEDIUM_600 = 2131361929;
    public static final int MEDIUM_700 = 2131361930;
    public static final int MEDIUM_800 = 2131361931;
    public static final int MEDIUM_900 = 2131361932;
    /**
     * MENU, MINI, NORMAL, NO_DEBUG and PINK have gaps of 5, 7, 4 and 15 between them, so they are
     * not sequential indexes; NORMAL precedes NO_DEBUG because 'R' has a lower code than the
     * underscore.
     */
    public static final int MENU = 2131361934;
    public static final int MINI = 2131361939;
    public static final int NORMAL = 2131361946;
    public static final int NO_DEBUG = 2131361950;
    public static final int PINK = 2131361965;
    /**
     * REGULAR_100 to REGULAR_900 occupy 2131361978 to 2131361986, again nine consecutive values in
     * suffix order.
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
     * SEMIBOLD_100 to SEMIBOLD_900 span 2131362000 to 2131362008. With the LIGHT, MEDIUM and
     * REGULAR runs this gives four nine-member families. Within each family the suffixes map to
     * consecutive values, but the same suffix does not line up across families: LIGHT_400 is
     * 2131361909 while SEMIBOLD_400 is 2131362003.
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
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the three consecutive values 2131362010 to
     * 2131362012.
     */
    public static final int SHOW_ALL = 2131362010;
    public static final int SHOW_PATH = 2131362011;
    public static final int SHOW_PROGRESS = 2131362012;
    public static final int SMALL = 2131362020;
    /**
     * STRAIGHT is a prefix of STRAIGHT_THICK, so the two sort side by side and hold the adjacent
     * values 2131362028 and 2131362029.
     */
    public static final int STRAIGHT = 2131362028;
    public static final int STRAIGHT_THICK = 2131362029;
    public static final int V1 = 2131362070;
    public static final int V2 = 2131362071;
    /**
     * VERTICAL_DOTTED is one above VERTICAL and closes the uppercase block at 2131362075; the
     * lowercase names resume at 2131362105 because 'V' has a lower code than 'a'.
     */
    public static final int VERTICAL = 2131362074;
    public static final int VERTICAL_DOTTED = 2131362075;
    /**
     * accelerate is the first lowercase name. In the character-code order the rest follow, digits
     * (48 to 57) come before uppercase letters (65 to 90), then the underscore (95), then
     * lowercase letters (97 to 122).
     */
    public static final int accelerate = 2131362105;
    /**
     * accessibility_custom_action_0 to _31 are thirty-two fields filling 2131362111 to 2131362142
     * without a gap. They are in text order of their suffixes, not numeric order: _1 is
     * 2131362112, _10 is 2131362113 and _2 is 2131362123. Adding n to 2131362111 therefore gives
     * the right ID only for n of 0 or 1. For n = 2 it gives 2131362113, which is _10, so any
     * lookup by number needs the named fields or a table.
     */
    public static final int accessibility_action_clickable_span = 2131362110;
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
     * action0 sorts before action_bar because the digit '0' has a lower code than the underscore,
     * giving 2131362146 against 2131362161.
     */
    public static final int action0 = 2131362146;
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
    /**
     * action_mode_bar, action_mode_bar_stub and action_mode_close_button take the consecutive
     * values 2131362186 to 2131362188.
     */
    public static final int action_mode_bar = 2131362186;
    public static final int action_mode_bar_stub = 2131362187;
    public static final int action_mode_close_button = 2131362188;
    public static final int action_text = 2131362196;
    public static final int actions = 2131362201;
    public static final int activity_chooser_view_content = 2131362208;
    public static final int add = 2131362219;
    public static final int alertTitle = 2131362278;
    public static final int alert_image = 2131362280;
    public static final int aligned = 2131362281;
    public static final int always = 2131362284;
    /**
     * animateToEnd and animateToStart are adjacent at 2131362292 and 2131362293, as jumpToEnd and
     * jumpToStart are later; End sorts before Start in each pair.
     */
    public static final int animateToEnd = 2131362292;
    public static final int animateToStart = 2131362293;
    public static final int asConfigured = 2131362324;
    public static final int async = 2131362326;
    /**
     * auto and the three autoComplete variants hold the four consecutive values 2131362340 to
     * 2131362343; automatic comes after them because 'C' sorts before 'm'.
     */
    public static final int auto = 2131362340;
    public static final int autoComplete = 2131362341;
    public static final int autoCompleteToEnd = 2131362342;
    public static final int autoCompleteToStart = 2131362343;
    public static final int automatic = 2131362350;
    public static final int baseline = 2131362399;
    public static final int bg_icon = 2131362412;
    public static final int bg_image = 2131362413;
    public static final int blocking = 2131362441;
    public static final int bold = 2131362458;
    public static final int border_icon = 2131362474;
    public static final int bottom = 2131362476;
    public static final int bottom_to_top = 2131362598;
    public static final int bounce = 2131362604;
    public static final int btn_text_button = 2131362666;
    public static final int buttonPanel = 2131362679;
    public static final int button_add = 2131362684;
    public static final int button_remove = 2131362699;
    public static final int cancel_action = 2131362732;
    /**
     * capsule, capsule_dashed and capsule_outline are consecutive (2131362741 to 2131362743),
     * unlike rounded, rounded_dashed and rounded_outline, which are 2131366017, 2131366019 and
     * 2131366023.
     */
    public static final int capsule = 2131362741;
    public static final int capsule_dashed = 2131362742;
    public static final int capsule_outline = 2131362743;
    public static final int center = 2131362799;
    public static final int chain = 2131362812;
    /**
     * check_box (2131362839) and checkbox (2131362842) are distinct identifiers whose names differ
     * only by an underscore, which sorts before 'b'. radioButton and radio_button, and rightIcon
     * and right_icon, are likewise separate fields with separate values.
     */
    public static final int check_box = 2131362839;
    public static final int checkbox = 2131362842;
    public static final int checked = 2131362849;
    public static final int chronometer = 2131362868;
    public static final int collapsibleButton = 2131362910;
    /**
     * column and column_reverse are adjacent at 2131362916 and 2131362917, whereas row and
     * row_reverse later differ by two.
     */
    public static final int column = 2131362916;
    public static final int column_reverse = 2131362917;
    public static final int container = 2131362964;
    public static final int content = 2131363001;
    public static final int contentPanel = 2131363003;
    public static final int coordinator = 2131363018;
    public static final int cos = 2131363026;
    public static final int custom = 2131363093;
    public static final int customPanel = 2131363095;
    public static final int dataBinding = 2131363122;
    public static final int decelerate = 2131363133;
    public static final int decelerateAndComplete = 2131363134;
    public static final int decor_content_parent = 2131363140;
    public static final int default_activity_button = 2131363142;
    public static final int deltaRelative = 2131363160;
    /**
     * The five design_ fields are consecutive from 2131363172 to 2131363176.
     */
    public static final int design_bottom_sheet = 2131363172;
    public static final int design_menu_item_action_area = 2131363173;
    public static final int design_menu_item_action_area_stub = 2131363174;
    public static final int design_menu_item_text = 2131363175;
    public static final int design_navigation_view = 2131363176;
    public static final int dialog_button = 2131363183;
    /**
     * dragDown through dragUp fill 2131363295 to 2131363300; the six directions are ordered by
     * spelling (Down, End, Left, Right, Start, Up), not by any pairing of opposites.
     */
    public static final int dragDown = 2131363295;
    public static final int dragEnd = 2131363296;
    public static final int dragLeft = 2131363297;
    public static final int dragRight = 2131363298;
    public static final int dragStart = 2131363299;
    public static final int dragUp = 2131363300;
    /**
     * easeIn, easeInOut and easeOut take 2131363334 to 2131363336; easeIn is first because it is a
     * prefix of easeInOut.
     */
    public static final int easeIn = 2131363334;
    public static final int easeInOut = 2131363335;
    public static final int easeOut = 2131363336;
    public static final int edit_query = 2131363352;
    public static final int edittext = 2131363364;
    public static final int end = 2131363393;
    public static final int end_padder = 2131363403;
    /**
     * The exo_ fields form a mostly consecutive run from 2131363460 at exo_artwork to 2131363483
     * at exo_track_selection_view; no field in this class holds 2131363468, 2131363469 or
     * 2131363477.
     */
    public static final int exo_artwork = 2131363460;
    public static final int exo_buffering = 2131363461;
    public static final int exo_content_frame = 2131363462;
    public static final int exo_controller = 2131363463;
    public static final int exo_controller_placeholder = 2131363464;
    public static final int exo_duration = 2131363465;
    public static final int exo_error_message = 2131363466;
    public static final int exo_ffwd = 2131363467;
    /**
     * exo_next is 2131363470, three above exo_ffwd at 2131363467, so the exo_ run breaks here.
     */
    public static final int exo_next = 2131363470;
    public static final int exo_overlay = 2131363471;
    public static final int exo_pause = 2131363472;
    public static final int exo_play = 2131363473;
    public static final int exo_position = 2131363474;
    public static final int exo_prev = 2131363475;
    public static final int exo_progress = 2131363476;
    /**
     * exo_repeat_toggle (2131363478) is two above exo_progress (2131363476), the second break in
     * the exo_ run.
     */
    public static final int exo_repeat_toggle = 2131363478;
    public static final int exo_rew = 2131363479;
    public static final int exo_shuffle = 2131363480;
    public static final int exo_shutter = 2131363481;
    public static final int exo_subtitles = 2131363482;
    public static final int exo_track_selection_view = 2131363483;
    public static final int expand_activities_button = 2131363488;
    public static final int expanded_menu = 2131363498;
    public static final int extrabold = 2131363513;
    public static final int extralight = 2131363514;
    public static final int fg_icon = 2131363563;
    public static final int fill = 2131363565;
    public static final int filled = 2131363569;
    public static final int fit = 2131363599;
    /**
     * fit, five, fixed, fixed_height and fixed_width run consecutively from 2131363599 to
     * 2131363603.
     */
    public static final int five = 2131363600;
    public static final int fixed = 2131363601;
    public static final int fixed_height = 2131363602;
    public static final int fixed_width = 2131363603;
    public static final int fl_bottom_container = 2131363605;
    /**
     * flex_end and flex_start sit side by side at 2131363626 and 2131363627.
     */
    public static final int flex_end = 2131363626;
    public static final int flex_start = 2131363627;
    public static final int flip = 2131363630;
    public static final int forever = 2131363681;
    public static final int four = 2131363684;
    public static final int full_image = 2131363709;
    public static final int ghost_view = 2131363750;
    /**
     * glide_custom_view_target_tag and glide_tag are adjacent at 2131363762 and 2131363763.
     */
    public static final int glide_custom_view_target_tag = 2131363762;
    public static final int glide_tag = 2131363763;
    public static final int gone = 2131363777;
    public static final int group_divider = 2131363809;
    public static final int hardware = 2131363876;
    public static final int home = 2131363948;
    public static final int honorRequest = 2131363960;
    public static final int horizontal = 2131363963;
    /**
     * icon (2131363983) and icon2 (2131363985) are two apart; iconContainer and iconCross follow
     * at 2131363987 and 2131363988, since the digit '2' sorts before 'C'.
     */
    public static final int icon = 2131363983;
    public static final int icon2 = 2131363985;
    public static final int iconContainer = 2131363987;
    public static final int iconCross = 2131363988;
    public static final int iconMic = 2131363993;
    public static final int icon_group = 2131364010;
    /**
     * ignore, ignoreRequest and image are consecutive from 2131364052 to 2131364054.
     */
    public static final int ignore = 2131364052;
    public static final int ignoreRequest = 2131364053;
    public static final int image = 2131364054;
    public static final int image_view = 2131364111;
    public static final int info = 2131364141;
    public static final int invisible = 2131364201;
    public static final int italic = 2131364205;
    public static final int item_touch_helper_previous_elevation = 2131364312;
    public static final int jumpToEnd = 2131364379;
    public static final int jumpToStart = 2131364380;
    public static final int labeled = 2131364407;
    public static final int large = 2131364413;
    public static final int largeLabel = 2131364414;
    public static final int layout = 2131364421;
    /**
     * left, leftIcon and left_to_right sort in that order because uppercase 'I' comes before the
     * underscore, giving 2131364463, 2131364476 and 2131364508.
     */
    public static final int left = 2131364463;
    public static final int leftIcon = 2131364476;
    public static final int left_to_right = 2131364508;
    public static final int light = 2131364513;
    public static final int line1 = 2131364530;
    public static final int line3 = 2131364532;
    public static final int linear = 2131364540;
    public static final int listMode = 2131364553;
    public static final int list_item = 2131364556;
    public static final int ll_root = 2131364606;
    public static final int ll_rootview = 2131364607;
    /**
     * The two lottie_ fields are adjacent at 2131364678 and 2131364679.
     */
    public static final int lottie_animation_view = 2131364678;
    public static final int lottie_layer_name = 2131364679;
    public static final int masked = 2131364730;
    public static final int media_actions = 2131364743;
    public static final int medium = 2131364751;
    public static final int message = 2131364798;
    public static final int middle = 2131364814;
    public static final int mini = 2131364818;
    public static final int motion_base = 2131364829;
    /**
     * mtrl_child_content_container and mtrl_internal_children_alpha_tag are adjacent at 2131364832
     * and 2131364833.
     */
    public static final int mtrl_child_content_container = 2131364832;
    public static final int mtrl_internal_children_alpha_tag = 2131364833;
    public static final int multiply = 2131364836;
    public static final int nano = 2131364846;
    public static final int navigation_header_container = 2131364854;
    /**
     * negative_button (2131364860), neutral_button (2131364864) and positive_button (2131365312)
     * form no run, so they cannot be reached from one another by offset.
     */
    public static final int negative_button = 2131364860;
    public static final int neutral_button = 2131364864;
    public static final int never = 2131364865;
    public static final int none = 2131364908;
    public static final int normal = 2131364910;
    public static final int notification_background = 2131364914;
    public static final int notification_main_column = 2131364919;
    public static final int notification_main_column_container = 2131364920;
    public static final int nowrap = 2131364929;
    public static final int off = 2131364938;
    /**
     * on, onAttachStateChangeListener, onDateChanged and one are the four consecutive values
     * 2131364953 to 2131364956; the capitals after "on" sort before the lowercase 'e' of one.
     */
    public static final int on = 2131364953;
    public static final int onAttachStateChangeListener = 2131364954;
    public static final int onDateChanged = 2131364955;
    public static final int one = 2131364956;
    public static final int outline = 2131365027;
    public static final int packed = 2131365072;
    public static final int parallax = 2131365107;
    /**
     * parent, parentPanel and parentRelative are 2131365110, 2131365115 and 2131365116, and
     * parent_matrix follows at 2131365121 because the underscore sorts after 'P' and 'R'.
     */
    public static final int parent = 2131365110;
    public static final int parentPanel = 2131365115;
    public static final int parentRelative = 2131365116;
    public static final int parent_matrix = 2131365121;
    public static final int path = 2131365127;
    public static final int pathRelative = 2131365128;
    public static final int percent = 2131365180;
    public static final int pin = 2131365258;
    public static final int popup_icon = 2131365300;
    public static final int popup_message = 2131365303;
    public static final int popup_title = 2131365309;
    public static final int position = 2131365310;
    public static final int positive_button = 2131365312;
    public static final int postLayout = 2131365317;
    /**
     * progress_bar, progress_circular and progress_horizontal sit at 2131365379, 2131365384 and
     * 2131365387.
     */
    public static final int progress_bar = 2131365379;
    public static final int progress_circular = 2131365384;
    public static final int progress_horizontal = 2131365387;
    /**
     * radial, radio and radioButton are consecutive from 2131365446 to 2131365448, and
     * radio_button is three further on at 2131365451.
     */
    public static final int radial = 2131365446;
    public static final int radio = 2131365447;
    public static final int radioButton = 2131365448;
    public static final int radio_button = 2131365451;
    public static final int ratingContainer = 2131365476;
    public static final int ratingIcon = 2131365479;
    public static final int ratingSnippet = 2131365483;
    /**
     * ratingStarItemFont, ratingStarItemSubtitle and ratingStarItemTitle are consecutive from
     * 2131365487 to 2131365489, and ratingSubtitle, ratingSubtitleSeparator and ratingText follow
     * at 2131365492 to 2131365494.
     */
    public static final int ratingStarItemFont = 2131365487;
    public static final int ratingStarItemSubtitle = 2131365488;
    public static final int ratingStarItemTitle = 2131365489;
    public static final int ratingSubtitle = 2131365492;
    public static final int ratingSubtitleSeparator = 2131365493;
    public static final int ratingText = 2131365494;
    /**
     * The four rating_snippet_child_ fields run from 2131365527 to 2131365530. Because the
     * underscore sorts after uppercase letters, they come after every camel-case rating name.
     */
    public static final int rating_snippet_child_block = 2131365527;
    public static final int rating_snippet_child_stars = 2131365528;
    public static final int rating_snippet_child_tag = 2131365529;
    public static final int rating_snippet_child_text = 2131365530;
    public static final int rectangles = 2131365568;
    public static final int recyclerView = 2131365570;
    public static final int regular = 2131365598;
    public static final int restart = 2131365791;
    public static final int reverse = 2131365851;
    public static final int reverseSawtooth = 2131365852;
    public static final int right = 2131365927;
    public static final int rightFilterLayout = 2131365944;
    public static final int rightIcon = 2131365946;
    public static final int rightTag = 2131365957;
    public static final int right_action_button = 2131365964;
    public static final int right_icon = 2131365974;
    public static final int right_side = 2131365984;
    public static final int right_to_left = 2131365989;
    public static final int root = 2131365995;
    public static final int rounded = 2131366017;
    public static final int rounded_dashed = 2131366019;
    public static final int rounded_outline = 2131366023;
    public static final int row = 2131366024;
    public static final int row_reverse = 2131366026;
    /**
     * save_image_matrix, save_non_transition_alpha and save_scale_type take 2131366079, 2131366080
     * and 2131366082.
     */
    public static final int save_image_matrix = 2131366079;
    public static final int save_non_transition_alpha = 2131366080;
    public static final int save_scale_type = 2131366082;
    public static final int sawtooth = 2131366084;
    public static final int screen = 2131366096;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView are consecutive from 2131366098 to
     * 2131366100; scrollable follows because 'V' sorts before 'a'.
     */
    public static final int scrollIndicatorDown = 2131366098;
    public static final int scrollIndicatorUp = 2131366099;
    public static final int scrollView = 2131366100;
    public static final int scrollable = 2131366105;
    /**
     * The search_ fields spread from 2131366112 to 2131366136, with gaps between most neighbours.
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
    public static final int select_dialog_listview = 2131366190;
    public static final int selected = 2131366194;
    public static final int semibold = 2131366199;
    /**
     * separator and separator1 to separator3 are four consecutive values, 2131366208 to
     * 2131366211, so separator3 minus separator is 3.
     */
    public static final int separator = 2131366208;
    public static final int separator1 = 2131366209;
    public static final int separator2 = 2131366210;
    public static final int separator3 = 2131366211;
    public static final int shortcut = 2131366307;
    public static final int sin = 2131366332;
    public static final int small = 2131366345;
    public static final int smallLabel = 2131366346;
    public static final int snackbar_action = 2131366356;
    public static final int snackbar_text = 2131366357;
    public static final int software = 2131366385;
    public static final int solid = 2131366386;
    /**
     * space_around, space_between and space_evenly are 2131366391 to 2131366393, and spacer is two
     * later at 2131366395.
     */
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
    /**
     * src_atop, src_in and src_over are consecutive from 2131366415 to 2131366417.
     */
    public static final int src_atop = 2131366415;
    public static final int src_in = 2131366416;
    public static final int src_over = 2131366417;
    public static final int standard = 2131366424;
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
    /**
     * The four tag_accessibility_ fields are consecutive from 2131366675 to 2131366678; the other
     * tag_ fields are scattered up to tag_unhandled_key_listeners at 2131366705.
     */
    public static final int tag_accessibility_actions = 2131366675;
    public static final int tag_accessibility_clickable_spans = 2131366676;
    public static final int tag_accessibility_heading = 2131366677;
    public static final int tag_accessibility_pane_title = 2131366678;
    public static final int tag_screen_reader_focusable = 2131366695;
    public static final int tag_transition_group = 2131366702;
    public static final int tag_unhandled_key_event_manager = 2131366704;
    public static final int tag_unhandled_key_listeners = 2131366705;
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
     * textinput_counter, textinput_error, textinput_helper_text and texture_view hold 2131366802
     * to 2131366805.
     */
    public static final int textinput_counter = 2131366802;
    public static final int textinput_error = 2131366803;
    public static final int textinput_helper_text = 2131366804;
    public static final int texture_view = 2131366805;
    public static final int thin = 2131366810;
    public static final int three = 2131366814;
    public static final int thumb = 2131366815;
    public static final int time = 2131366847;
    public static final int tiny = 2131366871;
    public static final int title = 2131366880;
    public static final int titleDividerNoCustom = 2131366884;
    public static final int title_template = 2131366915;
    public static final int toast_root = 2131366921;
    /**
     * top, topPanel and top_to_bottom are 2131366975, 2131367002 and 2131367063; as with left, the
     * capital letter sorts before the underscore.
     */
    public static final int top = 2131366975;
    public static final int topPanel = 2131367002;
    public static final int top_to_bottom = 2131367063;
    public static final int touch_outside = 2131367083;
    public static final int track = 2131367084;
    /**
     * The five transition_ fields are consecutive from 2131367096 to 2131367100.
     */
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
    public static final int unchecked = 2131367369;
    public static final int uniform = 2131367372;
    public static final int unlabeled = 2131367374;
    public static final int up = 2131367380;
    public static final int vertical = 2131367473;
    public static final int view_offset_helper = 2131367523;
    public static final int visible = 2131367549;
    public static final int vsearch_parent = 2131367561;
    public static final int when_playing = 2131367582;
    /**
     * wrap and wrap_content are adjacent at 2131367592 and 2131367593, and wrap_reverse is two
     * above at 2131367595.
     */
    public static final int wrap = 2131367592;
    public static final int wrap_content = 2131367593;
    public static final int wrap_reverse = 2131367595;
    /**
     * zButton, zImage and zImageContainer (2131367603, 2131367606, 2131367607) precede zoom
     * because uppercase letters sort before lowercase 'o'.
     */
    public static final int zButton = 2131367603;
    public static final int zImage = 2131367606;
    public static final int zImageContainer = 2131367607;
    /**
     * zoom closes the list with the highest value, 2131367652; every value from 2131361815 up to
     * here stays below the int maximum of 2147483647, so each fits the declared int type.
     */
    public static final int zoom = 2131367652;
}
