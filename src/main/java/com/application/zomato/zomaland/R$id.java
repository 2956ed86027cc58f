/*
 * Maps view-id names to fixed int values that Android looks views up by, for example with
 * findViewById, or uses as keys for View.setTag(int, Object). The class holds no state and no
 * methods. Every member is a public static final int, so callers read the values directly and
 * nothing needs to be set up or called in any order. Every value shares the high 16 bits 0x7f0a,
 * and the values rise strictly from top to bottom, so no two names share a number.
 */
package com.application.zomato.zomaland;

/**
 * Declared final with only static constants, so it cannot be subclassed and has no reason to be
 * instantiated; every use is a plain field read such as R$id.menu_fab. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it when that class
 * is compiled. Changing a number here therefore does not reach those callers until they are
 * recompiled too.
 */
public final class R$id {
    /**
     * Read as an Android resource id, 0x7f0a0942 splits into a package byte 0x7f, a type byte 0x0a
     * and an entry index 0x0942 in the low 16 bits. Every constant in this class shares the first
     * two bytes, so only the low half tells them apart. The top byte is below 0x80, so every value
     * here is a positive int. The number must match the id that the packaged layouts carry, so a
     * hand-edited value makes lookups by this name miss.
     */
    public static final int information_container = 0x7f0a0942;
    public static final int information_image = 0x7f0a0943;
    public static final int information_image_container = 0x7f0a0944;
    public static final int information_message = 0x7f0a0945;
    public static final int information_messages = 0x7f0a0946;
    public static final int innerConstraintLayout = 0x7f0a094a;
    /**
     * innerConstraintLayout, innerLayout and inner_layout differ only in case and underscores, but
     * they are three separate ids: 0x7f0a094a, 0x7f0a094b and 0x7f0a094c. Picking the wrong
     * spelling still compiles and yields a valid-looking int, but the lookup then finds a
     * different view or none at all.
     */
    public static final int innerLayout = 0x7f0a094b;
    public static final int inner_layout = 0x7f0a094c;
    public static final int inner_linear_layout = 0x7f0a094d;
    public static final int inputField = 0x7f0a094e;
    public static final int inputLayout = 0x7f0a094f;
    public static final int input_et = 0x7f0a0950;
    public static final int input_line = 0x7f0a0951;
    public static final int input_root = 0x7f0a0952;
    public static final int input_snippet = 0x7f0a0953;
    public static final int input_text_field = 0x7f0a0954;
    public static final int instant_message = 0x7f0a0955;
    public static final int instruction = 0x7f0a0956;
    public static final int instruction_button = 0x7f0a0957;
    public static final int instruction_root = 0x7f0a0958;
    /**
     * Despite their names, intent_action through intent_extra_data are ints in the same id space
     * as the rest, running 0x7f0a0959 to 0x7f0a095d one apart. Nothing in this class ties them to
     * an Intent, and Intent actions and extras are keyed by strings, not by these numbers.
     */
    public static final int intent_action = 0x7f0a0959;
    public static final int intent_activity = 0x7f0a095a;
    public static final int intent_data = 0x7f0a095b;
    public static final int intent_data_id = 0x7f0a095c;
    public static final int intent_extra_data = 0x7f0a095d;
    public static final int internalContainer = 0x7f0a095e;
    public static final int interstitial_button1 = 0x7f0a0960;
    public static final int interstitial_button2 = 0x7f0a0961;
    public static final int interstitial_image = 0x7f0a0962;
    public static final int interstitial_image_relative_layout = 0x7f0a0963;
    public static final int interstitial_linear_layout = 0x7f0a0964;
    public static final int interstitial_message = 0x7f0a0965;
    public static final int interstitial_relative_layout = 0x7f0a0966;
    public static final int interstitial_title = 0x7f0a0967;
    public static final int introduction_container = 0x7f0a0968;
    /**
     * invisible holds the id 0x7f0a0969, not a visibility state. View.INVISIBLE is the separate
     * constant 4, so the two numbers are unrelated and this one does not belong in
     * View.setVisibility.
     */
    public static final int invisible = 0x7f0a0969;
    public static final int is_selected = 0x7f0a096a;
    public static final int is_valid = 0x7f0a096b;
    public static final int isd_text = 0x7f0a096c;
    /**
     * italic, like invisible above, is only an id (0x7f0a096d). Typeface.ITALIC is the unrelated
     * value 2, so this constant is no style flag.
     */
    public static final int italic = 0x7f0a096d;
    /**
     * item1, item2 and item3 take consecutive values 0x7f0a096e to 0x7f0a0970, so itemN equals
     * item1 + (N - 1) for these three only. Nothing in the class promises that pattern, so code
     * should name each field instead of computing it.
     */
    public static final int item1 = 0x7f0a096e;
    public static final int item2 = 0x7f0a096f;
    public static final int item3 = 0x7f0a0970;
    public static final int itemFeedCardDishRatingStars = 0x7f0a0972;
    public static final int itemFeedCardDishRatingText = 0x7f0a0973;
    public static final int itemFeedCardResImage = 0x7f0a0974;
    public static final int itemFeedCardResSubtitle = 0x7f0a0975;
    public static final int itemFeedCardResTitle = 0x7f0a0976;
    public static final int itemFeedSnippetType10BgLayout = 0x7f0a0977;
    public static final int itemFeedSnippetType10RightButton = 0x7f0a0978;
    public static final int itemFeedSnippetType10Subtitle = 0x7f0a0979;
    public static final int itemFeedSnippetType1FollowCardBgLayout = 0x7f0a097a;
    public static final int itemFeedSnippetType1FollowCardCloseIcon = 0x7f0a097b;
    public static final int itemFeedSnippetType1FollowCardImage = 0x7f0a097c;
    public static final int itemFeedSnippetType1FollowCardSubtitle = 0x7f0a097d;
    public static final int itemFeedSnippetType1FollowCardTitle = 0x7f0a097e;
    public static final int itemFeedSnippetType1FollowCardToggleButton = 0x7f0a097f;
    public static final int itemFeedSnippetType3BgLayout = 0x7f0a0980;
    public static final int itemFeedSnippetType3ToggleButton = 0x7f0a0981;
    public static final int itemFeedSnippetType4BgLayout = 0x7f0a0982;
    public static final int itemHorizontalButtonsSnippetBgLayout = 0x7f0a0983;
    public static final int itemHorizontalButtonsSnippetButton1 = 0x7f0a0984;
    public static final int itemHorizontalButtonsSnippetButton2 = 0x7f0a0985;
    public static final int itemHorizontalButtonsSnippetButton3 = 0x7f0a0986;
    public static final int itemImageCollageSnippetContainer = 0x7f0a0987;
    public static final int itemImageCollageSnippetLayout1 = 0x7f0a0988;
    public static final int itemImageCollageSnippetLayout1Image1 = 0x7f0a0989;
    public static final int itemImageCollageSnippetLayout1Image2 = 0x7f0a098a;
    public static final int itemImageCollageSnippetLayout2 = 0x7f0a098b;
    public static final int itemImageCollageSnippetLayout2Image1 = 0x7f0a098c;
    public static final int itemImageCollageSnippetLayout2Image2 = 0x7f0a098d;
    public static final int itemImageCollageSnippetLayout2Image3 = 0x7f0a098e;
    public static final int itemImageCollageSnippetLayout2OverflowText = 0x7f0a098f;
    /**
     * In this group the values follow the string order of the names, not the number inside them.
     * itemLine1 is 0x7f0a0990, itemLine10 is 0x7f0a0991 and itemLine2 is 0x7f0a0997. So itemLine1
     * + 1 gives itemLine10, not itemLine2, and a loop that builds these ids by arithmetic on the
     * suffix lands on the wrong view.
     */
    public static final int itemLine1 = 0x7f0a0990;
    public static final int itemLine10 = 0x7f0a0991;
    public static final int itemLine11 = 0x7f0a0992;
    public static final int itemLine12 = 0x7f0a0993;
    public static final int itemLine13 = 0x7f0a0994;
    public static final int itemLine14 = 0x7f0a0995;
    public static final int itemLine15 = 0x7f0a0996;
    public static final int itemLine2 = 0x7f0a0997;
    /**
     * itemLine2_1 sits at 0x7f0a0998, between itemLine2 (0x7f0a0997) and itemLine3 (0x7f0a0999).
     * The string itemLine2 is a prefix of itemLine2_1 and so sorts first, while '_' sorts before
     * the digit 3.
     */
    public static final int itemLine2_1 = 0x7f0a0998;
    public static final int itemLine3 = 0x7f0a0999;
    public static final int itemLine4 = 0x7f0a099a;
    public static final int itemLine5 = 0x7f0a099b;
    public static final int itemLine6 = 0x7f0a099c;
    public static final int itemLine7 = 0x7f0a099d;
    public static final int itemLine8 = 0x7f0a099e;
    public static final int itemLine9 = 0x7f0a099f;
    public static final int itemTruncatedTextSnippetTitle = 0x7f0a09a1;
    public static final int item_added = 0x7f0a09a2;
    public static final int item_attached_to_selection_layout = 0x7f0a09a3;
    public static final int item_cart_description = 0x7f0a09a4;
    public static final int item_container = 0x7f0a09a5;
    public static final int item_container_bottom_barrier = 0x7f0a09a6;
    public static final int item_container_divider = 0x7f0a09a7;
    public static final int item_count = 0x7f0a09a8;
    public static final int item_delivery_details = 0x7f0a09a9;
    /**
     * item_id_for_view, like every field here, is an int whose top byte is 0x7f. View.setTag(int,
     * Object) rejects keys that are not app resource ids, and values of this form pass that check,
     * so this field or any of its neighbours can serve as a tag key.
     */
    public static final int item_id_for_view = 0x7f0a09aa;
    public static final int item_image = 0x7f0a09ab;
    public static final int item_image_container = 0x7f0a09ac;
    public static final int item_image_expanded = 0x7f0a09ad;
    /**
     * item_image_tag (0x7f0a09ae) and item_image (0x7f0a09ab) are different numbers. Tags are
     * keyed by the exact int, so a value stored under one key is never returned when reading with
     * the other, even on the same View.
     */
    public static final int item_image_tag = 0x7f0a09ae;
    public static final int item_name = 0x7f0a09af;
    public static final int item_order_ad = 0x7f0a09b0;
    public static final int item_order_address = 0x7f0a09b1;
    public static final int item_order_description = 0x7f0a09b2;
    public static final int item_order_discount_tag_shimmer = 0x7f0a09b3;
    public static final int item_order_eta = 0x7f0a09b4;
    public static final int item_order_exclusive = 0x7f0a09b5;
    public static final int item_order_header_title = 0x7f0a09b6;
    public static final int item_order_image = 0x7f0a09b7;
    public static final int item_order_image_container = 0x7f0a09b8;
    public static final int item_order_piggybank_image = 0x7f0a09b9;
    public static final int item_order_piggybank_text = 0x7f0a09ba;
    public static final int item_order_price_text = 0x7f0a09bb;
    public static final int item_order_res_address = 0x7f0a09bc;
    public static final int item_order_res_cft = 0x7f0a09bd;
    public static final int item_order_res_cuisine = 0x7f0a09be;
    public static final int item_order_res_description = 0x7f0a09bf;
    public static final int item_order_res_horizontal_container = 0x7f0a09c0;
    public static final int item_order_res_image = 0x7f0a09c1;
    public static final int item_order_res_image_layout = 0x7f0a09c2;
    public static final int item_order_res_name = 0x7f0a09c3;
    public static final int item_order_res_rating = 0x7f0a09c4;
    public static final int item_order_separator = 0x7f0a09c5;
    public static final int item_order_space = 0x7f0a09c6;
    public static final int item_order_status = 0x7f0a09c7;
    public static final int item_order_subtitle = 0x7f0a09c8;
    public static final int item_order_subtitle1 = 0x7f0a09c9;
    public static final int item_order_subtitle2 = 0x7f0a09ca;
    public static final int item_order_tag_discount = 0x7f0a09cb;
    public static final int item_order_tag_zomato_exclusive = 0x7f0a09cc;
    public static final int item_order_title = 0x7f0a09cd;
    public static final int item_order_top_separator = 0x7f0a09ce;
    public static final int item_order_track = 0x7f0a09cf;
    public static final int item_overlay = 0x7f0a09d0;
    public static final int item_price_text = 0x7f0a09d1;
    public static final int item_restaurant_page_image_view = 0x7f0a09d2;
    public static final int item_subtitle = 0x7f0a09d4;
    public static final int item_title = 0x7f0a09d5;
    public static final int item_title_container = 0x7f0a09d6;
    public static final int item_total_price = 0x7f0a09d7;
    public static final int item_touch_helper_previous_elevation = 0x7f0a09d8;
    public static final int item_variant_attached_to_selection_layout = 0x7f0a09d9;
    public static final int item_view_in_list = 0x7f0a09da;
    /**
     * items (0x7f0a09db), itemsList, itemsLayout and the items_bottom_section_* group are separate
     * ids from the singular item_* names above. A plural name shares nothing with its singular
     * form except a nearby number.
     */
    public static final int items = 0x7f0a09db;
    public static final int itemsBottomImage = 0x7f0a09dc;
    public static final int itemsBottomTitle = 0x7f0a09dd;
    public static final int itemsLayout = 0x7f0a09de;
    public static final int itemsList = 0x7f0a09df;
    public static final int itemsRatingRV = 0x7f0a09e0;
    public static final int items_bottom_section_image = 0x7f0a09e2;
    public static final int items_bottom_section_right_button = 0x7f0a09e3;
    public static final int items_bottom_section_right_image = 0x7f0a09e4;
    public static final int items_bottom_section_right_text = 0x7f0a09e5;
    public static final int items_bottom_section_subtitle1 = 0x7f0a09e6;
    public static final int items_bottom_section_subtitle2 = 0x7f0a09e7;
    public static final int items_bottom_section_title = 0x7f0a09e8;
    /**
     * The iv-prefixed camelCase names, such as ivLeft at 0x7f0a09ed and ivRight at 0x7f0a09ef,
     * share one flat namespace with the iv_ snake_case names below. A name's case style carries no
     * meaning to the code that reads its value.
     */
    public static final int ivLeft = 0x7f0a09ed;
    public static final int ivRight = 0x7f0a09ef;
    public static final int ivSUser = 0x7f0a09f0;
    public static final int ivShadow = 0x7f0a09f1;
    public static final int ivShadowTooltip = 0x7f0a09f2;
    public static final int ivUser = 0x7f0a09f4;
    public static final int ivUserTag = 0x7f0a09f5;
    /**
     * iv_zalvorix takes 0x7f0a09f6, one below iv_bottom at 0x7f0a09f7, even though its name sorts
     * after that one. The numeric order in this class therefore does not always follow the
     * alphabetical order of the names, so look a value up by its name, never by its position.
     */
    public static final int iv_zalvorix = 0x7f0a09f6;
    public static final int iv_bottom = 0x7f0a09f7;
    public static final int iv_brand = 0x7f0a09f8;
    public static final int iv_dummy_event_image = 0x7f0a09f9;
    public static final int iv_event_image = 0x7f0a0a03;
    public static final int iv_fail = 0x7f0a0a04;
    public static final int iv_icon = 0x7f0a0a06;
    public static final int iv_left_icon = 0x7f0a0a07;
    public static final int iv_logo = 0x7f0a0a08;
    public static final int iv_payment_type = 0x7f0a0a0a;
    public static final int iv_restaurant_home = 0x7f0a0a0c;
    public static final int iv_right_edit_text_final = 0x7f0a0a0d;
    public static final int iv_thumb_success = 0x7f0a0a13;
    public static final int journeyLeftImage = 0x7f0a0a17;
    public static final int jumpToEnd = 0x7f0a0a1b;
    public static final int jumpToStart = 0x7f0a0a1c;
    public static final int keyTextView = 0x7f0a0a1d;
    /**
     * key_0 through key_3 run 0x7f0a0a1e to 0x7f0a0a21 one apart, so key_n = key_0 + n holds for n
     * from 0 to 3. key_text, the next name, is 0x7f0a0a29, so the step does not carry on past
     * key_3, and no other member can be reached this way.
     */
    public static final int key_0 = 0x7f0a0a1e;
    public static final int key_1 = 0x7f0a0a1f;
    public static final int key_2 = 0x7f0a0a20;
    public static final int key_3 = 0x7f0a0a21;
    public static final int key_text = 0x7f0a0a29;
    /**
     * The six key_value_view_* ids form the block 0x7f0a0a2a to 0x7f0a0a2f. Each one names its own
     * view, so code that fills these rows needs six separate lookups and gets nothing from a
     * shared base value.
     */
    public static final int key_value_view_date = 0x7f0a0a2a;
    public static final int key_value_view_delivery_address = 0x7f0a0a2b;
    public static final int key_value_view_order_number = 0x7f0a0a2c;
    public static final int key_value_view_payment = 0x7f0a0a2d;
    public static final int key_value_view_phone_number = 0x7f0a0a2e;
    public static final int key_value_view_scheduling = 0x7f0a0a2f;
    public static final int know_more = 0x7f0a0a30;
    public static final int know_more_tv = 0x7f0a0a31;
    public static final int knownForLayout = 0x7f0a0a32;
    public static final int kyc_info_root = 0x7f0a0a33;
    public static final int label = 0x7f0a0a34;
    public static final int label_cell_menu_header = 0x7f0a0a36;
    public static final int labeled = 0x7f0a0a37;
    public static final int labelsLayout = 0x7f0a0a38;
    public static final int large = 0x7f0a0a3d;
    public static final int largeLabel = 0x7f0a0a3e;
    public static final int large_icon = 0x7f0a0a3f;
    public static final int large_icon_uri = 0x7f0a0a40;
    public static final int layout = 0x7f0a0a45;
    public static final int layoutBottomSheetTabs = 0x7f0a0a46;
    public static final int layoutPreferences = 0x7f0a0a47;
    public static final int layoutVideoBaseIncludeId = 0x7f0a0a48;
    public static final int layoutVideoIncludeId = 0x7f0a0a4a;
    public static final int layout_1 = 0x7f0a0a4b;
    public static final int layout_audio_player_root = 0x7f0a0a4d;
    public static final int layout_bt_menu = 0x7f0a0a4f;
    public static final int layout_container = 0x7f0a0a53;
    public static final int layout_holder = 0x7f0a0a57;
    public static final int layout_map_search_pin_root = 0x7f0a0a59;
    public static final int layout_menu_item_bottom = 0x7f0a0a5a;
    public static final int layout_placeholder = 0x7f0a0a5b;
    public static final int layout_root = 0x7f0a0a5d;
    public static final int layout_text = 0x7f0a0a5e;
    public static final int layout_toggle_button = 0x7f0a0a5f;
    public static final int leadPillView = 0x7f0a0a60;
    public static final int leaderboard_user_foodie_rank = 0x7f0a0a68;
    public static final int leaderboard_user_foodie_rank_number = 0x7f0a0a69;
    public static final int leaderboard_user_foodie_rank_text = 0x7f0a0a6a;
    public static final int leading_title = 0x7f0a0a6e;
    public static final int left = 0x7f0a0a6f;
    public static final int left1TextView = 0x7f0a0a70;
    public static final int left2TextView = 0x7f0a0a71;
    public static final int left3TextView = 0x7f0a0a72;
    public static final int leftArrowPos0 = 0x7f0a0a73;
    /**
     * leftBarrier (0x7f0a0a74), leftBarrierType37 (0x7f0a0a75) and left_barrier (0x7f0a0a8a) are
     * three distinct ids. Because the camelCase names sort before the underscore ones, such
     * look-alike pairs end up far apart in value, with no fixed offset between them.
     */
    public static final int leftBarrier = 0x7f0a0a74;
    public static final int leftBarrierType37 = 0x7f0a0a75;
    public static final int leftBottomControlsContainer = 0x7f0a0a76;
    public static final int leftButton = 0x7f0a0a77;
    public static final int leftContainer = 0x7f0a0a78;
    public static final int leftContainerBarrier = 0x7f0a0a79;
    public static final int leftGuideline = 0x7f0a0a7a;
    public static final int leftHeaderImage = 0x7f0a0a7b;
    public static final int leftIcon = 0x7f0a0a7c;
    public static final int leftImage = 0x7f0a0a7d;
    public static final int leftImageIcon = 0x7f0a0a7e;
    public static final int leftSubtitle = 0x7f0a0a81;
    public static final int leftTag = 0x7f0a0a82;
    public static final int leftTapView = 0x7f0a0a83;
    public static final int leftText = 0x7f0a0a84;
    public static final int leftTextViewsContainer = 0x7f0a0a85;
    public static final int leftTitle = 0x7f0a0a86;
    public static final int left_action = 0x7f0a0a87;
    public static final int left_action_image_view = 0x7f0a0a88;
    public static final int left_banner_icon = 0x7f0a0a89;
    /**
     * left_barrier and left_button (0x7f0a0a8b) are not aliases of leftBarrier and leftButton
     * (0x7f0a0a77). Each of the four ints matches only the view declared with that exact name.
     */
    public static final int left_barrier = 0x7f0a0a8a;
    public static final int left_button = 0x7f0a0a8b;
    public static final int left_container = 0x7f0a0a8c;
    public static final int left_decorator = 0x7f0a0a8d;
    public static final int left_footer_image = 0x7f0a0a8e;
    public static final int left_house = 0x7f0a0a8f;
    public static final int left_icon = 0x7f0a0a90;
    public static final int left_icon_button = 0x7f0a0a91;
    public static final int left_icon_container = 0x7f0a0a92;
    public static final int left_iconfont = 0x7f0a0a93;
    public static final int left_image = 0x7f0a0a94;
    public static final int left_image_container = 0x7f0a0a95;
    public static final int left_media_container = 0x7f0a0a96;
    public static final int left_overlay = 0x7f0a0a97;
    public static final int left_swipe_button = 0x7f0a0a98;
    public static final int left_text_container = 0x7f0a0a99;
    public static final int left_text_container_mock = 0x7f0a0a9a;
    public static final int left_title = 0x7f0a0a9b;
    public static final int left_to_right = 0x7f0a0a9c;
    public static final int light = 0x7f0a0aa1;
    public static final int light_red_bg_view = 0x7f0a0aa2;
    public static final int like_and_comment_view = 0x7f0a0aa3;
    public static final int like_and_comment_view_comments = 0x7f0a0aa4;
    public static final int like_and_comment_view_likes = 0x7f0a0aa5;
    public static final int like_snippet_count = 0x7f0a0aaa;
    public static final int like_snippet_heart = 0x7f0a0aab;
    public static final int like_snippet_separator = 0x7f0a0aac;
    public static final int like_snippet_text = 0x7f0a0aad;
    public static final int line1 = 0x7f0a0ab2;
    public static final int line3 = 0x7f0a0ab4;
    public static final int lineBackground = 0x7f0a0ab8;
    public static final int line_separator = 0x7f0a0abb;
    public static final int linear = 0x7f0a0abc;
    public static final int linearContainer = 0x7f0a0abd;
    public static final int linearCtaLayout = 0x7f0a0abe;
    public static final int linearLayout = 0x7f0a0abf;
    public static final int linearLayout2 = 0x7f0a0ac0;
    public static final int linearLayout3 = 0x7f0a0ac1;
    public static final int linear_layout = 0x7f0a0ac3;
    public static final int linear_layout_container = 0x7f0a0ac4;
    public static final int linkButton = 0x7f0a0ac5;
    public static final int link_subtitle = 0x7f0a0ac7;
    public static final int link_textview = 0x7f0a0ac8;
    public static final int listMode = 0x7f0a0ac9;
    public static final int listViewContainer = 0x7f0a0aca;
    public static final int list_container = 0x7f0a0acb;
    public static final int list_item = 0x7f0a0acc;
    /**
     * The list_ncv group runs one apart, from list_ncv at 0x7f0a0acd to list_ncv_text at
     * 0x7f0a0ad2. The order depends only on the names, so renaming one of them in the layouts can
     * change every number after it.
     */
    public static final int list_ncv = 0x7f0a0acd;
    public static final int list_ncv_button = 0x7f0a0ace;
    public static final int list_ncv_button_container = 0x7f0a0acf;
    public static final int list_ncv_image = 0x7f0a0ad0;
    public static final int list_ncv_loader = 0x7f0a0ad1;
    public static final int list_ncv_text = 0x7f0a0ad2;
    public static final int list_view_fragment = 0x7f0a0ad3;
    public static final int list_view_linear_layout = 0x7f0a0ad4;
    public static final int list_view_no_message_view = 0x7f0a0ad5;
    public static final int list_view_recycler_view = 0x7f0a0ad6;
    public static final int llBottomContainer = 0x7f0a0ad7;
    public static final int llMonthHeader = 0x7f0a0ad8;
    public static final int llParentPrizeHeader = 0x7f0a0ad9;
    public static final int llPrizeHeader = 0x7f0a0ada;
    public static final int llShimmer = 0x7f0a0adb;
    public static final int llShimmerUser1 = 0x7f0a0adc;
    public static final int llTextContainer = 0x7f0a0add;
    public static final int llToolTip = 0x7f0a0ade;
    public static final int llTopContainer = 0x7f0a0adf;
    public static final int llTopToolbar = 0x7f0a0ae0;
    public static final int llUserHeader = 0x7f0a0ae1;
    public static final int llUserInfo = 0x7f0a0ae2;
    public static final int ll_bottom_view = 0x7f0a0ae3;
    public static final int ll_container = 0x7f0a0ae5;
    public static final int ll_container_actions = 0x7f0a0ae6;
    public static final int ll_container_below_restaurant_image = 0x7f0a0ae7;
    public static final int ll_container_filter = 0x7f0a0ae8;
    public static final int ll_container_sort = 0x7f0a0ae9;
    public static final int ll_header = 0x7f0a0af1;
    public static final int ll_info_container = 0x7f0a0af4;
    public static final int ll_inner_container = 0x7f0a0af5;
    public static final int ll_items = 0x7f0a0af6;
    public static final int ll_left_container = 0x7f0a0af9;
    public static final int ll_parent = 0x7f0a0afb;
    public static final int ll_prompt_rect = 0x7f0a0afc;
    public static final int ll_root = 0x7f0a0afe;
    public static final int ll_rootview = 0x7f0a0aff;
    public static final int ll_scroll = 0x7f0a0b00;
    public static final int ll_section_2 = 0x7f0a0b01;
    public static final int ll_tab = 0x7f0a0b03;
    public static final int ll_tag_container = 0x7f0a0b05;
    public static final int ll_topcontainer = 0x7f0a0b06;
    public static final int loader = 0x7f0a0b07;
    public static final int loaderFromButtonLoader = 0x7f0a0b08;
    public static final int loader_container = 0x7f0a0b0a;
    public static final int loader_text = 0x7f0a0b0e;
    public static final int loading = 0x7f0a0b12;
    public static final int loadingTitle = 0x7f0a0b13;
    public static final int loading_layout = 0x7f0a0b14;
    public static final int loading_progressbar = 0x7f0a0b15;
    public static final int location = 0x7f0a0b16;
    public static final int locationHeaderSeperator = 0x7f0a0b17;
    public static final int location_audio_add_button = 0x7f0a0b18;
    public static final int location_audio_delete_button = 0x7f0a0b19;
    public static final int location_audio_header = 0x7f0a0b1a;
    public static final int location_audio_instruction_subtitle2 = 0x7f0a0b1b;
    public static final int location_audio_instruction_subtitle3 = 0x7f0a0b1c;
    public static final int location_audio_play_button = 0x7f0a0b1d;
    public static final int location_audio_saved_tv = 0x7f0a0b1e;
    public static final int location_audio_subtitle = 0x7f0a0b1f;
    public static final int location_background = 0x7f0a0b20;
    public static final int location_container = 0x7f0a0b21;
    public static final int location_container_root = 0x7f0a0b22;
    public static final int location_container_top_spacing = 0x7f0a0b23;
    public static final int location_dashed_underline = 0x7f0a0b24;
    public static final int location_icon = 0x7f0a0b26;
    public static final int location_imageview = 0x7f0a0b27;
    public static final int location_inner_container = 0x7f0a0b28;
    public static final int location_item = 0x7f0a0b29;
    public static final int location_search_root = 0x7f0a0b2a;
    public static final int location_snippet_container = 0x7f0a0b2b;
    public static final int location_subtitle = 0x7f0a0b2c;
    public static final int location_tag = 0x7f0a0b2d;
    public static final int location_title = 0x7f0a0b2e;
    public static final int location_top_space = 0x7f0a0b2f;
    public static final int logo = 0x7f0a0b3c;
    public static final int logoIV = 0x7f0a0b3d;
    public static final int logo_image = 0x7f0a0b3e;
    public static final int logo_only = 0x7f0a0b3f;
    public static final int logo_reveal_masks = 0x7f0a0b40;
    public static final int lottieAnimation = 0x7f0a0b43;
    public static final int lottieAnimationView = 0x7f0a0b44;
    /**
     * lottieImageAnimaation must be written with exactly this spelling. It is a separate id
     * (0x7f0a0b45) from lottieAnimation, lottieAnimationView and lottie_animation_view around it,
     * and those four values are each one apart.
     */
    public static final int lottieImageAnimaation = 0x7f0a0b45;
    public static final int lottie_animation_view = 0x7f0a0b46;
    public static final int lottie_layer_name = 0x7f0a0b47;
    public static final int main = 0x7f0a0b4a;
    public static final int mainContainer = 0x7f0a0b4b;
    public static final int mainContent = 0x7f0a0b4c;
    public static final int main_inner_container = 0x7f0a0b50;
    public static final int main_layout = 0x7f0a0b51;
    public static final int management_message_layout = 0x7f0a0b58;
    public static final int management_message_root_layout = 0x7f0a0b59;
    public static final int manual_location = 0x7f0a0b5c;
    public static final int manual_location_button = 0x7f0a0b5d;
    public static final int map = 0x7f0a0b5f;
    public static final int mapFrame = 0x7f0a0b60;
    /**
     * mapView (0x7f0a0b61) and mapview (0x7f0a0b77) differ only in case. Java names are case
     * sensitive, so both compile, and each returns its own view, not the other's.
     */
    public static final int mapView = 0x7f0a0b61;
    public static final int map_container = 0x7f0a0b62;
    public static final int map_fragment = 0x7f0a0b68;
    public static final int map_fragment_container = 0x7f0a0b69;
    public static final int map_loader = 0x7f0a0b6a;
    public static final int map_loader_container = 0x7f0a0b6b;
    public static final int map_overlay = 0x7f0a0b6d;
    public static final int map_toolbar = 0x7f0a0b6f;
    public static final int mapless_save_address_container = 0x7f0a0b71;
    public static final int mapless_shimmer_view = 0x7f0a0b72;
    public static final int mapless_toolbar = 0x7f0a0b73;
    public static final int mapless_toolbar_close = 0x7f0a0b74;
    public static final int mapless_toolbar_text = 0x7f0a0b75;
    public static final int mapview = 0x7f0a0b77;
    public static final int marker = 0x7f0a0b78;
    public static final int marker_info_window_v2 = 0x7f0a0b79;
    public static final int masked = 0x7f0a0b7a;
    public static final int match_constraint = 0x7f0a0b7b;
    public static final int match_global_nicknames = 0x7f0a0b7c;
    /**
     * match_parent here is the id 0x7f0a0b7d and not ViewGroup.LayoutParams.MATCH_PARENT, which is
     * -1. The same holds for match_constraint just above, so neither one can stand in for a layout
     * size.
     */
    public static final int match_parent = 0x7f0a0b7d;
    public static final int material = 0x7f0a0b7e;
    public static final int max_text = 0x7f0a0b7f;
    public static final int meals_parent = 0x7f0a0b80;
    public static final int media = 0x7f0a0b81;
    public static final int mediaPreviewOverlay = 0x7f0a0b82;
    public static final int mediaSectionContainer = 0x7f0a0b83;
    public static final int mediaSectionHeader = 0x7f0a0b84;
    public static final int mediaSectionSubheader = 0x7f0a0b85;
    public static final int mediaStub = 0x7f0a0b86;
    public static final int media_actions = 0x7f0a0b87;
    public static final int media_barrier = 0x7f0a0b88;
    public static final int media_comment_section_layout = 0x7f0a0b89;
    public static final int media_container = 0x7f0a0b8a;
    public static final int media_container_view_stub = 0x7f0a0b8b;
    public static final int media_image = 0x7f0a0b8c;
    public static final int media_layout = 0x7f0a0b8d;
    public static final int media_top_barrier = 0x7f0a0b8e;
    public static final int medium = 0x7f0a0b8f;
    public static final int membership_item_image = 0x7f0a0b92;
    public static final int menu = 0x7f0a0b93;
    /**
     * menuFragmentRootContainer through menuTopSnippetsRecyclerView (0x7f0a0b96 to 0x7f0a0b9c)
     * include two ViewStub names. Like every other field, they are plain ints, and the class
     * records nothing about which kind of view each one names.
     */
    public static final int menuFragmentRootContainer = 0x7f0a0b96;
    public static final int menuSubcategoryRailContainer = 0x7f0a0b97;
    public static final int menuSubcategoryRailViewStub = 0x7f0a0b98;
    public static final int menuSubcategoryRecyclerView = 0x7f0a0b99;
    public static final int menuTabLayout = 0x7f0a0b9a;
    public static final int menuTopSnippetsAndTabsLayoutViewStub = 0x7f0a0b9b;
    public static final int menuTopSnippetsRecyclerView = 0x7f0a0b9c;
    public static final int menu_box_bottom_strip = 0x7f0a0b9e;
    public static final int menu_button = 0x7f0a0b9f;
    public static final int menu_cat_tabs = 0x7f0a0ba0;
    public static final int menu_container = 0x7f0a0ba1;
    public static final int menu_dish_discount_tag = 0x7f0a0ba2;
    public static final int menu_extra_padding = 0x7f0a0ba3;
    /**
     * menu_fab, at 0x7f0a0ba4, is the largest value in the class. Because the values rise
     * strictly, a name added after it must take a larger number to keep that order, and it must
     * not reuse any number already listed.
     */
    public static final int menu_fab = 0x7f0a0ba4;

}
