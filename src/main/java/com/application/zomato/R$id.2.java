package com.application.zomato;

/**
 * Holds the view id constants of this package, one int per name. Each value must match the entry
 * of the same name in the resource table packaged with the app. A number edited here alone makes a
 * lookup resolve to some other view, or to none. The class is final, so it cannot be subclassed.
 */
public final class R$id {
    /**
     * Each field is a static final int with a constant initializer, so Java inlines its value into
     * every class that reads it. Classes compiled against an older value keep that value until
     * they are rebuilt. These constants can also serve as switch case labels, which only works
     * while no two of them share a value.
     */
    public static final int renamedaction_recharge_wallet = 2131365616;
    public static final int renamedaction_remove_bank = 2131365617;
    public static final int renamedaction_remove_upi_option = 2131365618;
    public static final int renamedaction_remove_user_acc_detail = 2131365619;
    public static final int renamedaction_remove_wallet = 2131365620;
    public static final int renamedaction_rename_card = 2131365621;
    /**
     * Values rise by exactly one per entry. For example, renamedaction_recharge_wallet is
     * 2131365616 and renamedamount is 2131365622, six entries later.
     */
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
     * This name carries its prefix at both ends. Look it up by the exact spelling.
     */
    public static final int renamedoverlay_viewholder_renamed = 2131365659;
    public static final int renamedparent_layout = 2131365660;
    public static final int renamedprogress = 2131365661;
    public static final int renamedprogress_bar = 2131365662;
    public static final int renamedprogress_bar_container = 2131365663;
    public static final int renamedprogress_bar_layout = 2131365664;
    public static final int renamedprogress_view = 2131365665;
    public static final int renamedrefresh_button = 2131365666;
    /**
     * This id is distinct from root_nocontent further down (2131365667 here, 2131366009 there). A
     * view tagged with one is not found by a lookup using the other.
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
     * renamedwebView and renamedweb_view are two separate ids, 2131365696 and 2131365697.
     * Uppercase V sorts before the underscore, so the camel-case name comes first.
     */
    public static final int renamedwebView = 2131365696;
    public static final int renamedweb_view = 2131365697;
    public static final int renamedweb_view_overlay = 2131365698;
    public static final int renamedzetf_enter_otp_general = 2131365699;
    public static final int renamedzukb_first_action = 2131365700;
    public static final int renamedzukb_second_action = 2131365701;
    /**
     * The numbering runs straight on from the renamed block, with no gap:
     * renamedzukb_second_action is 2131365701 and this is 2131365702. Both groups therefore share
     * one range and must never collide.
     */
    public static final int renewal_card_root = 2131365702;
    public static final int reorder_button = 2131365703;
    public static final int reorder_button_progress = 2131365704;
    public static final int reorder_button_text = 2131365705;
    public static final int repeat_last = 2131365706;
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
     * Names are ordered by the byte value of their characters, and the ids rise in the same order.
     * Uppercase letters sort before the underscore, so resBarrier through resTitle come before
     * res_cards_container.
     */
    public static final int resBarrier = 2131365717;
    public static final int resBasicInfo = 2131365718;
    public static final int resBasicInfoParent = 2131365719;
    public static final int resBillInfo = 2131365720;
    public static final int resCallButton = 2131365721;
    /**
     * resCard and res_card-style names elsewhere in this class are unrelated ids. Case and
     * separators are part of the name.
     */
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
    public static final int res_shimmer_layout = 2131365755;
    public static final int res_shimmer_line_1_item_1 = 2131365756;
    public static final int res_shimmer_line_1_item_2 = 2131365757;
    public static final int res_shimmer_line_2 = 2131365758;
    public static final int res_shimmer_line_3 = 2131365759;
    /**
     * Under byte order, res_shimmer_line_34 sorts before res_shimmer_line_3_4, because the digit 4
     * (52) is lower than the underscore (95). They get 2131365760 and 2131365761.
     */
    public static final int res_shimmer_line_34 = 2131365760;
    public static final int res_shimmer_line_3_4 = 2131365761;
    public static final int res_shimmer_line_4 = 2131365762;
    public static final int res_shimmer_line_44 = 2131365763;
    public static final int res_shimmer_line_4_4 = 2131365764;
    public static final int res_shimmer_line_5 = 2131365765;
    public static final int res_shimmer_line_6 = 2131365766;
    public static final int res_shimmer_line_6_item_1 = 2131365767;
    public static final int res_shimmer_line_6_item_2 = 2131365768;
    /**
     * res_shimmer_line_9 follows res_shimmer_line_6_item_2 because the comparison is character by
     * character, not numeric.
     */
    public static final int res_shimmer_line_9 = 2131365769;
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
     * resendButton lands after every res_ name because a lowercase e (101) sorts above the
     * underscore (95).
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
     * restarurantTimings sorts before restaurantAddress because r is lower than u at the sixth
     * character. Look it up by the exact spelling shown.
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
     * The revieew_ names sort ahead of reviewCount, since e is lower than w at the sixth
     * character. They are separate ids from the review_container names below.
     */
    public static final int revieew_container_line_1_subtitle = 2131365854;
    public static final int revieew_container_line_1_subtitle_4 = 2131365855;
    public static final int revieew_container_line_1_title = 2131365856;
    public static final int revieew_container_line_1_title_4 = 2131365857;
    public static final int reviewCount = 2131365858;
    public static final int reviewFlowViewPager = 2131365859;
    public static final int reviewGuideline70 = 2131365860;
    public static final int reviewGuideline701 = 2131365861;
    public static final int reviewGuidelineRight = 2131365862;
    public static final int reviewGuidelineRightT = 2131365863;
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
    /**
     * review_container_line_1_item_14 follows item_1 directly, because a name that is a prefix of
     * another sorts first. The same holds for review_line_2_item_11 after review_line_2_item_1.
     */
    public static final int review_container_line_1_item_14 = 2131365880;
    public static final int review_count = 2131365881;
    public static final int review_display_search_bar = 2131365882;
    public static final int review_follow_button = 2131365883;
    public static final int review_follow_button_layout = 2131365884;
    public static final int review_highlights_item_container = 2131365885;
    public static final int review_highlights_title = 2131365886;
    public static final int review_impression_count = 2131365887;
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
     * The bare name right has the lowest value of every name starting with it, 2131365927. The
     * camel-case right names follow, then the right_ names from 2131365964.
     */
    public static final int right = 2131365927;
    public static final int rightAction = 2131365928;
    public static final int rightActionContainer = 2131365929;
    public static final int rightArrowIcon = 2131365930;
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
     * root is 2131365995. The root_nocontent, root_page_header, root_progressview and
     * root_recyclerview ids below differ from their renamed counterparts in the first block, so
     * layouts and lookups must use the same spelling.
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
     * row sorts before row_api_endpoint and the other row_ names. rows comes after all of them at
     * 2131366030, since s (115) is above the underscore.
     */
    public static final int row = 2131366024;
    public static final int row_api_endpoint = 2131366025;
    public static final int row_reverse = 2131366026;
    public static final int row_staging_server_name = 2131366027;
    public static final int row_zdev_auth = 2131366028;
    public static final int row_zdev_oauth_api_endpoint = 2131366029;
    public static final int rows = 2131366030;
    /**
     * rv, then the camel-case rv names, then rv_bookings onward follow the same byte ordering:
     * shortest prefix first, uppercase before underscore.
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
     * This is the last value, 2131366069. That is 2131365616 plus 453, which gives 454 consecutive
     * ids, one per field, with none skipped or repeated.
     */
    public static final int rv_title = 2131366069;
}
