/*
 * Holds a table of named int identifiers and no logic: the only executable code is a static
 * initializer and an empty constructor. Most fields are compile-time constants set where they are
 * declared. A smaller set is declared blank final and gets its value in the static initializer at
 * the end of the class. The compiler copies constant values into calling classes, but code reading
 * one of the blank finals fetches it from this class at run time, after its static initializer has
 * run. No field reads another, so each value matters only by equalling, or not equalling, the int
 * a caller compares it with.
 */
package com.zomato.library.edition;

/**
 * Every member is static, so callers use the class name and never need an instance; being final,
 * the class cannot be subclassed to add or shadow identifiers.
 */
public final class R$id {

    /**
     * Declaration order does not track value order: AD comes first but holds 2131361796, above the
     * four ACTION_ constants that follow it (2131361792 to 2131361795), so a field's value cannot
     * be inferred from its position.
     */
    public static final int AD = 2131361796;

    /**
     * ACTION_BUTTON, ACTION_TITLE, ACTION_TITLE_BOLD and ACTION_TITLE_LARGE hold 2131361792,
     * 2131361793, 2131361794 and 2131361795, one apart in declaration order.
     */
    public static final int ACTION_BUTTON = 2131361792;

    public static final int ACTION_TITLE = 2131361793;

    public static final int ACTION_TITLE_BOLD = 2131361794;

    public static final int ACTION_TITLE_LARGE = 2131361795;

    public static final int ALL_CAPS = 2131361797;

    public static final int ALL_LEFT_ROUNDED = 2131361798;

    public static final int ALT = 2131361799;

    public static final int ATTRIBUTE = 2131361800;

    public static final int BASE_BODY = 2131361801;

    public static final int BASE_BODY_BOLD = 2131361802;

    public static final int BASE_BODY_PARA = 2131361803;

    public static final int BIG = 2131361804;

    public static final int BIGGER = 2131361805;

    public static final int BIGGER_MEDIUM = 2131361806;

    public static final int BLACK = 2131361807;

    public static final int BLUE = 2131361808;

    public static final int BMD_DISCOUNT = 2131361809;

    public static final int BODY = 2131361810;

    public static final int BODY_LINKS = 2131361811;

    public static final int BODY_SUBTEXT = 2131361812;

    public static final int BODY_SUB_HEADING = 2131361813;

    /**
     * BOLD (2131361814) and the lowercase bold further down (2131362458) are separate fields,
     * because Java identifiers are case-sensitive; using the wrong case still compiles but yields
     * a value that compares unequal.
     */
    public static final int BOLD = 2131361814;

    public static final int BOLD_400 = 2131361815;

    public static final int BOLD_500 = 2131361816;

    /**
     * BOTH holds 2131361817 while the lowercase both holds 2131362475; the two names are
     * interchangeable only in spelling, never in value.
     */
    public static final int BOTH = 2131361817;

    public static final int BOTH_SIDE_INDENT = 2131361818;

    /**
     * BOTTOM and the lowercase bottom (2131362476) are distinct constants, as are TOP and top,
     * LEFT and left, RIGHT and right, START and start, and END and end.
     */
    public static final int BOTTOM = 2131361819;

    public static final int BOTTOM_RIGHT = 2131361820;

    /**
     * Values are not dense: BOTTOM_RIGHT holds 2131361820 and the next field here holds
     * 2131361825. A neighbour's value therefore cannot be computed by adding one to the previous
     * field.
     */
    public static final int BUTTON_FONT_BUTTON = 2131361825;

    public static final int BUTTON_TEXT = 2131361826;

    /**
     * BackButton (2131361827), backButton (2131362357) and back_button (2131362361) are three
     * unrelated values, so a lookup must use exactly the spelling the matching code uses.
     */
    public static final int BackButton = 2131361827;

    public static final int CAPTION = 2131361829;

    public static final int CHANGE_PAYMENT_CART = 2131361830;

    /**
     * CHECKBOX (2131361831), checkBox (2131362832), check_box (2131362839) and checkbox
     * (2131362842) are four distinct values; none of them stands in for another.
     */
    public static final int CHECKBOX = 2131361831;

    public static final int CHECKBOX_COST = 2131361832;

    public static final int CIRCULAR_BIG = 2131361833;

    public static final int CLEAR = 2131361834;

    public static final int COLORED = 2131361835;

    public static final int COLORED_BIG = 2131361836;

    public static final int COLORED_WITH_FONT_ICON = 2131361837;

    public static final int COMMENT = 2131361838;

    public static final int COMPACT = 2131361839;

    public static final int CROSS = 2131361840;

    public static final int CTRL = 2131361841;

    public static final int CUSTOM = 2131361842;

    public static final int CUSTOM_COLOR = 2131361843;

    public static final int CUSTOM_COLOR_WITH_ICON = 2131361844;

    public static final int Constraint = 2131361845;

    public static final int DARK = 2131361846;

    public static final int DASH = 2131361847;

    public static final int DASHED = 2131361848;

    public static final int DASH_LONG = 2131361849;

    public static final int DEFAULT = 2131361850;

    public static final int DESCRIPTOR = 2131361851;

    public static final int DESCRIPTOR_COPY = 2131361852;

    public static final int DIRECTION = 2131361853;

    public static final int DISCOUNT = 2131361854;

    public static final int DISCOUNT_LARGE = 2131361855;

    public static final int DOT = 2131361856;

    public static final int DOTTED = 2131361857;

    public static final int DUAL_TITLE_DUAL_ICON_ACTION = 2131361859;

    public static final int DUAL_TITLE_ICON_ACTION = 2131361860;

    public static final int DUAL_TITLE_NO_ACTION = 2131361861;

    public static final int DUAL_TITLE_TEXT_ACTION = 2131361862;

    public static final int DUSTY_GREY = 2131361863;

    public static final int EAST = 2131361865;

    public static final int EBEBEB = 2131361866;

    /**
     * EMAIL holds 2131361867 and the lowercase email holds 2131363367, another pair that differs
     * only in letter case and never compares equal.
     */
    public static final int EMAIL = 2131361867;

    public static final int EMPTY = 2131361868;

    public static final int EMPTY_CASE = 2131361869;

    public static final int END = 2131361870;

    public static final int END_TO_END = 2131361871;

    public static final int EXTRA_SMALL = 2131361872;

    public static final int FACEBOOK = 2131361874;

    public static final int FILL = 2131361875;

    public static final int FILLED = 2131361876;

    public static final int FILL_AND_STROKE = 2131361877;

    public static final int FLAT = 2131361878;

    public static final int FOODIE_LEVEL_TAG = 2131361879;

    public static final int FULL_SCREEN = 2131361880;

    public static final int FULL_SCREEN_NO_BOUNDS = 2131361881;

    public static final int FUNCTION = 2131361882;

    public static final int GOLD = 2131361886;

    public static final int GOOGLE = 2131361887;

    public static final int GREEN = 2131361888;

    public static final int GREY = 2131361889;

    public static final int HERO = 2131361891;

    public static final int HIGHLIGHTER_BIG = 2131361892;

    public static final int HIGHLIGHTER_ITALIC = 2131361893;

    public static final int HIGHLIGHTER_NORMAL = 2131361894;

    public static final int HIGHLIGHTER_SMALL = 2131361895;

    public static final int HIGHLIGHTER_SUPER_TINY = 2131361896;

    public static final int HIGHLIGHTER_TINY = 2131361897;

    /**
     * LARGE (2131361898) and large (2131364413) are separate constants, as are SMALL and small,
     * MEDIUM and medium, TINY and tiny, and MINI and mini.
     */
    public static final int LARGE = 2131361898;

    public static final int LARGEST = 2131361899;

    public static final int LARGE_WITH_MINI_TEXT = 2131361900;

    public static final int LEFT = 2131361901;

    public static final int LEFT_ICON_LABEL = 2131361902;

    public static final int LEFT_INDENT = 2131361903;

    /**
     * LIGHT holds 2131361904 and LIGHTER holds 2131361905. LIGHT_100 through LIGHT_900 then run
     * from 2131361906 to 2131361914, one apart, so LIGHT_900 equals LIGHT_100 plus 8.
     */
    public static final int LIGHT = 2131361904;

    public static final int LIGHTER = 2131361905;

    public static final int LIGHT_100 = 2131361906;

    public static final int LIGHT_200 = 2131361907;

    public static final int LIGHT_300 = 2131361908;

    public static final int LIGHT_400 = 2131361909;

    public static final int LIGHT_500 = 2131361910;

    public static final int LIGHT_600 = 2131361911;

    public static final int LIGHT_700 = 2131361912;

    public static final int LIGHT_800 = 2131361913;

    public static final int LIGHT_900 = 2131361914;

    public static final int LIGHT_GREY = 2131361915;

    public static final int LIKE = 2131361916;

    public static final int LINE = 2131361917;

    public static final int LOGIN_FACEBOOK = 2131361918;

    public static final int LOGIN_GOOGLE = 2131361919;

    public static final int LOGIN_SIGN_UP = 2131361920;

    public static final int MARQUEE = 2131361922;

    /**
     * MEDIUM_100 to MEDIUM_900 run one apart from 2131361924 to 2131361932;
     * MEDIUM_ACTION_TITLE_BOLD follows at 2131361933.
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

    public static final int MEDIUM_ACTION_TITLE_BOLD = 2131361933;

    public static final int MENU = 2131361934;

    public static final int META = 2131361935;

    public static final int MICRO = 2131361936;

    public static final int MICRO_MINI = 2131361937;

    public static final int MIDDLE = 2131361938;

    public static final int MINI = 2131361939;

    public static final int MINIATURE = 2131361940;

    public static final int MORE_COUNT = 2131361941;

    public static final int NAVIGATION_LINK_STATES = 2131361942;

    public static final int NEW_WHITE_TOOLBAR = 2131361943;

    public static final int NONE = 2131361944;

    public static final int NON_VEG = 2131361945;

    public static final int NORMAL = 2131361946;

    public static final int NORMAL_TEXT_SIZE_SMALL = 2131361947;

    public static final int NORTH = 2131361948;

    public static final int NO_CAPS_ROUND_RECT = 2131361949;

    public static final int NO_DEBUG = 2131361950;

    public static final int NO_INTERNET_CASE = 2131361951;

    public static final int NUMBER = 2131361953;

    public static final int NUMBER_PASSWORD = 2131361954;

    public static final int ONE_SIDE_ROUNDED = 2131361955;

    public static final int OPTIONS = 2131361956;

    public static final int ORANGE = 2131361957;

    public static final int ORDER_ONLINE = 2131361958;

    public static final int ORDER_RES_HEADER = 2131361959;

    public static final int OVERLAY = 2131361960;

    public static final int PAGE_HEADING = 2131361961;

    public static final int PAGE_SUB_HEADING = 2131361962;

    public static final int PASSWORD = 2131361963;

    public static final int PERSON_NAME = 2131361964;

    public static final int PINK = 2131361965;

    public static final int PRIMARY = 2131361968;

    public static final int PRIMARY_SECTION_HEADING = 2131361969;

    public static final int PRIMARY_SIZE = 2131361970;

    public static final int PageTitle = 2131361971;

    public static final int RADIOBUTTON = 2131361972;

    public static final int RADIOBUTTON_COST = 2131361973;

    public static final int RECYCLER_VIEW_ITEM = 2131361974;

    public static final int RECYCLER_VIEW_ITEM_FILL = 2131361975;

    public static final int RED = 2131361976;

    /**
     * REGULAR holds 2131361977, and REGULAR_100 to REGULAR_900 run from 2131361978 to 2131361986.
     * As a worked case, REGULAR_400 is REGULAR_100 plus 3, which is 2131361981.
     */
    public static final int REGULAR = 2131361977;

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
     * REGULAR_SIXTEEN and REGULAR_TWENTY continue the REGULAR run at 2131361987 and 2131361988;
     * despite the number words, their values do not encode the numbers sixteen or twenty.
     */
    public static final int REGULAR_SIXTEEN = 2131361987;

    public static final int REGULAR_TWENTY = 2131361988;

    public static final int RESTAURANT_BIG = 2131361989;

    public static final int RESTAURANT_NORMAL = 2131361990;

    public static final int RESTAURANT_SMALL = 2131361991;

    public static final int RES_HEADING = 2131361992;

    public static final int RES_PAGE_HEADER = 2131361993;

    public static final int RIGHT = 2131361994;

    public static final int SECTION_HEADER = 2131361995;

    public static final int SECTION_HEADING = 2131361996;

    public static final int SECTION_SUBHEADING = 2131361997;

    public static final int SECTION_SUB_HEADING_BLACK = 2131361998;

    /**
     * SEMIBOLD holds 2131361999, and SEMIBOLD_100 to SEMIBOLD_900 run from 2131362000 to
     * 2131362008. For example, SEMIBOLD_500 is SEMIBOLD_100 plus 4, which is 2131362004. The
     * suffix count matches the LIGHT, MEDIUM and REGULAR families, but their starting values
     * differ.
     */
    public static final int SEMIBOLD = 2131361999;

    public static final int SEMIBOLD_100 = 2131362000;

    public static final int SEMIBOLD_200 = 2131362001;

    public static final int SEMIBOLD_300 = 2131362002;

    public static final int SEMIBOLD_400 = 2131362003;

    public static final int SEMIBOLD_500 = 2131362004;

    public static final int SEMIBOLD_600 = 2131362005;

    public static final int SEMIBOLD_700 = 2131362006;

    public static final int SEMIBOLD_800 = 2131362007;

    public static final int SEMIBOLD_900 = 2131362008;

    public static final int SHIFT = 2131362009;

    public static final int SHOW_ALL = 2131362010;

    public static final int SHOW_PATH = 2131362011;

    public static final int SHOW_PROGRESS = 2131362012;

    public static final int SINGLE_TITLE_DUAL_ICON_ACTION = 2131362014;

    public static final int SINGLE_TITLE_ICON_ACTION = 2131362015;

    public static final int SINGLE_TITLE_NO_ACTION = 2131362016;

    public static final int SINGLE_TITLE_TEXT_ACTION = 2131362017;

    public static final int SIZE_TWELVE = 2131362018;

    public static final int SKIP_LOGIN_BUTTON = 2131362019;

    public static final int SMALL = 2131362020;

    public static final int SMALL_ACTION_BAR_BUTTON = 2131362021;

    public static final int SMALL_ACTION_TITLE = 2131362022;

    public static final int SMALL_TEXT_BUTTON = 2131362023;

    public static final int SOUTH = 2131362024;

    public static final int STANDARD = 2131362025;

    public static final int START = 2131362026;

    public static final int STRAIGHT = 2131362028;

    public static final int STRAIGHT_THICK = 2131362029;

    public static final int STROKE = 2131362030;

    public static final int SUBMIT = 2131362031;

    public static final int SUBTEXT = 2131362032;

    public static final int SUBTEXT_LOWERCASE = 2131362033;

    public static final int SYM = 2131362034;

    public static final int TAB_FONT_SELECTED_BUTTON = 2131362039;

    public static final int TAB_FONT_UNSELECTED_BUTTON = 2131362040;

    public static final int TAB_HEADING = 2131362041;

    public static final int TAG = 2131362042;

    public static final int TAG_BIG = 2131362043;

    public static final int TEXT_CAP_SENTENCES = 2131362044;

    public static final int TICK = 2131362045;

    public static final int TINIER = 2131362046;

    public static final int TINY = 2131362047;

    public static final int TITLE = 2131362048;

    public static final int TITLE_HEADING = 2131362049;

    public static final int TITLE_SUBHEADING = 2131362050;

    public static final int TOP = 2131362051;

    public static final int TOP_RIGHT = 2131362054;

    public static final int TWITTER = 2131362059;

    public static final int TWO_SIDE_ROUNDED = 2131362060;

    public static final int TYPE_CROSS = 2131362061;

    public static final int TYPE_LEFT_ARROW = 2131362062;

    public static final int TYPE_NO_CONTENT = 2131362063;

    public static final int TYPE_NO_ICON = 2131362064;

    public static final int TYPE_SOMETHING_WRONG = 2131362065;

    public static final int UNDERLINE = 2131362066;

    public static final int USER = 2131362067;

    public static final int USER_CIRCULAR = 2131362068;

    public static final int USER_SMALL = 2131362069;

    public static final int V1 = 2131362070;

    public static final int V2 = 2131362071;

    public static final int VEG = 2131362072;

    public static final int VERIFIED_BLUE = 2131362073;

    public static final int VERTICAL = 2131362074;

    public static final int VERTICAL_DOTTED = 2131362075;

    /**
     * The VPA-prefixed fields run one apart from VPADescription1 (2131362076) to VPATextField
     * (2131362085); VPAVerificationTimer then jumps to 2131362088.
     */
    public static final int VPADescription1 = 2131362076;

    public static final int VPADescription2 = 2131362077;

    public static final int VPAFooterMessage = 2131362078;

    public static final int VPAHeader = 2131362079;

    public static final int VPAImageView = 2131362080;

    public static final int VPAInstructionsMessage = 2131362081;

    public static final int VPALinkMessage = 2131362082;

    public static final int VPAProgressBar = 2131362083;

    public static final int VPASubmit = 2131362084;

    public static final int VPATextField = 2131362085;

    public static final int VPAVerificationTimer = 2131362088;

    public static final int WEEK_BADGE = 2131362089;

    public static final int WEEK_BADGE_MICRO_MINI = 2131362090;

    public static final int WEEK_BADGE_SMALL = 2131362091;

    public static final int WEST = 2131362092;

    public static final int WHITE = 2131362093;

    public static final int YELLOW = 2131362094;

    /**
     * ZOMATO_EXCLUSIVE, at 2131362095, closes the capitalised names; the lowercase names that
     * follow start again at 2131362105, so case also separates the two value ranges here.
     */
    public static final int ZOMATO_EXCLUSIVE = 2131362095;

    /**
     * From here the fields are mostly in lowercase alphabetical order. Their values rise with that
     * order, but not strictly by one.
     */
    public static final int accelerate = 2131362105;

    public static final int accessibility_action_clickable_span = 2131362110;

    /**
     * The accessibility_custom_action fields are declared in string order (0, 1, 10, 11 … 19, 2,
     * 20 …), and their values follow that order, not the numeric suffix.
     * accessibility_custom_action_0 is 2131362111, _1 is 2131362112 and _10 is 2131362113. So _0
     * plus 2 gives _10, not _2; _2 is 2131362123, which is below _3 at 2131362134 but above _19 at
     * 2131362122.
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

    public static final int accordion_icon = 2131362143;

    public static final int accordion_icon_barrier = 2131362144;

    public static final int action = 2131362145;

    public static final int action0 = 2131362146;

    public static final int actionButton = 2131362147;

    public static final int actionButtonsContainer = 2131362148;

    public static final int actionIcon = 2131362151;

    /**
     * action_0 to action_3 hold 2131362157 to 2131362160, one apart, unlike the
     * accessibility_custom_action family above.
     */
    public static final int action_0 = 2131362157;

    public static final int action_1 = 2131362158;

    public static final int action_2 = 2131362159;

    public static final int action_3 = 2131362160;

    public static final int action_bar = 2131362161;

    public static final int action_bar_activity_content = 2131362162;

    public static final int action_bar_container = 2131362163;

    public static final int action_bar_root = 2131362164;

    public static final int action_bar_spinner = 2131362165;

    public static final int action_bar_subtitle = 2131362166;

    public static final int action_bar_title = 2131362167;

    public static final int action_button = 2131362168;

    public static final int action_button_1 = 2131362169;

    public static final int action_button_2 = 2131362170;

    public static final int action_button_container = 2131362171;

    public static final int action_container = 2131362173;

    public static final int action_context_bar = 2131362174;

    public static final int action_divider = 2131362177;

    public static final int action_image = 2131362181;

    public static final int action_layout = 2131362182;

    public static final int action_link_button = 2131362183;

    public static final int action_menu_divider = 2131362184;

    public static final int action_menu_presenter = 2131362185;

    public static final int action_mode_bar = 2131362186;

    public static final int action_mode_bar_stub = 2131362187;

    public static final int action_mode_close_button = 2131362188;

    public static final int action_one = 2131362189;

    /**
     * action_remove_upi_option (2131362192) and renamedaction_remove_upi_option (2131365618) are
     * distinct values, so code must compare against whichever of the two it was built with.
     */
    public static final int action_remove_upi_option = 2131362192;

    public static final int action_text = 2131362196;

    public static final int action_three = 2131362197;

    public static final int action_two = 2131362198;

    public static final int actions = 2131362201;

    public static final int activity_chooser_view_content = 2131362208;

    public static final int activity_container = 2131362209;

    public static final int activity_content = 2131362210;

    public static final int ad_root_container = 2131362215;

    public static final int ad_snippet_container = 2131362216;

    public static final int ad_tag = 2131362217;

    /**
     * adTag holds 2131362214, which is smaller than ad_root_container (2131362215) and ad_tag
     * (2131362217), although it is declared after both.
     */
    public static final int adTag = 2131362214;

    public static final int adcb_container = 2131362218;

    public static final int add = 2131362219;

    public static final int add_card_security_text = 2131362234;

    public static final int additionalTagsContainer = 2131362248;

    public static final int address_distance = 2131362257;

    public static final int address_map_image = 2131362259;

    public static final int address_snippet_parent = 2131362260;

    public static final int adjust_height = 2131362263;

    public static final int adjust_width = 2131362264;

    public static final int zalvorix_blur_view = 2131362265;

    public static final int alertTitle = 2131362278;

    public static final int alert_image = 2131362280;

    public static final int aligned = 2131362281;

    public static final int all = 2131362282;

    public static final int always = 2131362284;

    public static final int amountBarrier = 2131362286;

    public static final int android_pay = 2131362288;

    public static final int android_pay_dark = 2131362289;

    public static final int android_pay_light = 2131362290;

    public static final int android_pay_light_with_border = 2131362291;

    public static final int animateToEnd = 2131362292;

    public static final int animateToStart = 2131362293;

    public static final int animatedImage = 2131362295;

    public static final int animation = 2131362297;

    public static final int animation_view = 2131362298;

    public static final int app_name = 2131362309;

    public static final int app_rating_negative_button = 2131362310;

    public static final int app_rating_positive_button = 2131362311;

    public static final int app_rating_title = 2131362312;

    public static final int asConfigured = 2131362324;

    public static final int async = 2131362326;

    public static final int auto = 2131362340;

    public static final int autoComplete = 2131362341;

    public static final int autoCompleteToEnd = 2131362342;

    public static final int autoCompleteToStart = 2131362343;

    public static final int automatic = 2131362350;

    public static final int b_primary = 2131362355;

    public static final int backButton = 2131362357;

    public static final int back_button = 2131362361;

    public static final int background = 2131362364;

    public static final int backgroundImage = 2131362366;

    public static final int background_image = 2131362369;

    public static final int badge = 2131362372;

    public static final int bank_options_container = 2131362374;

    public static final int bank_search = 2131362375;

    public static final int banks_view_data = 2131362376;

    public static final int banner = 2131362377;

    public static final int bannerTitle = 2131362382;

    public static final int banner_icon = 2131362383;

    public static final int banner_tv = 2131362385;

    /**
     * barrier, barrier1 and barrier2 are consecutive at 2131362386, 2131362387 and 2131362388;
     * barrier_image and barrier_title then jump to 2131362394 and 2131362395.
     */
    public static final int barrier = 2131362386;

    public static final int barrier1 = 2131362387;

    public static final int barrier2 = 2131362388;

    public static final int barrier_image = 2131362394;

    public static final int barrier_title = 2131362395;

    public static final int baseline = 2131362399;

    public static final int beginning = 2131362404;

    public static final int bgImage = 2131362409;

    public static final int bgImageView = 2131362410;

    public static final int bg_icon = 2131362412;

    public static final int bg_image = 2131362413;

    public static final int big_image = 2131362415;

    public static final int billTotalToolBar = 2131362422;

    /**
     * block1 to block5 run one apart from 2131362434 to 2131362438, so blockN equals block1 plus N
     * minus 1 across this run.
     */
    public static final int block1 = 2131362434;

    public static final int block2 = 2131362435;

    public static final int block3 = 2131362436;

    public static final int block4 = 2131362437;

    public static final int block5 = 2131362438;

    public static final int blocking = 2131362441;

    public static final int blog_url = 2131362442;

    public static final int blog_url_container = 2131362443;

    public static final int blurView = 2131362444;

    public static final int body_linear_layout = 2131362452;

    public static final int bogo_tag = 2131362456;

    public static final int bold = 2131362458;

    public static final int book_now = 2131362465;

    public static final int bookmark_icon = 2131362472;

    public static final int border_icon = 2131362474;

    public static final int both = 2131362475;

    public static final int bottom = 2131362476;

    public static final int bottomBar = 2131362477;

    public static final int bottomBarBackgroundView = 2131362478;

    /**
     * bottomBarier (2131362479), bottomBarrier (2131362480) and bottom_barrier (2131362528) are
     * three separate fields; the one-letter spelling difference selects a different value.
     */
    public static final int bottomBarier = 2131362479;

    public static final int bottomBarrier = 2131362480;

    public static final int bottomBarrierType37 = 2131362481;

    public static final int bottomBarrier_2Type37 = 2131362482;

    public static final int bottomButton = 2131362484;

    public static final int bottomButton1 = 2131362485;

    public static final int bottomButton2 = 2131362486;

    public static final int bottomContainer = 2131362489;

    public static final int bottomContainerBottomSeparator = 2131362490;

    public static final int bottomContainerButton = 2131362491;

    public static final int bottomContainerIcon = 2131362495;

    public static final int bottomContainerLL = 2131362496;

    public static final int bottomContainerSubtitle = 2131362497;

    public static final int bottomContainerSubtitle2 = 2131362498;

    public static final int bottomContainerTitle = 2131362499;

    public static final int bottomContainerTopSeparator = 2131362500;

    public static final int bottomImage = 2131362503;

    public static final int bottomImageBarrier = 2131362504;

    public static final int bottomLeftContainer = 2131362505;

    public static final int bottomLeftTag = 2131362506;

    public static final int bottomRightTag = 2131362508;

    /**
     * bottomSeparator (2131362509), bottomSeperator (2131362510) and bottom_separator (2131362576)
     * are likewise distinct; each spelling maps to its own value.
     */
    public static final int bottomSeparator = 2131362509;

    public static final int bottomSeperator = 2131362510;

    public static final int bottomSpace = 2131362519;

    public static final int bottomSubtitle1 = 2131362520;

    public static final int bottomSubtitle2 = 2131362521;

    public static final int bottomSubtitle3 = 2131362522;

    public static final int bottomTag = 2131362523;

    public static final int bottomView = 2131362525;

    public static final int bottom_barrier = 2131362528;

    public static final int bottom_button = 2131362529;

    public static final int bottom_button_container = 2131362531;

    public static final int bottom_button_container_barrier = 2131362532;

    public static final int bottom_connecting_link = 2131362537;

    public static final int bottom_container = 2131362538;

    public static final int bottom_container_icon = 2131362539;

    public static final int bottom_container_image = 2131362540;

    public static final int bottom_container_subtitle = 2131362541;

    public static final int bottom_container_text_layout = 2131362543;

    public static final int bottom_container_title = 2131362544;

    public static final int bottom_end_tag = 2131362547;

    public static final int bottom_flag = 2131362548;

    public static final int bottom_flag_constrained = 2131362549;

    public static final int bottom_flag_constrained_small = 2131362550;

    public static final int bottom_image = 2131362554;

    public static final int bottom_item_rv = 2131362556;

    public static final int bottom_left_image = 2131362559;

    public static final int bottom_ll = 2131362564;

    public static final int bottom_overflow = 2131362568;

    public static final int bottom_rating_bar = 2131362570;

    public static final int bottom_rating_container = 2131362571;

    public static final int bottom_right_tag = 2131362573;

    public static final int bottom_separator = 2131362576;

    public static final int bottom_space = 2131362584;

    public static final int bottom_strip = 2131362585;

    public static final int bottom_subtitle = 2131362587;

    public static final int bottom_subtitle1 = 2131362588;

    public static final int bottom_subtitle2 = 2131362589;

    public static final int bottom_subtitle3 = 2131362590;

    public static final int bottom_tag = 2131362591;

    public static final int bottom_tags_layout = 2131362592;

    public static final int bottom_tags_view = 2131362593;

    public static final int bottom_text = 2131362594;

    public static final int bottom_ticket_clip_separator = 2131362596;

    public static final int bottom_title = 2131362597;

    public static final int bottom_to_top = 2131362598;

    public static final int bounce = 2131362604;

    public static final int brandImage = 2131362611;

    public static final int browser_actions_header_text = 2131362624;

    public static final int browser_actions_menu_item_icon = 2131362625;

    public static final int browser_actions_menu_item_text = 2131362626;

    public static final int browser_actions_menu_items = 2131362627;

    public static final int browser_actions_menu_view = 2131362628;

    public static final int btnRight = 2131362639;

    /**
     * btn_bottom is set inline to 2131362642, while btn_bottom_action just below is set in the
     * static initializer to 2131362643. Adjacent values can therefore come from either form of
     * declaration.
     */
    public static final int btn_bottom = 2131362642;

    /**
     * The first blank final: it has no initializer here, and the static block at the end gives it
     * its value. Because it is not a constant expression, it cannot appear as a switch case label,
     * and the compiler does not copy it into other classes. Any read goes through this field and
     * triggers initialization of this class.
     */
    public static final int btn_bottom_action;

    public static final int btn_description;

    public static final int btn_edition_card;

    public static final int btn_edition_card_success;

    public static final int btn_edition_form_submit;

    public static final int btn_edition_generic;

    public static final int btn_edition_item;

    public static final int btn_edition_kyc_location;

    public static final int btn_edition_poller_footer;

    public static final int btn_edition_redeem;

    public static final int btn_edition_redeem_submit;

    public static final int btn_edition_vertical;

    /**
     * btn_kyc_card_submit is set inline to 2131362659, between btn_edition_vertical (2131362658)
     * and btn_opt_negative (2131362660), both of which are set in the static block. Inline and
     * deferred fields therefore interleave within one value run.
     */
    public static final int btn_kyc_card_submit = 2131362659;

    public static final int btn_opt_negative;

    public static final int btn_opt_positive;

    public static final int btn_submit;

    public static final int btn_submit_top;

    public static final int btn_text_button = 2131362666;

    public static final int btn_title_edition_reward;

    public static final int button = 2131362670;

    public static final int button2 = 2131362672;

    public static final int buttonContainer = 2131362676;

    public static final int buttonFromButtonLoader = 2131362677;

    public static final int buttonPanel = 2131362679;

    public static final int button_add = 2131362684;

    public static final int button_container = 2131362688;

    public static final int button_layout_1 = 2131362693;

    public static final int button_layout_2 = 2131362694;

    public static final int button_remove = 2131362699;

    public static final int button_reset = 2131362700;

    public static final int button_text = 2131362705;

    public static final int button_textview = 2131362706;

    public static final int buttontext = 2131362710;

    public static final int buyButton = 2131362711;

    public static final int buy_now = 2131362712;

    public static final int buy_price = 2131362713;

    public static final int buy_with = 2131362714;

    public static final int buy_with_google = 2131362715;

    public static final int callLayout = 2131362720;

    public static final int calorie_info_card_layout = 2131362724;

    public static final int cancel = 2131362730;

    public static final int cancel_action = 2131362732;

    public static final int cancel_button = 2131362733;

    public static final int cancel_progress_cancel_button = 2131362737;

    public static final int cancel_progress_container = 2131362738;

    public static final int cancel_progress_view = 2131362739;

    public static final int capsule = 2131362741;

    public static final int capsule_dashed = 2131362742;

    public static final int capsule_outline = 2131362743;

    public static final int cardContainer = 2131362747;

    public static final int cardContainerView = 2131362748;

    public static final int cardTag = 2131362749;

    /**
     * The four card_ fields here get 2131362756, 2131362757, 2131362759 and 2131362760 in the
     * static block; 2131362758 is skipped, so they are not a gap-free run.
     */
    public static final int card_dashboard_info_box;

    public static final int card_dashboard_info_box_loader;

    public static final int card_snippet_dashboard;

    public static final int card_snippet_dashboard_loader;

    public static final int carouselBottomFeatureScroller = 2131362764;

    public static final int carousel_image = 2131362765;

    public static final int carousel_image_left = 2131362766;

    public static final int carousel_image_right = 2131362767;

    public static final int carousel_linear_layout = 2131362768;

    public static final int carousel_message_relative_layout = 2131362769;

    public static final int carousel_read_circle = 2131362770;

    public static final int carousel_relative_layout = 2131362771;

    public static final int carousel_timestamp = 2131362772;

    public static final int cart_tip_options_view = 2131362789;

    public static final int cart_top_shadow = 2131362790;

    /**
     * cb_edition_pay_bill is assigned 2131362794 later, in the static block; like every field
     * declared without an initializer, it cannot be used where Java demands a constant expression.
     */
    public static final int cb_edition_pay_bill;

    public static final int center = 2131362799;

    public static final int centerGroup = 2131362800;

    public static final int centerTextView = 2131362801;

    public static final int center_horizontal = 2131362802;

    public static final int center_vertical = 2131362805;

    public static final int chain = 2131362812;

    public static final int chainArrowIcon = 2131362813;

    public static final int chainInfoLayout = 2131362814;

    public static final int change_language_btn = 2131362819;

    public static final int chat_button_container = 2131362824;

    public static final int chat_highlight = 2131362825;

    public static final int checkBox = 2131362832;

    public static final int checkBoxBarrier = 2131362833;

    public static final int check_box = 2131362839;

    public static final int check_icon = 2131362840;

    /**
     * lowercase checkbox (2131362842) is a separate field from CHECKBOX, checkBox and check_box
     * above; checkbox_lottie (2131362844) is separate again.
     */
    public static final int checkbox = 2131362842;

    public static final int checkbox_lottie = 2131362844;

    public static final int checked = 2131362849;

    public static final int checkmark = 2131362851;

    public static final int childContainer = 2131362856;

    public static final int chronometer = 2131362868;

    public static final int circle = 2131362869;

    public static final int circular = 2131362870;

    public static final int circular_button = 2131362872;

    public static final int circular_views_switcher = 2131362873;

    public static final int cl_cart_checkout = 2131362875;

    public static final int cl_cart_payment = 2131362876;

    public static final int classic = 2131362877;

    public static final int click_relative_layout = 2131362881;

    public static final int clicked = 2131362883;

    public static final int clip_horizontal = 2131362888;

    public static final int clip_vertical = 2131362889;

    public static final int close = 2131362892;

    public static final int closeContainer = 2131362895;

    public static final int closeIcon = 2131362896;

    public static final int collapseActionView = 2131362903;

    public static final int collapsibleButton = 2131362910;

    public static final int column = 2131362916;

    public static final int column_reverse = 2131362917;

    public static final int consent_message = 2131362954;

    public static final int consent_section = 2131362955;

    public static final int constraintlayout = 2131362960;

    public static final int contact = 2131362961;

    public static final int container = 2131362964;

    public static final int containerImageTag = 2131362968;

    public static final int containerItemsubtitle = 2131362969;

    public static final int containerItemtitle = 2131362970;

    public static final int containerTagView = 2131362975;

    public static final int containerView = 2131362977;

    public static final int container_action_zalvorix = 2131362979;

    public static final int container_address = 2131362980;

    public static final int container_layout = 2131362985;

    public static final int container_left = 2131362986;

    public static final int container_right_action = 2131362991;

    public static final int container_subtitle = 2131362994;

    public static final int container_title = 2131362996;

    public static final int container_tv_zalvorix = 2131362998;

    public static final int content = 2131363001;

    public static final int contentPanel = 2131363003;

    public static final int content_layout = 2131363006;

    public static final int content_relative_layout = 2131363007;

    public static final int content_view_big = 2131363008;

    public static final int content_view_small = 2131363010;

    public static final int continue_button = 2131363011;

    public static final int controlsShowHideHelperView = 2131363014;

    public static final int controlsShowHideView = 2131363016;

    public static final int controlsViewGroup = 2131363017;

    public static final int coordinator = 2131363018;

    public static final int copyLocationLayout = 2131363020;

    public static final int copyTV = 2131363021;

    public static final int cos = 2131363026;

    public static final int countryCode = 2131363033;

    public static final int countryContainer = 2131363034;

    public static final int countryFlag = 2131363035;

    public static final int countrySeparator = 2131363036;

    public static final int country_code = 2131363037;

    public static final int country_name = 2131363039;

    public static final int country_ncv = 2131363040;

    public static final int country_ncv_container = 2131363041;

    public static final int country_progress_view = 2131363042;

    public static final int country_result_container = 2131363043;

    public static final int cover_button1 = 2131363044;

    public static final int cover_button2 = 2131363045;

    public static final int cover_image = 2131363046;

    public static final int cover_image_relative_layout = 2131363047;

    public static final int cover_linear_layout = 2131363048;

    public static final int cover_message = 2131363049;

    public static final int cover_relative_layout = 2131363051;

    public static final int cover_title = 2131363052;

    public static final int credit_limit_amount = 2131363054;

    public static final int credit_limit_title = 2131363055;

    public static final int cross_button = 2131363062;

    public static final int cross_button_container = 2131363063;

    public static final int cross_icon = 2131363064;

    public static final int cta1 = 2131363069;

    public static final int cta2 = 2131363070;

    public static final int cta3 = 2131363071;

    public static final int cta4 = 2131363072;

    public static final int cta5 = 2131363073;

    public static final int cta_button_1 = 2131363077;

    public static final int cta_button_2 = 2131363078;

    public static final int cta_button_3 = 2131363079;

    public static final int cta_linear_layout = 2131363080;

    public static final int currentPriceTag = 2131363086;

    public static final int custom = 2131363093;

    public static final int customPanel = 2131363095;

    public static final int custom_button = 2131363096;

    public static final int customlabel_cell_horizontal_house = 2131363100;

    public static final int customview_customlabel_icon = 2131363101;

    public static final int customview_customlabel_icon_left = 2131363102;

    public static final int customview_customlabel_icon_right = 2131363103;

    public static final int customview_customlabel_iconfont_left = 2131363104;

    public static final int customview_customlabel_iconfont_right = 2131363105;

    public static final int customview_customlabel_proceed = 2131363106;

    public static final int customview_customlabel_subtext = 2131363107;

    public static final int customview_customlabel_title = 2131363108;

    public static final int customview_customlabel_twofields_left_title = 2131363109;

    public static final int customview_customlabel_twofields_right_title = 2131363110;

    public static final int customview_new_container = 2131363111;

    public static final int customview_new_desc = 2131363112;

    public static final int customview_new_label = 2131363113;

    public static final int cv_checkout_container = 2131363114;

    /**
     * cv_edition_kyc_location_close is assigned 2131363115 in the static block, between
     * cv_checkout_container (2131363114) and cv_image (2131363116), which are both set inline.
     */
    public static final int cv_edition_kyc_location_close;

    public static final int cv_image = 2131363116;

    public static final int dark = 2131363117;

    public static final int dash = 2131363118;

    public static final int dashed_line = 2131363121;

    public static final int dataBinding = 2131363122;

    public static final int data_container = 2131363124;

    public static final int date = 2131363125;

    public static final int decelerate = 2131363133;

    public static final int decelerateAndComplete = 2131363134;

    public static final int decor_content_parent = 2131363140;

    public static final int default_activity_button = 2131363142;

    public static final int delivered_and_rated_text = 2131363145;

    public static final int deltaRelative = 2131363160;

    public static final int demote_common_words = 2131363161;

    public static final int demote_rfc822_hostnames = 2131363162;

    public static final int description = 2131363166;

    public static final int description1 = 2131363167;

    public static final int descriptionText = 2131363169;

    public static final int descriptionTextView = 2131363170;

    public static final int description_text = 2131363171;

    /**
     * design_bottom_sheet is the only design_ field left blank here; it receives 2131363172,
     * directly below design_menu_item_action_area at 2131363173.
     */
    public static final int design_bottom_sheet;

    public static final int design_menu_item_action_area = 2131363173;

    public static final int design_menu_item_action_area_stub = 2131363174;

    public static final int design_menu_item_text = 2131363175;

    public static final int design_navigation_view = 2131363176;

    public static final int details_container = 2131363178;

    public static final int dialog_button = 2131363183;

    public static final int dialog_container = 2131363184;

    public static final int dialog_view = 2131363187;

    public static final int dietary_guideline = 2131363188;

    public static final int dietary_tag = 2131363189;

    public static final int directionLayout = 2131363205;

    public static final int disableHome = 2131363216;

    public static final int disabled_checkout_container = 2131363220;

    public static final int discountedPrice = 2131363232;

    public static final int dish_customisation = 2131363235;

    public static final int dish_customisation_mock = 2131363237;

    public static final int dish_desc = 2131363238;

    public static final int dish_desc_mock = 2131363239;

    public static final int dish_discount_text = 2131363240;

    public static final int dish_final_price = 2131363242;

    public static final int dish_header = 2131363244;

    public static final int dish_name = 2131363245;

    public static final int dish_original_price = 2131363247;

    public static final int dish_rating = 2131363249;

    public static final int dish_rating_average = 2131363250;

    public static final int dish_rating_count = 2131363253;

    public static final int dish_stepper = 2131363260;

    public static final int dish_stepper_mock = 2131363264;

    public static final int dish_title = 2131363266;

    public static final int dish_title_mock = 2131363267;

    public static final int distance = 2131363271;

    public static final int div_view = 2131363273;

    public static final int divider = 2131363274;

    public static final int divider_bottom = 2131363275;

    public static final int divider_edit_text_final = 2131363276;

    public static final int divider_top = 2131363278;

    public static final int donate_with = 2131363279;

    public static final int donate_with_google = 2131363280;

    public static final int dot = 2131363282;

    public static final int dot_bottom = 2131363283;

    public static final int dot_container = 2131363284;

    public static final int dot_icon = 2131363285;

    public static final int dot_top = 2131363286;

    public static final int dotsIndicator = 2131363287;

    public static final int dotsIndicatorBottomBg = 2131363288;

    public static final int dotsIndicatorOutsideViewPager = 2131363289;

    public static final int dotsIndicatorTopBg = 2131363290;

    public static final int dragDown = 2131363295;

    public static final int dragEnd = 2131363296;

    public static final int dragLeft = 2131363297;

    public static final int dragRight = 2131363298;

    public static final int dragStart = 2131363299;

    public static final int dragUp = 2131363300;

    public static final int drawable = 2131363301;

    public static final int dropdownIcon = 2131363307;

    public static final int dual_title_container = 2131363308;

    public static final int dual_title_dropdown = 2131363309;

    public static final int dummyCheckBox = 2131363312;

    public static final int dummyEndView = 2131363314;

    public static final int dummyImageContainer = 2131363315;

    public static final int dummyRoot = 2131363316;

    public static final int dummySpaceView = 2131363317;

    public static final int dummySubtitle = 2131363318;

    public static final int dummySubtitle5 = 2131363319;

    public static final int dummySubtitleContainer = 2131363320;

    public static final int dummySubtitleTextView = 2131363321;

    public static final int dummyTagsFlexBox = 2131363322;

    public static final int dummyTitle = 2131363323;

    public static final int dummy_container = 2131363325;

    public static final int dummy_ll = 2131363330;

    public static final int dummy_text_tags_container = 2131363332;

    public static final int easeIn = 2131363334;

    public static final int easeInOut = 2131363335;

    public static final int easeOut = 2131363336;

    public static final int editText = 2131363340;

    public static final int edit_query = 2131363352;

    public static final int edit_text = 2131363354;

    public static final int edittext = 2131363364;

    public static final int email = 2131363367;

    public static final int emoji_text = 2131363375;

    public static final int emptycase_no_content_image = 2131363387;

    public static final int emptycase_no_content_title = 2131363388;

    public static final int emptycase_no_iconfont = 2131363389;

    public static final int emptycases_no_content_text = 2131363390;

    public static final int end = 2131363393;

    public static final int endBarrier = 2131363394;

    public static final int end_action_button = 2131363397;

    public static final int end_action_container = 2131363398;

    public static final int end_action_lottie_view = 2131363399;

    public static final int end_barrier = 2131363400;

    public static final int end_guideline = 2131363401;

    public static final int end_icon = 2131363402;

    public static final int end_padder = 2131363403;

    public static final int enter_cvv = 2131363407;

    public static final int error = 2131363409;

    public static final int errorContainer = 2131363410;

    public static final int errorDesc = 2131363411;

    public static final int errorImage = 2131363412;

    public static final int errorMessage = 2131363413;

    public static final int errorParent = 2131363414;

    public static final int errorSubtitle = 2131363415;

    public static final int errorText = 2131363416;

    public static final int error_container = 2131363417;

    public static final int error_group = 2131363418;

    public static final int error_image = 2131363419;

    public static final int error_message = 2131363420;

    public static final int error_text = 2131363424;

    /**
     * et0 to et6 run one apart from 2131363428 to 2131363434, so etN is et0 plus N; et_final jumps
     * to 2131363440.
     */
    public static final int et0 = 2131363428;

    public static final int et1 = 2131363429;

    public static final int et2 = 2131363430;

    public static final int et3 = 2131363431;

    public static final int et4 = 2131363432;

    public static final int et5 = 2131363433;

    public static final int et6 = 2131363434;

    public static final int et_final = 2131363440;

    public static final int et_final_container = 2131363441;

    public static final int events_actions_layout = 2131363456;

    public static final int exclusiveText = 2131363458;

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

    public static final int exp_container = 2131363485;

    public static final int expand_activities_button = 2131363488;

    public static final int expandableDescription = 2131363489;

    public static final int expandable_container = 2131363490;

    public static final int expanded_menu = 2131363498;

    public static final int extrabold = 2131363513;

    public static final int extralight = 2131363514;

    public static final int fabButtonContainer = 2131363515;

    public static final int fab_button = 2131363517;

    public static final int fab_expand_menu_button = 2131363520;

    public static final int fab_iconfont = 2131363521;

    public static final int fab_image = 2131363522;

    public static final int fab_label = 2131363523;

    public static final int fab_layout = 2131363524;

    public static final int fab_list = 2131363525;

    public static final int fab_list_holder = 2131363526;

    public static final int fakeReviewCardContainer = 2131363532;

    public static final int fakeReviewImage = 2131363533;

    public static final int fakeReviewSubtitle = 2131363534;

    public static final int fakeReviewTitle = 2131363535;

    public static final int featureIconBottom = 2131363541;

    public static final int featuredTag = 2131363542;

    public static final int feed_list = 2131363553;

    public static final int feedback_container = 2131363558;

    public static final int feedback_content = 2131363559;

    public static final int feedback_page_root = 2131363561;

    public static final int fg_icon = 2131363563;

    public static final int fill = 2131363565;

    public static final int fillRipple = 2131363566;

    public static final int fill_horizontal = 2131363567;

    public static final int fill_vertical = 2131363568;

    public static final int filled = 2131363569;

    public static final int filter_text_container = 2131363579;

    public static final int fimg = 2131363584;

    public static final int firstImageTag = 2131363586;

    public static final int first_action_count = 2131363587;

    public static final int first_button = 2131363589;

    public static final int first_icon = 2131363591;

    public static final int first_icon_text = 2131363592;

    public static final int first_row = 2131363595;

    public static final int first_title_switcher = 2131363597;

    public static final int first_view = 2131363598;

    public static final int fit = 2131363599;

    public static final int five = 2131363600;

    public static final int fixed = 2131363601;

    public static final int fixed_height = 2131363602;

    public static final int fixed_width = 2131363603;

    public static final int fl_bottom_container = 2131363605;

    /**
     * The twelve fields from fl_card_success_container to fl_edition_waitlist_container receive
     * 2131363606 to 2131363617, one apart, in the static block. fl_bottom_container (2131363605)
     * and fl_footer (2131363618), both inline, sit on either side of that run.
     */
    public static final int fl_card_success_container;

    public static final int fl_card_tracking_container;

    public static final int fl_dashboard_month;

    public static final int fl_edition_address_container;

    public static final int fl_edition_container;

    public static final int fl_edition_dashboard_container;

    public static final int fl_edition_form_container;

    public static final int fl_edition_generic_sheet;

    public static final int fl_edition_onboarding_container;

    public static final int fl_edition_reward_container;

    public static final int fl_edition_transactions;

    public static final int fl_edition_waitlist_container;

    public static final int fl_footer = 2131363618;

    public static final int fl_form_list_container = 2131363619;

    /**
     * fl_reward_month is assigned 2131363621 in the static block, between fl_form_list_container
     * (2131363619) and fl_ribbon (2131363622), both inline.
     */
    public static final int fl_reward_month;

    public static final int fl_ribbon = 2131363622;

    public static final int flag = 2131363624;

    public static final int flex_end = 2131363626;

    public static final int flex_start = 2131363627;

    public static final int flip = 2131363630;

    public static final int flipper_img = 2131363631;

    public static final int flowLayout = 2131363638;

    public static final int food_tags_container = 2131363645;

    public static final int foodie_rank_icon = 2131363649;

    public static final int footer = 2131363650;

    public static final int footer_button_1 = 2131363656;

    public static final int footer_button_2 = 2131363657;

    public static final int footer_data = 2131363658;

    public static final int footer_frame_layout = 2131363662;

    public static final int footer_icon = 2131363663;

    public static final int footer_linear_layout_1 = 2131363666;

    public static final int footer_linear_layout_2 = 2131363667;

    public static final int footer_linear_layout_3 = 2131363668;

    public static final int footer_message = 2131363669;

    public static final int footer_relative_layout = 2131363672;

    public static final int footer_title = 2131363678;

    public static final int forever = 2131363681;

    public static final int forwardIcon = 2131363683;

    public static final int four = 2131363684;

    public static final int fragment = 2131363685;

    public static final int fragment_container = 2131363689;

    public static final int fragment_container_view_tag = 2131363691;

    public static final int frame = 2131363696;

    public static final int frame_container = 2131363698;

    public static final int frame_layout_container = 2131363701;

    public static final int fullScreenButton = 2131363707;

    public static final int full_image = 2131363709;

    public static final int ghost_view = 2131363750;

    public static final int gifImage = 2131363751;

    /**
     * gl_edition_fee is assigned 2131363756 in the static block, below the inline
     * gl_kyc_image_section (2131363758) and gl_separator (2131363759).
     */
    public static final int gl_edition_fee;

    public static final int gl_kyc_image_section = 2131363758;

    public static final int gl_separator = 2131363759;

    public static final int glide_custom_view_target_tag = 2131363762;

    public static final int glide_tag = 2131363763;

    public static final int gone = 2131363777;

    public static final int googleMaterial2 = 2131363778;

    public static final int google_wallet_classic = 2131363782;

    public static final int google_wallet_grayscale = 2131363783;

    public static final int google_wallet_monochrome = 2131363784;

    public static final int gradient = 2131363795;

    public static final int gradientView = 2131363798;

    public static final int gradient_view = 2131363799;

    public static final int grayscale = 2131363803;

    public static final int grid = 2131363805;

    public static final int group = 2131363806;

    public static final int groupArrowIcon = 2131363807;

    public static final int groupChainInfoLayout = 2131363808;

    public static final int group_divider = 2131363809;

    public static final int guideline8 = 2131363819;

    public static final int guidelineBottom = 2131363820;

    public static final int guidelineStart = 2131363842;

    public static final int guidelineTop = 2131363843;

    public static final int guideline_horizontal_1 = 2131363854;

    public static final int guideline_horizontal_2 = 2131363855;

    public static final int guideline_vertical_1 = 2131363856;

    public static final int guideline_vertical_2 = 2131363857;

    public static final int guideline_vertical_3 = 2131363858;

    public static final int guideline_vertical_left = 2131363859;

    public static final int guideline_vertical_right = 2131363860;

    public static final int half_interstitial_button1 = 2131363861;

    public static final int half_interstitial_button2 = 2131363862;

    public static final int half_interstitial_image = 2131363863;

    public static final int half_interstitial_image_relative_layout = 2131363864;

    public static final int half_interstitial_linear_layout = 2131363865;

    public static final int half_interstitial_message = 2131363866;

    public static final int half_interstitial_relative_layout = 2131363867;

    public static final int half_interstitial_title = 2131363868;

    public static final int hamburger_count = 2131363869;

    public static final int hardware = 2131363876;

    public static final int header = 2131363879;

    public static final int headerImage = 2131363886;

    public static final int headerTitle = 2131363890;

    public static final int header_action = 2131363893;

    public static final int header_button_1 = 2131363896;

    public static final int header_button_2 = 2131363897;

    public static final int header_container = 2131363901;

    public static final int header_frame_layout = 2131363903;

    public static final int header_icon = 2131363905;

    public static final int header_linear_layout_1 = 2131363913;

    public static final int header_linear_layout_2 = 2131363914;

    public static final int header_linear_layout_3 = 2131363915;

    public static final int header_message = 2131363917;

    public static final int header_relative_layout = 2131363920;

    public static final int header_subtitle = 2131363922;

    public static final int header_title = 2131363926;

    public static final int heading = 2131363928;

    public static final int healthy_tags_container = 2131363929;

    public static final int hero_rail_snippet_container = 2131363930;

    public static final int hide_mask = 2131363931;

    public static final int highlight = 2131363932;

    public static final int holo_dark = 2131363946;

    public static final int holo_light = 2131363947;

    public static final int home = 2131363948;

    public static final int homeAsUp = 2131363949;

    public static final int homeLayoutGuidelineExtremeRight = 2131363951;

    public static final int homeLayoutGuidelineFar = 2131363952;

    public static final int homeLayoutGuidelineFarther = 2131363953;

    public static final int honorRequest = 2131363960;

    public static final int horizontal = 2131363963;

    public static final int horizontalScrollableView = 2131363965;

    public static final int horizontalSubtitles = 2131363966;

    public static final int horizontalSubtitles1 = 2131363967;

    public static final int horizontal_subtitles = 2131363976;

    public static final int html = 2131363979;

    public static final int hybrid = 2131363980;

    public static final int icon = 2131363983;

    public static final int icon2 = 2131363985;

    public static final int iconContainer = 2131363987;

    public static final int iconCross = 2131363988;

    public static final int iconFont = 2131363989;

    public static final int iconImageView = 2131363992;

    public static final int iconMic = 2131363993;

    public static final int icon_anchored_to_tv = 2131363995;

    public static final int icon_container = 2131364000;

    public static final int icon_font = 2131364003;

    public static final int icon_font_edit_text_final = 2131364005;

    public static final int icon_font_filter_applied = 2131364006;

    public static final int icon_font_left = 2131364007;

    public static final int icon_font_left_edit_text_final = 2131364008;

    public static final int icon_font_with_badge = 2131364009;

    public static final int icon_group = 2131364010;

    public static final int icon_layout = 2131364012;

    public static final int icon_left_action_zalvorix = 2131364013;

    public static final int icon_menu_item_container = 2131364016;

    public static final int icon_message_frame_layout = 2131364017;

    public static final int icon_message_relative_layout = 2131364018;

    public static final int icon_next = 2131364019;

    public static final int icon_only = 2131364020;

    public static final int icon_progress_frame_layout = 2131364023;

    public static final int icon_right = 2131364024;

    public static final int icon_right_action_zalvorix = 2131364025;

    public static final int icon_tag = 2131364027;

    public static final int icon_uri = 2131364028;

    /**
     * iconfont (2131364031), iconFont (2131363989) and icon_font (2131364003) are three separate
     * constants that differ only in case or underscore.
     */
    public static final int iconfont = 2131364031;

    public static final int iconfont_right_click_dummy = 2131364034;

    public static final int iconfont_status = 2131364036;

    public static final int ifRoom = 2131364038;

    public static final int if_dismiss = 2131364040;

    /**
     * iftv_edition_dashboard_back through iftv_switcher_right form one run from 2131364041 to
     * 2131364051, one apart. iftv_kyc_card_address_left (2131364044), iftv_left (2131364045) and
     * iftv_progress (2131364046) are set inline in the middle of it; the rest are set in the
     * static block.
     */
    public static final int iftv_edition_dashboard_back;

    public static final int iftv_edition_redeem_sheet;

    public static final int iftv_floating_button;

    public static final int iftv_kyc_card_address_left = 2131364044;

    public static final int iftv_left = 2131364045;

    public static final int iftv_progress = 2131364046;

    public static final int iftv_redeem_back;

    public static final int iftv_reward_back;

    public static final int iftv_right;

    public static final int iftv_switcher_left;

    public static final int iftv_switcher_right;

    public static final int ignore = 2131364052;

    public static final int ignoreRequest = 2131364053;

    public static final int image = 2131364054;

    public static final int image1 = 2131364055;

    public static final int image2 = 2131364056;

    public static final int image3 = 2131364057;

    public static final int image4 = 2131364058;

    public static final int image5 = 2131364059;

    public static final int imageBackground = 2131364060;

    public static final int imageBottomBarrier = 2131364062;

    public static final int imageContainer = 2131364064;

    public static final int imageDummy = 2131364065;

    public static final int imageDummyContainer = 2131364066;

    public static final int imageDummyWrapper = 2131364067;

    public static final int imageFrameContainer = 2131364068;

    public static final int imageGradient = 2131364069;

    public static final int imageIcon = 2131364070;

    public static final int imageOverlay = 2131364071;

    public static final int imageParentLayout = 2131364072;

    public static final int imageRadiusContainer = 2131364073;

    public static final int imageTag = 2131364074;

    public static final int imageTagSubtitle = 2131364075;

    public static final int imageTagTitle = 2131364076;

    public static final int imageView = 2131364078;

    public static final int imageViewId = 2131364081;

    public static final int imageViewsBottomBarrier = 2131364082;

    public static final int imageWrapper = 2131364083;

    public static final int image_barrier = 2131364087;

    public static final int image_big = 2131364089;

    public static final int image_border = 2131364090;

    public static final int image_bottom_container = 2131364091;

    public static final int image_bottom_left_item_container = 2131364092;

    public static final int image_bottom_separator = 2131364093;

    public static final int image_carousel_viewpager = 2131364095;

    public static final int image_container = 2131364096;

    public static final int image_description = 2131364097;

    public static final int image_gradient = 2131364099;

    public static final int image_holder = 2131364100;

    public static final int image_icon = 2131364101;

    public static final int image_icon_layout = 2131364102;

    public static final int image_tag = 2131364106;

    public static final int image_tag_text = 2131364107;

    public static final int image_text_tag = 2131364109;

    public static final int image_view = 2131364111;

    public static final int image_with_description_container = 2131364116;

    public static final int imageview_restaurant_page_header_default = 2131364119;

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

    public static final int index_entity_types = 2131364138;

    public static final int indicator = 2131364139;

    public static final int indicator_zalvorix = 2131364140;

    public static final int info = 2131364141;

    public static final int infoContainer = 2131364142;

    public static final int infoTextView = 2131364145;

    public static final int info_container = 2131364147;

    public static final int info_container_menu_rating = 2131364148;

    public static final int info_container_subtitle = 2131364149;

    public static final int info_container_title = 2131364150;

    public static final int info_line1 = 2131364153;

    public static final int info_line2 = 2131364154;

    public static final int info_line3 = 2131364155;

    public static final int info_line4 = 2131364156;

    public static final int info_title = 2131364158;

    public static final int information_container = 2131364162;

    public static final int information_image = 2131364163;

    public static final int information_image_container = 2131364164;

    public static final int information_message = 2131364165;

    public static final int information_messages = 2131364166;

    public static final int inputField = 2131364174;

    public static final int input_et = 2131364176;

    public static final int instant_message = 2131364181;

    public static final int instruction = 2131364182;

    public static final int intent_action = 2131364185;

    public static final int intent_activity = 2131364186;

    public static final int intent_data = 2131364187;

    public static final int intent_data_id = 2131364188;

    public static final int intent_extra_data = 2131364189;

    public static final int internalContainer = 2131364190;

    public static final int interstitial_button1 = 2131364192;

    public static final int interstitial_button2 = 2131364193;

    public static final int interstitial_image = 2131364194;

    public static final int interstitial_image_relative_layout = 2131364195;

    public static final int interstitial_linear_layout = 2131364196;

    public static final int interstitial_message = 2131364197;

    public static final int interstitial_relative_layout = 2131364198;

    public static final int interstitial_title = 2131364199;

    public static final int introduction_container = 2131364200;

    public static final int invisible = 2131364201;

    public static final int isd_text = 2131364204;

    public static final int italic = 2131364205;

    /**
     * item1 and item2 are consecutive (2131364206, 2131364207), but itemLine1, itemLine2 and
     * itemLine3 hold 2131364240, 2131364247 and 2131364249, so numbered names do not imply
     * consecutive values.
     */
    public static final int item1 = 2131364206;

    public static final int item2 = 2131364207;

    public static final int itemLine1 = 2131364240;

    public static final int itemLine2 = 2131364247;

    public static final int itemLine3 = 2131364249;

    public static final int item_container = 2131364261;

    public static final int item_container_bottom_barrier = 2131364262;

    public static final int item_container_divider = 2131364263;

    public static final int item_overlay = 2131364304;

    public static final int item_subtitle = 2131364308;

    public static final int item_title = 2131364309;

    public static final int item_title_container = 2131364310;

    public static final int item_total_price = 2131364311;

    public static final int item_touch_helper_previous_elevation = 2131364312;

    public static final int itemsBottomImage = 2131364316;

    public static final int itemsBottomTitle = 2131364317;

    public static final int itemsLayout = 2131364318;

    public static final int itv_address_banner;

    public static final int iv_zalvorix = 2131364342;

    public static final int iv_bottom = 2131364343;

    public static final int iv_dummy_event_image = 2131364345;

    /**
     * iv_edition_card to iv_edition_status get 2131364346 to 2131364349 in the static block.
     * iv_edition_text_snippet_2 is set inline to 2131364350, and the static-block run resumes with
     * iv_edition_transaction at 2131364351.
     */
    public static final int iv_edition_card;

    public static final int iv_edition_category;

    public static final int iv_edition_kyc_location;

    public static final int iv_edition_status;

    public static final int iv_edition_text_snippet_2 = 2131364350;

    public static final int iv_edition_transaction;

    public static final int iv_edition_type_1;

    public static final int iv_edition_type_3;

    public static final int iv_edition_vertical;

    public static final int iv_event_image = 2131364355;

    public static final int iv_icon = 2131364358;

    public static final int iv_logo = 2131364360;

    public static final int iv_payment_type = 2131364362;

    public static final int iv_right_edit_text_final = 2131364365;

    /**
     * iv_section_four, iv_section_one, iv_section_three and iv_section_two get 2131364366 to
     * 2131364369 in that alphabetical order. So iv_section_one is 2131364367, not the smallest of
     * the four.
     */
    public static final int iv_section_four;

    public static final int iv_section_one;

    public static final int iv_section_three;

    public static final int iv_section_two;

    public static final int iv_subtitle_image;

    public static final int iv_top = 2131364372;

    public static final int jumpToEnd = 2131364379;

    public static final int jumpToStart = 2131364380;

    /**
     * key_0 to key_3 run one apart from 2131364382 to 2131364385.
     */
    public static final int key_0 = 2131364382;

    public static final int key_1 = 2131364383;

    public static final int key_2 = 2131364384;

    public static final int key_3 = 2131364385;

    public static final int know_more_tv = 2131364401;

    public static final int knownForLayout = 2131364402;

    public static final int label = 2131364404;

    public static final int labeled = 2131364407;

    public static final int large = 2131364413;

    public static final int largeLabel = 2131364414;

    public static final int large_icon = 2131364415;

    public static final int large_icon_uri = 2131364416;

    public static final int layout = 2131364421;

    public static final int layoutVideoBaseIncludeId = 2131364424;

    public static final int layoutVideoIncludeId = 2131364426;

    public static final int layout_1 = 2131364427;

    public static final int layout_credit_limit = 2131364437;

    public static final int layout_holder = 2131364439;

    public static final int layout_root = 2131364445;

    public static final int layout_text = 2131364446;

    public static final int leaderboard_user_foodie_rank = 2131364456;

    public static final int leaderboard_user_foodie_rank_number = 2131364457;

    public static final int leaderboard_user_foodie_rank_text = 2131364458;

    public static final int left = 2131364463;

    public static final int left1TextView = 2131364464;

    public static final int left2TextView = 2131364465;

    public static final int left3TextView = 2131364466;

    public static final int leftArrowPos0 = 2131364467;

    public static final int leftBarrier = 2131364468;

    public static final int leftBarrierType37 = 2131364469;

    public static final int leftBottomControlsContainer = 2131364470;

    public static final int leftContainer = 2131364472;

    public static final int leftGuideline = 2131364474;

    public static final int leftHeaderImage = 2131364475;

    public static final int leftIcon = 2131364476;

    public static final int leftImage = 2131364477;

    public static final int leftImageIcon = 2131364478;

    public static final int leftSubtitle = 2131364481;

    public static final int leftTag = 2131364482;

    public static final int leftText = 2131364484;

    public static final int leftTextViewsContainer = 2131364485;

    public static final int leftTitle = 2131364486;

    public static final int left_action = 2131364487;

    public static final int left_action_image_view = 2131364488;

    public static final int left_button = 2131364491;

    public static final int left_container = 2131364492;

    public static final int left_house = 2131364495;

    public static final int left_icon = 2131364496;

    public static final int left_icon_container = 2131364498;

    public static final int left_iconfont = 2131364499;

    public static final int left_image = 2131364500;

    public static final int left_overlay = 2131364503;

    public static final int left_swipe_button = 2131364504;

    public static final int left_text_container = 2131364505;

    public static final int left_text_container_mock = 2131364506;

    public static final int left_to_right = 2131364508;

    public static final int light = 2131364513;

    public static final int light_red_bg_view = 2131364514;

    public static final int like_and_comment_view = 2131364515;

    public static final int like_and_comment_view_comments = 2131364516;

    public static final int like_and_comment_view_likes = 2131364517;

    public static final int like_snippet_count = 2131364522;

    public static final int like_snippet_heart = 2131364523;

    public static final int like_snippet_separator = 2131364524;

    public static final int like_snippet_text = 2131364525;

    public static final int line1 = 2131364530;

    public static final int line3 = 2131364532;

    /**
     * line_edition_fee_bottom and line_edition_fee_top receive 2131364537 and 2131364538 in the
     * static block, below the inline linear at 2131364540.
     */
    public static final int line_edition_fee_bottom;

    public static final int line_edition_fee_top;

    public static final int linear = 2131364540;

    public static final int linearLayout = 2131364543;

    public static final int linearLayout2 = 2131364544;

    public static final int linearLayout3 = 2131364545;

    public static final int linear_layout = 2131364547;

    public static final int linear_layout_container = 2131364548;

    public static final int linkButton = 2131364549;

    public static final int link_textview = 2131364552;

    public static final int listMode = 2131364553;

    public static final int listViewContainer = 2131364554;

    public static final int list_container = 2131364555;

    public static final int list_item = 2131364556;

    public static final int list_view_fragment = 2131364563;

    public static final int list_view_linear_layout = 2131364564;

    public static final int list_view_no_message_view = 2131364565;

    public static final int list_view_recycler_view = 2131364566;

    public static final int llTextContainer = 2131364573;

    public static final int ll_bottom_view = 2131364579;

    /**
     * ll_button_accept, ll_floating_button, ll_info_box_bottom, ll_info_box_top,
     * ll_ribbon_container and ll_submit are the ll_ fields left blank here. They are set to
     * 2131364580, 2131364592, 2131364594, 2131364595, 2131364605 and 2131364610 in the static
     * block.
     */
    public static final int ll_button_accept;

    public static final int ll_container = 2131364581;

    public static final int ll_container_filter = 2131364584;

    public static final int ll_container_sort = 2131364585;

    public static final int ll_content_container = 2131364586;

    public static final int ll_edition_redeem_container = 2131364588;

    public static final int ll_edition_transaction_container = 2131364589;

    public static final int ll_floating_button;

    public static final int ll_info_box_bottom;

    public static final int ll_info_box_top;

    public static final int ll_inner_container = 2131364597;

    public static final int ll_items = 2131364598;

    public static final int ll_kyc_card_address = 2131364599;

    public static final int ll_kyc_card_bullets = 2131364600;

    public static final int ll_left_container = 2131364601;

    public static final int ll_ribbon_container;

    public static final int ll_root = 2131364606;

    public static final int ll_rootview = 2131364607;

    public static final int ll_section_2 = 2131364609;

    public static final int ll_submit;

    public static final int ll_tag_container = 2131364613;

    public static final int ll_topcontainer = 2131364614;

    public static final int loader = 2131364615;

    public static final int loaderFromButtonLoader = 2131364616;

    public static final int loader_text = 2131364622;

    public static final int loading = 2131364626;

    public static final int loading_layout = 2131364628;

    public static final int loading_progressbar = 2131364629;

    public static final int location_background = 2131364640;

    public static final int location_container = 2131364641;

    public static final int location_container_root = 2131364642;

    public static final int location_dashed_underline = 2131364644;

    public static final int location_inner_container = 2131364648;

    public static final int location_item = 2131364649;

    public static final int location_subtitle = 2131364652;

    public static final int location_title = 2131364654;

    public static final int logo = 2131364668;

    public static final int logo_image = 2131364670;

    public static final int logo_only = 2131364671;

    public static final int logo_reveal_masks = 2131364672;

    public static final int lottieAnimationView = 2131364676;

    public static final int lottieImageAnimaation = 2131364677;

    public static final int lottie_animation_view = 2131364678;

    public static final int lottie_layer_name = 2131364679;

    /**
     * lottie_poller is assigned 2131364680 in the static block, after lottie_layer_name
     * (2131364679), which is inline.
     */
    public static final int lottie_poller;

    public static final int main = 2131364682;

    public static final int mainContent = 2131364684;

    public static final int main_layout = 2131364689;

    public static final int mapview = 2131364727;

    public static final int masked = 2131364730;

    public static final int match_global_nicknames = 2131364732;

    public static final int match_parent = 2131364733;

    public static final int material = 2131364734;

    public static final int media = 2131364737;

    public static final int mediaStub = 2131364742;

    public static final int media_actions = 2131364743;

    public static final int media_barrier = 2131364744;

    public static final int media_container = 2131364746;

    public static final int media_container_view_stub = 2131364747;

    public static final int media_image = 2131364748;

    public static final int media_layout = 2131364749;

    public static final int media_top_barrier = 2131364750;

    public static final int medium = 2131364751;

    public static final int menu_items_frame_layout = 2131364784;

    public static final int message = 2131364798;

    public static final int messageContainer = 2131364799;

    public static final int messageText = 2131364800;

    public static final int messageTitle = 2131364801;

    public static final int message_container = 2131364805;

    public static final int messages_rv = 2131364811;

    public static final int metadata = 2131364812;

    public static final int middle = 2131364814;

    public static final int middle_button = 2131364816;

    public static final int mini = 2131364818;

    public static final int mobile_details_container = 2131364822;

    public static final int mobile_edit_text = 2131364823;

    public static final int monochrome = 2131364825;

    public static final int more_count = 2131364827;

    public static final int motion_base = 2131364829;

    public static final int msg = 2131364830;

    public static final int msg_summary = 2131364831;

    public static final int mtrl_child_content_container = 2131364832;

    public static final int mtrl_internal_children_alpha_tag = 2131364833;

    public static final int multiple_eligible_rv = 2131364835;

    public static final int multiply = 2131364836;

    public static final int multitag_view = 2131364837;

    public static final int muteButton = 2131364838;

    public static final int name = 2131364842;

    public static final int name_address_container = 2131364843;

    public static final int name_edit_text = 2131364845;

    public static final int nano = 2131364846;

    public static final int cyleLorBankName = 2131364847;

    public static final int navigation_header_container = 2131364854;

    public static final int ncv = 2131364855;

    public static final int negative_button = 2131364860;

    public static final int negative_button_ll = 2131364861;

    public static final int neutral_button = 2131364864;

    public static final int never = 2131364865;

    public static final int nitroOverlay = 2131364876;

    public static final int nitro_follow_button = 2131364879;

    public static final int nitro_rating_view = 2131364881;

    public static final int no_content_layout = 2131364890;

    public static final int no_content_view = 2131364891;

    /**
     * no_edition_onboarding is assigned 2131364895 in the static block, between no_content_view
     * (2131364891) and no_message_view (2131364903).
     */
    public static final int no_edition_onboarding;

    public static final int no_message_view = 2131364903;

    public static final int none = 2131364908;

    public static final int none_eligible_rv = 2131364909;

    public static final int normal = 2131364910;

    public static final int notice = 2131364913;

    public static final int notification_background = 2131364914;

    public static final int notification_dot = 2131364915;

    public static final int notification_info = 2131364917;

    public static final int notification_main = 2131364918;

    public static final int notification_main_column = 2131364919;

    public static final int notification_main_column_container = 2131364920;

    public static final int nowrap = 2131364929;

    public static final int ntv_page_desc = 2131364930;

    public static final int off = 2131364938;

    public static final int omnibox_title_section = 2131364951;

    public static final int omnibox_url_section = 2131364952;

    public static final int on = 2131364953;

    public static final int onAttachStateChangeListener = 2131364954;

    public static final int onDateChanged = 2131364955;

    public static final int one = 2131364956;

    public static final int only_button = 2131364959;

    public static final int option_logo = 2131364965;

    public static final int optional = 2131364966;

    public static final int optionalDummy = 2131364968;

    public static final int optionalTextView = 2131364970;

    public static final int order_amount = 2131364975;

    public static final int order_anim = 2131364976;

    public static final int order_status_tag = 2131364985;

    public static final int order_tag = 2131364990;

    public static final int ordering_item_bottom_container = 2131364992;

    public static final int ordering_item_bottom_progress_bar = 2131364993;

    public static final int ordering_item_key_value_container = 2131364994;

    public static final int ordering_item_seperator = 2131364995;

    public static final int originalPriceTag = 2131364999;

    public static final int otp_container = 2131365013;

    public static final int outOfStockTag = 2131365018;

    public static final int out_of_stock_tag = 2131365019;

    public static final int out_of_stock_tag_mock = 2131365021;

    public static final int outer_right_action = 2131365023;

    public static final int outer_right_action_container = 2131365024;

    public static final int outline = 2131365027;

    public static final int oval_button_icon = 2131365028;

    public static final int oval_button_layout = 2131365029;

    public static final int oval_button_text = 2131365030;

    public static final int overflowPagerIndicator = 2131365032;

    public static final int overflow_button = 2131365033;

    public static final int overflow_count = 2131365034;

    public static final int overlay = 2131365036;

    public static final int overlayImage = 2131365039;

    public static final int overlayImageIcon = 2131365040;

    public static final int overlayTintView = 2131365042;

    public static final int overlayTitle = 2131365043;

    public static final int overlayView = 2131365044;

    /**
     * overlay_card_success gets 2131365045, and the overlay_edition_ fields from
     * overlay_edition_address to overlay_edition_waitlist get 2131365049 to 2131365059, one apart.
     * The inline overlay_container (2131365046) and overlay_count (2131365047) sit inside that
     * stretch.
     */
    public static final int overlay_card_success;

    public static final int overlay_container = 2131365046;

    public static final int overlay_count = 2131365047;

    public static final int overlay_edition_address;

    public static final int overlay_edition_dashboard;

    public static final int overlay_edition_form;

    public static final int overlay_edition_generic;

    public static final int overlay_edition_generic_sheet;

    public static final int overlay_edition_pay_bill;

    public static final int overlay_edition_redeem;

    public static final int overlay_edition_redeem_sheet;

    public static final int overlay_edition_reward;

    public static final int overlay_edition_transaction;

    public static final int overlay_edition_waitlist;

    public static final int overlay_icon = 2131365060;

    public static final int overlay_image = 2131365061;

    /**
     * overlay_kyc, overlay_opt and overlay_poller receive 2131365062, 2131365063 and 2131365064 in
     * the static block, between overlay_image (2131365061) and overlay_text (2131365065).
     */
    public static final int overlay_kyc;

    public static final int overlay_opt;

    public static final int overlay_poller;

    public static final int overlay_text = 2131365065;

    public static final int overlay_view = 2131365066;

    public static final int overlay_viewholder = 2131365067;

    public static final int pImageView = 2131365071;

    public static final int packed = 2131365072;

    public static final int padded_view = 2131365073;

    public static final int pageSubTitle = 2131365081;

    public static final int pageTitle = 2131365083;

    public static final int page_desc = 2131365086;

    public static final int page_description = 2131365087;

    public static final int page_header_subtitle = 2131365094;

    public static final int page_header_title = 2131365096;

    public static final int page_subtitle = 2131365100;

    public static final int page_title = 2131365102;

    public static final int pancakeTitle = 2131365104;

    public static final int pancake_item_container = 2131365105;

    public static final int pancake_view = 2131365106;

    public static final int parallax = 2131365107;

    /**
     * parent (2131365110), parentContainer (2131365112) and parent_container (2131365119) are
     * separate values; the same holds for parent_layout, parentView and parentRelative.
     */
    public static final int parent = 2131365110;

    public static final int parentContainer = 2131365112;

    public static final int parentLinearContainer = 2131365114;

    public static final int parentPanel = 2131365115;

    public static final int parentRelative = 2131365116;

    public static final int parentView = 2131365118;

    public static final int parent_container = 2131365119;

    public static final int parent_layout = 2131365120;

    public static final int parent_matrix = 2131365121;

    public static final int parkingImage = 2131365124;

    public static final int parkingLayout = 2131365125;

    public static final int paste = 2131365126;

    public static final int path = 2131365127;

    public static final int pathRelative = 2131365128;

    public static final int pausePlayRewindForward = 2131365129;

    public static final int pay_amount_text = 2131365131;

    public static final int payment_instrument_info = 2131365142;

    public static final int payment_method_button_change = 2131365143;

    public static final int payment_method_desc = 2131365144;

    public static final int payment_method_image_view = 2131365145;

    public static final int payment_method_name = 2131365146;

    public static final int payment_method_title = 2131365148;

    public static final int payment_option_container = 2131365149;

    public static final int payment_options_container = 2131365150;

    public static final int payment_options_list = 2131365151;

    public static final int payments_action_disble_single_click = 2131365157;

    public static final int payments_barrier = 2131365158;

    public static final int payments_barrier2 = 2131365159;

    public static final int payments_barrier3 = 2131365160;

    public static final int payments_divider = 2131365162;

    public static final int payments_divider2 = 2131365163;

    public static final int payments_divider3 = 2131365164;

    public static final int payments_ncv = 2131365165;

    public static final int payments_no_content = 2131365166;

    public static final int pb_zalvorix = 2131365170;

    public static final int pb_checkout_cart = 2131365172;

    public static final int pb_circle = 2131365173;

    public static final int pb_dashboard_month = 2131365174;

    /**
     * pb_edition_kyc_location is assigned 2131365175 in the static block, between
     * pb_dashboard_month (2131365174) and pb_edition_transaction (2131365176), both inline.
     */
    public static final int pb_edition_kyc_location;

    public static final int pb_edition_transaction = 2131365176;

    public static final int pb_reward_month = 2131365179;

    public static final int percent = 2131365180;

    public static final int phone = 2131365188;

    public static final int photoText = 2131365202;

    public static final int photos_container_parent = 2131365232;

    public static final int photos_container_root = 2131365233;

    public static final int pill_container_ll = 2131365255;

    public static final int pill_text_container = 2131365256;

    public static final int pin = 2131365258;

    public static final int plain = 2131365277;

    public static final int playButton = 2131365282;

    public static final int playerView = 2131365285;

    public static final int popup_icon = 2131365300;

    public static final int popup_message = 2131365303;

    public static final int popup_title = 2131365309;

    public static final int position = 2131365310;

    public static final int positive_button = 2131365312;

    public static final int positive_button_ll = 2131365313;

    public static final int postLayout = 2131365317;

    public static final int powered_by_text = 2131365320;

    public static final int prefixIcon = 2131365322;

    public static final int prefix_icon_right_tv = 2131365326;

    public static final int prefix_text = 2131365327;

    public static final int prevRatingLayout = 2131365328;

    public static final int prevRatingLayout_mock = 2131365329;

    public static final int previous_customization_text = 2131365332;

    public static final int previous_rating_tag = 2131365333;

    public static final int previous_rating_tag_mock = 2131365334;

    public static final int previous_rating_text = 2131365335;

    public static final int previous_rating_text_mock = 2131365336;

    public static final int price = 2131365337;

    public static final int priceText = 2131365339;

    public static final int price_container = 2131365341;

    public static final int price_container_mock = 2131365342;

    public static final int pro_snippet_root_view = 2131365349;

    public static final int proceed = 2131365350;

    public static final int proceedWithoutSecuring = 2131365352;

    public static final int proceedWithoutSecuringIcon = 2131365353;

    public static final int product_action = 2131365357;

    public static final int product_description = 2131365358;

    public static final int product_name = 2131365359;

    public static final int product_price = 2131365360;

    public static final int production = 2131365361;

    public static final int profile_container = 2131365363;

    public static final int profile_image = 2131365365;

    public static final int progress = 2131365372;

    public static final int progressBar = 2131365373;

    public static final int progressTimer = 2131365376;

    public static final int progressTimerText = 2131365377;

    public static final int progressView = 2131365378;

    public static final int progress_bar = 2131365379;

    public static final int progress_bar_container = 2131365380;

    public static final int progress_bar_layout = 2131365382;

    public static final int progress_circular = 2131365384;

    public static final int progress_footer_view = 2131365386;

    public static final int progress_horizontal = 2131365387;

    public static final int progress_view = 2131365389;

    public static final int progressiveViewParent = 2131365391;

    public static final int promo_warning_txt = 2131365418;

    public static final int provided_by_image = 2131365423;

    public static final int pt_custom_cta1 = 2131365424;

    public static final int pt_custom_cta2 = 2131365425;

    public static final int pt_custom_cta3 = 2131365426;

    public static final int pt_open_app_btn = 2131365427;

    public static final int pt_player_view = 2131365428;

    public static final int pt_video_close = 2131365429;

    public static final int pt_video_fullscreen_btn = 2131365430;

    public static final int pt_video_fullscreen_icon = 2131365431;

    public static final int quit_button = 2131365445;

    public static final int radial = 2131365446;

    public static final int radio = 2131365447;

    public static final int radioButton = 2131365448;

    public static final int radio_button = 2131365451;

    public static final int radiobutton = 2131365460;

    public static final int rate_button_container = 2131365466;

    public static final int rate_now_button = 2131365469;

    public static final int rated_view = 2131365471;

    public static final int rating = 2131365472;

    public static final int ratingBar = 2131365473;

    public static final int ratingContainer = 2131365476;

    public static final int ratingIcon = 2131365479;

    public static final int ratingSnippet = 2131365483;

    public static final int ratingSnippet1 = 2131365484;

    public static final int ratingSnippet2 = 2131365485;

    public static final int ratingStarItemFont = 2131365487;

    public static final int ratingStarItemSubtitle = 2131365488;

    public static final int ratingStarItemTitle = 2131365489;

    public static final int ratingSubtitle = 2131365492;

    public static final int ratingSubtitleSeparator = 2131365493;

    public static final int ratingText = 2131365494;

    public static final int ratingViewHorizontal = 2131365496;

    public static final int ratingViewId = 2131365497;

    public static final int rating_bar = 2131365498;

    /**
     * rating_chunk_1 to rating_chunk_5 run one apart from 2131365500 to 2131365504.
     */
    public static final int rating_chunk_1 = 2131365500;

    public static final int rating_chunk_2 = 2131365501;

    public static final int rating_chunk_3 = 2131365502;

    public static final int rating_chunk_4 = 2131365503;

    public static final int rating_chunk_5 = 2131365504;

    public static final int rating_container = 2131365505;

    public static final int rating_ll = 2131365512;

    public static final int rating_lyt = 2131365514;

    /**
     * rating_primary_1 to rating_primary_5 (2131365515 to 2131365519) are followed directly by
     * rating_secondary_1 to rating_secondary_5 (2131365520 to 2131365524). Each secondary value is
     * therefore its primary plus 5; for example, 2131365517 plus 5 gives 2131365522 for index 3.
     */
    public static final int rating_primary_1 = 2131365515;

    public static final int rating_primary_2 = 2131365516;

    public static final int rating_primary_3 = 2131365517;

    public static final int rating_primary_4 = 2131365518;

    public static final int rating_primary_5 = 2131365519;

    public static final int rating_secondary_1 = 2131365520;

    public static final int rating_secondary_2 = 2131365521;

    public static final int rating_secondary_3 = 2131365522;

    public static final int rating_secondary_4 = 2131365523;

    public static final int rating_secondary_5 = 2131365524;

    public static final int rating_snippet = 2131365526;

    public static final int rating_snippet_child_block = 2131365527;

    public static final int rating_snippet_child_stars = 2131365528;

    public static final int rating_snippet_child_tag = 2131365529;

    public static final int rating_snippet_child_text = 2131365530;

    public static final int rating_snippet_item = 2131365531;

    public static final int rating_star_bar = 2131365532;

    public static final int rating_subtitle7_container = 2131365533;

    public static final int rating_tag = 2131365534;

    public static final int rating_text = 2131365535;

    public static final int rating_value = 2131365538;

    public static final int rating_view = 2131365539;

    public static final int read_circle = 2131365542;

    public static final int rectangle = 2131365565;

    public static final int rectangle1 = 2131365566;

    public static final int rectangle2 = 2131365567;

    public static final int rectangles = 2131365568;

    /**
     * recyclerView (2131365570) and recycler_view (2131365574) are different constants; code must
     * use the exact spelling its counterpart uses.
     */
    public static final int recyclerView = 2131365570;

    public static final int recycler_view = 2131365574;

    public static final int refresh_button = 2131365591;

    public static final int refresh_loader = 2131365592;

    public static final int regular = 2131365598;

    public static final int rel_lyt = 2131365599;

    /**
     * The renamed-prefixed fields, from renamedCyleLorBankLogo to renamedzukb_second_action, run
     * one apart from 2131365603 to 2131365701. Each differs from any same-suffix field without the
     * prefix: renamedglide_tag is 2131365649 while glide_tag is 2131363763, and renamedfragment is
     * 2131365647 while fragment is 2131363685.
     */
    public static final int renamedCyleLorBankLogo = 2131365603;

    public static final int renamedCyleLorBankMessage = 2131365604;

    public static final int renamedCyleLorConfirm = 2131365605;

    public static final int renamedCyleLorField = 2131365606;

    public static final int renamedCyleLorMessage = 2131365607;

    public static final int renamedCyleLorResend = 2131365608;

    public static final int renamedCyleLorTime = 2131365609;

    public static final int renamedacc_expiry = 2131365610;

    public static final int renamedacc_name = 2131365611;

    public static final int renamedacc_name_title = 2131365612;

    public static final int renamedacc_number = 2131365613;

    public static final int renamedacc_number_title = 2131365614;

    public static final int renamedaction_delete_card = 2131365615;

    public static final int renamedaction_recharge_wallet = 2131365616;

    public static final int renamedaction_remove_bank = 2131365617;

    public static final int renamedaction_remove_upi_option = 2131365618;

    public static final int renamedaction_remove_user_acc_detail = 2131365619;

    public static final int renamedaction_remove_wallet = 2131365620;

    public static final int renamedaction_rename_card = 2131365621;

    public static final int renamedamount = 2131365622;

    public static final int renamedbank_image = 2131365623;

    public static final int renamedbutton_pay = 2131365624;

    public static final int renamedbutton_submit = 2131365625;

    public static final int renamedcheck_label_save_card = 2131365626;

    public static final int renamedcontainer = 2131365627;

    public static final int renamedcontinue_button = 2131365628;

    public static final int renamedcopy_button = 2131365629;

    public static final int renamedcredits_amount = 2131365630;

    public static final int renamedcustom_button = 2131365631;

    public static final int renameddata_container = 2131365632;

    public static final int renameddate_textview = 2131365633;

    public static final int renameddescription = 2131365634;

    public static final int renamededit_text_card_number = 2131365635;

    public static final int renamededit_text_expiry_date = 2131365636;

    public static final int renamededit_text_name_on_card = 2131365637;

    public static final int renamededit_text_nickname = 2131365638;

    public static final int renamededit_text_other_nickname = 2131365639;

    public static final int renamedemail_edit_text = 2131365640;

    public static final int renamedemptycase_no_content_image = 2131365641;

    public static final int renamedemptycase_no_content_title = 2131365642;

    public static final int renamedemptycase_no_iconfont = 2131365643;

    public static final int renamedemptycases_no_content_text = 2131365644;

    public static final int renamedfab_expand_menu_button = 2131365645;

    public static final int renamedfab_label = 2131365646;

    public static final int renamedfragment = 2131365647;

    public static final int renamedfragment_container = 2131365648;

    public static final int renamedglide_tag = 2131365649;

    public static final int renamedimage = 2131365650;

    public static final int renamedinstruction_button = 2131365651;

    public static final int renamedll_rootview = 2131365652;

    public static final int renamedll_scroll = 2131365653;

    public static final int renamedmessage = 2131365654;

    public static final int renamedmobile_edit_text = 2131365655;

    public static final int renamedno_content_layout = 2131365656;

    public static final int renamedno_content_view = 2131365657;

    public static final int renamedntv_page_desc = 2131365658;

    /**
     * renamedoverlay_viewholder_renamed (2131365659) is distinct from overlay_viewholder
     * (2131365067), even though both names share the middle part.
     */
    public static final int renamedoverlay_viewholder_renamed = 2131365659;

    public static final int renamedparent_layout = 2131365660;

    public static final int renamedprogress = 2131365661;

    public static final int renamedprogress_bar = 2131365662;

    public static final int renamedprogress_bar_container = 2131365663;

    public static final int renamedprogress_bar_layout = 2131365664;

    public static final int renamedprogress_view = 2131365665;

    public static final int renamedrefresh_button = 2131365666;

    public static final int renamedroot_nocontent = 2131365667;

    public static final int renamedroot_page_header = 2131365668;

    public static final int renamedroot_progressview = 2131365669;

    public static final int renamedroot_recyclerview = 2131365670;

    public static final int renamedsection_subtitle = 2131365671;

    public static final int renamedsection_subtitle_separator = 2131365672;

    public static final int renamedsection_title = 2131365673;

    public static final int renamedseparator = 2131365674;

    public static final int renamedsheet = 2131365675;

    public static final int renamedsticky_header_list_tag_changed_visibility = 2131365676;

    public static final int renamedtag_text = 2131365677;

    public static final int renamedtoggle_button_business = 2131365678;

    public static final int renamedtoggle_button_other = 2131365679;

    public static final int renamedtoggle_button_personal = 2131365680;

    public static final int renamedtransfer_amount = 2131365681;

    public static final int renamedtransfer_details_fragment_container = 2131365682;

    public static final int renamedtransfer_instruction_fragment_container = 2131365683;

    public static final int renamedtransfer_title = 2131365684;

    public static final int renamedverification_count_down_progress = 2131365685;

    public static final int renamedverification_loading_msg = 2131365686;

    public static final int renamedview_tag = 2131365687;

    public static final int renamedwallet_history_recyclerview = 2131365688;

    public static final int renamedwallet_history_separator = 2131365689;

    public static final int renamedwallet_nocontent = 2131365690;

    public static final int renamedwallet_progressview = 2131365691;

    public static final int renamedwallet_recharge_add_amount_layout = 2131365692;

    public static final int renamedwallet_recharge_amount = 2131365693;

    public static final int renamedwallet_recharge_page_desc = 2131365694;

    public static final int renamedwallet_recharge_pay = 2131365695;

    public static final int renamedwebView = 2131365696;

    public static final int renamedweb_view = 2131365697;

    public static final int renamedweb_view_overlay = 2131365698;

    public static final int renamedzetf_enter_otp_general = 2131365699;

    public static final int renamedzukb_first_action = 2131365700;

    public static final int renamedzukb_second_action = 2131365701;

    public static final int resCard = 2131365722;

    public static final int resHeader = 2131365725;

    public static final int resHeaderContainer = 2131365726;

    public static final int resImage = 2131365727;

    public static final int resLocation = 2131365728;

    public static final int resName = 2131365730;

    public static final int resRating = 2131365736;

    public static final int resSubtitle = 2131365740;

    public static final int resTitle = 2131365741;

    public static final int res_cards_container = 2131365742;

    public static final int resetBtn = 2131365786;

    public static final int reset_button = 2131365787;

    public static final int reset_button_container = 2131365788;

    public static final int response_item_edit_text = 2131365789;

    public static final int restart = 2131365791;

    public static final int restaurant_address = 2131365812;

    public static final int restaurant_image = 2131365820;

    public static final int restaurant_name = 2131365823;

    public static final int restaurant_photo_mask = 2131365824;

    public static final int restaurant_photos_left_icon = 2131365825;

    public static final int restaurant_photos_right_icon = 2131365826;

    public static final int restaurant_snippet = 2131365828;

    public static final int restaurant_snippet_address = 2131365829;

    public static final int restaurant_snippet_iconfont_right = 2131365830;

    public static final int restaurant_snippet_image = 2131365831;

    public static final int restaurant_snippet_name = 2131365832;

    public static final int restaurant_snippet_rating = 2131365833;

    public static final int restaurant_snippet_root = 2131365834;

    public static final int restaurant_subtitle = 2131365837;

    public static final int restaurant_thumb_image = 2131365838;

    public static final int restaurant_title = 2131365841;

    public static final int retryButton = 2131365842;

    public static final int retry_button = 2131365844;

    public static final int retry_container = 2131365845;

    public static final int retry_rv = 2131365848;

    public static final int reverse = 2131365851;

    public static final int reverseSawtooth = 2131365852;

    public static final int reverse_char_counter = 2131365853;

    public static final int reviewText = 2131365874;

    public static final int review_follow_button = 2131365883;

    public static final int review_follow_button_layout = 2131365884;

    public static final int review_impression_count = 2131365887;

    public static final int review_photos = 2131365894;

    public static final int review_photos_grid = 2131365895;

    public static final int review_section_root = 2131365896;

    public static final int review_snippet_review_text = 2131365900;

    public static final int review_snippet_review_time = 2131365901;

    public static final int review_text_layout = 2131365905;

    public static final int reviewsText = 2131365911;

    public static final int rewindIcon = 2131365912;

    public static final int rfc822 = 2131365913;

    public static final int ribbonEnd = 2131365915;

    public static final int right = 2131365927;

    public static final int rightAction = 2131365928;

    public static final int rightActionContainer = 2131365929;

    public static final int rightArrowPos0 = 2131365931;

    public static final int rightBarrier = 2131365932;

    public static final int rightBarrierType37 = 2131365933;

    public static final int rightButton = 2131365935;

    public static final int rightButton2 = 2131365936;

    public static final int rightContainer = 2131365939;

    public static final int rightContainerView = 2131365942;

    public static final int rightFilterLayout = 2131365944;

    public static final int rightGuideline = 2131365945;

    public static final int rightIcon = 2131365946;

    public static final int rightImage = 2131365947;

    public static final int rightImageIcon = 2131365949;

    public static final int rightInfoContainer = 2131365950;

    public static final int rightShimmerContainer = 2131365955;

    public static final int rightSubtitle = 2131365956;

    public static final int rightTag = 2131365957;

    public static final int rightText = 2131365959;

    public static final int rightTextView = 2131365960;

    public static final int rightTitle = 2131365961;

    public static final int right_action_button = 2131365964;

    public static final int right_action_container = 2131365965;

    public static final int right_action_icon = 2131365966;

    public static final int right_action_text = 2131365967;

    public static final int right_barrier = 2131365969;

    public static final int right_button = 2131365971;

    public static final int right_container = 2131365973;

    public static final int right_icon = 2131365974;

    public static final int right_icon_container = 2131365976;

    public static final int right_image = 2131365979;

    public static final int right_image_barrier = 2131365980;

    public static final int right_info_container = 2131365981;

    public static final int right_info_title = 2131365982;

    public static final int right_overlay = 2131365983;

    public static final int right_side = 2131365984;

    public static final int right_swipe_button = 2131365985;

    public static final int right_tag = 2131365986;

    public static final int right_to_left = 2131365989;

    public static final int right_tv = 2131365990;

    public static final int ripple_background = 2131365993;

    public static final int ripple_layout = 2131365994;

    /**
     * root (2131365995), rootContainer (2131365997), root_container (2131366004) and root_view
     * (2131366016) are four separate values.
     */
    public static final int root = 2131365995;

    public static final int rootContainer = 2131365997;

    public static final int rootContainerView = 2131365998;

    public static final int rootLayout = 2131366000;

    public static final int root_container = 2131366004;

    public static final int root_nocontent = 2131366009;

    public static final int root_page_header = 2131366010;

    public static final int root_progressview = 2131366011;

    public static final int root_recyclerview = 2131366012;

    public static final int root_showcase_layout = 2131366015;

    public static final int root_view = 2131366016;

    public static final int rounded = 2131366017;

    public static final int rounded_dashed = 2131366019;

    public static final int rounded_image_view = 2131366022;

    public static final int rounded_outline = 2131366023;

    public static final int row = 2131366024;

    public static final int row_reverse = 2131366026;

    public static final int rv = 2131366031;

    /**
     * rv_card_success gets 2131366038 in the static block. rv_country is set inline to 2131366041.
     * The rv_edition_ fields from rv_edition_address to rv_edition_waitlist get 2131366044 to
     * 2131366060, one apart, and rv_grid follows at 2131366061.
     */
    public static final int rv_card_success;

    public static final int rv_country = 2131366041;

    public static final int rv_edition_address;

    public static final int rv_edition_cashback_bottom;

    public static final int rv_edition_cashback_top;

    public static final int rv_edition_confirm_address;

    public static final int rv_edition_container;

    public static final int rv_edition_dashboard;

    public static final int rv_edition_form;

    public static final int rv_edition_generic;

    public static final int rv_edition_generic_sheet;

    public static final int rv_edition_onboarding;

    public static final int rv_edition_pay_bill;

    public static final int rv_edition_poller;

    public static final int rv_edition_redeem;

    public static final int rv_edition_redeem_sheet;

    public static final int rv_edition_reward;

    public static final int rv_edition_transaction;

    public static final int rv_edition_waitlist;

    public static final int rv_grid;

    public static final int rv_title = 2131366069;

    public static final int sandbox = 2131366070;

    public static final int satellite = 2131366071;

    public static final int save_card_checkbox = 2131366077;

    public static final int save_image_matrix = 2131366079;

    public static final int save_non_transition_alpha = 2131366080;

    public static final int save_scale_type = 2131366082;

    public static final int sawtooth = 2131366084;

    /**
     * sb_edition_slider is assigned 2131366085 in the static block, between the inline sawtooth
     * (2131366084) and scallop (2131366086).
     */
    public static final int sb_edition_slider;

    public static final int scallop = 2131366086;

    public static final int scratchView = 2131366090;

    public static final int scratchviewcontainer = 2131366095;

    public static final int screen = 2131366096;

    public static final int scrollIndicatorDown = 2131366098;

    public static final int scrollIndicatorUp = 2131366099;

    public static final int scrollView = 2131366100;

    public static final int scrollable = 2131366105;

    public static final int scrolling_container = 2131366107;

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

    public static final int secondImageTag = 2131366140;

    public static final int second_button = 2131366143;

    public static final int second_icon = 2131366147;

    public static final int second_icon_text = 2131366148;

    public static final int second_title_switcher = 2131366151;

    public static final int second_view = 2131366152;

    public static final int secondaryDescriptionText = 2131366154;

    public static final int secondary_layout = 2131366156;

    public static final int secondary_tag_slugs_ll = 2131366157;

    public static final int secondary_tag_view = 2131366158;

    public static final int secondary_text_container = 2131366159;

    public static final int section_footer = 2131366169;

    public static final int section_header_textview = 2131366175;

    public static final int section_right_icon = 2131366176;

    public static final int section_subtitle = 2131366178;

    public static final int section_subtitle_separator = 2131366179;

    public static final int section_title = 2131366180;

    public static final int section_title_image = 2131366181;

    public static final int seeAll = 2131366182;

    public static final int seeAllTV = 2131366184;

    public static final int seekBar = 2131366185;

    public static final int seekbarTime = 2131366187;

    public static final int select_dialog_listview = 2131366190;

    public static final int selected = 2131366194;

    public static final int selectedImageContainer = 2131366195;

    public static final int selectionDetails = 2131366197;

    public static final int semibold = 2131366199;

    public static final int sending_order_tv = 2131366203;

    public static final int sep = 2131366204;

    public static final int sep1 = 2131366205;

    public static final int sep2 = 2131366206;

    public static final int sep_subtitle = 2131366207;

    public static final int separator = 2131366208;

    public static final int separator1 = 2131366209;

    public static final int separator2 = 2131366210;

    public static final int separator3 = 2131366211;

    public static final int separator_zalvorix = 2131366213;

    public static final int separator_both_side_indent = 2131366215;

    /**
     * separator_bottom (2131366216) and separator_edition_vertical_item (2131366218) are set in
     * the static block. The inline separator_both_side_indent (2131366215) and
     * separator_end_to_end (2131366219) bracket them.
     */
    public static final int separator_bottom;

    public static final int separator_edition_vertical_item;

    public static final int separator_end_to_end = 2131366219;

    public static final int separator_home_infinity = 2131366220;

    public static final int separator_kyc_address_bottom = 2131366221;

    public static final int separator_kyc_address_top = 2131366222;

    public static final int separator_kyc_card_top = 2131366223;

    public static final int separator_left_indent = 2131366224;

    public static final int separator_root = 2131366225;

    public static final int shareButton = 2131366235;

    public static final int share_action_container = 2131366236;

    public static final int share_button = 2131366237;

    public static final int share_button_layout = 2131366238;

    public static final int share_progress = 2131366244;

    public static final int share_text = 2131366247;

    public static final int sheet = 2131366250;

    public static final int shimmerView = 2131366260;

    public static final int shimmer_cart_payment = 2131366261;

    public static final int shimmer_crystal_layout = 2131366262;

    /**
     * shimmer_dashboard is assigned 2131366263 in the static block, between the inline
     * shimmer_crystal_layout (2131366262) and shimmer_dashboard_transaction (2131366264).
     */
    public static final int shimmer_dashboard;

    public static final int shimmer_dashboard_transaction = 2131366264;

    public static final int shimmer_slots = 2131366292;

    public static final int shimmer_time_one = 2131366295;

    public static final int shimmer_view = 2131366302;

    public static final int shortcut = 2131366307;

    public static final int shouldApplyAlwaysTitle = 2131366308;

    public static final int showCustom = 2131366309;

    public static final int showHome = 2131366310;

    public static final int showTitle = 2131366312;

    public static final int showcase_action1 = 2131366319;

    public static final int showcase_container = 2131366321;

    public static final int showcase_description = 2131366322;

    public static final int showcase_imageview = 2131366323;

    public static final int showcase_logo_image = 2131366324;

    public static final int showcase_title = 2131366326;

    public static final int sign_up_button = 2131366328;

    public static final int simple_message_frame_layout = 2131366329;

    public static final int simple_message_relative_layout = 2131366330;

    public static final int simple_progress_frame_layout = 2131366331;

    public static final int sin = 2131366332;

    public static final int singleTagSnippetTag = 2131366333;

    public static final int single_click_container = 2131366334;

    public static final int single_section_rating_chunk = 2131366337;

    public static final int single_title = 2131366339;

    public static final int single_title_container = 2131366340;

    public static final int slide = 2131366343;

    public static final int sliderDots = 2131366344;

    public static final int small = 2131366345;

    public static final int smallLabel = 2131366346;

    public static final int small_icon = 2131366347;

    public static final int small_image1 = 2131366348;

    public static final int small_image1_collapsed = 2131366349;

    public static final int small_image2 = 2131366350;

    public static final int small_image2_collapsed = 2131366351;

    public static final int small_image3 = 2131366352;

    public static final int small_image3_collapsed = 2131366353;

    public static final int snackbar_action = 2131366356;

    public static final int snackbar_text = 2131366357;

    public static final int snippet = 2131366360;

    public static final int snippet_37_root_container = 2131366365;

    public static final int snippet_48_root_container = 2131366366;

    public static final int snippet_container = 2131366367;

    public static final int snippet_type_33 = 2131366371;

    /**
     * snippet_type_45 is assigned 2131366372 in the static block, directly after the inline
     * snippet_type_33 at 2131366371; the type numbers in the names have no arithmetic link to the
     * values.
     */
    public static final int snippet_type_45;

    public static final int social_action_layout = 2131366374;

    public static final int social_comment_layout = 2131366375;

    public static final int social_share_layout = 2131366376;

    public static final int social_snippet_comment_icon = 2131366378;

    public static final int social_snippet_comment_text = 2131366379;

    public static final int social_snippet_like_container = 2131366380;

    public static final int social_snippet_like_icon = 2131366381;

    public static final int social_snippet_like_text = 2131366382;

    public static final int social_snippet_share_icon = 2131366383;

    public static final int social_snippet_share_text = 2131366384;

    public static final int software = 2131366385;

    public static final int solid = 2131366386;

    public static final int sort_icon = 2131366387;

    public static final int space = 2131366389;

    public static final int space2 = 2131366390;

    public static final int space_around = 2131366391;

    public static final int space_between = 2131366392;

    public static final int space_evenly = 2131366393;

    public static final int space_view = 2131366394;

    public static final int spacer = 2131366395;

    public static final int special_effects_controller_view_tag = 2131366398;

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

    public static final int sset_country = 2131366418;

    public static final int stackedImageView = 2131366420;

    public static final int standard = 2131366424;

    /**
     * star1 to star5 run one apart from 2131366425 to 2131366429, so starN equals star1 plus N
     * minus 1.
     */
    public static final int star1 = 2131366425;

    public static final int star2 = 2131366426;

    public static final int star3 = 2131366427;

    public static final int star4 = 2131366428;

    public static final int star5 = 2131366429;

    public static final int star_icon = 2131366432;

    public static final int start = 2131366433;

    public static final int startBarrier = 2131366434;

    public static final int startHorizontal = 2131366436;

    public static final int startVertical = 2131366438;

    public static final int start_action_button = 2131366439;

    public static final int start_action_container = 2131366440;

    public static final int start_action_lottie_view = 2131366441;

    public static final int start_guideline = 2131366443;

    public static final int start_media_info_container = 2131366444;

    public static final int staticLayout = 2131366450;

    public static final int staticPostLayout = 2131366451;

    public static final int statusContainer = 2131366453;

    public static final int statusText = 2131366455;

    public static final int status_bar_latest_event_content = 2131366459;

    public static final int stepper = 2131366460;

    public static final int stepper_container = 2131366461;

    public static final int stepper_menu_item = 2131366463;

    public static final int stepper_view = 2131366465;

    public static final int stepper_view_mock = 2131366466;

    public static final int stickerImage = 2131366468;

    public static final int sticky_header_list_tag_changed_visibility = 2131366480;

    public static final int stop = 2131366486;

    public static final int stretch = 2131366489;

    public static final int strict_sandbox = 2131366490;

    public static final int strokeRipple = 2131366498;

    public static final int subText = 2131366499;

    public static final int subTitle = 2131366500;

    public static final int subTitle1 = 2131366501;

    public static final int subTitle2 = 2131366502;

    public static final int subTitle3 = 2131366503;

    public static final int subTitleView = 2131366504;

    public static final int sub_title = 2131366506;

    public static final int subitle = 2131366509;

    public static final int subitle1 = 2131366510;

    public static final int subitle2 = 2131366511;

    public static final int subitle3 = 2131366512;

    public static final int submenuarrow = 2131366513;

    public static final int submit = 2131366514;

    public static final int submit_area = 2131366517;

    public static final int submit_btn = 2131366518;

    public static final int submit_button = 2131366519;

    public static final int subtile = 2131366524;

    public static final int subtile1 = 2131366525;

    public static final int subtile2 = 2131366526;

    public static final int subtitl1 = 2131366528;

    /**
     * subTitle (2131366500), sub_title (2131366506), subitle (2131366509), subtile (2131366524),
     * subtitl1 (2131366528) and subtitle (2131366529) are six distinct constants; each spelling
     * selects its own value.
     */
    public static final int subtitle = 2131366529;

    public static final int subtitle1 = 2131366530;

    public static final int subtitle1Container = 2131366531;

    public static final int subtitle1_container = 2131366533;

    public static final int subtitle1_mock = 2131366535;

    public static final int subtitle1_tag = 2131366536;

    public static final int subtitle2 = 2131366537;

    public static final int subtitle2CopyGroup = 2131366538;

    public static final int subtitle2Dummy = 2131366539;

    public static final int subtitle2Icon = 2131366540;

    public static final int subtitle2TextView = 2131366541;

    public static final int subtitle2_container = 2131366543;

    public static final int subtitle2_mock = 2131366544;

    public static final int subtitle3 = 2131366545;

    public static final int subtitle3Icon = 2131366546;

    public static final int subtitle3Mock = 2131366547;

    public static final int subtitle3TextView = 2131366548;

    public static final int subtitle3_mock = 2131366549;

    public static final int subtitle4 = 2131366550;

    public static final int subtitle4_suffix_icon = 2131366551;

    public static final int subtitle4_top_divider = 2131366552;

    public static final int subtitle5 = 2131366553;

    public static final int subtitle5Icon = 2131366554;

    public static final int subtitle6 = 2131366555;

    public static final int subtitle6_mock = 2131366557;

    public static final int subtitle7 = 2131366558;

    public static final int subtitle7_bottom_divider = 2131366559;

    public static final int subtitle8 = 2131366560;

    public static final int subtitleContainer = 2131366561;

    public static final int subtitleDummy = 2131366562;

    public static final int subtitleIcon = 2131366563;

    public static final int subtitleSeparator = 2131366564;

    public static final int subtitleTextView = 2131366566;

    public static final int subtitleTv = 2131366568;

    public static final int subtitle_image = 2131366573;

    public static final int subtitle_image_dummy = 2131366574;

    public static final int subtitle_textview = 2131366578;

    public static final int subtitles = 2131366579;

    public static final int success_animation = 2131366583;

    public static final int surface_view = 2131366598;

    public static final int swipe_button_background = 2131366602;

    public static final int swipe_text = 2131366604;

    /**
     * swipe_to_refresh_dashboard is assigned 2131366605 in the static block, between the inline
     * swipe_text (2131366604) and switchView (2131366606).
     */
    public static final int swipe_to_refresh_dashboard;

    public static final int switchView = 2131366606;

    public static final int symbolLeft = 2131366610;

    public static final int symbolRight = 2131366611;

    public static final int tabMode = 2131366629;

    public static final int tab_anim_left = 2131366632;

    public static final int tab_anim_right = 2131366633;

    public static final int tab_barrier = 2131366634;

    public static final int tab_image_left = 2131366636;

    public static final int tab_image_right = 2131366637;

    public static final int tab_layout = 2131366638;

    public static final int tab_snippet_type_5_image = 2131366641;

    public static final int tab_snippet_type_5_left_image = 2131366642;

    public static final int tab_snippet_type_5_title = 2131366643;

    public static final int tab_tag = 2131366644;

    public static final int tab_title = 2131366645;

    public static final int tab_top_image = 2131366646;

    public static final int tab_top_triangle_view = 2131366647;

    public static final int tag = 2131366655;

    public static final int tag1 = 2131366656;

    public static final int tag2 = 2131366657;

    public static final int tag2_triangle_view = 2131366658;

    public static final int tagBannerId = 2131366659;

    public static final int tagContainer = 2131366660;

    public static final int tagLayout = 2131366667;

    public static final int tagPillsData = 2131366670;

    public static final int tagView = 2131366672;

    public static final int tagViewIcon = 2131366673;

    public static final int tagViewText = 2131366674;

    public static final int tag_accessibility_actions = 2131366675;

    public static final int tag_accessibility_clickable_spans = 2131366676;

    public static final int tag_accessibility_heading = 2131366677;

    public static final int tag_accessibility_pane_title = 2131366678;

    public static final int tag_bottom_barrier = 2131366680;

    public static final int tag_container = 2131366681;

    public static final int tag_dot = 2131366683;

    public static final int tag_edition_selector = 2131366684;

    /**
     * tag_edition_transaction_description_subtitle is assigned 2131366685 in the static block, one
     * above the inline tag_edition_selector at 2131366684.
     */
    public static final int tag_edition_transaction_description_subtitle;

    public static final int tag_font_text = 2131366686;

    public static final int tag_image = 2131366687;

    public static final int tag_images_container = 2131366688;

    public static final int tag_layout = 2131366689;

    public static final int tag_on_apply_window_listener = 2131366690;

    public static final int tag_on_receive_content_listener = 2131366691;

    public static final int tag_on_receive_content_mime_types = 2131366692;

    public static final int tag_ripple_background = 2131366694;

    public static final int tag_screen_reader_focusable = 2131366695;

    public static final int tag_state_description = 2131366697;

    public static final int tag_text = 2131366698;

    public static final int tag_top = 2131366701;

    public static final int tag_transition_group = 2131366702;

    public static final int tag_triangle_view = 2131366703;

    public static final int tag_unhandled_key_event_manager = 2131366704;

    public static final int tag_unhandled_key_listeners = 2131366705;

    public static final int tag_view = 2131366708;

    public static final int tag_window_insets_animation_callback = 2131366709;

    public static final int tagsFlexBox = 2131366711;

    public static final int template_layout = 2131366727;

    public static final int terms = 2131366728;

    public static final int terms_fragment = 2131366732;

    public static final int terms_link = 2131366733;

    public static final int terrain = 2131366735;

    public static final int tertiary_pill_tag = 2131366737;

    public static final int test = 2131366738;

    public static final int tester = 2131366740;

    public static final int text = 2131366741;

    public static final int text1 = 2131366742;

    public static final int text2 = 2131366743;

    public static final int textButton = 2131366747;

    public static final int textContainer = 2131366748;

    public static final int textContainerImage = 2131366749;

    public static final int textContainerSubtitle = 2131366750;

    public static final int textContainerTitle = 2131366751;

    public static final int textContent = 2131366752;

    public static final int textLayout = 2131366754;

    public static final int textSpacerNoButtons = 2131366755;

    public static final int textSpacerNoTitle = 2131366756;

    public static final int textStrip = 2131366758;

    public static final int textStripLayout = 2131366759;

    public static final int textTagsContainer = 2131366760;

    public static final int textView1 = 2131366761;

    public static final int textView2 = 2131366762;

    public static final int textView3 = 2131366763;

    public static final int textWatcher = 2131366771;

    public static final int text_button = 2131366773;

    public static final int text_button_filters = 2131366775;

    public static final int text_button_right_action = 2131366776;

    public static final int text_button_sort = 2131366777;

    public static final int text_container = 2131366778;

    public static final int text_content = 2131366779;

    public static final int text_house = 2131366780;

    /**
     * text_input_field is assigned 2131366781 in the static block, two below the inline
     * text_input_password_toggle at 2131366783.
     */
    public static final int text_input_field;

    public static final int text_input_password_toggle = 2131366783;

    public static final int text_label = 2131366784;

    public static final int text_layout = 2131366785;

    public static final int text_layout_container = 2131366786;

    public static final int text_layout_container_mock = 2131366788;

    public static final int text_tags_container = 2131366791;

    public static final int text_top_container = 2131366792;

    public static final int text_top_container_mock = 2131366793;

    public static final int text_view = 2131366794;

    public static final int text_view_text = 2131366799;

    public static final int text_view_title = 2131366800;

    public static final int textinput_counter = 2131366802;

    public static final int textinput_error = 2131366803;

    public static final int textinput_helper_text = 2131366804;

    public static final int texture_view = 2131366805;

    public static final int thin = 2131366810;

    public static final int thing_proto = 2131366811;

    public static final int third_icon = 2131366812;

    public static final int third_icon_text = 2131366813;

    public static final int three = 2131366814;

    public static final int thumb = 2131366815;

    public static final int thumbnailView = 2131366818;

    public static final int tick_icon = 2131366821;

    public static final int ticketView = 2131366827;

    public static final int ticket_button = 2131366831;

    public static final int ticket_date = 2131366835;

    public static final int ticket_entry = 2131366836;

    public static final int ticket_subtitle = 2131366841;

    public static final int ticket_title = 2131366842;

    public static final int time = 2131366847;

    public static final int time_line = 2131366849;

    public static final int timeline_container = 2131366851;

    public static final int timeline_item_container = 2131366853;

    public static final int timeline_root = 2131366855;

    public static final int timeline_textbutton = 2131366856;

    public static final int timestamp = 2131366860;

    public static final int timestamp_linear_layout = 2131366861;

    public static final int timestamp_relative_layout = 2131366862;

    public static final int tiny = 2131366871;

    /**
     * title (2131366880), title1 (2131366881) and title2 (2131366882) are consecutive, but
     * titleText, titleTextView and title_textview hold 2131366894, 2131366895 and 2131366917.
     */
    public static final int title = 2131366880;

    public static final int title1 = 2131366881;

    public static final int title2 = 2131366882;

    public static final int titleContainer = 2131366883;

    public static final int titleDividerNoCustom = 2131366884;

    public static final int titleDummy = 2131366885;

    public static final int titleHeader = 2131366886;

    public static final int titleIconView = 2131366887;

    public static final int titleImage = 2131366888;

    public static final int titleStartIcon = 2131366891;

    public static final int titleText = 2131366894;

    public static final int titleTextView = 2131366895;

    public static final int titleTv = 2131366896;

    public static final int titleView = 2131366898;

    public static final int title_layout = 2131366907;

    public static final int title_parent = 2131366908;

    public static final int title_space = 2131366910;

    public static final int title_stepper_container = 2131366911;

    public static final int title_subtitle_container = 2131366912;

    public static final int title_suffix = 2131366913;

    public static final int title_tag = 2131366914;

    public static final int title_template = 2131366915;

    public static final int title_text_switcher = 2131366916;

    public static final int title_textview = 2131366917;

    public static final int toast_root = 2131366921;

    public static final int toggleButton = 2131366924;

    public static final int toggleButtonContainer = 2131366925;

    public static final int toolbar = 2131366938;

    public static final int toolbar_arrow_back = 2131366946;

    public static final int toolbar_background = 2131366947;

    /**
     * toolbar_edition to toolbar_edition_poller receive 2131366953 to 2131366958, one apart, in
     * the static block. toolbar_background (2131366947) and toolbar_overlay (2131366963) are
     * inline and lie outside that run.
     */
    public static final int toolbar_edition;

    public static final int toolbar_edition_address;

    public static final int toolbar_edition_card_success;

    public static final int toolbar_edition_confirm_address;

    public static final int toolbar_edition_onboarding;

    public static final int toolbar_edition_poller;

    public static final int toolbar_overlay = 2131366963;

    public static final int toolbar_subtitle = 2131366968;

    public static final int toolbar_title = 2131366970;

    public static final int tooltip_layout = 2131366974;

    public static final int top = 2131366975;

    public static final int topBarrier = 2131366976;

    public static final int topButton = 2131366977;

    public static final int topContainer = 2131366978;

    public static final int topContainerBottomBarrier = 2131366980;

    public static final int topContainerBottomSeparator = 2131366981;

    public static final int topContainerImage = 2131366982;

    public static final int topContainerStub = 2131366986;

    public static final int topContainerSubtitle = 2131366987;

    public static final int topContainerSubtitle2 = 2131366989;

    public static final int topContainerTitle = 2131366991;

    public static final int topIcon = 2131366993;

    public static final int topImage = 2131366994;

    public static final int topImageBarrier = 2131366995;

    public static final int topLeftImage = 2131367000;

    public static final int topLeftTag = 2131367001;

    public static final int topPanel = 2131367002;

    public static final int topRightAction = 2131367003;

    public static final int topRightActionContainer = 2131367004;

    public static final int topRightButton = 2131367005;

    public static final int topSeparator = 2131367006;

    public static final int topSeperator = 2131367007;

    public static final int topSubtitleTextView1 = 2131367009;

    public static final int topSubtitleTextView2 = 2131367010;

    public static final int topTag = 2131367011;

    public static final int topTextView = 2131367012;

    public static final int topView = 2131367013;

    public static final int top_barrier = 2131367014;

    public static final int top_connecting_link = 2131367016;

    public static final int top_container = 2131367017;

    public static final int top_container_barrier = 2131367018;

    public static final int top_container_divider = 2131367019;

    public static final int top_container_gradient = 2131367020;

    public static final int top_container_header = 2131367021;

    public static final int top_container_icon = 2131367022;

    public static final int top_container_right_button = 2131367023;

    public static final int top_container_subtitle = 2131367024;

    public static final int top_container_text = 2131367025;

    public static final int top_container_title = 2131367026;

    public static final int top_flag = 2131367027;

    public static final int top_flag_constrained = 2131367028;

    public static final int top_flag_constrained_small = 2131367029;

    public static final int top_guideline = 2131367030;

    public static final int top_image = 2131367031;

    public static final int top_left_icon = 2131367033;

    public static final int top_left_image = 2131367034;

    public static final int top_left_tag = 2131367035;

    public static final int top_right_tag = 2131367041;

    public static final int top_separator = 2131367044;

    public static final int top_social_snippet = 2131367046;

    public static final int top_space = 2131367047;

    public static final int top_start_tag = 2131367048;

    public static final int top_start_tag_container = 2131367049;

    public static final int top_subtitle = 2131367051;

    public static final int top_subtitle2 = 2131367052;

    public static final int top_tag1 = 2131367054;

    public static final int top_tag2 = 2131367055;

    public static final int top_tag_container = 2131367056;

    public static final int top_tag_container_subtitle = 2131367057;

    public static final int top_tag_container_title = 2131367058;

    public static final int top_tags_view = 2131367059;

    public static final int top_text_container = 2131367060;

    public static final int top_ticket_clip_separator = 2131367061;

    public static final int top_title = 2131367062;

    public static final int top_to_bottom = 2131367063;

    public static final int top_up_amount_field = 2131367068;

    public static final int top_up_first_tile_button = 2131367069;

    public static final int top_up_fourth_tile_button = 2131367070;

    public static final int top_up_minimum_message = 2131367071;

    public static final int top_up_payment_method_bottom_seperator = 2131367072;

    public static final int top_up_payment_method_top_separator = 2131367073;

    public static final int top_up_second_tile_button = 2131367074;

    public static final int top_up_third_tile_button = 2131367075;

    public static final int total = 2131367077;

    public static final int touch_outside = 2131367083;

    public static final int track = 2131367084;

    public static final int trailing_block_1 = 2131367086;

    public static final int trailing_block_2 = 2131367087;

    public static final int trailing_block_root = 2131367088;

    public static final int transition_current_scene = 2131367096;

    public static final int transition_layout_save = 2131367097;

    public static final int transition_position = 2131367098;

    public static final int transition_scene_layoutid_cache = 2131367099;

    public static final int transition_transform = 2131367100;

    public static final int translate_button = 2131367101;

    public static final int translation_by_label = 2131367102;

    public static final int treats_item_bottom_text = 2131367106;

    public static final int trending_search_container = 2131367108;

    public static final int trending_search_flexboxlayout = 2131367109;

    public static final int triangle = 2131367110;

    public static final int triangle_view = 2131367111;

    public static final int triangle_view_top = 2131367116;

    public static final int tvSubtitle1 = 2131367134;

    public static final int tvSubtitle2 = 2131367135;

    public static final int tvTitle1 = 2131367141;

    public static final int tv_action_text = 2131367149;

    public static final int tv_bottom_container = 2131367151;

    /**
     * tv_btn_accept is assigned 2131367153 in the static block, one below the inline
     * tv_btn_text_description at 2131367154.
     */
    public static final int tv_btn_accept;

    public static final int tv_btn_text_description = 2131367154;

    public static final int tv_cart_message = 2131367158;

    public static final int tv_cell_sub_title = 2131367159;

    public static final int tv_cell_title = 2131367160;

    public static final int tv_check_box_sub_title = 2131367162;

    public static final int tv_check_box_title = 2131367163;

    public static final int tv_checkout_subtitle = 2131367164;

    public static final int tv_checkout_title = 2131367165;

    public static final int tv_credit_limit_cross = 2131367168;

    public static final int tv_customization = 2131367170;

    public static final int tv_dashboard_page_title;

    public static final int tv_description_edition_card;

    public static final int tv_dummy_subtitle = 2131367185;

    public static final int tv_dummy_title = 2131367186;

    /**
     * From tv_edition_box_subtitle (2131367187) to tv_edition_vertical_title (2131367223), values
     * rise by one per field regardless of form. tv_edition_selector_sub_title (2131367209),
     * tv_edition_selector_title (2131367210), tv_edition_subtitle_image_snippet_2 (2131367214) and
     * tv_edition_title_image_snippet_2 (2131367216) are set inline within it. The others in that
     * stretch are set in the static block.
     */
    public static final int tv_edition_box_subtitle;

    public static final int tv_edition_box_title;

    public static final int tv_edition_bullet_point;

    public static final int tv_edition_bullet_subtitle;

    public static final int tv_edition_bullet_title;

    public static final int tv_edition_card_success_footer;

    public static final int tv_edition_category_subtitle;

    public static final int tv_edition_category_title;

    public static final int tv_edition_fee_first_description;

    public static final int tv_edition_fee_first_discount;

    public static final int tv_edition_fee_first_original;

    public static final int tv_edition_fee_second_description;

    public static final int tv_edition_fee_second_discount;

    public static final int tv_edition_fee_second_original;

    public static final int tv_edition_footer_generic;

    public static final int tv_edition_form_footer;

    public static final int tv_edition_kyc_location_close;

    public static final int tv_edition_kyc_location_message;

    public static final int tv_edition_kyc_webview_back;

    public static final int tv_edition_poller_footer;

    public static final int tv_edition_poller_header;

    public static final int tv_edition_redeem_footer;

    public static final int tv_edition_selector_sub_title = 2131367209;

    public static final int tv_edition_selector_title = 2131367210;

    public static final int tv_edition_status_text;

    public static final int tv_edition_status_title;

    public static final int tv_edition_subtitle_gradient;

    public static final int tv_edition_subtitle_image_snippet_2 = 2131367214;

    public static final int tv_edition_title_gradient;

    public static final int tv_edition_title_image_snippet_2 = 2131367216;

    public static final int tv_edition_transaction_description;

    public static final int tv_edition_transaction_subtitle;

    public static final int tv_edition_transaction_title;

    public static final int tv_edition_type_1_subtitle;

    public static final int tv_edition_type_1_title;

    public static final int tv_edition_vertical_sub_title;

    public static final int tv_edition_vertical_title;

    public static final int tv_feature_set = 2131367227;

    public static final int tv_floating_button;

    public static final int tv_footer = 2131367230;

    public static final int tv_kyc_banner;

    public static final int tv_kyc_card_address_title = 2131367247;

    public static final int tv_kyc_card_info_sub_title = 2131367248;

    public static final int tv_kyc_card_info_title = 2131367249;

    public static final int tv_kyc_webview_title;

    public static final int tv_left_action_zalvorix = 2131367251;

    public static final int tv_menu_item_desc = 2131367263;

    public static final int tv_menu_item_price = 2131367266;

    public static final int tv_menu_item_sub_desc = 2131367267;

    public static final int tv_menu_item_sub_text = 2131367268;

    public static final int tv_menu_item_title = 2131367269;

    public static final int tv_mock_kyc_bullet = 2131367273;

    public static final int tv_nitro_edit_text_error = 2131367275;

    public static final int tv_no_of_res = 2131367276;

    public static final int tv_old_item_price = 2131367279;

    public static final int tv_option_footer;

    public static final int tv_pay_bill_banner;

    public static final int tv_payment_subtitle1 = 2131367285;

    public static final int tv_payment_subtitle2 = 2131367286;

    public static final int tv_payment_title = 2131367287;

    public static final int tv_progress_subtitle = 2131367290;

    public static final int tv_progress_title = 2131367291;

    public static final int tv_rating_prefix = 2131367293;

    public static final int tv_ribbon;

    public static final int tv_ribbon_overlay;

    public static final int tv_right_action_zalvorix = 2131367299;

    public static final int tv_right_action_edit_text_final = 2131367300;

    /**
     * The tv_section_ fields left blank here get 2131367304 to 2131367312 in the static block, in
     * the order four_subtitle, four_title, one_subtitle1, one_title, three_subtitle,
     * three_subtitle2, three_title, two_subtitle1, two_title.
     */
    public static final int tv_section_four_subtitle;

    public static final int tv_section_four_title;

    public static final int tv_section_one_subtitle1;

    public static final int tv_section_one_title;

    public static final int tv_section_three_subtitle;

    public static final int tv_section_three_subtitle2;

    public static final int tv_section_three_title;

    public static final int tv_section_two_subtitle1;

    public static final int tv_section_two_title;

    public static final int tv_submit_footer;

    public static final int tv_subtext = 2131367318;

    public static final int tv_subtext_zalvorix = 2131367319;

    public static final int tv_subtitle;

    public static final int tv_subtitle2 = 2131367322;

    public static final int tv_subtitle_edition_card;

    public static final int tv_subtitle_rb = 2131367327;

    public static final int tv_switch = 2131367329;

    public static final int tv_switch_end_button = 2131367330;

    public static final int tv_switcher;

    public static final int tv_tag_subtitle = 2131367333;

    public static final int tv_tag_title = 2131367334;

    public static final int tv_text = 2131367335;

    public static final int tv_text_button_sub_title = 2131367336;

    public static final int tv_text_button_title = 2131367337;

    /**
     * tv_title (2131367344, static block), tv_title_zalvorix (2131367345, inline),
     * tv_title_edition_card (2131367347, static block) and tv_title_rb (2131367348, inline)
     * alternate between the two forms of declaration.
     */
    public static final int tv_title;

    public static final int tv_title_zalvorix = 2131367345;

    public static final int tv_title_edition_card;

    public static final int tv_title_rb = 2131367348;

    /**
     * tv_value is assigned 2131367356 in the static block; it is the last tv_ field.
     */
    public static final int tv_value;

    public static final int two = 2131367360;

    public static final int type9Image = 2131367361;

    public static final int type9Text = 2131367362;

    public static final int type_3_container = 2131367363;

    public static final int type_9_root = 2131367364;

    public static final int unchecked = 2131367369;

    public static final int unclicked = 2131367370;

    public static final int under_fab_text = 2131367371;

    public static final int uniform = 2131367372;

    public static final int unlabeled = 2131367374;

    public static final int unselectedImageContainer = 2131367379;

    public static final int up = 2131367380;

    public static final int urban_spoon_rating = 2131367381;

    public static final int url = 2131367382;

    public static final int useLogo = 2131367383;

    public static final int userSnippet = 2131367392;

    public static final int user_details_description = 2131367398;

    public static final int user_details_text = 2131367399;

    public static final int user_details_title = 2131367400;

    public static final int user_expertise_icon = 2131367401;

    public static final int user_name_and_stats = 2131367415;

    public static final int user_photo_mask = 2131367416;

    public static final int user_rating_view = 2131367420;

    public static final int user_snippet = 2131367423;

    public static final int user_snippet_custom_subtext = 2131367424;

    public static final int user_snippet_follow_action = 2131367425;

    public static final int user_snippet_follow_action_dummy = 2131367426;

    public static final int user_snippet_image = 2131367427;

    public static final int user_snippet_image_container = 2131367428;

    public static final int user_snippet_is_celebrity = 2131367429;

    public static final int user_snippet_is_verified = 2131367430;

    public static final int user_snippet_name = 2131367431;

    public static final int user_snippet_stats = 2131367432;

    public static final int vGuideline = 2131367438;

    /**
     * value_0 (2131367444), value_0_layout (2131367445) and value_1 to value_3 (2131367446 to
     * 2131367448) form one gap-free run, with value_0_layout placed between value_0 and value_1.
     */
    public static final int value_0 = 2131367444;

    public static final int value_0_layout = 2131367445;

    public static final int value_1 = 2131367446;

    public static final int value_2 = 2131367447;

    public static final int value_3 = 2131367448;

    public static final int veg_non_veg_icon = 2131367462;

    public static final int veritcal_subtitles = 2131367472;

    public static final int vertical = 2131367473;

    public static final int verticalGuideline = 2131367474;

    public static final int verticalSubtitiles = 2131367477;

    public static final int verticalSubtitles = 2131367478;

    public static final int verticalSubtitlesLL = 2131367479;

    public static final int vertical_33_percent_guideline = 2131367480;

    public static final int vertical_66_percent_guideline = 2131367481;

    public static final int vertical_button_layout = 2131367483;

    public static final int vertical_separator = 2131367486;

    public static final int vertical_separator_2 = 2131367487;

    public static final int vertical_subtitle = 2131367488;

    public static final int vertical_subtitles_barrier = 2131367489;

    public static final int vertical_subtitles_container = 2131367490;

    public static final int videoSnippetParent = 2131367493;

    public static final int videoSubtitle = 2131367494;

    public static final int video_frame = 2131367496;

    public static final int video_layout = 2131367497;

    public static final int view = 2131367500;

    public static final int viewGuideLine = 2131367503;

    public static final int viewPager = 2131367504;

    public static final int viewPagerCustomDuration = 2131367505;

    public static final int viewPagerType3Image = 2131367506;

    public static final int viewPagerType3Subtitle = 2131367507;

    public static final int viewPagerType3Title = 2131367508;

    public static final int viewPagerType4Image = 2131367509;

    public static final int viewPagerType4Subtitle = 2131367510;

    public static final int viewPagerType4Title = 2131367511;

    public static final int viewStub = 2131367512;

    public static final int view_container = 2131367515;

    public static final int view_flipper = 2131367522;

    public static final int view_offset_helper = 2131367523;

    public static final int view_pager = 2131367524;

    public static final int view_pager_offset = 2131367527;

    /**
     * view_shadow_down is assigned 2131367528 in the static block, one below the inline
     * view_stub_ncv_import at 2131367529.
     */
    public static final int view_shadow_down;

    public static final int view_stub_ncv_import = 2131367529;

    public static final int view_stub_shimmer_import = 2131367530;

    public static final int view_switcher = 2131367531;

    public static final int view_tag = 2131367532;

    public static final int view_tree_lifecycle_owner = 2131367536;

    public static final int view_tree_saved_state_registry_owner = 2131367537;

    public static final int view_tree_view_model_store_owner = 2131367538;

    public static final int viewpager_zalvorix = 2131367540;

    public static final int viewpager_photos = 2131367542;

    public static final int visa_check_box = 2131367543;

    public static final int visa_check_box_message = 2131367544;

    public static final int visa_image = 2131367545;

    public static final int visa_logo = 2131367546;

    public static final int visa_message_line1 = 2131367547;

    public static final int visa_promotion_message = 2131367548;

    public static final int visible = 2131367549;

    public static final int visible_removing_fragment_view_tag = 2131367550;

    public static final int voteButton = 2131367556;

    public static final int voteToggleButton = 2131367557;

    public static final int vsearch_parent = 2131367561;

    public static final int web_view = 2131367573;

    public static final int web_view_overlay = 2131367574;

    public static final int webview_app_blocker = 2131367577;

    public static final int what_is_cvv = 2131367581;

    public static final int when_playing = 2131367582;

    public static final int wide = 2131367583;

    public static final int wide_button_container = 2131367584;

    public static final int withText = 2131367589;

    public static final int working_description = 2131367590;

    public static final int working_title = 2131367591;

    public static final int wrap = 2131367592;

    public static final int wrap_content = 2131367593;

    public static final int wrap_reverse = 2131367595;

    /**
     * wv_kyc is the last blank final declared; it receives 2131367599 from the final assignment in
     * the static block.
     */
    public static final int wv_kyc;

    public static final int zButton = 2131367603;

    public static final int zImage = 2131367606;

    public static final int zImageContainer = 2131367607;

    public static final int zTag = 2131367609;

    public static final int zTextView = 2131367610;

    public static final int z_tip_pill_view_card = 2131367612;

    public static final int z_tip_pill_view_container = 2131367613;

    public static final int zcustomdialog_image = 2131367618;

    public static final int zcustomdialog_message = 2131367619;

    public static final int zcustomdialog_negative_button = 2131367620;

    public static final int zcustomdialog_positive_button = 2131367621;

    public static final int zcustomdialog_title = 2131367622;

    public static final int zetf_enter_otp_4_digit = 2131367625;

    public static final int zetf_enter_otp_general = 2131367626;

    public static final int zloader_button_root = 2131367646;

    public static final int zoom = 2131367652;

    public static final int zprogressview = 2131367660;

    public static final int zreview_tabs = 2131367661;

    public static final int zstepper = 2131367662;

    public static final int ztag = 2131367665;

    public static final int ztag_anim_view = 2131367666;

    public static final int ztag_image = 2131367667;

    public static final int ztag_text = 2131367668;

    public static final int ztip_tag_view_bottom_tag = 2131367669;

    public static final int ztip_tag_view_image = 2131367670;

    public static final int ztip_tag_view_ll = 2131367671;

    public static final int ztip_tag_view_title = 2131367672;

    public static final int ztoolbar_container = 2131367674;

    /**
     * zukb_first_action (2131367675) and zukb_second_action (2131367676) differ from
     * renamedzukb_first_action (2131365700) and renamedzukb_second_action (2131365701), so the
     * prefix selects a different value.
     */
    public static final int zukb_first_action = 2131367675;

    public static final int zukb_second_action = 2131367676;

    /**
     * zukb_second_action_alternate holds 2131367677, the largest value in the class, one above
     * zukb_second_action.
     */
    public static final int zukb_second_action_alternate = 2131367677;

    static {
        // Runs once, when the class is initialized, and gives each blank final field its only
        // value. Java requires every blank static final to be assigned exactly once here, so
        // dropping or repeating a line is a compile error. No assignment reads another field, so
        // their order affects no result; it mirrors the declaration order above.
        btn_bottom_action = 2131362643;
        btn_description = 2131362647;
        btn_edition_card = 2131362649;
        btn_edition_card_success = 2131362650;
        btn_edition_form_submit = 2131362651;
        btn_edition_generic = 2131362652;
        btn_edition_item = 2131362653;
        btn_edition_kyc_location = 2131362654;
        btn_edition_poller_footer = 2131362655;
        btn_edition_redeem = 2131362656;
        btn_edition_redeem_submit = 2131362657;
        btn_edition_vertical = 2131362658;
        btn_opt_negative = 2131362660;
        btn_opt_positive = 2131362661;
        btn_submit = 2131362664;
        btn_submit_top = 2131362665;
        btn_title_edition_reward = 2131362668;
        // The card_ values assigned here step 2131362756, 2131362757, then 2131362759, 2131362760.
        card_dashboard_info_box = 2131362756;
        card_dashboard_info_box_loader = 2131362757;
        card_snippet_dashboard = 2131362759;
        card_snippet_dashboard_loader = 2131362760;
        cb_edition_pay_bill = 2131362794;
        cv_edition_kyc_location_close = 2131363115;
        design_bottom_sheet = 2131363172;
        // These twelve fl_ assignments run one apart from 2131363606 to 2131363617;
        // fl_reward_month, below them, jumps to 2131363621.
        fl_card_success_container = 2131363606;
        fl_card_tracking_container = 2131363607;
        fl_dashboard_month = 2131363608;
        fl_edition_address_container = 2131363609;
        fl_edition_container = 2131363610;
        fl_edition_dashboard_container = 2131363611;
        fl_edition_form_container = 2131363612;
        fl_edition_generic_sheet = 2131363613;
        fl_edition_onboarding_container = 2131363614;
        fl_edition_reward_container = 2131363615;
        fl_edition_transactions = 2131363616;
        fl_edition_waitlist_container = 2131363617;
        fl_reward_month = 2131363621;
        gl_edition_fee = 2131363756;
        // iftv_edition_dashboard_back, iftv_edition_redeem_sheet and iftv_floating_button take
        // 2131364041 to 2131364043. The next assignment, iftv_redeem_back at 2131364047, skips the
        // three values held by inline iftv_ fields.
        iftv_edition_dashboard_back = 2131364041;
        iftv_edition_redeem_sheet = 2131364042;
        iftv_floating_button = 2131364043;
        iftv_redeem_back = 2131364047;
        iftv_reward_back = 2131364048;
        iftv_right = 2131364049;
        iftv_switcher_left = 2131364050;
        iftv_switcher_right = 2131364051;
        itv_address_banner = 2131364330;
        iv_edition_card = 2131364346;
        iv_edition_category = 2131364347;
        iv_edition_kyc_location = 2131364348;
        iv_edition_status = 2131364349;
        iv_edition_transaction = 2131364351;
        iv_edition_type_1 = 2131364352;
        iv_edition_type_3 = 2131364353;
        iv_edition_vertical = 2131364354;
        iv_section_four = 2131364366;
        iv_section_one = 2131364367;
        iv_section_three = 2131364368;
        iv_section_two = 2131364369;
        iv_subtitle_image = 2131364370;
        line_edition_fee_bottom = 2131364537;
        line_edition_fee_top = 2131364538;
        ll_button_accept = 2131364580;
        ll_floating_button = 2131364592;
        ll_info_box_bottom = 2131364594;
        ll_info_box_top = 2131364595;
        ll_ribbon_container = 2131364605;
        ll_submit = 2131364610;
        lottie_poller = 2131364680;
        no_edition_onboarding = 2131364895;
        // overlay_card_success takes 2131365045 here; the overlay_edition_ assignments that follow
        // run from 2131365049 to 2131365059.
        overlay_card_success = 2131365045;
        overlay_edition_address = 2131365049;
        overlay_edition_dashboard = 2131365050;
        overlay_edition_form = 2131365051;
        overlay_edition_generic = 2131365052;
        overlay_edition_generic_sheet = 2131365053;
        overlay_edition_pay_bill = 2131365054;
        overlay_edition_redeem = 2131365055;
        overlay_edition_redeem_sheet = 2131365056;
        overlay_edition_reward = 2131365057;
        overlay_edition_transaction = 2131365058;
        overlay_edition_waitlist = 2131365059;
        overlay_kyc = 2131365062;
        overlay_opt = 2131365063;
        overlay_poller = 2131365064;
        pb_edition_kyc_location = 2131365175;
        rv_card_success = 2131366038;
        // rv_edition_address to rv_edition_waitlist run one apart from 2131366044 to 2131366060,
        // and rv_grid continues at 2131366061.
        rv_edition_address = 2131366044;
        rv_edition_cashback_bottom = 2131366045;
        rv_edition_cashback_top = 2131366046;
        rv_edition_confirm_address = 2131366047;
        rv_edition_container = 2131366048;
        rv_edition_dashboard = 2131366049;
        rv_edition_form = 2131366050;
        rv_edition_generic = 2131366051;
        rv_edition_generic_sheet = 2131366052;
        rv_edition_onboarding = 2131366053;
        rv_edition_pay_bill = 2131366054;
        rv_edition_poller = 2131366055;
        rv_edition_redeem = 2131366056;
        rv_edition_redeem_sheet = 2131366057;
        rv_edition_reward = 2131366058;
        rv_edition_transaction = 2131366059;
        rv_edition_waitlist = 2131366060;
        rv_grid = 2131366061;
        sb_edition_slider = 2131366085;
        separator_bottom = 2131366216;
        separator_edition_vertical_item = 2131366218;
        shimmer_dashboard = 2131366263;
        snippet_type_45 = 2131366372;
        swipe_to_refresh_dashboard = 2131366605;
        tag_edition_transaction_description_subtitle = 2131366685;
        text_input_field = 2131366781;
        // toolbar_edition to toolbar_edition_poller take 2131366953 to 2131366958, one apart.
        toolbar_edition = 2131366953;
        toolbar_edition_address = 2131366954;
        toolbar_edition_card_success = 2131366955;
        toolbar_edition_confirm_address = 2131366956;
        toolbar_edition_onboarding = 2131366957;
        toolbar_edition_poller = 2131366958;
        tv_btn_accept = 2131367153;
        tv_dashboard_page_title = 2131367171;
        tv_description_edition_card = 2131367183;
        // These tv_edition_ assignments skip 2131367209, 2131367210, 2131367214 and 2131367216,
        // which are held by inline fields declared among them.
        tv_edition_box_subtitle = 2131367187;
        tv_edition_box_title = 2131367188;
        tv_edition_bullet_point = 2131367189;
        tv_edition_bullet_subtitle = 2131367190;
        tv_edition_bullet_title = 2131367191;
        tv_edition_card_success_footer = 2131367192;
        tv_edition_category_subtitle = 2131367193;
        tv_edition_category_title = 2131367194;
        tv_edition_fee_first_description = 2131367195;
        tv_edition_fee_first_discount = 2131367196;
        tv_edition_fee_first_original = 2131367197;
        tv_edition_fee_second_description = 2131367198;
        tv_edition_fee_second_discount = 2131367199;
        tv_edition_fee_second_original = 2131367200;
        tv_edition_footer_generic = 2131367201;
        tv_edition_form_footer = 2131367202;
        tv_edition_kyc_location_close = 2131367203;
        tv_edition_kyc_location_message = 2131367204;
        tv_edition_kyc_webview_back = 2131367205;
        tv_edition_poller_footer = 2131367206;
        tv_edition_poller_header = 2131367207;
        tv_edition_redeem_footer = 2131367208;
        tv_edition_status_text = 2131367211;
        tv_edition_status_title = 2131367212;
        tv_edition_subtitle_gradient = 2131367213;
        tv_edition_title_gradient = 2131367215;
        tv_edition_transaction_description = 2131367217;
        tv_edition_transaction_subtitle = 2131367218;
        tv_edition_transaction_title = 2131367219;
        tv_edition_type_1_subtitle = 2131367220;
        tv_edition_type_1_title = 2131367221;
        tv_edition_vertical_sub_title = 2131367222;
        tv_edition_vertical_title = 2131367223;
        tv_floating_button = 2131367229;
        tv_kyc_banner = 2131367246;
        tv_kyc_webview_title = 2131367250;
        tv_option_footer = 2131367282;
        tv_pay_bill_banner = 2131367283;
        tv_ribbon = 2131367297;
        tv_ribbon_overlay = 2131367298;
        // The tv_section_ assignments run from 2131367304 to 2131367312 in alphabetical name
        // order, so four_subtitle gets the smallest value and two_title the largest.
        tv_section_four_subtitle = 2131367304;
        tv_section_four_title = 2131367305;
        tv_section_one_subtitle1 = 2131367306;
        tv_section_one_title = 2131367307;
        tv_section_three_subtitle = 2131367308;
        tv_section_three_subtitle2 = 2131367309;
        tv_section_three_title = 2131367310;
        tv_section_two_subtitle1 = 2131367311;
        tv_section_two_title = 2131367312;
        tv_submit_footer = 2131367317;
        tv_subtitle = 2131367320;
        tv_subtitle_edition_card = 2131367326;
        tv_switcher = 2131367331;
        tv_title = 2131367344;
        tv_title_edition_card = 2131367347;
        tv_value = 2131367356;
        view_shadow_down = 2131367528;
        // The final assignment; once it completes, class initialization is done and every blank
        // final holds its value for the life of the loaded class.
        wv_kyc = 2131367599;
    }

    /**
     * Public and argument-free, but an instance carries no state, since every field is static; the
     * explicit super() only invokes Object's constructor.
     */
    public R$id() {
        super();
    }
}
