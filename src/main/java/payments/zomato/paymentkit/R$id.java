/*
 * Gives each name a fixed int identifier so that Android layout files and Java code can refer to
 * views, tags and attribute options by a shared constant instead of by string. The type holds only
 * public static final int fields with literal values, so it has no methods, no changing state and
 * no order in which calls must be made. The values run from 2131361799 to 2131367593, a span of
 * 5794, with gaps between most neighbours, and no two fields share a value. Declaration order
 * follows ascending value everywhere except three fields placed after the textinput group.
 */
package payments.zomato.paymentkit;

/**
 * Each field is a constant variable in the Java sense, so any class that reads it gets the value
 * copied in, and a changed value reaches that class only after it is recompiled. For the same
 * reason these fields can serve directly as case labels in a switch over an id.
 */
public final class R$id {
  /**
   * ALT holds the lowest value here. BackButton comes 28 higher (2131361827 - 2131361799), so
   * neighbouring names do not mean neighbouring values, and no id can be found by adding an offset
   * to another field.
   */
  public static final int ALT = 2131361799;

  /**
   * BackButton and back_button are separate fields because Java names are case-sensitive. Their
   * values, 2131361827 and 2131362361, differ by 534, so a lookup made with one will not match
   * anything tagged with the other.
   */
  public static final int BackButton = 2131361827;

  public static final int CTRL = 2131361841;

  public static final int Constraint = 2131361845;

  public static final int DASHED = 2131361848;

  public static final int DEFAULT = 2131361850;

  public static final int DOTTED = 2131361857;

  public static final int FUNCTION = 2131361882;

  public static final int MENU = 2131361934;

  public static final int META = 2131361935;

  /**
   * MINI (2131361939) and mini (2131364818) differ only in case but are distinct constants, 2879
   * apart. Picking the wrong one changes the id completely, and the compiler will not flag it.
   */
  public static final int MINI = 2131361939;

  public static final int NO_DEBUG = 2131361950;

  public static final int NO_INTERNET_CASE = 2131361951;

  public static final int PINK = 2131361965;

  /**
   * PageTitle (2131361971) and page_title (2131365102) are unrelated values 3131 apart despite
   * their similar names. The same holds for the other camel-case and underscore pairs further
   * down.
   */
  public static final int PageTitle = 2131361971;

  public static final int SHIFT = 2131362009;

  public static final int SHOW_ALL = 2131362010;

  public static final int SHOW_PATH = 2131362011;

  public static final int SHOW_PROGRESS = 2131362012;

  public static final int STRAIGHT = 2131362028;

  public static final int STRAIGHT_THICK = 2131362029;

  public static final int SYM = 2131362034;

  /**
   * TYPE_NO_CONTENT is 2131362063 and TYPE_SOMETHING_WRONG is 2131362065, so 2131362064 belongs to
   * neither. Code that branches on these two cannot treat them as a contiguous range.
   */
  public static final int TYPE_NO_CONTENT = 2131362063;

  public static final int TYPE_SOMETHING_WRONG = 2131362065;

  public static final int VERTICAL = 2131362074;

  public static final int VERTICAL_DOTTED = 2131362075;

  /**
   * VPADescription1 through VPATextField are ten consecutive values, 2131362076 to 2131362085.
   * VPAVerificationTimer then skips to 2131362088, so 2131362086 and 2131362087 have no field in
   * this class.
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

  public static final int accelerate = 2131362105;

  public static final int accessibility_action_clickable_span = 2131362110;

  /**
   * The 32 accessibility_custom_action fields take the consecutive values 2131362111 to 2131362142
   * in text order (0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4 to 9), not in numeric order. So _2 is
   * 2131362123, twelve above _0, and _9 is the top value. Mapping an action number to its id
   * therefore needs a lookup of the fields, not base plus number.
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
   * action0 (2131362146) is unrelated to the action_bar group that starts 15 higher at 2131362161.
   */
  public static final int action0 = 2131362146;

  /**
   * action_bar through action_bar_title are seven consecutive values, 2131362161 to 2131362167.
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

  /**
   * action_remove_upi_option (2131362192) is a different constant from
   * renamedaction_remove_upi_option (2131365618), 3426 higher. An item matched against one will
   * not match the other.
   */
  public static final int action_remove_upi_option = 2131362192;

  public static final int action_text = 2131362196;

  public static final int actions = 2131362201;

  public static final int activity_chooser_view_content = 2131362208;

  public static final int activity_container = 2131362209;

  public static final int activity_content = 2131362210;

  public static final int adcb_container = 2131362218;

  public static final int add = 2131362219;

  public static final int add_card_security_text = 2131362234;

  public static final int adjust_height = 2131362263;

  public static final int adjust_width = 2131362264;

  public static final int alertTitle = 2131362278;

  public static final int aligned = 2131362281;

  public static final int all = 2131362282;

  public static final int always = 2131362284;

  /**
   * The four android_pay fields take 2131362288 to 2131362291. animateToEnd and animateToStart
   * follow at 2131362292 and 2131362293, giving six consecutive values across two unrelated name
   * groups.
   */
  public static final int android_pay = 2131362288;

  public static final int android_pay_dark = 2131362289;

  public static final int android_pay_light = 2131362290;

  public static final int android_pay_light_with_border = 2131362291;

  public static final int animateToEnd = 2131362292;

  public static final int animateToStart = 2131362293;

  public static final int asConfigured = 2131362324;

  public static final int async = 2131362326;

  public static final int auto = 2131362340;

  /**
   * autoComplete, autoCompleteToEnd and autoCompleteToStart sit at 2131362341 to 2131362343,
   * directly after auto at 2131362340.
   */
  public static final int autoComplete = 2131362341;

  public static final int autoCompleteToEnd = 2131362342;

  public static final int autoCompleteToStart = 2131362343;

  public static final int back_button = 2131362361;

  /**
   * bank_options_container, bank_search, banks_view_data and banner are consecutive (2131362374 to
   * 2131362377). banner_icon then jumps to 2131362383.
   */
  public static final int bank_options_container = 2131362374;

  public static final int bank_search = 2131362375;

  public static final int banks_view_data = 2131362376;

  public static final int banner = 2131362377;

  public static final int banner_icon = 2131362383;

  public static final int banner_tv = 2131362385;

  public static final int barrier = 2131362386;

  public static final int barrier2 = 2131362388;

  public static final int baseline = 2131362399;

  public static final int beginning = 2131362404;

  public static final int billTotalToolBar = 2131362422;

  public static final int blocking = 2131362441;

  public static final int bold = 2131362458;

  public static final int book_now = 2131362465;

  public static final int bottom = 2131362476;

  public static final int bottomButton1 = 2131362485;

  public static final int bottomButton2 = 2131362486;

  public static final int bottom_button = 2131362529;

  /**
   * bottom_flag and its two constrained variants are consecutive, 2131362548 to 2131362550.
   */
  public static final int bottom_flag = 2131362548;

  public static final int bottom_flag_constrained = 2131362549;

  public static final int bottom_flag_constrained_small = 2131362550;

  public static final int bottom_ll = 2131362564;

  public static final int bottom_title = 2131362597;

  public static final int bounce = 2131362604;

  /**
   * The five browser_actions fields are consecutive, 2131362624 to 2131362628.
   */
  public static final int browser_actions_header_text = 2131362624;

  public static final int browser_actions_menu_item_icon = 2131362625;

  public static final int browser_actions_menu_item_text = 2131362626;

  public static final int browser_actions_menu_items = 2131362627;

  public static final int browser_actions_menu_view = 2131362628;

  public static final int buttonFromButtonLoader = 2131362677;

  public static final int buttonPanel = 2131362679;

  /**
   * buyButton (2131362711) and buy_now (2131362712) are adjacent. buy_with starts at 2131362714,
   * so 2131362713 has no field here.
   */
  public static final int buyButton = 2131362711;

  public static final int buy_now = 2131362712;

  public static final int buy_with = 2131362714;

  public static final int buy_with_google = 2131362715;

  public static final int cancel_action = 2131362732;

  public static final int center = 2131362799;

  public static final int center_horizontal = 2131362802;

  public static final int center_vertical = 2131362805;

  public static final int chain = 2131362812;

  public static final int checkbox = 2131362842;

  public static final int checked = 2131362849;

  public static final int checkmark = 2131362851;

  public static final int chronometer = 2131362868;

  public static final int circular = 2131362870;

  public static final int classic = 2131362877;

  public static final int clip_horizontal = 2131362888;

  public static final int clip_vertical = 2131362889;

  public static final int collapseActionView = 2131362903;

  public static final int consent_message = 2131362954;

  public static final int consent_section = 2131362955;

  /**
   * container (2131362964) and renamedcontainer (2131365627) are 2663 apart, so the prefixed and
   * unprefixed names are never interchangeable.
   */
  public static final int container = 2131362964;

  public static final int content = 2131363001;

  public static final int contentPanel = 2131363003;

  public static final int coordinator = 2131363018;

  public static final int cos = 2131363026;

  /**
   * countryCode through countrySeparator are four consecutive values, 2131363033 to 2131363036.
   */
  public static final int countryCode = 2131363033;

  public static final int countryContainer = 2131363034;

  public static final int countryFlag = 2131363035;

  public static final int countrySeparator = 2131363036;

  public static final int credit_limit_amount = 2131363054;

  public static final int credit_limit_title = 2131363055;

  /**
   * cross_button, cross_button_container and cross_icon are consecutive, 2131363062 to 2131363064.
   */
  public static final int cross_button = 2131363062;

  public static final int cross_button_container = 2131363063;

  public static final int cross_icon = 2131363064;

  public static final int custom = 2131363093;

  public static final int customPanel = 2131363095;

  public static final int dark = 2131363117;

  public static final int dataBinding = 2131363122;

  public static final int data_container = 2131363124;

  public static final int decelerate = 2131363133;

  public static final int decelerateAndComplete = 2131363134;

  public static final int decor_content_parent = 2131363140;

  public static final int default_activity_button = 2131363142;

  public static final int deltaRelative = 2131363160;

  /**
   * description (2131363166) and renameddescription (2131365634) are 2468 apart. description1 is
   * 2131363167, one above description.
   */
  public static final int description = 2131363166;

  public static final int description1 = 2131363167;

  /**
   * The five design_ fields run consecutively from 2131363172 to 2131363176.
   */
  public static final int design_bottom_sheet = 2131363172;

  public static final int design_menu_item_action_area = 2131363173;

  public static final int design_menu_item_action_area_stub = 2131363174;

  public static final int design_menu_item_text = 2131363175;

  public static final int design_navigation_view = 2131363176;

  public static final int details_container = 2131363178;

  public static final int dialog_button = 2131363183;

  public static final int dialog_container = 2131363184;

  public static final int disableHome = 2131363216;

  public static final int divider = 2131363274;

  public static final int divider_bottom = 2131363275;

  public static final int divider_top = 2131363278;

  public static final int donate_with = 2131363279;

  public static final int donate_with_google = 2131363280;

  /**
   * The six drag fields run consecutively from 2131363295 to 2131363300.
   */
  public static final int dragDown = 2131363295;

  public static final int dragEnd = 2131363296;

  public static final int dragLeft = 2131363297;

  public static final int dragRight = 2131363298;

  public static final int dragStart = 2131363299;

  public static final int dragUp = 2131363300;

  public static final int easeIn = 2131363334;

  public static final int easeInOut = 2131363335;

  public static final int easeOut = 2131363336;

  public static final int edit_query = 2131363352;

  public static final int end = 2131363393;

  public static final int end_padder = 2131363403;

  public static final int enter_cvv = 2131363407;

  public static final int error = 2131363409;

  /**
   * errorContainer (2131363410) and error_container (2131363417) are distinct, seven apart.
   * error_container, error_group, error_image and error_message are consecutive up to 2131363420,
   * and error_text follows at 2131363424.
   */
  public static final int errorContainer = 2131363410;

  public static final int errorText = 2131363416;

  public static final int error_container = 2131363417;

  public static final int error_group = 2131363418;

  public static final int error_image = 2131363419;

  public static final int error_message = 2131363420;

  public static final int error_text = 2131363424;

  /**
   * et0 through et6 are seven consecutive values, 2131363428 to 2131363434. Here et6 happens to
   * equal et0 plus 6, a pattern that the accessibility group shows is not guaranteed elsewhere.
   */
  public static final int et0 = 2131363428;

  public static final int et1 = 2131363429;

  public static final int et2 = 2131363430;

  public static final int et3 = 2131363431;

  public static final int et4 = 2131363432;

  public static final int et5 = 2131363433;

  public static final int et6 = 2131363434;

  public static final int exp_container = 2131363485;

  public static final int expand_activities_button = 2131363488;

  public static final int expandable_container = 2131363490;

  public static final int expanded_menu = 2131363498;

  public static final int extrabold = 2131363513;

  public static final int extralight = 2131363514;

  public static final int fill = 2131363565;

  public static final int fill_horizontal = 2131363567;

  public static final int fill_vertical = 2131363568;

  public static final int filled = 2131363569;

  public static final int first_icon = 2131363591;

  public static final int first_icon_text = 2131363592;

  public static final int fixed = 2131363601;

  public static final int flip = 2131363630;

  public static final int forever = 2131363681;

  /**
   * fragment_container (2131363689) and renamedfragment_container (2131365648) are 1959 apart.
   * fragment_container_view_tag is 2131363691, two above fragment_container.
   */
  public static final int fragment_container = 2131363689;

  public static final int fragment_container_view_tag = 2131363691;

  public static final int ghost_view = 2131363750;

  public static final int glide_custom_view_target_tag = 2131363762;

  public static final int gone = 2131363777;

  public static final int googleMaterial2 = 2131363778;

  /**
   * The three google_wallet fields are consecutive, 2131363782 to 2131363784.
   */
  public static final int google_wallet_classic = 2131363782;

  public static final int google_wallet_grayscale = 2131363783;

  public static final int google_wallet_monochrome = 2131363784;

  public static final int grayscale = 2131363803;

  public static final int group_divider = 2131363809;

  /**
   * The seven guideline fields run consecutively from 2131363854 to 2131363860.
   */
  public static final int guideline_horizontal_1 = 2131363854;

  public static final int guideline_horizontal_2 = 2131363855;

  public static final int guideline_vertical_1 = 2131363856;

  public static final int guideline_vertical_2 = 2131363857;

  public static final int guideline_vertical_3 = 2131363858;

  public static final int guideline_vertical_left = 2131363859;

  public static final int guideline_vertical_right = 2131363860;

  public static final int heading = 2131363928;

  public static final int hide_mask = 2131363931;

  /**
   * holo_dark, holo_light, home and homeAsUp are consecutive, 2131363946 to 2131363949.
   */
  public static final int holo_dark = 2131363946;

  public static final int holo_light = 2131363947;

  public static final int home = 2131363948;

  public static final int homeAsUp = 2131363949;

  public static final int honorRequest = 2131363960;

  public static final int horizontal = 2131363963;

  public static final int hybrid = 2131363980;

  public static final int icon = 2131363983;

  public static final int icon2 = 2131363985;

  public static final int icon_group = 2131364010;

  public static final int icon_only = 2131364020;

  public static final int ifRoom = 2131364038;

  public static final int ignore = 2131364052;

  public static final int ignoreRequest = 2131364053;

  public static final int image = 2131364054;

  public static final int imageView = 2131364078;

  public static final int image_description = 2131364097;

  public static final int image_with_description_container = 2131364116;

  public static final int info = 2131364141;

  /**
   * info_line1 through info_line4 are consecutive, 2131364153 to 2131364156, so info_line4 minus
   * info_line1 is 3.
   */
  public static final int info_line1 = 2131364153;

  public static final int info_line2 = 2131364154;

  public static final int info_line3 = 2131364155;

  public static final int info_line4 = 2131364156;

  /**
   * The five information_ fields are consecutive, 2131364162 to 2131364166.
   */
  public static final int information_container = 2131364162;

  public static final int information_image = 2131364163;

  public static final int information_image_container = 2131364164;

  public static final int information_message = 2131364165;

  public static final int information_messages = 2131364166;

  public static final int input_et = 2131364176;

  public static final int introduction_container = 2131364200;

  public static final int invisible = 2131364201;

  public static final int italic = 2131364205;

  /**
   * itemLine1 is 2131364240, itemLine2 is 2131364247 and itemLine3 is 2131364249. The steps of 7
   * and 2 mean the line number gives no fixed stride to the id.
   */
  public static final int itemLine1 = 2131364240;

  public static final int itemLine2 = 2131364247;

  public static final int itemLine3 = 2131364249;

  public static final int item_touch_helper_previous_elevation = 2131364312;

  public static final int jumpToEnd = 2131364379;

  public static final int jumpToStart = 2131364380;

  public static final int know_more_tv = 2131364401;

  public static final int labeled = 2131364407;

  /**
   * large (2131364413) and largeLabel (2131364414) are adjacent. small and smallLabel repeat this
   * at 2131366345 and 2131366346.
   */
  public static final int large = 2131364413;

  public static final int largeLabel = 2131364414;

  public static final int layout = 2131364421;

  public static final int left = 2131364463;

  public static final int left_overlay = 2131364503;

  public static final int light = 2131364513;

  public static final int light_red_bg_view = 2131364514;

  public static final int line1 = 2131364530;

  public static final int line3 = 2131364532;

  public static final int linear = 2131364540;

  public static final int linear_layout = 2131364547;

  public static final int listMode = 2131364553;

  public static final int list_item = 2131364556;

  public static final int ll_bottom_view = 2131364579;

  public static final int loader = 2131364615;

  public static final int loaderFromButtonLoader = 2131364616;

  public static final int loading = 2131364626;

  public static final int loading_progressbar = 2131364629;

  public static final int logo_only = 2131364671;

  public static final int logo_reveal_masks = 2131364672;

  public static final int masked = 2131364730;

  public static final int match_parent = 2131364733;

  public static final int material = 2131364734;

  public static final int media_actions = 2131364743;

  public static final int medium = 2131364751;

  /**
   * message (2131364798) and renamedmessage (2131365654) are 856 apart.
   */
  public static final int message = 2131364798;

  public static final int messages_rv = 2131364811;

  public static final int middle = 2131364814;

  public static final int mini = 2131364818;

  public static final int mobile_details_container = 2131364822;

  public static final int monochrome = 2131364825;

  public static final int motion_base = 2131364829;

  public static final int mtrl_child_content_container = 2131364832;

  public static final int mtrl_internal_children_alpha_tag = 2131364833;

  public static final int multiple_eligible_rv = 2131364835;

  public static final int multiply = 2131364836;

  /**
   * cyleLorBankName (2131364847) falls between multiply (2131364836) and
   * navigation_header_container (2131364854). Its value keeps ascending order even though its name
   * sits out of alphabetical order.
   */
  public static final int cyleLorBankName = 2131364847;

  public static final int navigation_header_container = 2131364854;

  public static final int ncv = 2131364855;

  public static final int negative_button = 2131364860;

  public static final int negative_button_ll = 2131364861;

  public static final int never = 2131364865;

  /**
   * no_content_view (2131364891), renamedno_content_view (2131365657, 766 higher) and
   * payments_no_content (2131365166) are three separate ids.
   */
  public static final int no_content_view = 2131364891;

  /**
   * none, none_eligible_rv and normal are consecutive, 2131364908 to 2131364910.
   */
  public static final int none = 2131364908;

  public static final int none_eligible_rv = 2131364909;

  public static final int normal = 2131364910;

  public static final int notification_background = 2131364914;

  public static final int notification_main_column = 2131364919;

  public static final int notification_main_column_container = 2131364920;

  public static final int off = 2131364938;

  public static final int on = 2131364953;

  public static final int onAttachStateChangeListener = 2131364954;

  public static final int onDateChanged = 2131364955;

  public static final int option_logo = 2131364965;

  public static final int otp_container = 2131365013;

  public static final int outline = 2131365027;

  public static final int packed = 2131365072;

  public static final int page_desc = 2131365086;

  public static final int page_description = 2131365087;

  public static final int page_subtitle = 2131365100;

  public static final int page_title = 2131365102;

  public static final int parallax = 2131365107;

  public static final int parent = 2131365110;

  public static final int parentPanel = 2131365115;

  public static final int parentRelative = 2131365116;

  public static final int parent_matrix = 2131365121;

  public static final int paste = 2131365126;

  public static final int path = 2131365127;

  public static final int pathRelative = 2131365128;

  /**
   * payment_instrument_info through payment_method_name are five consecutive values ending at
   * 2131365146. 2131365147 has no field here, and payment_method_title through
   * payment_options_list resume at 2131365148 to 2131365151.
   */
  public static final int payment_instrument_info = 2131365142;

  public static final int payment_method_button_change = 2131365143;

  public static final int payment_method_desc = 2131365144;

  public static final int payment_method_image_view = 2131365145;

  public static final int payment_method_name = 2131365146;

  public static final int payment_method_title = 2131365148;

  public static final int payment_option_container = 2131365149;

  public static final int payment_options_container = 2131365150;

  public static final int payment_options_list = 2131365151;

  /**
   * payments_action_disble_single_click through payments_barrier3 are 2131365157 to 2131365160.
   * payments_divider restarts at 2131365162, leaving 2131365161 unused in this class.
   */
  public static final int payments_action_disble_single_click = 2131365157;

  public static final int payments_barrier = 2131365158;

  public static final int payments_barrier2 = 2131365159;

  public static final int payments_barrier3 = 2131365160;

  public static final int payments_divider = 2131365162;

  public static final int payments_divider2 = 2131365163;

  public static final int payments_divider3 = 2131365164;

  public static final int payments_ncv = 2131365165;

  public static final int payments_no_content = 2131365166;

  public static final int percent = 2131365180;

  public static final int pin = 2131365258;

  public static final int position = 2131365310;

  /**
   * positive_button (2131365312) is followed by positive_button_ll one higher. negative_button and
   * negative_button_ll do the same at 2131364860 and 2131364861.
   */
  public static final int positive_button = 2131365312;

  public static final int positive_button_ll = 2131365313;

  public static final int postLayout = 2131365317;

  public static final int powered_by_text = 2131365320;

  public static final int prefix_icon_right_tv = 2131365326;

  /**
   * proceedWithoutSecuring and proceedWithoutSecuringIcon are adjacent, 2131365352 and 2131365353.
   */
  public static final int proceedWithoutSecuring = 2131365352;

  public static final int proceedWithoutSecuringIcon = 2131365353;

  public static final int production = 2131365361;

  public static final int progressBar = 2131365373;

  public static final int progress_circular = 2131365384;

  public static final int progress_horizontal = 2131365387;

  public static final int promo_warning_txt = 2131365418;

  public static final int radio = 2131365447;

  public static final int rectangles = 2131365568;

  public static final int refresh_loader = 2131365592;

  /**
   * regular (2131365598) is the last value before the renamed run begins at 2131365603, so
   * 2131365599 to 2131365602 have no field here.
   */
  public static final int regular = 2131365598;

  /**
   * The fields from renamedCyleLorBankLogo to renamedzukb_second_action form one run with no
   * gaps: 99 fields on 2131365603 through 2131365701. The next value after the run, retry_button,
   * jumps to 2131365844.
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

  /**
   * The seven renamedaction_ fields are consecutive, 2131365615 to 2131365621, in name order.
   */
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

  /**
   * The five renamededit_text_ fields are consecutive, 2131365635 to 2131365639.
   */
  public static final int renamededit_text_card_number = 2131365635;

  public static final int renamededit_text_expiry_date = 2131365636;

  public static final int renamededit_text_name_on_card = 2131365637;

  public static final int renamededit_text_nickname = 2131365638;

  public static final int renamededit_text_other_nickname = 2131365639;

  public static final int renamedemail_edit_text = 2131365640;

  /**
   * The four renamedemptycase fields are consecutive, 2131365641 to 2131365644.
   */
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

  public static final int renamedoverlay_viewholder_renamed = 2131365659;

  public static final int renamedparent_layout = 2131365660;

  public static final int renamedprogress = 2131365661;

  /**
   * renamedprogress through renamedprogress_view span 2131365661 to 2131365665. progressBar
   * (2131365373) is a separate id outside this run.
   */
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

  /**
   * The three renamedtoggle_button fields run 2131365678 to 2131365680 in name order, so business
   * comes before other and personal.
   */
  public static final int renamedtoggle_button_personal = 2131365680;

  public static final int renamedtransfer_amount = 2131365681;

  public static final int renamedtransfer_details_fragment_container = 2131365682;

  public static final int renamedtransfer_instruction_fragment_container = 2131365683;

  public static final int renamedtransfer_title = 2131365684;

  public static final int renamedverification_count_down_progress = 2131365685;

  public static final int renamedverification_loading_msg = 2131365686;

  public static final int renamedview_tag = 2131365687;

  /**
   * The eight renamedwallet_ fields are consecutive, 2131365688 to 2131365695.
   */
  public static final int renamedwallet_history_recyclerview = 2131365688;

  public static final int renamedwallet_history_separator = 2131365689;

  public static final int renamedwallet_nocontent = 2131365690;

  public static final int renamedwallet_progressview = 2131365691;

  public static final int renamedwallet_recharge_add_amount_layout = 2131365692;

  public static final int renamedwallet_recharge_amount = 2131365693;

  public static final int renamedwallet_recharge_page_desc = 2131365694;

  public static final int renamedwallet_recharge_pay = 2131365695;

  /**
   * renamedwebView (2131365696) and renamedweb_view (2131365697) differ only in spelling and are
   * one apart, but they remain two distinct ids.
   */
  public static final int renamedwebView = 2131365696;

  public static final int renamedweb_view = 2131365697;

  public static final int renamedweb_view_overlay = 2131365698;

  public static final int renamedzetf_enter_otp_general = 2131365699;

  public static final int renamedzukb_first_action = 2131365700;

  public static final int renamedzukb_second_action = 2131365701;

  /**
   * retry_button (2131365844) and retry_container (2131365845) are adjacent. retry_rv skips to
   * 2131365848.
   */
  public static final int retry_button = 2131365844;

  public static final int retry_container = 2131365845;

  public static final int retry_rv = 2131365848;

  public static final int reverseSawtooth = 2131365852;

  public static final int right = 2131365927;

  public static final int right_icon = 2131365974;

  public static final int right_overlay = 2131365983;

  public static final int right_side = 2131365984;

  public static final int right_tv = 2131365990;

  public static final int root = 2131365995;

  public static final int rv = 2131366031;

  public static final int rv_title = 2131366069;

  public static final int sandbox = 2131366070;

  public static final int satellite = 2131366071;

  public static final int save_card_checkbox = 2131366077;

  public static final int save_image_matrix = 2131366079;

  public static final int save_non_transition_alpha = 2131366080;

  public static final int save_scale_type = 2131366082;

  public static final int sawtooth = 2131366084;

  public static final int screen = 2131366096;

  public static final int scrollIndicatorDown = 2131366098;

  public static final int scrollIndicatorUp = 2131366099;

  public static final int scrollView = 2131366100;

  public static final int scrollable = 2131366105;

  public static final int scrolling_container = 2131366107;

  /**
   * The ten search_ fields spread from 2131366112 to 2131366136 with uneven gaps, so no member of
   * this group can be computed from another.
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
   * first_icon, second_icon and third_icon (2131363591, 2131366147, 2131366812) are far apart, but
   * each _text field sits exactly one above its icon, e.g. 2131366148 for second_icon_text.
   */
  public static final int second_icon = 2131366147;

  public static final int second_icon_text = 2131366148;

  public static final int section_footer = 2131366169;

  public static final int section_right_icon = 2131366176;

  /**
   * section_subtitle (2131366178) and renamedsection_subtitle (2131365671) are 507 apart.
   * section_title and renamedsection_title likewise differ.
   */
  public static final int section_subtitle = 2131366178;

  public static final int section_title = 2131366180;

  public static final int section_title_image = 2131366181;

  public static final int select_dialog_listview = 2131366190;

  public static final int selected = 2131366194;

  public static final int selectionDetails = 2131366197;

  public static final int semibold = 2131366199;

  public static final int shimmerView = 2131366260;

  public static final int shimmer_crystal_layout = 2131366262;

  public static final int shortcut = 2131366307;

  public static final int showCustom = 2131366309;

  public static final int showHome = 2131366310;

  public static final int showTitle = 2131366312;

  public static final int sign_up_button = 2131366328;

  public static final int sin = 2131366332;

  public static final int single_click_container = 2131366334;

  public static final int slide = 2131366343;

  public static final int small = 2131366345;

  public static final int smallLabel = 2131366346;

  public static final int snackbar_action = 2131366356;

  public static final int snackbar_text = 2131366357;

  public static final int solid = 2131366386;

  public static final int spacer = 2131366395;

  public static final int spline = 2131366406;

  public static final int split_action_bar = 2131366407;

  public static final int spread = 2131366408;

  public static final int spread_inside = 2131366409;

  public static final int square = 2131366412;

  /**
   * src_atop, src_in and src_over are consecutive, 2131366415 to 2131366417.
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

  public static final int strict_sandbox = 2131366490;

  public static final int sub_title = 2131366506;

  public static final int submenuarrow = 2131366513;

  public static final int submit = 2131366514;

  public static final int submit_area = 2131366517;

  /**
   * submit (2131366514), submit_area (2131366517), submit_btn (2131366518) and submit_button
   * (2131366519) are four distinct ids. The last two are adjacent despite their near-identical
   * names.
   */
  public static final int submit_btn = 2131366518;

  public static final int submit_button = 2131366519;

  public static final int subtitle = 2131366529;

  public static final int subtitle2 = 2131366537;

  public static final int subtitles = 2131366579;

  public static final int success_animation = 2131366583;

  public static final int tabMode = 2131366629;

  /**
   * The four tag_accessibility fields are consecutive, 2131366675 to 2131366678.
   * tag_screen_reader_focusable jumps to 2131366695.
   */
  public static final int tag_accessibility_actions = 2131366675;

  public static final int tag_accessibility_clickable_spans = 2131366676;

  public static final int tag_accessibility_heading = 2131366677;

  public static final int tag_accessibility_pane_title = 2131366678;

  public static final int tag_screen_reader_focusable = 2131366695;

  public static final int tag_transition_group = 2131366702;

  public static final int tag_unhandled_key_event_manager = 2131366704;

  public static final int tag_unhandled_key_listeners = 2131366705;

  public static final int terms = 2131366728;

  public static final int terms_fragment = 2131366732;

  public static final int terms_link = 2131366733;

  public static final int terrain = 2131366735;

  public static final int test = 2131366738;

  public static final int text = 2131366741;

  public static final int text2 = 2131366743;

  public static final int text_container = 2131366778;

  public static final int text_input_password_toggle = 2131366783;

  /**
   * textinput_counter, textinput_error and textinput_helper_text are consecutive, 2131366802 to
   * 2131366804.
   */
  public static final int textinput_counter = 2131366802;

  public static final int textinput_error = 2131366803;

  public static final int textinput_helper_text = 2131366804;

  /**
   * textSpacerNoButtons (2131366755) is declared after textinput_helper_text (2131366804) yet is
   * lower. It, textSpacerNoTitle and textWatcher are the only fields whose values break ascending
   * declaration order, and their values fit between text2 (2131366743) and text_container
   * (2131366778).
   */
  public static final int textSpacerNoButtons = 2131366755;

  public static final int textSpacerNoTitle = 2131366756;

  public static final int textWatcher = 2131366771;

  public static final int thin = 2131366810;

  public static final int third_icon = 2131366812;

  public static final int third_icon_text = 2131366813;

  public static final int time = 2131366847;

  /**
   * title (2131366880), titleDividerNoCustom (2131366884) and title_template (2131366915) are
   * three separate ids with no shared stride.
   */
  public static final int title = 2131366880;

  public static final int titleDividerNoCustom = 2131366884;

  public static final int title_template = 2131366915;

  public static final int toolbar = 2131366938;

  public static final int top = 2131366975;

  public static final int topIcon = 2131366993;

  public static final int topImage = 2131366994;

  public static final int topPanel = 2131367002;

  public static final int top_flag = 2131367027;

  public static final int top_flag_constrained = 2131367028;

  public static final int top_flag_constrained_small = 2131367029;

  /**
   * top_up_amount_field through top_up_third_tile_button are eight consecutive values, 2131367068
   * to 2131367075, assigned in name order. So top_up_first_tile_button plus 1 is
   * top_up_fourth_tile_button (2131367070), and top_up_second_tile_button is 2131367074.
   */
  public static final int top_up_amount_field = 2131367068;

  public static final int top_up_first_tile_button = 2131367069;

  public static final int top_up_fourth_tile_button = 2131367070;

  public static final int top_up_minimum_message = 2131367071;

  public static final int top_up_payment_method_bottom_seperator = 2131367072;

  public static final int top_up_payment_method_top_separator = 2131367073;

  public static final int top_up_second_tile_button = 2131367074;

  public static final int top_up_third_tile_button = 2131367075;

  public static final int touch_outside = 2131367083;

  /**
   * The five transition_ fields are consecutive, 2131367096 to 2131367100.
   */
  public static final int transition_current_scene = 2131367096;

  public static final int transition_layout_save = 2131367097;

  public static final int transition_position = 2131367098;

  public static final int transition_scene_layoutid_cache = 2131367099;

  public static final int transition_transform = 2131367100;

  public static final int triangle = 2131367110;

  /**
   * unchecked (2131367369) and checked (2131362849) are 4520 apart, so one cannot be derived from
   * the other.
   */
  public static final int unchecked = 2131367369;

  public static final int uniform = 2131367372;

  public static final int unlabeled = 2131367374;

  public static final int up = 2131367380;

  public static final int useLogo = 2131367383;

  public static final int vertical_33_percent_guideline = 2131367480;

  public static final int vertical_66_percent_guideline = 2131367481;

  public static final int view = 2131367500;

  public static final int view_offset_helper = 2131367523;

  /**
   * The six visa_ fields run 2131367543 to 2131367548. visible and
   * visible_removing_fragment_view_tag continue at 2131367549 and 2131367550 with no break, though
   * the names are unrelated.
   */
  public static final int visa_check_box = 2131367543;

  public static final int visa_check_box_message = 2131367544;

  public static final int visa_image = 2131367545;

  public static final int visa_logo = 2131367546;

  public static final int visa_message_line1 = 2131367547;

  public static final int visa_promotion_message = 2131367548;

  public static final int visible = 2131367549;

  public static final int visible_removing_fragment_view_tag = 2131367550;

  public static final int what_is_cvv = 2131367581;

  public static final int wide = 2131367583;

  public static final int withText = 2131367589;

  public static final int working_description = 2131367590;

  public static final int working_title = 2131367591;

  public static final int wrap = 2131367592;

  /**
   * wrap_content holds the highest value, 2131367593, one above wrap. Subtracting ALT gives the
   * full span of 5794, and match_parent sits far lower at 2131364733.
   */
  public static final int wrap_content = 2131367593;
}
