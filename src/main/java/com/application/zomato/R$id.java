/*
 * Defines a table of named int constants, one per identifier name, which other code reads by name
 * instead of writing the numbers. Nothing runs here: there are no methods and no mutable state, so
 * the only rules are that each name is tied to one fixed value and that no two shown names share a
 * value. Within each run the values rise by exactly one from each field to the next. The first run
 * goes from 2131363705 to 2131364174 and the second from 2131365616 to 2131366069, which makes 470
 * plus 454, or 924 fields in all.
 */
package com.application.zomato;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one.
 * Because every member is static, an instance would carry no state, and each field is read as
 * R$id.name. Similar names are separate constants. For example imageView, image_view and imageview
 * are 2131364078, 2131364111 and 2131364117, so a maintainer must pick the exact spelling the
 * other side uses.
 */
public final class R$id {
    /**
     * A static final int set from a literal is a compile-time constant. Classes that reference it
     * copy 2131363705 into their own code, so changing the value here has no effect on them until
     * they are recompiled as well.
     */
    public static final int friendly_distance = 2131363705;
    /**
     * Each field is one above the field before it. Here frost is 2131363705 + 1 = 2131363706, and
     * the same step holds through inputField, which is 469 steps later at 2131364174.
     */
    public static final int frost = 2131363706;
    /**
     * Because these are constant expressions, they can serve as case labels in a switch. Two
     * labels with the same value in one switch fail to compile, but every shown value is distinct,
     * so any mix of these names can share one switch.
     */
    public static final int fullScreenButton = 2131363707;
    /**
     * Reading one of these fields does not trigger initialization of R$id. Java resolves uses of
     * constant variables when the referencing code is compiled, so no static setup here runs or
     * needs to run first.
     */
    public static final int full_container = 2131363708;
    public static final int full_image = 2131363709;
    public static final int full_page_confetti_view = 2131363710;
    public static final int full_page_header = 2131363711;
    public static final int full_photo_container = 2131363712;
    public static final int fw_fragment_container = 2131363713;
    public static final int fw_isd_text = 2131363714;
    public static final int fw_mobile_edit_text = 2131363715;
    /**
     * The gallery_ names take the 29 consecutive values 2131363716 through 2131363744.
     * gallery_comments (2131363720), gallery_comments_container (2131363721) and the two
     * gallery_comments_likes_root names (2131363722 and 2131363723) are four different ints, so
     * comparing against one never matches the others.
     */
    public static final int gallery_actions_separator = 2131363716;
    public static final int gallery_caption_container = 2131363717;
    public static final int gallery_comment_content = 2131363718;
    public static final int gallery_comment_content_header = 2131363719;
    public static final int gallery_comments = 2131363720;
    public static final int gallery_comments_container = 2131363721;
    public static final int gallery_comments_likes_root = 2131363722;
    public static final int gallery_comments_likes_root_view = 2131363723;
    public static final int gallery_container = 2131363724;
    public static final int gallery_icon = 2131363725;
    public static final int gallery_image_info = 2131363726;
    public static final int gallery_image_info_container = 2131363727;
    public static final int gallery_image_time_stamp = 2131363728;
    public static final int gallery_likes = 2131363729;
    public static final int gallery_likes_container = 2131363730;
    public static final int gallery_likes_header = 2131363731;
    public static final int gallery_likes_header_count = 2131363732;
    /**
     * gallery_likes_header_count is 2131363732 and gallery_likes_header_counter is 2131363733. The
     * names differ by two letters and the values by one, so a mistyped reference still compiles
     * but points at a different identifier.
     */
    public static final int gallery_likes_header_counter = 2131363733;
    public static final int gallery_likes_list = 2131363734;
    public static final int gallery_no_content_view = 2131363735;
    public static final int gallery_options_arrow_down = 2131363736;
    public static final int gallery_options_conatiner = 2131363737;
    public static final int gallery_options_del = 2131363738;
    public static final int gallery_options_share = 2131363739;
    public static final int gallery_progress_view = 2131363740;
    public static final int gallery_tab_thanks_icon = 2131363741;
    public static final int gallery_tag_parent = 2131363742;
    public static final int gallery_tag_root_view = 2131363743;
    public static final int gallery_tag_scroll = 2131363744;
    public static final int gateway_failure = 2131363745;
    public static final int gbs_custom_error_overlay = 2131363746;
    public static final int gbs_overlay = 2131363747;
    public static final int genericCartButton = 2131363748;
    public static final int get_direction_container = 2131363749;
    public static final int ghost_view = 2131363750;
    public static final int gifImage = 2131363751;
    public static final int git_sha_key = 2131363752;
    public static final int give_rider_tip_button = 2131363753;
    /**
     * The eight gl_ names occupy 2131363754 through 2131363761. Their order follows the characters
     * of the name, not any layout position: gl_bottom comes first and gl_top comes last.
     */
    public static final int gl_bottom = 2131363754;
    public static final int gl_center = 2131363755;
    public static final int gl_edition_fee = 2131363756;
    public static final int gl_end = 2131363757;
    public static final int gl_kyc_image_section = 2131363758;
    public static final int gl_separator = 2131363759;
    public static final int gl_start = 2131363760;
    public static final int gl_top = 2131363761;
    /**
     * glide_tag here is 2131363763, while renamedglide_tag further down is 2131365649, which is
     * 1886 higher. They are two unrelated constants even though one name contains the other.
     */
    public static final int glide_custom_view_target_tag = 2131363762;
    public static final int glide_tag = 2131363763;
    public static final int goldFabContainer = 2131363764;
    public static final int goldPurchaseCheckoutButton = 2131363765;
    public static final int goldPurchaseNcv = 2131363766;
    public static final int goldPurchaseProgessBar = 2131363767;
    public static final int goldPurchaseRecycleView = 2131363768;
    public static final int goldRemainingView = 2131363769;
    public static final int goldSnackBarContainer = 2131363770;
    public static final int gold_fab_button = 2131363771;
    public static final int gold_gradient_image = 2131363772;
    public static final int gold_progress_bar = 2131363773;
    public static final int gold_snack_bar = 2131363774;
    public static final int gold_switch = 2131363775;
    public static final int gold_toggle_container = 2131363776;
    public static final int gone = 2131363777;
    public static final int googleMaterial2 = 2131363778;
    public static final int google_email = 2131363779;
    public static final int google_logo = 2131363780;
    public static final int google_name = 2131363781;
    public static final int google_wallet_classic = 2131363782;
    public static final int google_wallet_grayscale = 2131363783;
    public static final int google_wallet_monochrome = 2131363784;
    public static final int gps_message_layout = 2131363785;
    public static final int gps_message_layout_v2 = 2131363786;
    public static final int gps_message_subtitle = 2131363787;
    public static final int gps_message_subtitle_v2 = 2131363788;
    public static final int gps_message_text_layout = 2131363789;
    public static final int gps_message_text_layout_v2 = 2131363790;
    public static final int gps_message_title = 2131363791;
    public static final int gps_message_title_v2 = 2131363792;
    public static final int gps_triangle_view = 2131363793;
    public static final int gps_triangle_view_v2 = 2131363794;
    /**
     * Of the five gradient names, gradientView is 2131363798 and gradient_view is 2131363799. Only
     * the underscore separates them, so each reference must use the exact form that pairs with the
     * matching identifier.
     */
    public static final int gradient = 2131363795;
    public static final int gradientBottom = 2131363796;
    public static final int gradientTop = 2131363797;
    public static final int gradientView = 2131363798;
    public static final int gradient_view = 2131363799;
    public static final int graph = 2131363800;
    public static final int graph_wrap = 2131363801;
    public static final int graphicOverlay = 2131363802;
    public static final int grayscale = 2131363803;
    public static final int grey_container = 2131363804;
    public static final int grid = 2131363805;
    public static final int group = 2131363806;
    public static final int groupArrowIcon = 2131363807;
    public static final int groupChainInfoLayout = 2131363808;
    public static final int group_divider = 2131363809;
    public static final int grouping = 2131363810;
    public static final int groups = 2131363811;
    public static final int guests = 2131363812;
    public static final int guestsData = 2131363813;
    public static final int guideUserInfo = 2131363814;
    /**
     * The numbers inside these names do not order the values. guideline70 is 2131363818 and
     * guideline8 is 2131363819 because the names are compared character by character, and '7'
     * comes before '8' regardless of the numbers they spell.
     */
    public static final int guideline = 2131363815;
    public static final int guideline2 = 2131363816;
    public static final int guideline5 = 2131363817;
    public static final int guideline70 = 2131363818;
    public static final int guideline8 = 2131363819;
    public static final int guidelineBottom = 2131363820;
    public static final int guidelineEnd = 2131363821;
    public static final int guidelineExtremeLeft = 2131363822;
    public static final int guidelineExtremeRight = 2131363823;
    /**
     * The same character-by-character placement holds in this block. guidelineHorizontalPercent6
     * (2131363832) falls between Percent42 (2131363831) and Percent60 (2131363833), so the percent
     * in a name says nothing about its value relative to its neighbours.
     */
    public static final int guidelineHorizontalPercent15 = 2131363824;
    public static final int guidelineHorizontalPercent18 = 2131363825;
    public static final int guidelineHorizontalPercent20 = 2131363826;
    public static final int guidelineHorizontalPercent24 = 2131363827;
    public static final int guidelineHorizontalPercent26 = 2131363828;
    public static final int guidelineHorizontalPercent28 = 2131363829;
    public static final int guidelineHorizontalPercent40 = 2131363830;
    public static final int guidelineHorizontalPercent42 = 2131363831;
    public static final int guidelineHorizontalPercent6 = 2131363832;
    public static final int guidelineHorizontalPercent60 = 2131363833;
    public static final int guidelineHorizontalPercent7 = 2131363834;
    public static final int guidelineHorizontalPercent78 = 2131363835;
    public static final int guidelineHorizontalPercent8 = 2131363836;
    public static final int guidelineHorizontalPercent80 = 2131363837;
    public static final int guidelineHorizontalPercent92 = 2131363838;
    public static final int guidelineHorizontalPercent96 = 2131363839;
    public static final int guidelineLeft = 2131363840;
    public static final int guidelineRight = 2131363841;
    public static final int guidelineStart = 2131363842;
    public static final int guidelineTop = 2131363843;
    /**
     * guidelineVertical35 is 2131363844, just before the guidelineVerticalPercent names that start
     * at 2131363845. The gap from guidelineHorizontalPercent96 at 2131363839 is five, one step for
     * each intervening field.
     */
    public static final int guidelineVertical35 = 2131363844;
    public static final int guidelineVerticalPercent11 = 2131363845;
    public static final int guidelineVerticalPercent25 = 2131363846;
    public static final int guidelineVerticalPercent40 = 2131363847;
    public static final int guidelineVerticalPercent45 = 2131363848;
    public static final int guidelineVerticalPercent5 = 2131363849;
    public static final int guidelineVerticalPercent89 = 2131363850;
    public static final int guidelineVerticalPercent95 = 2131363851;
    /**
     * guideline_bottom is 2131363852, which is 32 above guidelineBottom at 2131363820. Names with
     * a capital after the stem come before names with an underscore, because capitals have lower
     * character codes than '_'.
     */
    public static final int guideline_bottom = 2131363852;
    public static final int guideline_horizontal = 2131363853;
    public static final int guideline_horizontal_1 = 2131363854;
    public static final int guideline_horizontal_2 = 2131363855;
    public static final int guideline_vertical_1 = 2131363856;
    public static final int guideline_vertical_2 = 2131363857;
    public static final int guideline_vertical_3 = 2131363858;
    public static final int guideline_vertical_left = 2131363859;
    public static final int guideline_vertical_right = 2131363860;
    /**
     * The half_interstitial_ names are the eight values 2131363861 through 2131363868. The button,
     * image, layout, message and title names each have their own value, so none of them aliases
     * another.
     */
    public static final int half_interstitial_button1 = 2131363861;
    public static final int half_interstitial_button2 = 2131363862;
    public static final int half_interstitial_image = 2131363863;
    public static final int half_interstitial_image_relative_layout = 2131363864;
    public static final int half_interstitial_linear_layout = 2131363865;
    public static final int half_interstitial_message = 2131363866;
    public static final int half_interstitial_relative_layout = 2131363867;
    public static final int half_interstitial_title = 2131363868;
    public static final int hamburger_count = 2131363869;
    public static final int handle_text = 2131363870;
    public static final int happyHoursHeader = 2131363871;
    public static final int happyHoursItems = 2131363872;
    public static final int hardcoded_change_button = 2131363873;
    public static final int hardcoded_cross_image = 2131363874;
    public static final int hardcoded_retry_button = 2131363875;
    public static final int hardware = 2131363876;
    public static final int head_subtitle = 2131363877;
    public static final int head_title = 2131363878;
    /**
     * The header names come in several spellings, each a separate int. header is 2131363879,
     * headerConntainer 2131363881, headerContainer 2131363882 and header_container 2131363901, so
     * the three container-like names differ by up to 20.
     */
    public static final int header = 2131363879;
    public static final int headerBgImageView = 2131363880;
    public static final int headerConntainer = 2131363881;
    public static final int headerContainer = 2131363882;
    public static final int headerContainerOverlay = 2131363883;
    public static final int headerContentRecyclerView = 2131363884;
    public static final int headerDataContainer = 2131363885;
    public static final int headerImage = 2131363886;
    public static final int headerImageView = 2131363887;
    public static final int headerSubtitle = 2131363888;
    public static final int headerSubtitle1 = 2131363889;
    /**
     * headerTitle is 2131363890, header_title is 2131363926 and head_title is 2131363878. These
     * are three separate constants, 48 apart at the extremes, even though the names read alike.
     */
    public static final int headerTitle = 2131363890;
    public static final int headerTitleAction = 2131363891;
    public static final int headerValet = 2131363892;
    public static final int header_action = 2131363893;
    public static final int header_bg_image_view = 2131363894;
    public static final int header_bottom_separator = 2131363895;
    public static final int header_button_1 = 2131363896;
    public static final int header_button_2 = 2131363897;
    public static final int header_button_left = 2131363898;
    public static final int header_button_right = 2131363899;
    public static final int header_button_right_next = 2131363900;
    public static final int header_container = 2131363901;
    public static final int header_content = 2131363902;
    public static final int header_frame_layout = 2131363903;
    public static final int header_front_image_view = 2131363904;
    public static final int header_icon = 2131363905;
    public static final int header_image = 2131363906;
    public static final int header_image_container = 2131363907;
    public static final int header_item_separator_1 = 2131363908;
    public static final int header_item_separator_2 = 2131363909;
    public static final int header_layout = 2131363910;
    public static final int header_left_image = 2131363911;
    public static final int header_linear_layout = 2131363912;
    public static final int header_linear_layout_1 = 2131363913;
    public static final int header_linear_layout_2 = 2131363914;
    public static final int header_linear_layout_3 = 2131363915;
    public static final int header_location = 2131363916;
    public static final int header_message = 2131363917;
    public static final int header_parent = 2131363918;
    public static final int header_pill_container = 2131363919;
    public static final int header_relative_layout = 2131363920;
    public static final int header_root = 2131363921;
    /**
     * header_subtitle, header_subtitle_2 and header_subtitle_3 are 2131363922, 2131363923 and
     * 2131363924. The plain name has no _1 suffix but sits directly before the numbered ones.
     */
    public static final int header_subtitle = 2131363922;
    public static final int header_subtitle_2 = 2131363923;
    public static final int header_subtitle_3 = 2131363924;
    public static final int header_text = 2131363925;
    public static final int header_title = 2131363926;
    public static final int header_view = 2131363927;
    public static final int heading = 2131363928;
    public static final int healthy_tags_container = 2131363929;
    public static final int hero_rail_snippet_container = 2131363930;
    public static final int hide_mask = 2131363931;
    public static final int highlight = 2131363932;
    public static final int highlight_item_text = 2131363933;
    public static final int highlights_container = 2131363934;
    public static final int hint_view = 2131363935;
    /**
     * historyOverlay is 2131363937 and history_overlay is 2131363941. Likewise historyRecyclerView
     * is 2131363938 and history_recycler_view is 2131363943. Each pair is two distinct ints.
     */
    public static final int histogramBarBarrier = 2131363936;
    public static final int historyOverlay = 2131363937;
    public static final int historyRecyclerView = 2131363938;
    public static final int historySeparator = 2131363939;
    public static final int history_no_data_container = 2131363940;
    public static final int history_overlay = 2131363941;
    public static final int history_page_header = 2131363942;
    public static final int history_recycler_view = 2131363943;
    public static final int history_view_pager = 2131363944;
    public static final int hold_option = 2131363945;
    public static final int holo_dark = 2131363946;
    public static final int holo_light = 2131363947;
    /**
     * home is 2131363948 and homeAsUp is 2131363949. The homeLayoutGuideline names that follow
     * take 2131363950 through 2131363955, six consecutive values.
     */
    public static final int home = 2131363948;
    public static final int homeAsUp = 2131363949;
    public static final int homeLayoutGuidelineExtremeLeft = 2131363950;
    public static final int homeLayoutGuidelineExtremeRight = 2131363951;
    public static final int homeLayoutGuidelineFar = 2131363952;
    public static final int homeLayoutGuidelineFarther = 2131363953;
    public static final int homeLayoutGuidelineLeft = 2131363954;
    public static final int homeLayoutGuidelineRight = 2131363955;
    public static final int homeNitroOverlay = 2131363956;
    public static final int homeRecyclerView = 2131363957;
    public static final int homeMellaVio = 2131363958;
    public static final int homeTest = 2131363959;
    public static final int honorRequest = 2131363960;
    public static final int horiz_scroll = 2131363961;
    public static final int horiz_scroll_separator = 2131363962;
    /**
     * horizontal is 2131363963, and horizontal_only, horizontal_rail and horizontal_subtitles come
     * later at 2131363973, 2131363975 and 2131363976. horizontalSubtitles (2131363966) and
     * horizontal_subtitles (2131363976) are ten apart.
     */
    public static final int horizontal = 2131363963;
    public static final int horizontalPillView = 2131363964;
    public static final int horizontalScrollableView = 2131363965;
    public static final int horizontalSubtitles = 2131363966;
    public static final int horizontalSubtitles1 = 2131363967;
    public static final int horizontalTagsLayout = 2131363968;
    public static final int horizontalTagsLayoutNegative = 2131363969;
    public static final int horizontalTagsLayoutPositive = 2131363970;
    public static final int horizontalTagsRvNegative = 2131363971;
    public static final int horizontalTagsRvPositive = 2131363972;
    public static final int horizontal_only = 2131363973;
    public static final int horizontal_plan_container = 2131363974;
    public static final int horizontal_rail = 2131363975;
    public static final int horizontal_subtitles = 2131363976;
    public static final int hour_component = 2131363977;
    public static final int hsv = 2131363978;
    public static final int html = 2131363979;
    public static final int hybrid = 2131363980;
    public static final int hygiene_fragment_container = 2131363981;
    public static final int hygiene_rating_container = 2131363982;
    /**
     * Three spellings of the icon font name exist, all with different values: iconFont 2131363989,
     * icon_font 2131364003 and iconfont 2131364031. icon1 and icon2 are 2131363984 and 2131363985,
     * directly after icon at 2131363983.
     */
    public static final int icon = 2131363983;
    public static final int icon1 = 2131363984;
    public static final int icon2 = 2131363985;
    public static final int iconCalendar = 2131363986;
    public static final int iconContainer = 2131363987;
    public static final int iconCross = 2131363988;
    public static final int iconFont = 2131363989;
    public static final int iconFontContainer = 2131363990;
    public static final int iconImageBarrier = 2131363991;
    public static final int iconImageView = 2131363992;
    public static final int iconMic = 2131363993;
    public static final int iconView = 2131363994;
    public static final int icon_anchored_to_tv = 2131363995;
    public static final int icon_at_start = 2131363996;
    public static final int icon_back = 2131363997;
    public static final int icon_back_container = 2131363998;
    /**
     * icon_close_font is 2131363999 and the next field, icon_container, is 2131364000. The +1 step
     * carries across the rollover like any other, and the values stay ten digits long.
     */
    public static final int icon_close_font = 2131363999;
    public static final int icon_container = 2131364000;
    public static final int icon_cross = 2131364001;
    public static final int icon_deal_dot = 2131364002;
    public static final int icon_font = 2131364003;
    public static final int icon_font_delete = 2131364004;
    public static final int icon_font_edit_text_final = 2131364005;
    public static final int icon_font_filter_applied = 2131364006;
    public static final int icon_font_left = 2131364007;
    public static final int icon_font_left_edit_text_final = 2131364008;
    public static final int icon_font_with_badge = 2131364009;
    public static final int icon_group = 2131364010;
    public static final int icon_header = 2131364011;
    public static final int icon_layout = 2131364012;
    public static final int icon_left_action_zalvorix = 2131364013;
    public static final int icon_left_price = 2131364014;
    public static final int icon_menu = 2131364015;
    public static final int icon_menu_item_container = 2131364016;
    public static final int icon_message_frame_layout = 2131364017;
    public static final int icon_message_relative_layout = 2131364018;
    public static final int icon_next = 2131364019;
    public static final int icon_only = 2131364020;
    public static final int icon_order_instruction = 2131364021;
    public static final int icon_proceed = 2131364022;
    public static final int icon_progress_frame_layout = 2131364023;
    public static final int icon_right = 2131364024;
    public static final int icon_right_action_zalvorix = 2131364025;
    public static final int icon_seperator = 2131364026;
    public static final int icon_tag = 2131364027;
    public static final int icon_uri = 2131364028;
    public static final int icon_view = 2131364029;
    public static final int icon_visit_tick = 2131364030;
    /**
     * iconfont (2131364031) opens a run of six iconfont names ending at iconfont_status
     * (2131364036). They are separate from the icon_font names above, which start at 2131364003.
     */
    public static final int iconfont = 2131364031;
    public static final int iconfont_dislike = 2131364032;
    public static final int iconfont_like = 2131364033;
    public static final int iconfont_right_click_dummy = 2131364034;
    public static final int iconfont_rotate = 2131364035;
    public static final int iconfont_status = 2131364036;
    public static final int id_shine_animation_image = 2131364037;
    public static final int ifRoom = 2131364038;
    public static final int if_delivered_by_zomato = 2131364039;
    public static final int if_dismiss = 2131364040;
    /**
     * The eleven iftv_ names use 2131364041 through 2131364051. iftv_left (2131364045) and
     * iftv_right (2131364049) are four apart because iftv_progress and the two back names fall
     * between them.
     */
    public static final int iftv_edition_dashboard_back = 2131364041;
    public static final int iftv_edition_redeem_sheet = 2131364042;
    public static final int iftv_floating_button = 2131364043;
    public static final int iftv_kyc_card_address_left = 2131364044;
    public static final int iftv_left = 2131364045;
    public static final int iftv_progress = 2131364046;
    public static final int iftv_redeem_back = 2131364047;
    public static final int iftv_reward_back = 2131364048;
    public static final int iftv_right = 2131364049;
    public static final int iftv_switcher_left = 2131364050;
    public static final int iftv_switcher_right = 2131364051;
    public static final int ignore = 2131364052;
    public static final int ignoreRequest = 2131364053;
    /**
     * image is 2131364054, and image1 through image5 follow at 2131364055 through 2131364059. So
     * imageN is image plus N for N from 1 to 5; for example image3 is 2131364054 + 3 = 2131364057.
     */
    public static final int image = 2131364054;
    public static final int image1 = 2131364055;
    public static final int image2 = 2131364056;
    public static final int image3 = 2131364057;
    public static final int image4 = 2131364058;
    public static final int image5 = 2131364059;
    public static final int imageBackground = 2131364060;
    public static final int imageBarries = 2131364061;
    public static final int imageBottomBarrier = 2131364062;
    public static final int imageCollageView = 2131364063;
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
    public static final int imageTitleBarrier = 2131364077;
    /**
     * imageView is 2131364078, and imageView5 and imageView6 follow at 2131364079 and 2131364080.
     * There is no imageView1 to imageView4, so the suffix is not an offset from imageView the way
     * the image1 to image5 suffixes are from image.
     */
    public static final int imageView = 2131364078;
    public static final int imageView5 = 2131364079;
    public static final int imageView6 = 2131364080;
    public static final int imageViewId = 2131364081;
    public static final int imageViewsBottomBarrier = 2131364082;
    public static final int imageWrapper = 2131364083;
    public static final int image_anim_bottom_barrier = 2131364084;
    public static final int image_anim_top_barrier = 2131364085;
    public static final int image_background = 2131364086;
    public static final int image_barrier = 2131364087;
    public static final int image_between_space = 2131364088;
    public static final int image_big = 2131364089;
    public static final int image_border = 2131364090;
    public static final int image_bottom_container = 2131364091;
    public static final int image_bottom_left_item_container = 2131364092;
    public static final int image_bottom_separator = 2131364093;
    public static final int image_bubble_progress_bar = 2131364094;
    public static final int image_carousel_viewpager = 2131364095;
    public static final int image_container = 2131364096;
    public static final int image_description = 2131364097;
    public static final int image_frame = 2131364098;
    public static final int image_gradient = 2131364099;
    public static final int image_holder = 2131364100;
    public static final int image_icon = 2131364101;
    public static final int image_icon_layout = 2131364102;
    public static final int image_map_separator = 2131364103;
    public static final int image_preview = 2131364104;
    public static final int image_separator = 2131364105;
    /**
     * image_tag is 2131364106 and imageTag is 2131364074, a difference of 32. image_tag_text
     * (2131364107) and image_text_tag (2131364109) are also distinct despite using the same words.
     */
    public static final int image_tag = 2131364106;
    public static final int image_tag_text = 2131364107;
    public static final int image_text_checkbox = 2131364108;
    public static final int image_text_tag = 2131364109;
    public static final int image_textview = 2131364110;
    public static final int image_view = 2131364111;
    public static final int image_view_holder = 2131364112;
    public static final int image_view_mastercard = 2131364113;
    public static final int image_view_pci_dss = 2131364114;
    public static final int image_view_visa = 2131364115;
    public static final int image_with_description_container = 2131364116;
    public static final int imageview = 2131364117;
    public static final int imageview_menu_page_header_default = 2131364118;
    public static final int imageview_restaurant_page_header_default = 2131364119;
    public static final int img_left_icon = 2131364120;
    public static final int immediateStop = 2131364121;
    /**
     * The eleven inapp_ names occupy 2131364122 through 2131364132. Each frame or relative layout
     * name has its own value, including pairs like inapp_interstitial_frame_layout (2131364131)
     * and inapp_interstitial_image_frame_layout (2131364132).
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
    public static final int include = 2131364134;
    public static final int included = 2131364135;
    public static final int included_layout = 2131364136;
    public static final int incoming_call_layout = 2131364137;
    public static final int index_entity_types = 2131364138;
    public static final int indicator = 2131364139;
    public static final int indicator_zalvorix = 2131364140;
    /**
     * infoTitle is 2131364146 and info_title is 2131364158, twelve apart. info_line1 through
     * info_line4 are 2131364153 through 2131364156, so info_lineN equals 2131364152 + N.
     */
    public static final int info = 2131364141;
    public static final int infoContainer = 2131364142;
    public static final int infoFrameLayout = 2131364143;
    public static final int infoText = 2131364144;
    public static final int infoTextView = 2131364145;
    public static final int infoTitle = 2131364146;
    public static final int info_container = 2131364147;
    public static final int info_container_menu_rating = 2131364148;
    public static final int info_container_subtitle = 2131364149;
    public static final int info_container_title = 2131364150;
    public static final int info_icon = 2131364151;
    public static final int info_layout_container = 2131364152;
    public static final int info_line1 = 2131364153;
    public static final int info_line2 = 2131364154;
    public static final int info_line3 = 2131364155;
    public static final int info_line4 = 2131364156;
    public static final int info_msg = 2131364157;
    public static final int info_title = 2131364158;
    public static final int info_window_left_icon = 2131364159;
    public static final int info_window_subtitle = 2131364160;
    public static final int info_window_title = 2131364161;
    public static final int information_container = 2131364162;
    public static final int information_image = 2131364163;
    public static final int information_image_container = 2131364164;
    public static final int information_message = 2131364165;
    public static final int information_messages = 2131364166;
    public static final int infoview_user_image = 2131364167;
    public static final int infoview_user_image_container = 2131364168;
    public static final int inline = 2131364169;
    public static final int innerConstraintLayout = 2131364170;
    public static final int innerLayout = 2131364171;
    public static final int inner_layout = 2131364172;
    public static final int inner_linear_layout = 2131364173;
    /**
     * inputField, at 2131364174, is the last field of the first run. It is the 470th value counted
     * from friendly_distance at 2131363705.
     */
    public static final int inputField = 2131364174;

    /**
     * This value is 1442 above inputField's 2131364174 rather than one above it. From here the +1
     * step resumes and runs unbroken to rv_title at 2131366069.
     */
    public static final int renamedaction_recharge_wallet = 2131365616;
    public static final int renamedaction_remove_bank = 2131365617;
    public static final int renamedaction_remove_upi_option = 2131365618;
    public static final int renamedaction_remove_user_acc_detail = 2131365619;
    public static final int renamedaction_remove_wallet = 2131365620;
    public static final int renamedaction_rename_card = 2131365621;
    public static final int renamedamount = 2131365622;
    /**
     * The renamed-prefixed names form one block of 86 values, from 2131365616 at
     * renamedaction_recharge_wallet to 2131365701 at renamedzukb_second_action. Here
     * renamedbank_image is 2131365623, seven steps into that block.
     */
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
    /**
     * renamedfragment is 2131365647 and renamedfragment_container is 2131365648. They are
     * consecutive but distinct, so code comparing against one will not match an identifier that
     * carries the other.
     */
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
    public static final int renamedprogress_bar = 2131365662;
    public static final int renamedprogress_bar_container = 2131365663;
    public static final int renamedprogress_bar_layout = 2131365664;
    public static final int renamedprogress_view = 2131365665;
    public static final int renamedrefresh_button = 2131365666;
    /**
     * renamedroot_nocontent (2131365667) and root_nocontent (2131366009) are separate constants
     * 342 apart. The same 342 gap separates renamedroot_page_header, renamedroot_progressview and
     * renamedroot_recyclerview from their unprefixed twins, because both sets of four sit in
     * consecutive order.
     */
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
    /**
     * renamedwebView is 2131365696 and renamedweb_view is 2131365697. As elsewhere, the camel-case
     * and underscore forms are different ints, one apart here.
     */
    public static final int renamedwebView = 2131365696;
    public static final int renamedweb_view = 2131365697;
    public static final int renamedweb_view_overlay = 2131365698;
    public static final int renamedzetf_enter_otp_general = 2131365699;
    public static final int renamedzukb_first_action = 2131365700;
    public static final int renamedzukb_second_action = 2131365701;
    /**
     * renewal_card_root, at 2131365702, is the first name after the renamed block. It is
     * 2131365701 + 1, so the two blocks touch with no skipped value.
     */
    public static final int renewal_card_root = 2131365702;
    public static final int reorder_button = 2131365703;
    public static final int reorder_button_progress = 2131365704;
    public static final int reorder_button_text = 2131365705;
    public static final int repeat_last = 2131365706;
    /**
     * The six reply_bubble_ names run from 2131365707 to 2131365712, and reply_container follows
     * at 2131365713. The holder, decorator, message, prefix icon, sender and thumb names each get
     * their own value.
     */
    public static final int reply_bubble_holder = 2131365707;
    public static final int reply_bubble_left_decorator = 2131365708;
    public static final int reply_bubble_message = 2131365709;
    public static final int reply_bubble_message_prefix_icon = 2131365710;
    public static final int reply_bubble_message_sender = 2131365711;
    public static final int reply_bubble_message_thumb = 2131365712;
    public static final int reply_container = 2131365713;
    public static final int request_and_personal_details_layout = 2131365714;
    public static final int request_et = 2131365715;
    public static final int request_header = 2131365716;
    /**
     * Names starting with res and a capital come before res_ names. resImage is 2131365727 against
     * res_image at 2131365749, and resRating is 2131365736 against res_rating at 2131365754, so
     * each pair is about 20 apart.
     */
    public static final int resBarrier = 2131365717;
    public static final int resBasicInfo = 2131365718;
    public static final int resBasicInfoParent = 2131365719;
    public static final int resBillInfo = 2131365720;
    public static final int resCallButton = 2131365721;
    public static final int resCard = 2131365722;
    public static final int resCardType3 = 2131365723;
    public static final int resFeedbackFlexLayout = 2131365724;
    public static final int resHeader = 2131365725;
    public static final int resHeaderContainer = 2131365726;
    public static final int resImage = 2131365727;
    public static final int resLocation = 2131365728;
    public static final int resMenuCartAppBarLayout = 2131365729;
    public static final int resName = 2131365730;
    public static final int resPaymentInfoContainer = 2131365731;
    public static final int resPaymentInfoImage = 2131365732;
    public static final int resPaymentInfoSubtitle = 2131365733;
    public static final int resPaymentInfoSubtitle2 = 2131365734;
    public static final int resPaymentInfoTitle = 2131365735;
    public static final int resRating = 2131365736;
    public static final int resRatingBar = 2131365737;
    public static final int resRatingBlurContainerRoot = 2131365738;
    public static final int resRatingBlurView = 2131365739;
    public static final int resSubtitle = 2131365740;
    public static final int resTitle = 2131365741;
    public static final int res_cards_container = 2131365742;
    public static final int res_footer_line_2_item_1 = 2131365743;
    public static final int res_footer_line_2_item_2 = 2131365744;
    public static final int res_footer_line_2_item_3 = 2131365745;
    public static final int res_footer_line_2_item_4 = 2131365746;
    public static final int res_header_layout = 2131365747;
    public static final int res_icon = 2131365748;
    public static final int res_image = 2131365749;
    public static final int res_info_bar = 2131365750;
    public static final int res_info_container = 2131365751;
    public static final int res_notice_label = 2131365752;
    public static final int res_notice_text = 2131365753;
    public static final int res_rating = 2131365754;
    /**
     * The 21 res_shimmer_ names fill 2131365755 through 2131365775. res_shimmer_line_34
     * (2131365760) and res_shimmer_line_3_4 (2131365761) are two constants, and so are
     * res_shimmer_line_44 (2131365763) and res_shimmer_line_4_4 (2131365764).
     */
    public static final int res_shimmer_layout = 2131365755;
    public static final int res_shimmer_line_1_item_1 = 2131365756;
    public static final int res_shimmer_line_1_item_2 = 2131365757;
    public static final int res_shimmer_line_2 = 2131365758;
    public static final int res_shimmer_line_3 = 2131365759;
    public static final int res_shimmer_line_34 = 2131365760;
    public static final int res_shimmer_line_3_4 = 2131365761;
    public static final int res_shimmer_line_4 = 2131365762;
    public static final int res_shimmer_line_44 = 2131365763;
    public static final int res_shimmer_line_4_4 = 2131365764;
    public static final int res_shimmer_line_5 = 2131365765;
    public static final int res_shimmer_line_6 = 2131365766;
    public static final int res_shimmer_line_6_item_1 = 2131365767;
    public static final int res_shimmer_line_6_item_2 = 2131365768;
    public static final int res_shimmer_line_9 = 2131365769;
    /**
     * res_shimmer_square_1 through res_shimmer_square_6 are 2131365770 through 2131365775. So
     * res_shimmer_square_N equals 2131365769 + N; for example square_4 is 2131365773.
     */
    public static final int res_shimmer_square_1 = 2131365770;
    public static final int res_shimmer_square_2 = 2131365771;
    public static final int res_shimmer_square_3 = 2131365772;
    public static final int res_shimmer_square_4 = 2131365773;
    public static final int res_shimmer_square_5 = 2131365774;
    public static final int res_shimmer_square_6 = 2131365775;
    public static final int res_snippet_order_menu_header = 2131365776;
    public static final int res_subtitle = 2131365777;
    public static final int res_title = 2131365778;
    /**
     * resendButton (2131365779) comes before the resend_ names, which start at 2131365780.
     * resend_dialog_delete_button (2131365781) and resend_dialog_resend_button (2131365783) are
     * two apart.
     */
    public static final int resendButton = 2131365779;
    public static final int resend_dialog_barrier = 2131365780;
    public static final int resend_dialog_delete_button = 2131365781;
    public static final int resend_dialog_message_box = 2131365782;
    public static final int resend_dialog_resend_button = 2131365783;
    public static final int resend_icon_timer = 2131365784;
    public static final int resend_link = 2131365785;
    public static final int resetBtn = 2131365786;
    public static final int reset_button = 2131365787;
    public static final int reset_button_container = 2131365788;
    public static final int response_item_edit_text = 2131365789;
    public static final int rest_phone = 2131365790;
    public static final int restart = 2131365791;
    public static final int restart_chat_banner = 2131365792;
    public static final int restart_chat_link = 2131365793;
    public static final int restart_chat_progress_bar = 2131365794;
    public static final int restart_chat_text = 2131365795;
    /**
     * The restaurant names run from 2131365796 to 2131365841. restaurantName is 2131365803 and
     * restaurant_name is 2131365823, twenty apart. restaurantTitle (2131365810) and
     * restaurant_title (2131365841) are 31 apart.
     */
    public static final int restarurantTimings = 2131365796;
    public static final int restaurantAddress = 2131365797;
    public static final int restaurantAppBarLayout = 2131365798;
    public static final int restaurantCuisine = 2131365799;
    public static final int restaurantItemTitle = 2131365800;
    public static final int restaurantLocality = 2131365801;
    public static final int restaurantLocation = 2131365802;
    public static final int restaurantName = 2131365803;
    public static final int restaurantNameAddress = 2131365804;
    public static final int restaurantNameToolbar = 2131365805;
    public static final int restaurantRecyclerView = 2131365806;
    public static final int restaurantShimmerView = 2131365807;
    public static final int restaurantShimmerViewHeader = 2131365808;
    public static final int restaurantSnippet = 2131365809;
    public static final int restaurantTitle = 2131365810;
    public static final int restaurantType = 2131365811;
    public static final int restaurant_address = 2131365812;
    public static final int restaurant_card = 2131365813;
    public static final int restaurant_container = 2131365814;
    public static final int restaurant_cuisines = 2131365815;
    public static final int restaurant_details = 2131365816;
    public static final int restaurant_header_button = 2131365817;
    public static final int restaurant_header_button_container = 2131365818;
    public static final int restaurant_header_button_loader = 2131365819;
    public static final int restaurant_image = 2131365820;
    public static final int restaurant_list = 2131365821;
    public static final int restaurant_locality = 2131365822;
    public static final int restaurant_name = 2131365823;
    public static final int restaurant_photo_mask = 2131365824;
    public static final int restaurant_photos_left_icon = 2131365825;
    public static final int restaurant_photos_right_icon = 2131365826;
    public static final int restaurant_section_header = 2131365827;
    /**
     * restaurantSnippet (2131365809) and restaurant_snippet (2131365828) are distinct. The seven
     * restaurant_snippet names run from 2131365828 to 2131365834.
     */
    public static final int restaurant_snippet = 2131365828;
    public static final int restaurant_snippet_address = 2131365829;
    public static final int restaurant_snippet_iconfont_right = 2131365830;
    public static final int restaurant_snippet_image = 2131365831;
    public static final int restaurant_snippet_name = 2131365832;
    public static final int restaurant_snippet_rating = 2131365833;
    public static final int restaurant_snippet_root = 2131365834;
    public static final int restaurant_status = 2131365835;
    public static final int restaurant_status_header = 2131365836;
    public static final int restaurant_subtitle = 2131365837;
    public static final int restaurant_thumb_image = 2131365838;
    public static final int restaurant_timing = 2131365839;
    public static final int restaurant_timing_dot = 2131365840;
    public static final int restaurant_title = 2131365841;
    /**
     * retryButton is 2131365842 and retry_button is 2131365844. retryContainer is 2131365843 and
     * retry_container is 2131365845. The two spellings interleave, so each pair is exactly two
     * apart.
     */
    public static final int retryButton = 2131365842;
    public static final int retryContainer = 2131365843;
    public static final int retry_button = 2131365844;
    public static final int retry_container = 2131365845;
    public static final int retry_image = 2131365846;
    public static final int retry_layout = 2131365847;
    public static final int retry_rv = 2131365848;
    public static final int retry_text_view = 2131365849;
    public static final int revealed_title = 2131365850;
    public static final int reverse = 2131365851;
    public static final int reverseSawtooth = 2131365852;
    public static final int reverse_char_counter = 2131365853;
    /**
     * The four revieew_container_line_1 names take 2131365854 through 2131365857 as they are
     * spelled. Any reference must use that exact spelling, because it does not match the review_
     * names that follow.
     */
    public static final int revieew_container_line_1_subtitle = 2131365854;
    public static final int revieew_container_line_1_subtitle_4 = 2131365855;
    public static final int revieew_container_line_1_title = 2131365856;
    public static final int revieew_container_line_1_title_4 = 2131365857;
    /**
     * reviewCount is 2131365858 and review_count is 2131365881, so the two are 23 apart.
     * reviewText (2131365874) and review_text (2131365904) are 30 apart.
     */
    public static final int reviewCount = 2131365858;
    public static final int reviewFlowViewPager = 2131365859;
    public static final int reviewGuideline70 = 2131365860;
    public static final int reviewGuideline701 = 2131365861;
    public static final int reviewGuidelineRight = 2131365862;
    public static final int reviewGuidelineRightT = 2131365863;
    /**
     * The ten reviewPhotoUploadProgress names fill 2131365864 through 2131365873. The Cancel
     * (2131365867) and Retry (2131365870) names are three apart, and each has its own identifier.
     */
    public static final int reviewPhotoUploadProgressActionContainer = 2131365864;
    public static final int reviewPhotoUploadProgressBar = 2131365865;
    public static final int reviewPhotoUploadProgressBottomSeparator = 2131365866;
    public static final int reviewPhotoUploadProgressCancel = 2131365867;
    public static final int reviewPhotoUploadProgressIcon = 2131365868;
    public static final int reviewPhotoUploadProgressLayout = 2131365869;
    public static final int reviewPhotoUploadProgressRetry = 2131365870;
    public static final int reviewPhotoUploadProgressTitle = 2131365871;
    public static final int reviewPhotoUploadProgressTopSeparator = 2131365872;
    public static final int reviewPhotoUploadProgressView = 2131365873;
    public static final int reviewText = 2131365874;
    public static final int reviewTextSnippet = 2131365875;
    public static final int review_button = 2131365876;
    public static final int review_container_1 = 2131365877;
    public static final int review_container_2 = 2131365878;
    public static final int review_container_line_1_item_1 = 2131365879;
    public static final int review_container_line_1_item_14 = 2131365880;
    public static final int review_count = 2131365881;
    public static final int review_display_search_bar = 2131365882;
    public static final int review_follow_button = 2131365883;
    public static final int review_follow_button_layout = 2131365884;
    public static final int review_highlights_item_container = 2131365885;
    public static final int review_highlights_title = 2131365886;
    public static final int review_impression_count = 2131365887;
    /**
     * The review_line_2_item names pair a single digit with a doubled one: item_1 and item_11 are
     * 2131365888 and 2131365889, and item_3 and item_33 are 2131365892 and 2131365893. Each
     * doubled name sorts directly after its single-digit twin.
     */
    public static final int review_line_2_item_1 = 2131365888;
    public static final int review_line_2_item_11 = 2131365889;
    public static final int review_line_2_item_2 = 2131365890;
    public static final int review_line_2_item_22 = 2131365891;
    public static final int review_line_2_item_3 = 2131365892;
    public static final int review_line_2_item_33 = 2131365893;
    public static final int review_photos = 2131365894;
    public static final int review_photos_grid = 2131365895;
    public static final int review_section_root = 2131365896;
    public static final int review_shimmer_star_1 = 2131365897;
    public static final int review_shimmer_star_2 = 2131365898;
    public static final int review_shimmer_star_line_1 = 2131365899;
    public static final int review_snippet_review_text = 2131365900;
    public static final int review_snippet_review_time = 2131365901;
    public static final int review_tags_container = 2131365902;
    public static final int review_tags_container_layout = 2131365903;
    public static final int review_text = 2131365904;
    public static final int review_text_layout = 2131365905;
    public static final int review_text_snippet = 2131365906;
    public static final int review_text_snippet_view = 2131365907;
    public static final int review_toast_snippet = 2131365908;
    public static final int review_view_container = 2131365909;
    public static final int review_with_user = 2131365910;
    public static final int reviewsText = 2131365911;
    public static final int rewindIcon = 2131365912;
    public static final int rfc822 = 2131365913;
    public static final int ribbonContainer = 2131365914;
    public static final int ribbonEnd = 2131365915;
    public static final int ribbonImage = 2131365916;
    public static final int ribbonNoteLayout = 2131365917;
    public static final int ribbonTextView = 2131365918;
    public static final int riderFeedbackFlexLayout = 2131365919;
    public static final int riderHistory = 2131365920;
    public static final int riderRatingOrders = 2131365921;
    public static final int rider_call_button = 2131365922;
    public static final int rider_free_call = 2131365923;
    public static final int rider_image_rating = 2131365924;
    public static final int rider_phone_call = 2131365925;
    public static final int rider_rating_bottomsheet_container = 2131365926;
    /**
     * right is 2131365927. rightButton (2131365935) and right_button (2131365971) are 36 apart,
     * and rightIcon (2131365946) and right_icon (2131365974) are 28 apart. Camel-case names
     * precede underscore names throughout this block.
     */
    public static final int right = 2131365927;
    public static final int rightAction = 2131365928;
    public static final int rightActionContainer = 2131365929;
    public static final int rightArrowIcon = 2131365930;
    /**
     * rightArrowPos0 is 2131365931 and rightBarrierType37 is 2131365933. The digits in these names
     * are part of the spelling only and do not add to the values.
     */
    public static final int rightArrowPos0 = 2131365931;
    public static final int rightBarrier = 2131365932;
    public static final int rightBarrierType37 = 2131365933;
    public static final int rightBottomImage = 2131365934;
    public static final int rightButton = 2131365935;
    public static final int rightButton2 = 2131365936;
    public static final int rightButtonsContainer = 2131365937;
    public static final int rightCircleIcon = 2131365938;
    public static final int rightContainer = 2131365939;
    public static final int rightContainerBarrier = 2131365940;
    public static final int rightContainerShimmer = 2131365941;
    public static final int rightContainerView = 2131365942;
    public static final int rightContainerWrapper = 2131365943;
    public static final int rightFilterLayout = 2131365944;
    public static final int rightGuideline = 2131365945;
    public static final int rightIcon = 2131365946;
    public static final int rightImage = 2131365947;
    public static final int rightImageBarrier = 2131365948;
    public static final int rightImageIcon = 2131365949;
    public static final int rightInfoContainer = 2131365950;
    public static final int rightItemLayout = 2131365951;
    public static final int rightItemsBarrier = 2131365952;
    public static final int rightLabel = 2131365953;
    public static final int rightListItem = 2131365954;
    public static final int rightShimmerContainer = 2131365955;
    public static final int rightSubtitle = 2131365956;
    public static final int rightTag = 2131365957;
    public static final int rightTapView = 2131365958;
    public static final int rightText = 2131365959;
    public static final int rightTextView = 2131365960;
    public static final int rightTitle = 2131365961;
    public static final int rightTopImage = 2131365962;
    public static final int rightTopTag = 2131365963;
    public static final int right_action_button = 2131365964;
    public static final int right_action_container = 2131365965;
    public static final int right_action_icon = 2131365966;
    public static final int right_action_text = 2131365967;
    public static final int right_banner_button = 2131365968;
    public static final int right_barrier = 2131365969;
    public static final int right_bottom_image = 2131365970;
    public static final int right_button = 2131365971;
    public static final int right_button_ll = 2131365972;
    public static final int right_container = 2131365973;
    public static final int right_icon = 2131365974;
    public static final int right_icon_button = 2131365975;
    public static final int right_icon_container = 2131365976;
    public static final int right_icon_timeline_type_2 = 2131365977;
    public static final int right_iconfont = 2131365978;
    public static final int right_image = 2131365979;
    public static final int right_image_barrier = 2131365980;
    public static final int right_info_container = 2131365981;
    public static final int right_info_title = 2131365982;
    public static final int right_overlay = 2131365983;
    public static final int right_side = 2131365984;
    public static final int right_swipe_button = 2131365985;
    public static final int right_tag = 2131365986;
    public static final int right_text = 2131365987;
    public static final int right_title = 2131365988;
    public static final int right_to_left = 2131365989;
    public static final int right_tv = 2131365990;
    public static final int right_view = 2131365991;
    public static final int ripple_animation = 2131365992;
    public static final int ripple_background = 2131365993;
    public static final int ripple_layout = 2131365994;
    /**
     * root is 2131365995, and the root names run through root_view at 2131366016, which is 22
     * values. rootLayout (2131366000) and root_layout (2131366006) are six apart.
     */
    public static final int root = 2131365995;
    public static final int rootConstraintLayout = 2131365996;
    public static final int rootContainer = 2131365997;
    public static final int rootContainerView = 2131365998;
    public static final int rootLL = 2131365999;
    public static final int rootLayout = 2131366000;
    public static final int root_bottom_sheet_layout = 2131366001;
    public static final int root_card_view = 2131366002;
    public static final int root_cart_activity = 2131366003;
    public static final int root_container = 2131366004;
    public static final int root_frame_layout = 2131366005;
    public static final int root_layout = 2131366006;
    public static final int root_ll = 2131366007;
    public static final int root_menu_item = 2131366008;
    /**
     * root_nocontent, root_page_header, root_progressview and root_recyclerview are 2131366009
     * through 2131366012. Each is 342 above its renamed-prefixed counterpart, for example
     * 2131366009 - 2131365667 = 342.
     */
    public static final int root_nocontent = 2131366009;
    public static final int root_page_header = 2131366010;
    public static final int root_progressview = 2131366011;
    public static final int root_recyclerview = 2131366012;
    public static final int root_scroll_inner_container = 2131366013;
    public static final int root_scroll_view = 2131366014;
    public static final int root_showcase_layout = 2131366015;
    public static final int root_view = 2131366016;
    public static final int rounded = 2131366017;
    public static final int roundedImageView = 2131366018;
    public static final int rounded_dashed = 2131366019;
    public static final int rounded_image = 2131366020;
    public static final int rounded_image_parent = 2131366021;
    public static final int rounded_image_view = 2131366022;
    public static final int rounded_outline = 2131366023;
    /**
     * row is 2131366024 and row_reverse is 2131366026, with row_api_endpoint between them at
     * 2131366025. rows follows at 2131366030, after the three other row_ names.
     */
    public static final int row = 2131366024;
    public static final int row_api_endpoint = 2131366025;
    public static final int row_reverse = 2131366026;
    public static final int row_staging_server_name = 2131366027;
    public static final int row_zdev_auth = 2131366028;
    public static final int row_zdev_oauth_api_endpoint = 2131366029;
    public static final int rows = 2131366030;
    /**
     * rv is 2131366031, and the rv names with capitals precede those with underscores. rvTimeSlots
     * is 2131366034 and rv_timeslots is 2131366068, which makes them 34 apart.
     */
    public static final int rv = 2131366031;
    public static final int rvContainer = 2131366032;
    public static final int rvLeaderBoard = 2131366033;
    public static final int rvTimeSlots = 2131366034;
    public static final int rvTimings = 2131366035;
    public static final int rv_bookings = 2131366036;
    public static final int rv_bottom_separator = 2131366037;
    public static final int rv_card_success = 2131366038;
    public static final int rv_cart = 2131366039;
    public static final int rv_combo = 2131366040;
    public static final int rv_country = 2131366041;
    public static final int rv_dashboard = 2131366042;
    public static final int rv_dates = 2131366043;
    /**
     * The seventeen rv_edition_ names occupy 2131366044 through 2131366060. rv_edition_redeem
     * (2131366056) and rv_edition_redeem_sheet (2131366057) are consecutive but separate.
     */
    public static final int rv_edition_address = 2131366044;
    public static final int rv_edition_cashback_bottom = 2131366045;
    public static final int rv_edition_cashback_top = 2131366046;
    public static final int rv_edition_confirm_address = 2131366047;
    public static final int rv_edition_container = 2131366048;
    public static final int rv_edition_dashboard = 2131366049;
    public static final int rv_edition_form = 2131366050;
    public static final int rv_edition_generic = 2131366051;
    public static final int rv_edition_generic_sheet = 2131366052;
    public static final int rv_edition_onboarding = 2131366053;
    public static final int rv_edition_pay_bill = 2131366054;
    public static final int rv_edition_poller = 2131366055;
    public static final int rv_edition_redeem = 2131366056;
    public static final int rv_edition_redeem_sheet = 2131366057;
    public static final int rv_edition_reward = 2131366058;
    public static final int rv_edition_transaction = 2131366059;
    public static final int rv_edition_waitlist = 2131366060;
    public static final int rv_grid = 2131366061;
    public static final int rv_guests = 2131366062;
    public static final int rv_home = 2131366063;
    public static final int rv_items = 2131366064;
    public static final int rv_session = 2131366065;
    public static final int rv_ticket = 2131366066;
    public static final int rv_timeline = 2131366067;
    public static final int rv_timeslots = 2131366068;
    /**
     * rv_title, at 2131366069, is the largest value shown. It is 16117578 below Integer.MAX_VALUE
     * (2147483647), so every constant here is a positive int, and adding a small offset to any of
     * them cannot overflow.
     */
    public static final int rv_title = 2131366069;
}
