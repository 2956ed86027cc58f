/*
 * Holds a flat table of named int identifiers for views, tags and layout choices, binding each
 * name to one fixed literal so other code can refer to an element by name rather than by number.
 * The class has no methods and no state; its constants relate only through their values, which
 * climb in the same order as the names are listed, capitals first. Each field is a static final
 * int set from a literal, so it is a compile-time constant: the Java compiler copies the number
 * into every class that reads it, and a changed value reaches such a class only when that class is
 * compiled again.
 */
package com.zomato.ui.lib;

/**
 * Declared final with no constructor written, so the compiler supplies a public no-argument one,
 * and an instance would carry no fields of its own; callers read the constants through the class
 * name. Because each value is a constant expression, it can stand as a case label in a switch or
 * as an annotation element. A switch that listed two names with the same value would fail to
 * compile, which the distinct literals below avoid.
 */
public final class R$id {
    /**
     * The capitalised names come first because the uppercase letters A to Z have character codes
     * 65 to 90, below the lowercase range 97 to 122. BOLD_400, at 2131361815, is therefore the
     * smallest value in the class. BOLD_500 sits one above it at 2131361816, so the two differ by
     * exactly one. That step of one comes from the literals themselves, not from any rule the
     * class enforces.
     */
    public static final int BOLD_400 = 2131361815;
    public static final int BOLD_500 = 2131361816;
    /**
     * Neighbouring names are not always one apart. BOTH is 2131361817 and BOTTOM is 2131361819, so
     * 2131361818 belongs to no constant in this class. Code that steps from one identifier to the
     * next by adding one would land on that unused number. Any lookup has to use the named
     * constant rather than arithmetic on a neighbour.
     */
    public static final int BOTH = 2131361817;
    public static final int BOTTOM = 2131361819;
    /**
     * The order follows character codes, not word length. DASH (2131361847) comes before DASHED
     * (2131361848) because a shorter prefix sorts first. DASHED comes before DASH_LONG
     * (2131361849) because E is 69 and the underscore is 95. The same rule places the longer names
     * with underscores after their plain-letter neighbours throughout the capitalised block.
     */
    public static final int DASH = 2131361847;
    public static final int DASHED = 2131361848;
    public static final int DASH_LONG = 2131361849;
    public static final int DOT = 2131361856;
    public static final int DOTTED = 2131361857;
    /**
     * FILL is 2131361875 and FILL_AND_STROKE is 2131361877, a gap of two. This class also holds a
     * separate lowercase fill at 2131363565 and filled at 2131363569. Names that differ only in
     * letter case are distinct Java identifiers with distinct values, so swapping FILL for fill
     * changes which element a lookup matches.
     */
    public static final int FILL = 2131361875;
    public static final int FILL_AND_STROKE = 2131361877;
    public static final int LARGE = 2131361898;
    /**
     * LIGHT_100 through LIGHT_900 form an unbroken run from 2131361906 to 2131361914. Within this
     * run, LIGHT_100 plus 8 equals LIGHT_900, and each step of 100 in the suffix adds one to the
     * value. That holds only because of these nine literals, and other runs below show gaps.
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
     * MEDIUM has no numeric suffix and is 2131361923. MEDIUM_100 through MEDIUM_900 follow at
     * 2131361924 to 2131361932, since a name that is a prefix of another sorts before it. The
     * lowercase medium is a different constant at 2131364751, nearly three thousand higher.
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
    /**
     * MENU at 2131361934 and MINI at 2131361939 are five apart. The values between them belong to
     * no name in this class. MINI also has a lowercase twin, mini, at 2131364818, and the two are
     * not interchangeable.
     */
    public static final int MENU = 2131361934;
    public static final int MINI = 2131361939;
    /**
     * NORMAL (2131361946) sorts before NO_DEBUG (2131361950) because, at the third character, R
     * (82) is below the underscore (95). Alphabetical intuition that NO comes before NORMAL does
     * not apply to character-code order. This matters when looking for where a name of this shape
     * falls in the listing.
     */
    public static final int NORMAL = 2131361946;
    public static final int NO_DEBUG = 2131361950;
    public static final int PINK = 2131361965;
    /**
     * REGULAR_100 to REGULAR_900 run unbroken from 2131361978 to 2131361986. Unlike MEDIUM, there
     * is no bare REGULAR in the capitalised block. The only unsuffixed form is the lowercase
     * regular at 2131365598.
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
     * SEMIBOLD_100 to SEMIBOLD_900 take 2131362000 to 2131362008. SEMIBOLD_500 is therefore
     * 2131362004, the midpoint of the run. The lowercase semibold at 2131366199 is a separate
     * constant.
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
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 2131362010, 2131362011 and 2131362012. They are
     * ordered by the letter after the underscore: A, then PA, then PR. PATH precedes PROGRESS
     * because A (65) is below R (82).
     */
    public static final int SHOW_ALL = 2131362010;
    public static final int SHOW_PATH = 2131362011;
    public static final int SHOW_PROGRESS = 2131362012;
    /**
     * SMALL is 2131362020, while the lowercase small is 2131366345 and smallLabel is 2131366346. A
     * lookup that expects one of these values will not match an element carrying another, even
     * though the names read alike.
     */
    public static final int SMALL = 2131362020;
    /**
     * STRAIGHT (2131362028), STRAIGHT_THICK (2131362029) and STROKE (2131362030) are consecutive.
     * STRAIGHT comes before STROKE because, at the fourth character, A (65) is below O (79).
     * STRAIGHT_THICK slots between them because it shares the full STRAIGHT prefix.
     */
    public static final int STRAIGHT = 2131362028;
    public static final int STRAIGHT_THICK = 2131362029;
    public static final int STROKE = 2131362030;
    /**
     * TOP is 2131362051, and the lowercase top is 2131366975. The two differ by 4924. Each is a
     * distinct identifier, so replacing one with the other in a lookup changes the element found.
     */
    public static final int TOP = 2131362051;
    /**
     * V1 (2131362070) and V2 (2131362071) come before VERTICAL (2131362074) because the digits 1
     * and 2 (codes 49 and 50) are below the letter E (69). Digits sort ahead of letters wherever a
     * name continues past a shared prefix.
     */
    public static final int V1 = 2131362070;
    public static final int V2 = 2131362071;
    public static final int VERTICAL = 2131362074;
    /**
     * VERTICAL_DOTTED, at 2131362075, ends the capitalised block. The first lowercase name,
     * accelerate, is 2131362105, thirty higher. No constant in this class holds any value in
     * between.
     */
    public static final int VERTICAL_DOTTED = 2131362075;
    public static final int accelerate = 2131362105;
    public static final int accessibility_action_clickable_span = 2131362110;
    /**
     * The custom action names sort as text, not as numbers. After _0 (2131362111) and _1
     * (2131362112) comes _10 (2131362113) through _19 (2131362122), and only then _2 (2131362123).
     * So _2 is twelve above _0, and _9 is 2131362142, not 2131362120. An index n cannot be turned
     * into one of these identifiers by adding n to _0; each name must be used as written.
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
    /**
     * The thirty-two custom action constants, _0 through _31, fill the unbroken range 2131362111
     * to 2131362142. The range is contiguous even though the order of names inside it is textual,
     * so _30 at 2131362135 falls between _3 and _31.
     */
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
    /**
     * action0 (2131362146) precedes actionButton (2131362147) and actionIcon (2131362151), which
     * precede action_bar (2131362161). The order comes from the character after action: the digit
     * 0 (48), then uppercase B and I, then the underscore (95). This same pattern recurs wherever
     * camel-case and underscore names share a stem.
     */
    public static final int action0 = 2131362146;
    public static final int actionButton = 2131362147;
    public static final int actionIcon = 2131362151;
    public static final int action_bar = 2131362161;
    public static final int action_bar_activity_content = 2131362162;
    public static final int action_bar_container = 2131362163;
    public static final int action_bar_root = 2131362164;
    public static final int action_bar_spinner = 2131362165;
    public static final int action_bar_subtitle = 2131362166;
    public static final int action_bar_title = 2131362167;
    public static final int action_button = 2131362168;
    /**
     * action_button_1 (2131362169) and action_button_2 (2131362170) follow action_button
     * (2131362168). That makes three separate identifiers for similarly named buttons, and each
     * must be matched exactly.
     */
    public static final int action_button_1 = 2131362169;
    public static final int action_button_2 = 2131362170;
    public static final int action_button_container = 2131362171;
    public static final int action_container = 2131362173;
    public static final int action_context_bar = 2131362174;
    public static final int action_divider = 2131362177;
    public static final int action_image = 2131362181;
    public static final int action_layout = 2131362182;
    public static final int action_menu_divider = 2131362184;
    public static final int action_menu_presenter = 2131362185;
    public static final int action_mode_bar = 2131362186;
    public static final int action_mode_bar_stub = 2131362187;
    public static final int action_mode_close_button = 2131362188;
    public static final int action_text = 2131362196;
    public static final int actions = 2131362201;
    public static final int activity_chooser_view_content = 2131362208;
    /**
     * adTag (2131362214) and ad_tag (2131362217) are distinct, three apart, with ad_root_container
     * and ad_snippet_container between them. Spelling a name in the other style refers to a
     * different element, not to the same one.
     */
    public static final int adTag = 2131362214;
    public static final int ad_root_container = 2131362215;
    public static final int ad_snippet_container = 2131362216;
    public static final int ad_tag = 2131362217;
    public static final int add = 2131362219;
    public static final int additionalTagsContainer = 2131362248;
    public static final int alertTitle = 2131362278;
    public static final int alert_image = 2131362280;
    public static final int aligned = 2131362281;
    public static final int always = 2131362284;
    public static final int amountBarrier = 2131362286;
    public static final int animateToEnd = 2131362292;
    public static final int animateToStart = 2131362293;
    public static final int animation = 2131362297;
    public static final int animation_view = 2131362298;
    public static final int asConfigured = 2131362324;
    public static final int async = 2131362326;
    public static final int auto = 2131362340;
    public static final int autoComplete = 2131362341;
    public static final int autoCompleteToEnd = 2131362342;
    public static final int autoCompleteToStart = 2131362343;
    public static final int automatic = 2131362350;
    public static final int backButton = 2131362357;
    public static final int backgroundImage = 2131362366;
    public static final int badge = 2131362372;
    public static final int bannerTitle = 2131362382;
    /**
     * barrier (2131362386), barrier1 (2131362387), barrier2 (2131362388) and barrier_image
     * (2131362394) share a stem. The bare name sorts first because it is a prefix, the digits
     * follow, and the underscore form comes last.
     */
    public static final int barrier = 2131362386;
    public static final int barrier1 = 2131362387;
    public static final int barrier2 = 2131362388;
    public static final int barrier_image = 2131362394;
    public static final int barrier_title = 2131362395;
    public static final int baseline = 2131362399;
    public static final int bgImage = 2131362409;
    public static final int bgImageView = 2131362410;
    public static final int bg_icon = 2131362412;
    public static final int bg_image = 2131362413;
    public static final int blocking = 2131362441;
    /**
     * The lowercase bold, at 2131362458, is unrelated by value to BOLD_400 or BOLD_500 at
     * 2131361815 and 2131361816. Only a name-for-name match finds the intended constant.
     */
    public static final int bold = 2131362458;
    public static final int bookmark_icon = 2131362472;
    public static final int border_icon = 2131362474;
    /**
     * The lowercase bottom is 2131362476, while BOTTOM is 2131361819. The gap of 657 shows how far
     * apart the capitalised and lowercase blocks sit for the same word.
     */
    public static final int bottom = 2131362476;
    public static final int bottomBarBackgroundView = 2131362478;
    /**
     * Four close names are all distinct. bottomBarier (2131362479) sorts before bottomBarrier
     * (2131362480) because i (105) is below r (114). bottomBarrierType37 (2131362481) comes before
     * bottomBarrier_2Type37 (2131362482) because T (84) is below the underscore (95). Keep the
     * spelling exact when referring to any of them.
     */
    public static final int bottomBarier = 2131362479;
    public static final int bottomBarrier = 2131362480;
    public static final int bottomBarrierType37 = 2131362481;
    public static final int bottomBarrier_2Type37 = 2131362482;
    public static final int bottomButton = 2131362484;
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
     * bottomSeparator (2131362509) and bottomSeperator (2131362510) differ by one letter and one
     * value. A third, bottom_separator, is 2131362576. Using any of these three in place of
     * another matches a different element.
     */
    public static final int bottomSeparator = 2131362509;
    public static final int bottomSeperator = 2131362510;
    public static final int bottomSubtitle1 = 2131362520;
    public static final int bottomSubtitle2 = 2131362521;
    public static final int bottomSubtitle3 = 2131362522;
    public static final int bottomTag = 2131362523;
    public static final int bottomView = 2131362525;
    /**
     * bottom_barrier, at 2131362528, is not the same constant as bottomBarrier at 2131362480. In
     * names of this kind, the underscore block always follows every camel-case sibling, because
     * the underscore's code (95) is above every uppercase letter.
     */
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
    public static final int bottom_image = 2131362554;
    public static final int bottom_item_rv = 2131362556;
    public static final int bottom_left_image = 2131362559;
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
    public static final int btnRight = 2131362639;
    public static final int btn_bottom = 2131362642;
    public static final int btn_text_button = 2131362666;
    /**
     * button is 2131362670, button2 is 2131362672 and buttonContainer is 2131362676. The digit 2
     * (50) sorts before C (67). The underscore forms, such as button_add at 2131362684, come after
     * every camel-case name with the button stem.
     */
    public static final int button = 2131362670;
    public static final int button2 = 2131362672;
    public static final int buttonContainer = 2131362676;
    public static final int buttonPanel = 2131362679;
    public static final int button_add = 2131362684;
    public static final int button_container = 2131362688;
    public static final int button_layout_1 = 2131362693;
    public static final int button_layout_2 = 2131362694;
    public static final int button_remove = 2131362699;
    public static final int buttontext = 2131362710;
    public static final int calorie_info_card_layout = 2131362724;
    public static final int cancel = 2131362730;
    public static final int cancel_action = 2131362732;
    public static final int capsule = 2131362741;
    public static final int capsule_dashed = 2131362742;
    public static final int capsule_outline = 2131362743;
    public static final int cardContainer = 2131362747;
    public static final int cardContainerView = 2131362748;
    public static final int cardTag = 2131362749;
    public static final int cart_tip_options_view = 2131362789;
    public static final int cart_top_shadow = 2131362790;
    public static final int center = 2131362799;
    public static final int centerGroup = 2131362800;
    public static final int centerTextView = 2131362801;
    public static final int chain = 2131362812;
    public static final int checkBoxBarrier = 2131362833;
    public static final int check_box = 2131362839;
    /**
     * check_box (2131362839) and checkbox (2131362842) are different identifiers. check_box comes
     * first because the underscore (95) is below b (98), so here the underscore form precedes the
     * run-together form.
     */
    public static final int checkbox = 2131362842;
    public static final int checkbox_lottie = 2131362844;
    public static final int checked = 2131362849;
    public static final int childContainer = 2131362856;
    public static final int chronometer = 2131362868;
    public static final int circle = 2131362869;
    public static final int circular_views_switcher = 2131362873;
    public static final int cl_cart_checkout = 2131362875;
    public static final int cl_cart_payment = 2131362876;
    public static final int clicked = 2131362883;
    public static final int closeIcon = 2131362896;
    public static final int collapsibleButton = 2131362910;
    public static final int column = 2131362916;
    public static final int column_reverse = 2131362917;
    public static final int container = 2131362964;
    public static final int containerImageTag = 2131362968;
    public static final int containerItemsubtitle = 2131362969;
    public static final int containerItemtitle = 2131362970;
    public static final int containerTagView = 2131362975;
    public static final int containerView = 2131362977;
    public static final int container_subtitle = 2131362994;
    public static final int container_title = 2131362996;
    public static final int content = 2131363001;
    public static final int contentPanel = 2131363003;
    public static final int controlsShowHideHelperView = 2131363014;
    public static final int controlsShowHideView = 2131363016;
    public static final int controlsViewGroup = 2131363017;
    public static final int coordinator = 2131363018;
    public static final int copyTV = 2131363021;
    public static final int cos = 2131363026;
    public static final int cross_icon = 2131363064;
    public static final int custom = 2131363093;
    public static final int customPanel = 2131363095;
    public static final int cv_checkout_container = 2131363114;
    public static final int cv_image = 2131363116;
    /**
     * The lowercase dash is 2131363118, and DASH is 2131361847. These are separate constants
     * despite sharing a word.
     */
    public static final int dash = 2131363118;
    public static final int dashed_line = 2131363121;
    public static final int dataBinding = 2131363122;
    public static final int decelerate = 2131363133;
    public static final int decelerateAndComplete = 2131363134;
    public static final int decor_content_parent = 2131363140;
    public static final int default_activity_button = 2131363142;
    public static final int deltaRelative = 2131363160;
    public static final int description = 2131363166;
    public static final int descriptionTextView = 2131363170;
    public static final int design_bottom_sheet = 2131363172;
    public static final int design_menu_item_action_area = 2131363173;
    public static final int design_menu_item_action_area_stub = 2131363174;
    public static final int design_menu_item_text = 2131363175;
    public static final int design_navigation_view = 2131363176;
    public static final int dialog_button = 2131363183;
    public static final int dietary_guideline = 2131363188;
    public static final int dietary_tag = 2131363189;
    public static final int disabled_checkout_container = 2131363220;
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
    public static final int divider = 2131363274;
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
    public static final int dummyEndView = 2131363314;
    public static final int dummyImageContainer = 2131363315;
    public static final int dummyRoot = 2131363316;
    public static final int dummySubtitle = 2131363318;
    public static final int dummySubtitle5 = 2131363319;
    public static final int dummySubtitleContainer = 2131363320;
    public static final int dummySubtitleTextView = 2131363321;
    public static final int dummyTagsFlexBox = 2131363322;
    public static final int dummyTitle = 2131363323;
    public static final int dummy_ll = 2131363330;
    public static final int dummy_text_tags_container = 2131363332;
    public static final int easeIn = 2131363334;
    public static final int easeInOut = 2131363335;
    public static final int easeOut = 2131363336;
    public static final int edit_query = 2131363352;
    public static final int edit_text = 2131363354;
    public static final int edittext = 2131363364;
    public static final int end = 2131363393;
    public static final int endBarrier = 2131363394;
    public static final int end_action_button = 2131363397;
    public static final int end_action_container = 2131363398;
    public static final int end_action_lottie_view = 2131363399;
    public static final int end_guideline = 2131363401;
    public static final int end_padder = 2131363403;
    public static final int errorDesc = 2131363411;
    public static final int errorImage = 2131363412;
    public static final int errorMessage = 2131363413;
    public static final int errorParent = 2131363414;
    public static final int errorSubtitle = 2131363415;
    public static final int error_text = 2131363424;
    /**
     * The exo_ names run from exo_artwork (2131363460) to exo_track_selection_view (2131363483)
     * with gaps. exo_ffwd is 2131363467 and exo_next is 2131363470, and exo_progress is 2131363476
     * while exo_repeat_toggle is 2131363478. The numbers skipped belong to no constant here.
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
    public static final int exo_repeat_toggle = 2131363478;
    public static final int exo_rew = 2131363479;
    public static final int exo_shuffle = 2131363480;
    public static final int exo_shutter = 2131363481;
    public static final int exo_subtitles = 2131363482;
    public static final int exo_track_selection_view = 2131363483;
    public static final int expand_activities_button = 2131363488;
    public static final int expandableDescription = 2131363489;
    public static final int expanded_menu = 2131363498;
    public static final int extrabold = 2131363513;
    public static final int extralight = 2131363514;
    public static final int featureIconBottom = 2131363541;
    public static final int featuredTag = 2131363542;
    public static final int fg_icon = 2131363563;
    /**
     * fill (2131363565) and filled (2131363569) are four apart. The capitalised FILL at 2131361875
     * is unrelated by value.
     */
    public static final int fill = 2131363565;
    public static final int filled = 2131363569;
    public static final int firstImageTag = 2131363586;
    public static final int first_button = 2131363589;
    public static final int first_view = 2131363598;
    public static final int fit = 2131363599;
    public static final int five = 2131363600;
    public static final int fixed = 2131363601;
    public static final int fixed_height = 2131363602;
    public static final int fixed_width = 2131363603;
    public static final int fl_bottom_container = 2131363605;
    public static final int fl_footer = 2131363618;
    public static final int fl_ribbon = 2131363622;
    public static final int flex_end = 2131363626;
    public static final int flex_start = 2131363627;
    public static final int flip = 2131363630;
    public static final int flowLayout = 2131363638;
    public static final int food_tags_container = 2131363645;
    public static final int footer = 2131363650;
    public static final int footer_data = 2131363658;
    public static final int forever = 2131363681;
    public static final int forwardIcon = 2131363683;
    public static final int four = 2131363684;
    public static final int frame_container = 2131363698;
    public static final int fullScreenButton = 2131363707;
    public static final int full_image = 2131363709;
    public static final int ghost_view = 2131363750;
    public static final int gl_separator = 2131363759;
    public static final int glide_custom_view_target_tag = 2131363762;
    public static final int glide_tag = 2131363763;
    public static final int gone = 2131363777;
    public static final int gradient = 2131363795;
    public static final int gradientView = 2131363798;
    public static final int gradient_view = 2131363799;
    public static final int group = 2131363806;
    public static final int group_divider = 2131363809;
    /**
     * guideline8 (2131363819) precedes guidelineBottom (2131363820) because the digit 8 (56) is
     * below B (66). guidelineStart follows at 2131363842.
     */
    public static final int guideline8 = 2131363819;
    public static final int guidelineBottom = 2131363820;
    public static final int guidelineStart = 2131363842;
    public static final int guidelineTop = 2131363843;
    public static final int hardware = 2131363876;
    public static final int header = 2131363879;
    public static final int headerImage = 2131363886;
    public static final int headerTitle = 2131363890;
    public static final int healthy_tags_container = 2131363929;
    public static final int hero_rail_snippet_container = 2131363930;
    public static final int home = 2131363948;
    public static final int honorRequest = 2131363960;
    public static final int horizontal = 2131363963;
    public static final int horizontalScrollableView = 2131363965;
    public static final int horizontalSubtitles = 2131363966;
    public static final int horizontalSubtitles1 = 2131363967;
    public static final int horizontal_subtitles = 2131363976;
    /**
     * icon (2131363983), icon2 (2131363985) and iconContainer (2131363987) are followed, further
     * on, by icon_container at 2131364000. The camel-case and underscore containers are separate
     * identifiers thirteen apart.
     */
    public static final int icon = 2131363983;
    public static final int icon2 = 2131363985;
    public static final int iconContainer = 2131363987;
    public static final int iconCross = 2131363988;
    public static final int iconFont = 2131363989;
    public static final int iconImageView = 2131363992;
    public static final int iconMic = 2131363993;
    public static final int icon_container = 2131364000;
    public static final int icon_font = 2131364003;
    public static final int icon_font_with_badge = 2131364009;
    public static final int icon_group = 2131364010;
    public static final int icon_right = 2131364024;
    public static final int if_dismiss = 2131364040;
    public static final int iftv_left = 2131364045;
    public static final int iftv_progress = 2131364046;
    public static final int iftv_right = 2131364049;
    public static final int ignore = 2131364052;
    public static final int ignoreRequest = 2131364053;
    public static final int image = 2131364054;
    public static final int image2 = 2131364056;
    public static final int imageBackground = 2131364060;
    public static final int imageContainer = 2131364064;
    public static final int imageDummy = 2131364065;
    public static final int imageDummyContainer = 2131364066;
    public static final int imageDummyWrapper = 2131364067;
    public static final int imageFrameContainer = 2131364068;
    public static final int imageGradient = 2131364069;
    public static final int imageIcon = 2131364070;
    public static final int imageOverlay = 2131364071;
    public static final int imageParentLayout = 2131364072;
    public static final int imageTag = 2131364074;
    public static final int imageTagSubtitle = 2131364075;
    public static final int imageTagTitle = 2131364076;
    /**
     * imageView is 2131364078, while image_view is 2131364111, thirty-three higher. Each name
     * refers to its own element, so neither can stand in for the other.
     */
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
    public static final int image_container = 2131364096;
    public static final int image_gradient = 2131364099;
    public static final int image_tag = 2131364106;
    public static final int image_tag_text = 2131364107;
    public static final int image_text_tag = 2131364109;
    public static final int image_view = 2131364111;
    public static final int indicator = 2131364139;
    public static final int info = 2131364141;
    public static final int infoContainer = 2131364142;
    public static final int infoTextView = 2131364145;
    public static final int info_container = 2131364147;
    public static final int info_container_menu_rating = 2131364148;
    public static final int info_container_subtitle = 2131364149;
    public static final int info_container_title = 2131364150;
    public static final int info_title = 2131364158;
    public static final int inputField = 2131364174;
    public static final int instruction = 2131364182;
    public static final int internalContainer = 2131364190;
    public static final int invisible = 2131364201;
    public static final int italic = 2131364205;
    public static final int item1 = 2131364206;
    public static final int item2 = 2131364207;
    public static final int item_container = 2131364261;
    public static final int item_container_bottom_barrier = 2131364262;
    public static final int item_container_divider = 2131364263;
    public static final int item_subtitle = 2131364308;
    public static final int item_title = 2131364309;
    public static final int item_touch_helper_previous_elevation = 2131364312;
    public static final int itemsBottomImage = 2131364316;
    public static final int itemsBottomTitle = 2131364317;
    public static final int itemsLayout = 2131364318;
    public static final int iv_bottom = 2131364343;
    public static final int iv_dummy_event_image = 2131364345;
    public static final int iv_event_image = 2131364355;
    public static final int iv_icon = 2131364358;
    public static final int iv_logo = 2131364360;
    public static final int iv_payment_type = 2131364362;
    public static final int jumpToEnd = 2131364379;
    public static final int jumpToStart = 2131364380;
    public static final int labeled = 2131364407;
    /**
     * The lowercase large, at 2131364413, and LARGE, at 2131361898, are separate. largeLabel
     * follows large at 2131364414 because it extends the same prefix.
     */
    public static final int large = 2131364413;
    public static final int largeLabel = 2131364414;
    public static final int layout = 2131364421;
    public static final int layoutVideoBaseIncludeId = 2131364424;
    public static final int layoutVideoIncludeId = 2131364426;
    public static final int left = 2131364463;
    public static final int left1TextView = 2131364464;
    public static final int left2TextView = 2131364465;
    public static final int left3TextView = 2131364466;
    public static final int leftBarrier = 2131364468;
    public static final int leftBarrierType37 = 2131364469;
    public static final int leftBottomControlsContainer = 2131364470;
    public static final int leftContainer = 2131364472;
    public static final int leftHeaderImage = 2131364475;
    public static final int leftIcon = 2131364476;
    public static final int leftImage = 2131364477;
    public static final int leftImageIcon = 2131364478;
    public static final int leftSubtitle = 2131364481;
    public static final int leftTag = 2131364482;
    public static final int leftText = 2131364484;
    public static final int leftTextViewsContainer = 2131364485;
    public static final int leftTitle = 2131364486;
    public static final int left_button = 2131364491;
    public static final int left_container = 2131364492;
    public static final int left_icon = 2131364496;
    public static final int left_image = 2131364500;
    public static final int left_swipe_button = 2131364504;
    public static final int left_text_container = 2131364505;
    public static final int left_text_container_mock = 2131364506;
    public static final int left_to_right = 2131364508;
    public static final int light = 2131364513;
    public static final int line1 = 2131364530;
    public static final int line3 = 2131364532;
    public static final int linear = 2131364540;
    public static final int linearLayout = 2131364543;
    public static final int listMode = 2131364553;
    public static final int list_container = 2131364555;
    public static final int list_item = 2131364556;
    public static final int llTextContainer = 2131364573;
    public static final int ll_container = 2131364581;
    public static final int ll_inner_container = 2131364597;
    public static final int ll_items = 2131364598;
    public static final int ll_left_container = 2131364601;
    public static final int ll_root = 2131364606;
    public static final int ll_rootview = 2131364607;
    public static final int ll_section_2 = 2131364609;
    public static final int ll_tag_container = 2131364613;
    public static final int ll_topcontainer = 2131364614;
    public static final int loader = 2131364615;
    public static final int loading = 2131364626;
    public static final int location_container = 2131364641;
    public static final int location_dashed_underline = 2131364644;
    public static final int logo = 2131364668;
    public static final int logo_image = 2131364670;
    public static final int lottieAnimationView = 2131364676;
    public static final int lottieImageAnimaation = 2131364677;
    public static final int lottie_animation_view = 2131364678;
    public static final int lottie_layer_name = 2131364679;
    public static final int main = 2131364682;
    public static final int masked = 2131364730;
    public static final int media = 2131364737;
    public static final int mediaStub = 2131364742;
    public static final int media_actions = 2131364743;
    public static final int media_barrier = 2131364744;
    public static final int media_container = 2131364746;
    public static final int media_container_view_stub = 2131364747;
    public static final int media_top_barrier = 2131364750;
    public static final int medium = 2131364751;
    public static final int message = 2131364798;
    public static final int messageContainer = 2131364799;
    public static final int middle = 2131364814;
    public static final int middle_button = 2131364816;
    /**
     * The lowercase mini, at 2131364818, is distinct from MINI at 2131361939.
     */
    public static final int mini = 2131364818;
    public static final int motion_base = 2131364829;
    public static final int mtrl_child_content_container = 2131364832;
    public static final int mtrl_internal_children_alpha_tag = 2131364833;
    public static final int multiply = 2131364836;
    public static final int multitag_view = 2131364837;
    public static final int muteButton = 2131364838;
    public static final int nano = 2131364846;
    public static final int navigation_header_container = 2131364854;
    public static final int negative_button = 2131364860;
    public static final int neutral_button = 2131364864;
    public static final int never = 2131364865;
    public static final int none = 2131364908;
    /**
     * normal, at 2131364910, is not NORMAL at 2131361946. Any code comparing against one will not
     * match the other.
     */
    public static final int normal = 2131364910;
    public static final int notice = 2131364913;
    public static final int notification_background = 2131364914;
    public static final int notification_main_column = 2131364919;
    public static final int notification_main_column_container = 2131364920;
    public static final int nowrap = 2131364929;
    public static final int off = 2131364938;
    public static final int on = 2131364953;
    public static final int onAttachStateChangeListener = 2131364954;
    public static final int onDateChanged = 2131364955;
    public static final int one = 2131364956;
    public static final int only_button = 2131364959;
    public static final int optional = 2131364966;
    public static final int optionalDummy = 2131364968;
    public static final int optionalTextView = 2131364970;
    public static final int order_anim = 2131364976;
    public static final int order_tag = 2131364990;
    public static final int out_of_stock_tag = 2131365019;
    public static final int out_of_stock_tag_mock = 2131365021;
    public static final int outer_right_action = 2131365023;
    public static final int outer_right_action_container = 2131365024;
    public static final int outline = 2131365027;
    public static final int overlayImage = 2131365039;
    public static final int overlayImageIcon = 2131365040;
    public static final int overlayTintView = 2131365042;
    public static final int overlayTitle = 2131365043;
    public static final int overlayView = 2131365044;
    public static final int overlay_container = 2131365046;
    public static final int overlay_icon = 2131365060;
    public static final int overlay_image = 2131365061;
    public static final int overlay_text = 2131365065;
    public static final int overlay_view = 2131365066;
    /**
     * pImageView (2131365071) comes before packed (2131365072) because the uppercase I (73) sorts
     * below the lowercase a (97). A single capital after the first letter can move a name ahead of
     * every lowercase-led neighbour.
     */
    public static final int pImageView = 2131365071;
    public static final int packed = 2131365072;
    public static final int pancakeTitle = 2131365104;
    public static final int pancake_item_container = 2131365105;
    public static final int pancake_view = 2131365106;
    public static final int parallax = 2131365107;
    public static final int parent = 2131365110;
    public static final int parentContainer = 2131365112;
    public static final int parentLinearContainer = 2131365114;
    public static final int parentPanel = 2131365115;
    public static final int parentRelative = 2131365116;
    public static final int parentView = 2131365118;
    public static final int parent_container = 2131365119;
    public static final int parent_layout = 2131365120;
    public static final int parent_matrix = 2131365121;
    public static final int path = 2131365127;
    public static final int pathRelative = 2131365128;
    public static final int pausePlayRewindForward = 2131365129;
    public static final int pb_checkout_cart = 2131365172;
    public static final int pb_circle = 2131365173;
    public static final int percent = 2131365180;
    public static final int pill_container_ll = 2131365255;
    public static final int pill_text_container = 2131365256;
    public static final int pin = 2131365258;
    public static final int playButton = 2131365282;
    public static final int playerView = 2131365285;
    public static final int popup_icon = 2131365300;
    public static final int popup_message = 2131365303;
    public static final int popup_title = 2131365309;
    public static final int position = 2131365310;
    public static final int positive_button = 2131365312;
    public static final int postLayout = 2131365317;
    public static final int prefixIcon = 2131365322;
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
    public static final int progress = 2131365372;
    public static final int progressTimer = 2131365376;
    public static final int progressTimerText = 2131365377;
    public static final int progressView = 2131365378;
    public static final int progress_bar = 2131365379;
    public static final int progress_circular = 2131365384;
    public static final int progress_horizontal = 2131365387;
    public static final int progressiveViewParent = 2131365391;
    public static final int radial = 2131365446;
    public static final int radio = 2131365447;
    public static final int radioButton = 2131365448;
    public static final int radio_button = 2131365451;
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
    public static final int rating_container = 2131365505;
    public static final int rating_ll = 2131365512;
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
    public static final int rectangles = 2131365568;
    /**
     * recyclerView (2131365570), recycler_view (2131365574) and rv (2131366031) are three distinct
     * identifiers. A lookup must use the exact one that an element was given.
     */
    public static final int recyclerView = 2131365570;
    public static final int recycler_view = 2131365574;
    public static final int regular = 2131365598;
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
    public static final int reset_button = 2131365787;
    public static final int reset_button_container = 2131365788;
    public static final int restart = 2131365791;
    public static final int restaurant_subtitle = 2131365837;
    public static final int restaurant_thumb_image = 2131365838;
    public static final int restaurant_title = 2131365841;
    public static final int retryButton = 2131365842;
    public static final int reverse = 2131365851;
    public static final int reverseSawtooth = 2131365852;
    public static final int reverse_char_counter = 2131365853;
    public static final int rewindIcon = 2131365912;
    public static final int ribbonEnd = 2131365915;
    public static final int right = 2131365927;
    public static final int rightAction = 2131365928;
    public static final int rightActionContainer = 2131365929;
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
    public static final int rightTextView = 2131365960;
    public static final int rightTitle = 2131365961;
    public static final int right_action_button = 2131365964;
    public static final int right_barrier = 2131365969;
    public static final int right_button = 2131365971;
    public static final int right_container = 2131365973;
    public static final int right_icon = 2131365974;
    public static final int right_icon_container = 2131365976;
    public static final int right_image = 2131365979;
    public static final int right_image_barrier = 2131365980;
    public static final int right_info_container = 2131365981;
    public static final int right_info_title = 2131365982;
    public static final int right_side = 2131365984;
    public static final int right_swipe_button = 2131365985;
    public static final int right_tag = 2131365986;
    public static final int right_to_left = 2131365989;
    /**
     * The root family takes root (2131365995), rootContainer (2131365997), rootContainerView
     * (2131365998), rootLayout (2131366000), root_container (2131366004) and root_view
     * (2131366016). rootContainer and root_container are separate constants seven apart.
     */
    public static final int root = 2131365995;
    public static final int rootContainer = 2131365997;
    public static final int rootContainerView = 2131365998;
    public static final int rootLayout = 2131366000;
    public static final int root_container = 2131366004;
    public static final int root_view = 2131366016;
    public static final int rounded = 2131366017;
    public static final int rounded_dashed = 2131366019;
    public static final int rounded_image_view = 2131366022;
    public static final int rounded_outline = 2131366023;
    public static final int row = 2131366024;
    public static final int row_reverse = 2131366026;
    public static final int rv = 2131366031;
    public static final int save_image_matrix = 2131366079;
    public static final int save_non_transition_alpha = 2131366080;
    public static final int save_scale_type = 2131366082;
    public static final int sawtooth = 2131366084;
    public static final int scallop = 2131366086;
    public static final int scratchView = 2131366090;
    public static final int scratchviewcontainer = 2131366095;
    public static final int screen = 2131366096;
    public static final int scrollIndicatorDown = 2131366098;
    public static final int scrollIndicatorUp = 2131366099;
    public static final int scrollView = 2131366100;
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
    public static final int secondImageTag = 2131366140;
    public static final int second_button = 2131366143;
    public static final int second_view = 2131366152;
    public static final int secondary_tag_slugs_ll = 2131366157;
    public static final int secondary_tag_view = 2131366158;
    public static final int secondary_text_container = 2131366159;
    public static final int seeAll = 2131366182;
    public static final int seeAllTV = 2131366184;
    public static final int seekBar = 2131366185;
    public static final int seekbarTime = 2131366187;
    public static final int select_dialog_listview = 2131366190;
    public static final int selected = 2131366194;
    public static final int semibold = 2131366199;
    public static final int sep1 = 2131366205;
    public static final int sep2 = 2131366206;
    public static final int separator = 2131366208;
    /**
     * separator (2131366208), separator1 (2131366209), separator2 (2131366210) and separator3
     * (2131366211) form a run of four consecutive values. That follows only from these literals.
     */
    public static final int separator1 = 2131366209;
    public static final int separator2 = 2131366210;
    public static final int separator3 = 2131366211;
    public static final int separator_home_infinity = 2131366220;
    public static final int shareButton = 2131366235;
    public static final int share_button = 2131366237;
    public static final int shimmerView = 2131366260;
    public static final int shimmer_cart_payment = 2131366261;
    public static final int shimmer_slots = 2131366292;
    public static final int shimmer_time_one = 2131366295;
    public static final int shortcut = 2131366307;
    public static final int shouldApplyAlwaysTitle = 2131366308;
    public static final int showcase_logo_image = 2131366324;
    public static final int sin = 2131366332;
    public static final int singleTagSnippetTag = 2131366333;
    /**
     * The lowercase small is 2131366345, and SMALL is 2131362020. smallLabel is 2131366346.
     */
    public static final int small = 2131366345;
    public static final int smallLabel = 2131366346;
    public static final int snackbar_action = 2131366356;
    public static final int snackbar_text = 2131366357;
    public static final int snippet = 2131366360;
    public static final int snippet_37_root_container = 2131366365;
    public static final int snippet_48_root_container = 2131366366;
    public static final int snippet_container = 2131366367;
    public static final int software = 2131366385;
    public static final int solid = 2131366386;
    public static final int space = 2131366389;
    public static final int space2 = 2131366390;
    public static final int space_around = 2131366391;
    public static final int space_between = 2131366392;
    public static final int space_evenly = 2131366393;
    public static final int space_view = 2131366394;
    public static final int spacer = 2131366395;
    public static final int spherical_view = 2131366400;
    public static final int spline = 2131366406;
    public static final int split_action_bar = 2131366407;
    public static final int spread = 2131366408;
    public static final int spread_inside = 2131366409;
    public static final int square = 2131366412;
    public static final int src_atop = 2131366415;
    public static final int src_in = 2131366416;
    public static final int src_over = 2131366417;
    public static final int stackedImageView = 2131366420;
    public static final int standard = 2131366424;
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
    public static final int status_bar_latest_event_content = 2131366459;
    public static final int stepper = 2131366460;
    public static final int stepper_view = 2131366465;
    public static final int stepper_view_mock = 2131366466;
    public static final int stickerImage = 2131366468;
    public static final int stop = 2131366486;
    public static final int stretch = 2131366489;
    /**
     * subTitle (2131366500) and subtitle (2131366529) differ only in the case of T, yet sit
     * twenty-nine apart. The names subitle (2131366509), subtile (2131366524) and subtitl1
     * (2131366528) are further distinct constants in between, each to be used exactly as spelled.
     */
    public static final int subTitle = 2131366500;
    public static final int subTitle1 = 2131366501;
    public static final int subTitle2 = 2131366502;
    public static final int subTitle3 = 2131366503;
    public static final int subTitleView = 2131366504;
    public static final int subitle = 2131366509;
    public static final int subitle1 = 2131366510;
    public static final int subitle2 = 2131366511;
    public static final int subitle3 = 2131366512;
    public static final int submenuarrow = 2131366513;
    public static final int submit_area = 2131366517;
    public static final int subtile = 2131366524;
    public static final int subtile1 = 2131366525;
    public static final int subtile2 = 2131366526;
    public static final int subtitl1 = 2131366528;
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
    /**
     * subtitleContainer (2131366561) is separate from subtitle1Container (2131366531) and
     * subtitle1_container (2131366533). The last two differ only by camel-case against underscore
     * and are two apart.
     */
    public static final int subtitleContainer = 2131366561;
    public static final int subtitleDummy = 2131366562;
    public static final int subtitleIcon = 2131366563;
    public static final int subtitleSeparator = 2131366564;
    public static final int subtitleTextView = 2131366566;
    public static final int subtitleTv = 2131366568;
    public static final int subtitle_image = 2131366573;
    public static final int subtitle_image_dummy = 2131366574;
    public static final int surface_view = 2131366598;
    public static final int swipe_button_background = 2131366602;
    public static final int swipe_text = 2131366604;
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
    /**
     * tag (2131366655), tag1 (2131366656), tag2 (2131366657), tag2_triangle_view (2131366658) and
     * tagBannerId (2131366659) are consecutive. tag2_triangle_view precedes tagBannerId because
     * the digit 2 (50) at the fourth character sorts below B (66).
     */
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
    /**
     * The tag_accessibility_ names start at 2131366675 and run through
     * tag_accessibility_pane_title at 2131366678. tag_unhandled_key_listeners ends this group of
     * tag_ names at 2131366705, each with its own fixed value.
     */
    public static final int tag_accessibility_actions = 2131366675;
    public static final int tag_accessibility_clickable_spans = 2131366676;
    public static final int tag_accessibility_heading = 2131366677;
    public static final int tag_accessibility_pane_title = 2131366678;
    public static final int tag_bottom_barrier = 2131366680;
    public static final int tag_image = 2131366687;
    public static final int tag_layout = 2131366689;
    public static final int tag_screen_reader_focusable = 2131366695;
    public static final int tag_text = 2131366698;
    public static final int tag_top = 2131366701;
    public static final int tag_transition_group = 2131366702;
    public static final int tag_triangle_view = 2131366703;
    public static final int tag_unhandled_key_event_manager = 2131366704;
    public static final int tag_unhandled_key_listeners = 2131366705;
    public static final int tag_view = 2131366708;
    public static final int tagsFlexBox = 2131366711;
    public static final int tertiary_pill_tag = 2131366737;
    public static final int text = 2131366741;
    public static final int text2 = 2131366743;
    public static final int textButton = 2131366747;
    public static final int textContainer = 2131366748;
    public static final int textContainerImage = 2131366749;
    public static final int textContainerSubtitle = 2131366750;
    public static final int textContainerTitle = 2131366751;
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
    public static final int text_container = 2131366778;
    public static final int text_input_field = 2131366781;
    public static final int text_input_password_toggle = 2131366783;
    public static final int text_label = 2131366784;
    public static final int text_layout = 2131366785;
    public static final int text_layout_container = 2131366786;
    public static final int text_layout_container_mock = 2131366788;
    public static final int text_tags_container = 2131366791;
    public static final int text_top_container = 2131366792;
    public static final int text_top_container_mock = 2131366793;
    public static final int text_view = 2131366794;
    public static final int text_view_title = 2131366800;
    public static final int textinput_counter = 2131366802;
    public static final int textinput_error = 2131366803;
    public static final int textinput_helper_text = 2131366804;
    public static final int texture_view = 2131366805;
    public static final int thin = 2131366810;
    public static final int three = 2131366814;
    public static final int thumb = 2131366815;
    public static final int thumbnailView = 2131366818;
    public static final int tick_icon = 2131366821;
    public static final int ticketView = 2131366827;
    public static final int time = 2131366847;
    public static final int timeline_container = 2131366851;
    public static final int timeline_item_container = 2131366853;
    public static final int tiny = 2131366871;
    /**
     * title (2131366880), title1 (2131366881) and title2 (2131366882) come before titleContainer
     * (2131366883). The underscore forms, starting with title_layout at 2131366907, follow every
     * camel-case title name.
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
    public static final int title_space = 2131366910;
    public static final int title_subtitle_container = 2131366912;
    public static final int title_suffix = 2131366913;
    public static final int title_tag = 2131366914;
    public static final int title_template = 2131366915;
    public static final int toast_root = 2131366921;
    public static final int toggleButton = 2131366924;
    public static final int toggleButtonContainer = 2131366925;
    /**
     * The lowercase top, at 2131366975, is separate from TOP at 2131362051.
     */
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
    public static final int topImage = 2131366994;
    public static final int topImageBarrier = 2131366995;
    public static final int topLeftImage = 2131367000;
    public static final int topLeftTag = 2131367001;
    public static final int topPanel = 2131367002;
    public static final int topRightAction = 2131367003;
    public static final int topRightActionContainer = 2131367004;
    public static final int topRightButton = 2131367005;
    public static final int topSeparator = 2131367006;
    /**
     * topSeparator (2131367006) and topSeperator (2131367007) differ by one letter and one value.
     * top_separator is 2131367044, a third constant.
     */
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
    public static final int top_guideline = 2131367030;
    public static final int top_image = 2131367031;
    public static final int top_left_icon = 2131367033;
    public static final int top_left_image = 2131367034;
    public static final int top_left_tag = 2131367035;
    public static final int top_right_tag = 2131367041;
    public static final int top_separator = 2131367044;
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
    public static final int trending_search_container = 2131367108;
    public static final int trending_search_flexboxlayout = 2131367109;
    public static final int triangle = 2131367110;
    public static final int tvSubtitle1 = 2131367134;
    public static final int tvSubtitle2 = 2131367135;
    public static final int tvTitle1 = 2131367141;
    public static final int tv_action_text = 2131367149;
    public static final int tv_bottom_container = 2131367151;
    public static final int tv_btn_text_description = 2131367154;
    public static final int tv_cart_message = 2131367158;
    public static final int tv_cell_sub_title = 2131367159;
    public static final int tv_cell_title = 2131367160;
    public static final int tv_check_box_sub_title = 2131367162;
    public static final int tv_check_box_title = 2131367163;
    public static final int tv_checkout_subtitle = 2131367164;
    public static final int tv_checkout_title = 2131367165;
    public static final int tv_dummy_subtitle = 2131367185;
    public static final int tv_dummy_title = 2131367186;
    public static final int tv_feature_set = 2131367227;
    public static final int tv_footer = 2131367230;
    public static final int tv_payment_subtitle1 = 2131367285;
    public static final int tv_payment_subtitle2 = 2131367286;
    public static final int tv_payment_title = 2131367287;
    public static final int tv_progress_subtitle = 2131367290;
    public static final int tv_progress_title = 2131367291;
    public static final int tv_ribbon = 2131367297;
    public static final int tv_subtitle = 2131367320;
    public static final int tv_subtitle2 = 2131367322;
    public static final int tv_subtitle_rb = 2131367327;
    public static final int tv_switch = 2131367329;
    public static final int tv_switch_end_button = 2131367330;
    public static final int tv_tag_subtitle = 2131367333;
    public static final int tv_tag_title = 2131367334;
    public static final int tv_text_button_sub_title = 2131367336;
    public static final int tv_text_button_title = 2131367337;
    public static final int tv_title = 2131367344;
    public static final int tv_title_rb = 2131367348;
    public static final int two = 2131367360;
    public static final int type9Image = 2131367361;
    public static final int type9Text = 2131367362;
    public static final int type_3_container = 2131367363;
    public static final int type_9_root = 2131367364;
    public static final int unchecked = 2131367369;
    public static final int unclicked = 2131367370;
    public static final int uniform = 2131367372;
    public static final int unlabeled = 2131367374;
    public static final int up = 2131367380;
    public static final int user_rating_view = 2131367420;
    public static final int veg_non_veg_icon = 2131367462;
    /**
     * veritcal_subtitles (2131367472) sorts before vertical (2131367473) because the fourth letter
     * i (105) is below t (116). It is a distinct identifier from vertical_subtitle at 2131367488.
     */
    public static final int veritcal_subtitles = 2131367472;
    /**
     * The lowercase vertical is 2131367473, and VERTICAL is 2131362074.
     */
    public static final int vertical = 2131367473;
    /**
     * verticalSubtitiles (2131367477) and verticalSubtitles (2131367478) are adjacent but
     * separate. Using the other spelling matches a different element.
     */
    public static final int verticalSubtitiles = 2131367477;
    public static final int verticalSubtitles = 2131367478;
    public static final int verticalSubtitlesLL = 2131367479;
    public static final int vertical_separator = 2131367486;
    public static final int vertical_separator_2 = 2131367487;
    public static final int vertical_subtitle = 2131367488;
    public static final int vertical_subtitles_barrier = 2131367489;
    public static final int vertical_subtitles_container = 2131367490;
    public static final int videoSnippetParent = 2131367493;
    public static final int videoSubtitle = 2131367494;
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
    public static final int view_container = 2131367515;
    public static final int view_offset_helper = 2131367523;
    public static final int view_pager = 2131367524;
    public static final int view_pager_offset = 2131367527;
    public static final int view_switcher = 2131367531;
    public static final int visible = 2131367549;
    public static final int voteButton = 2131367556;
    public static final int voteToggleButton = 2131367557;
    public static final int vsearch_parent = 2131367561;
    public static final int when_playing = 2131367582;
    public static final int wrap = 2131367592;
    public static final int wrap_content = 2131367593;
    public static final int wrap_reverse = 2131367595;
    /**
     * zButton (2131367603), zImage (2131367606) and zTag (2131367609) have uppercase second
     * letters, so they precede z_tip_pill_view_card (2131367612), then zoom (2131367652), zstepper
     * (2131367662) and ztag (2131367665). zTag and ztag differ only in case and are fifty-six
     * apart.
     */
    public static final int zButton = 2131367603;
    public static final int zImage = 2131367606;
    public static final int zImageContainer = 2131367607;
    public static final int zTag = 2131367609;
    public static final int z_tip_pill_view_card = 2131367612;
    public static final int z_tip_pill_view_container = 2131367613;
    public static final int zoom = 2131367652;
    public static final int zstepper = 2131367662;
    public static final int ztag = 2131367665;
    public static final int ztag_anim_view = 2131367666;
    public static final int ztag_image = 2131367667;
    public static final int ztag_text = 2131367668;
    public static final int ztip_tag_view_bottom_tag = 2131367669;
    public static final int ztip_tag_view_image = 2131367670;
    public static final int ztip_tag_view_ll = 2131367671;
    /**
     * ztip_tag_view_title is the largest value here, 2131367672. That is 5857 above BOLD_400 at
     * 2131361815, so every constant lies in that range. All of them are positive and below
     * Integer.MAX_VALUE, 2147483647, leaving a margin of 16115975.
     */
    public static final int ztip_tag_view_title = 2131367672;
}
