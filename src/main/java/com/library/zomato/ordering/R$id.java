package com.library.zomato.ordering;

/**
 * Holds the view id constants for this package, one int per id name. Each field is a static final
 * int with a constant initializer, so the Java compiler copies its value into every class that
 * reads it. Changing a value here does not reach classes compiled against the old one until they
 * are recompiled too. The assigned values rise in step with the names' alphabetical order, so any
 * new entry has to keep both orders aligned.
 */
public final class R$id {
    /**
     * Values follow the Android resource id layout 0xPPTTEEEE: package byte, type byte, then a
     * 16-bit entry index. Here 0x7f0a0c7e splits into package 0x7f, type 0x0a and entry 0x0c7e,
     * which is 3198. A package byte of 0x7f keeps the int's sign bit clear, so every id is
     * positive and never zero. Lookups that treat 0 as "no resource" never collide with a real id.
     */
    public static final int order_tag = 0x7f0a0c7e;
    public static final int ordering_item_bottom_container;
    public static final int ordering_item_bottom_progress_bar;
    public static final int ordering_item_key_value_container = 0x7f0a0c82;
    public static final int ordering_item_seperator = 0x7f0a0c83;
    public static final int orders_no_data_container;
    public static final int orders_no_data_view;
    public static final int orders_recycler_view;
    public static final int originalPriceTag;
    public static final int original_item_attached_to_selection_layout = 0x7f0a0c88;
    public static final int original_price;
    public static final int orp_page_header = 0x7f0a0c8a;
    /**
     * otp_container is 0x7f0a0c95, while orp_page_header two lines up is 0x7f0a0c8a. Neighbouring
     * names do not imply neighbouring values, so code must never step from one id to the next by
     * adding one.
     */
    public static final int otp_container = 0x7f0a0c95;
    public static final int outOfStockTag;
    public static final int out_of_stock_tag;
    public static final int out_of_stock_tag_dummy;
    public static final int out_of_stock_tag_mock = 0x7f0a0c9d;
    public static final int outer_right_action = 0x7f0a0c9f;
    public static final int outer_right_action_container = 0x7f0a0ca0;
    public static final int outline = 0x7f0a0ca3;
    public static final int oval_button_icon = 0x7f0a0ca4;
    public static final int oval_button_layout = 0x7f0a0ca5;
    public static final int oval_button_text = 0x7f0a0ca6;
    public static final int overflowCarouselPagerIndicator;
    public static final int overflowPagerIndicator = 0x7f0a0ca8;
    public static final int overflow_button = 0x7f0a0ca9;
    public static final int overflow_count = 0x7f0a0caa;
    public static final int overlay;
    public static final int overlayIcon;
    public static final int overlayImage;
    public static final int overlayImageIcon = 0x7f0a0cb0;
    public static final int overlayTintView = 0x7f0a0cb2;
    public static final int overlayTitle;
    public static final int overlayView;
    public static final int overlay_container;
    public static final int overlay_count = 0x7f0a0cb7;
    public static final int overlay_cross_button;
    public static final int overlay_icon;
    public static final int overlay_image = 0x7f0a0cc5;
    public static final int overlay_text;
    public static final int overlay_view;
    public static final int overlay_viewholder;
    public static final int overshoot = 0x7f0a0ccc;
    public static final int owner_name = 0x7f0a0ccd;
    public static final int pImageView = 0x7f0a0ccf;
    public static final int packed = 0x7f0a0cd0;
    public static final int padded_view = 0x7f0a0cd1;
    public static final int pageAlphaView;
    public static final int pageContainer;
    public static final int pageHeader;
    public static final int pageHeaderContainer = 0x7f0a0cd6;
    public static final int pageHeaderIcon;
    public static final int pageHeaderTitle;
    /**
     * pageSubTitle and pageSubtitle differ only in the case of one letter. Java names are
     * case-sensitive, so these are two separate constants. Only pageSubTitle gets a value on this
     * line, and the two are not interchangeable at call sites.
     */
    public static final int pageSubTitle = 0x7f0a0cd9;
    public static final int pageSubtitle;
    public static final int pageTitle;
    public static final int pageTitleContainer;
    public static final int page_desc = 0x7f0a0cde;
    public static final int page_description = 0x7f0a0cdf;
    public static final int page_header_subtitle = 0x7f0a0ce6;
    public static final int page_header_title = 0x7f0a0ce8;
    public static final int page_subtitle;
    public static final int page_title;
    public static final int pancakeTitle = 0x7f0a0cf0;
    public static final int pancake_item_container = 0x7f0a0cf1;
    public static final int pancake_view = 0x7f0a0cf2;
    public static final int parallax = 0x7f0a0cf3;
    public static final int paramDataRV;
    public static final int paramFilterSearchBar;
    public static final int parent = 0x7f0a0cf6;
    public static final int parentContainer = 0x7f0a0cf8;
    public static final int parentLayout;
    public static final int parentLinearContainer = 0x7f0a0cfa;
    public static final int parentPanel = 0x7f0a0cfb;
    public static final int parentRelative = 0x7f0a0cfc;
    public static final int parentTooltip = 0x7f0a0cfd;
    public static final int parentView = 0x7f0a0cfe;
    public static final int parent_container;
    /**
     * parent_layout (0x7f0a0d00) and parentLayout two lines up are different constants, as are
     * parent_container and parentContainer (0x7f0a0cf8). Which of the pair a view carries decides
     * which lookup finds it.
     */
    public static final int parent_layout = 0x7f0a0d00;
    public static final int parent_matrix = 0x7f0a0d01;
    public static final int parent_overlay;
    public static final int parkingImage = 0x7f0a0d04;
    public static final int parkingLayout = 0x7f0a0d05;
    public static final int paste = 0x7f0a0d06;
    public static final int path = 0x7f0a0d07;
    public static final int pathRelative = 0x7f0a0d08;
    public static final int pausePlayRewindForward = 0x7f0a0d09;
    public static final int payBillAnimContainer;
    public static final int pay_amount_text;
    public static final int paymentPendingBillInfoContainer = 0x7f0a0d0c;
    public static final int paymentPendingButton = 0x7f0a0d0d;
    public static final int paymentPendingInfoContainer = 0x7f0a0d0e;
    public static final int paymentPendingTitle = 0x7f0a0d0f;
    public static final int paymentPendingUserContainer = 0x7f0a0d10;
    public static final int payment_and_place_order_container;
    public static final int payment_change_button;
    public static final int payment_container;
    public static final int payment_image;
    public static final int payment_info = 0x7f0a0d15;
    public static final int payment_instrument_info = 0x7f0a0d16;
    public static final int payment_method_button_change = 0x7f0a0d17;
    public static final int payment_method_desc = 0x7f0a0d18;
    public static final int payment_method_image_view = 0x7f0a0d19;
    public static final int payment_method_name = 0x7f0a0d1a;
    public static final int payment_method_recycler_view = 0x7f0a0d1b;
    public static final int payment_method_title = 0x7f0a0d1c;
    public static final int payment_option_container = 0x7f0a0d1d;
    public static final int payment_options_container = 0x7f0a0d1e;
    public static final int payment_options_list = 0x7f0a0d1f;
    public static final int payment_subtitle;
    public static final int payment_subtitle1;
    public static final int payment_subtitle2;
    public static final int payment_success;
    public static final int payment_title;
    public static final int payments_action_disble_single_click = 0x7f0a0d25;
    public static final int payments_barrier = 0x7f0a0d26;
    public static final int payments_barrier2 = 0x7f0a0d27;
    public static final int payments_barrier3 = 0x7f0a0d28;
    public static final int payments_divider = 0x7f0a0d2a;
    public static final int payments_divider2 = 0x7f0a0d2b;
    public static final int payments_divider3 = 0x7f0a0d2c;
    public static final int payments_ncv = 0x7f0a0d2d;
    public static final int payments_no_content = 0x7f0a0d2e;
    public static final int pb_zalvorix = 0x7f0a0d32;
    public static final int pb_checkout_cart = 0x7f0a0d34;
    public static final int pb_circle = 0x7f0a0d35;
    public static final int percent = 0x7f0a0d3c;
    public static final int permission_dialog_header_icon = 0x7f0a0d3d;
    public static final int pg_failure;
    public static final int phone = 0x7f0a0d44;
    public static final int photoText = 0x7f0a0d52;
    public static final int photo_container = 0x7f0a0d53;
    public static final int photo_details_empty_icon = 0x7f0a0d55;
    public static final int photo_details_empty_text = 0x7f0a0d56;
    public static final int photo_details_full_progress_bar = 0x7f0a0d57;
    public static final int photo_details_full_progress_bar_container = 0x7f0a0d58;
    public static final int photo_details_header = 0x7f0a0d59;
    public static final int photo_details_header_icon_container = 0x7f0a0d5a;
    public static final int photo_details_image_info = 0x7f0a0d5b;
    public static final int photo_details_image_view = 0x7f0a0d5c;
    public static final int photo_details_left_icon = 0x7f0a0d5d;
    public static final int photo_details_no_content_view = 0x7f0a0d5e;
    public static final int photo_details_no_data_container = 0x7f0a0d5f;
    public static final int photo_details_no_internet_retry = 0x7f0a0d60;
    public static final int photo_details_progress_bar = 0x7f0a0d61;
    public static final int photo_details_progress_bar_container = 0x7f0a0d62;
    public static final int photo_details_root = 0x7f0a0d63;
    public static final int photo_details_uploader_image = 0x7f0a0d64;
    public static final int photo_details_verified_user_icon = 0x7f0a0d65;
    public static final int photo_details_view_pager = 0x7f0a0d66;
    public static final int photo_recycler_view;
    /**
     * photo_recylerview is spelled differently from photo_recycler_view just above and is its own
     * id with its own value. A lookup by one name does not find a view tagged with the other.
     */
    public static final int photo_recylerview = 0x7f0a0d6e;
    public static final int photo_toast_snippet = 0x7f0a0d6f;
    public static final int photos_container_parent = 0x7f0a0d70;
    public static final int photos_container_root = 0x7f0a0d71;
    public static final int photos_page_header = 0x7f0a0d72;
    public static final int photos_recyclerview = 0x7f0a0d73;
    public static final int pickup_details;
    public static final int pickup_details_container = 0x7f0a0d76;
    public static final int pickup_distance;
    public static final int pickup_distance_container;
    public static final int pickup_distance_icon_font;
    public static final int pickup_time;
    public static final int pickup_time_container;
    public static final int pickup_time_font = 0x7f0a0d7c;
    public static final int pickup_time_icon_font;
    public static final int piggy_image;
    public static final int piggy_top_row_container;
    public static final int piggy_top_row_image;
    public static final int piggy_top_row_text;
    public static final int pillButton;
    public static final int pillRv;
    public static final int pill_container_ll = 0x7f0a0d87;
    public static final int pill_text_container = 0x7f0a0d88;
    public static final int pin = 0x7f0a0d8a;
    /**
     * pinMapPin and pin_map_pin further down are separate fields despite naming the same words.
     * Only this one gets 0x7f0a0d8b here, so a view matched by one id is not matched by the other.
     */
    public static final int pinMapPin = 0x7f0a0d8b;
    public static final int pin_icon;
    public static final int pin_image_view;
    public static final int pin_image_view_background;
    public static final int pin_map_pin;
    public static final int pin_message_layout;
    public static final int pin_message_text_layout;
    public static final int pin_subtitle;
    public static final int pin_text_view = 0x7f0a0d95;
    public static final int pin_title;
    public static final int pip_bottom_view;
    public static final int pip_top_z_logo;
    public static final int placeOrderContainer;
    public static final int place_order_container;
    public static final int place_order_text;
    public static final int placeholder_image = 0x7f0a0d9c;
    public static final int plain = 0x7f0a0d9d;
    public static final int playButton;
    public static final int play_icon_container = 0x7f0a0da3;
    public static final int play_progress_bar = 0x7f0a0da4;
    public static final int playerView = 0x7f0a0da5;
    public static final int plus = 0x7f0a0da6;
    public static final int poi_layout;
    public static final int poi_layout_v2;
    public static final int poi_title_container;
    public static final int poi_title_lt;
    public static final int poi_title_pin = 0x7f0a0dab;
    public static final int poi_title_pin_v2 = 0x7f0a0dac;
    public static final int popup_icon = 0x7f0a0db4;
    public static final int popup_item_container;
    public static final int popup_message = 0x7f0a0db7;
    public static final int popup_rating;
    public static final int popup_subtitle1;
    public static final int popup_subtitle2;
    public static final int popup_subtitle3;
    public static final int popup_subtitle4;
    public static final int popup_title;
    public static final int position = 0x7f0a0dbe;
    public static final int positive_action;
    public static final int positive_button;
    public static final int positive_button_ll = 0x7f0a0dc1;
    public static final int postCommentTextView = 0x7f0a0dc4;
    public static final int postLayout;
    public static final int postOrderRV;
    public static final int powered_by_text = 0x7f0a0dc8;
    public static final int preTitle;
    public static final int prefixIcon;
    public static final int prefixSubtitle = 0x7f0a0dcc;
    public static final int prefix_icon_right_tv = 0x7f0a0dce;
    public static final int prefix_text = 0x7f0a0dcf;
    public static final int prevRatingLayout;
    /**
     * Each "_mock" entry has its own value, separate from the field of the same stem, so code
     * looking up the stem never returns the mock view. prevRatingLayout_mock is 0x7f0a0dd1, which
     * is not the value of prevRatingLayout. The same holds for previous_rating_tag_mock
     * (0x7f0a0dd6) and previous_rating_text_mock (0x7f0a0dd8).
     */
    public static final int prevRatingLayout_mock = 0x7f0a0dd1;
    public static final int preview_text;
    public static final int previous_customization_text;
    public static final int previous_rating_tag;
    public static final int previous_rating_tag_mock = 0x7f0a0dd6;
    public static final int previous_rating_text;
    public static final int previous_rating_text_mock = 0x7f0a0dd8;
    public static final int price;
    public static final int priceText = 0x7f0a0ddb;
    public static final int price_barrier = 0x7f0a0ddc;
    public static final int price_container;
    public static final int price_container_mock = 0x7f0a0dde;
    public static final int price_left_image;
    public static final int price_part = 0x7f0a0de0;
    public static final int primaryButton;
    /**
     * primary_button and primaryButton on the line above are distinct constants. Only
     * primary_button gets 0x7f0a0de2 here, so callers must use the name that matches the view's
     * tag.
     */
    public static final int primary_button = 0x7f0a0de2;
    public static final int proOfferView;
    public static final int pro_snippet_root_view = 0x7f0a0de5;
    public static final int proceed = 0x7f0a0de6;
    public static final int proceedWithoutSecuring = 0x7f0a0de8;
    public static final int proceedWithoutSecuringIcon = 0x7f0a0de9;
    public static final int proceed_button;
    public static final int processingPaymentContainer;
    public static final int processingPaymentText;
    public static final int product_action = 0x7f0a0ded;
    public static final int product_description = 0x7f0a0dee;
    public static final int product_name = 0x7f0a0def;
    public static final int product_price = 0x7f0a0df0;
    public static final int production = 0x7f0a0df1;
    public static final int profileImage;
    public static final int profile_container = 0x7f0a0df3;
    public static final int profile_image = 0x7f0a0df5;
    public static final int progAnimContainer;
    public static final int progAnimTitle;
    public static final int progress;
    public static final int progressBar;
    public static final int progressContainer;
    public static final int progressTimer = 0x7f0a0e00;
    public static final int progressTimerText = 0x7f0a0e01;
    public static final int progressView = 0x7f0a0e02;
    public static final int progress_bar;
    public static final int progress_bar_container;
    public static final int progress_bar_layout = 0x7f0a0e06;
    public static final int progress_bar_restaurant_header_pager_item = 0x7f0a0e07;
    public static final int progress_circular = 0x7f0a0e08;
    public static final int progress_container;
    public static final int progress_footer_view;
    public static final int progress_horizontal = 0x7f0a0e0b;
    public static final int progress_view;
    public static final int progress_view_filters = 0x7f0a0e0e;
    public static final int progressiveViewParent = 0x7f0a0e0f;
    public static final int promoCodeLayout;
    public static final int promo_action;
    public static final int promo_applied_label;
    public static final int promo_bottom_container;
    public static final int promo_bottom_container_separator = 0x7f0a0e14;
    public static final int promo_bottom_container_shimmer;
    public static final int promo_code;
    public static final int promo_code_bottom_separator = 0x7f0a0e17;
    public static final int promo_code_description;
    public static final int promo_code_top_separator;
    public static final int promo_container;
    public static final int promo_description = 0x7f0a0e1b;
    public static final int promo_edit_text;
    public static final int promo_group = 0x7f0a0e1d;
    public static final int promo_header;
    public static final int promo_header_subtitle;
    public static final int promo_header_tag;
    public static final int promo_header_title;
    public static final int promo_image;
    public static final int promo_recycler_view;
    public static final int promo_subtitle;
    public static final int promo_tag;
    public static final int promo_text = 0x7f0a0e26;
    public static final int promo_title;
    public static final int promo_vertical_subtitles;
    public static final int promo_wall_vertical_subtitles;
    public static final int promo_warning_txt = 0x7f0a0e2a;
    public static final int promocode_text = 0x7f0a0e2b;
    public static final int prompt_layout;
    public static final int prompt_subtitle;
    /**
     * prompt_layout, prompt_subtitle and prompt_title are declared here without a value on the
     * line. Their position in this list does not fix which number they hold.
     */
    public static final int prompt_title;
    public static final int provided_by_image = 0x7f0a0e2f;
    public static final int pt_custom_cta1 = 0x7f0a0e30;
    public static final int pt_custom_cta2 = 0x7f0a0e31;
    public static final int pt_custom_cta3 = 0x7f0a0e32;
    public static final int pt_open_app_btn = 0x7f0a0e33;
    public static final int pt_player_view = 0x7f0a0e34;
    public static final int pt_video_close = 0x7f0a0e35;
    public static final int pt_video_fullscreen_btn = 0x7f0a0e36;
    public static final int pt_video_fullscreen_icon = 0x7f0a0e37;
    public static final int purchaseAnimation;
    public static final int pure_veg_container;
    public static final int question = 0x7f0a0e3e;
    public static final int questionTitle = 0x7f0a0e3f;
    public static final int question_mark;
    public static final int questionsBarrier = 0x7f0a0e41;
    public static final int quickLinksRv = 0x7f0a0e42;
    public static final int quick_filter = 0x7f0a0e43;
    public static final int quick_links_header = 0x7f0a0e44;
    public static final int quit_button = 0x7f0a0e45;
    public static final int radial = 0x7f0a0e46;
    public static final int radio = 0x7f0a0e47;
    public static final int radioButton = 0x7f0a0e48;
    public static final int radioButtonBottomBarrier = 0x7f0a0e49;
    public static final int radioButtonTopBarrier = 0x7f0a0e4a;
    public static final int radio_button = 0x7f0a0e4b;
    public static final int radio_button_info_text_ll;
    public static final int radio_button_left;
    public static final int radio_button_prefix_image;
    public static final int radio_button_right;
    public static final int radio_button_subtitle;
    public static final int radio_button_tile;
    public static final int radio_container;
    public static final int radio_group;
    public static final int radiobutton = 0x7f0a0e54;
    public static final int rangeBarHeaderLabel;
    public static final int rangeBarHeaderTitle;
    public static final int rangeBarLayout;
    public static final int rate_button_container;
    public static final int rate_items_container = 0x7f0a0e5b;
    public static final int rate_items_container_2;
    public static final int rate_now_button;
    public static final int rated_view = 0x7f0a0e5f;
    public static final int rating;
    public static final int ratingBar;
    public static final int ratingBtn = 0x7f0a0e62;
    public static final int ratingContainer = 0x7f0a0e64;
    public static final int ratingIcon = 0x7f0a0e67;
    public static final int ratingLayout;
    public static final int ratingRooContainer = 0x7f0a0e6a;
    public static final int ratingSnippet;
    /**
     * ratingSnippet1 and ratingSnippet2 sit next to each other at 0x7f0a0e6c and 0x7f0a0e6d.
     * ratingSnippet and rating_snippet (0x7f0a0e96) are still other constants. The spelling with
     * or without the underscore decides which view is matched.
     */
    public static final int ratingSnippet1 = 0x7f0a0e6c;
    public static final int ratingSnippet2 = 0x7f0a0e6d;
    public static final int ratingStarItemFont = 0x7f0a0e6f;
    public static final int ratingStarItemSubtitle = 0x7f0a0e70;
    public static final int ratingStarItemTitle = 0x7f0a0e71;
    public static final int ratingSubtitle = 0x7f0a0e74;
    public static final int ratingSubtitleSeparator = 0x7f0a0e75;
    public static final int ratingText = 0x7f0a0e76;
    public static final int ratingView;
    public static final int ratingViewHorizontal;
    public static final int ratingViewId = 0x7f0a0e79;
    public static final int rating_bar;
    public static final int rating_block;
    /**
     * rating_chunk_1 through rating_chunk_5 hold consecutive values, 0x7f0a0e7c to 0x7f0a0e80,
     * because their names sort next to each other. The class itself does not guarantee this. Any
     * id whose name sorts between them would take a slot and break the run. Code that reaches
     * chunk n as rating_chunk_1 + (n - 1) works only while the run stays unbroken: for n = 3 that
     * gives 0x7f0a0e7e, which matches rating_chunk_3 today.
     */
    public static final int rating_chunk_1 = 0x7f0a0e7c;
    public static final int rating_chunk_2 = 0x7f0a0e7d;
    public static final int rating_chunk_3 = 0x7f0a0e7e;
    public static final int rating_chunk_4 = 0x7f0a0e7f;
    public static final int rating_chunk_5 = 0x7f0a0e80;
    public static final int rating_container;
    public static final int rating_container_dummy = 0x7f0a0e82;
    public static final int rating_detail_items_container;
    public static final int rating_layout;
    public static final int rating_layout_container = 0x7f0a0e86;
    public static final int rating_layout_dummy = 0x7f0a0e87;
    public static final int rating_ll = 0x7f0a0e88;
    public static final int rating_lyt = 0x7f0a0e8a;
    /**
     * The five rating_primary values run 0x7f0a0e8b to 0x7f0a0e8f. The five rating_secondary
     * values follow straight on, 0x7f0a0e90 to 0x7f0a0e94. That makes ten consecutive ids, but
     * only because of name ordering. Indexing across the two groups by arithmetic ties the code to
     * that ordering staying the same.
     */
    public static final int rating_primary_1 = 0x7f0a0e8b;
    public static final int rating_primary_2 = 0x7f0a0e8c;
    public static final int rating_primary_3 = 0x7f0a0e8d;
    public static final int rating_primary_4 = 0x7f0a0e8e;
    public static final int rating_primary_5 = 0x7f0a0e8f;
    public static final int rating_secondary_1 = 0x7f0a0e90;
    public static final int rating_secondary_2 = 0x7f0a0e91;
    public static final int rating_secondary_3 = 0x7f0a0e92;
    public static final int rating_secondary_4 = 0x7f0a0e93;
    public static final int rating_secondary_5 = 0x7f0a0e94;
    public static final int rating_selection_header = 0x7f0a0e95;
    public static final int rating_snippet = 0x7f0a0e96;
    public static final int rating_snippet_child_block = 0x7f0a0e97;
    public static final int rating_snippet_child_stars = 0x7f0a0e98;
    public static final int rating_snippet_child_tag = 0x7f0a0e99;
    public static final int rating_snippet_child_text = 0x7f0a0e9a;
    public static final int rating_snippet_item = 0x7f0a0e9b;
    public static final int rating_star_bar = 0x7f0a0e9c;
    public static final int rating_subtitle7_container = 0x7f0a0e9d;
    public static final int rating_tag = 0x7f0a0e9e;
    public static final int rating_text = 0x7f0a0e9f;
    public static final int rating_title;
    public static final int rating_trailing_block;
    public static final int rating_value = 0x7f0a0ea2;
    public static final int rating_view;
    public static final int reOrderIcon = 0x7f0a0ea5;
    public static final int read_circle = 0x7f0a0ea6;
    public static final int read_icon = 0x7f0a0ea7;
    public static final int read_progress_bar = 0x7f0a0ea8;
    public static final int read_status_icon = 0x7f0a0ea9;
    public static final int read_status_text = 0x7f0a0eaa;
    public static final int read_status_timestamp = 0x7f0a0eab;
    public static final int read_time = 0x7f0a0eac;
    public static final int recommended_dish_final_unit_price;
    public static final int recommended_dish_original_price;
    public static final int recommended_search_flexboxlayout = 0x7f0a0eb0;
    public static final int recommended_search_tv = 0x7f0a0eb1;
    public static final int recommended_search_vh = 0x7f0a0eb2;
    public static final int recordLayout = 0x7f0a0eb3;
    public static final int recordLayout_mic_icon = 0x7f0a0eb4;
    public static final int record_button;
    public static final int record_button_left_icon = 0x7f0a0eb6;
    public static final int record_button_right_icon = 0x7f0a0eb7;
    public static final int record_button_text = 0x7f0a0eb8;
    public static final int record_container = 0x7f0a0eb9;
    public static final int record_help_text = 0x7f0a0eba;
    public static final int record_length = 0x7f0a0ebb;
    public static final int recording_time = 0x7f0a0ebc;
    public static final int rectangle = 0x7f0a0ebd;
    public static final int rectangle1 = 0x7f0a0ebe;
    public static final int rectangle2 = 0x7f0a0ebf;
    public static final int rectangles = 0x7f0a0ec0;
    /**
     * recycleView, recyclerView, recycler_view and recyclerViewItems are four separate ids. A view
     * tagged with one is not found by a lookup on another, so each layout and its code must agree
     * on the exact name.
     */
    public static final int recycleView;
    public static final int recyclerView;
    public static final int recyclerViewItems = 0x7f0a0ec4;
    public static final int recycler_view;
    public static final int recycler_view_container = 0x7f0a0ec7;
    public static final int recycler_view_layout;
    public static final int referralButtonLayout = 0x7f0a0eca;
    public static final int referralCodeTV = 0x7f0a0ecb;
    public static final int referralFragmentNitroOverlay;
    public static final int referralImage = 0x7f0a0ecd;
    public static final int referralSubtitle = 0x7f0a0ece;
    public static final int referralTitle = 0x7f0a0ecf;
    public static final int referral_no_data;
    public static final int referral_progress_container;
    public static final int refreshLoader;
    public static final int refreshLoaderBgView;
    public static final int refreshLoaderView;
    public static final int refreshProgressContainer;
    public static final int refresh_button = 0x7f0a0ed7;
    public static final int refresh_loader = 0x7f0a0ed8;
    public static final int refund_on_card_button;
    public static final int refund_on_card_subtitle;
    public static final int refund_subtitle;
    public static final int refund_timeline_container;
    public static final int refund_title;
    public static final int regular = 0x7f0a0ede;
    public static final int rel_lyt = 0x7f0a0edf;
    public static final int relative_layout = 0x7f0a0ee0;
    /**
     * Every name in this block starts with "renamed". It sorts after "rel_" and "relative_" and
     * before the rest of the "ren" names, which is why these values continue on from 0x7f0a0ee3.
     * Dropping or changing the prefix would move a name elsewhere in the sort order, and its value
     * would no longer sit in this run.
     */
    public static final int renamedCyleLorBankLogo = 0x7f0a0ee3;
    public static final int renamedCyleLorBankMessage = 0x7f0a0ee4;
    public static final int renamedCyleLorConfirm = 0x7f0a0ee5;
    public static final int renamedCyleLorField = 0x7f0a0ee6;
    public static final int renamedCyleLorMessage = 0x7f0a0ee7;
    public static final int renamedCyleLorResend = 0x7f0a0ee8;
    public static final int renamedCyleLorTime = 0x7f0a0ee9;
    public static final int renamedacc_expiry = 0x7f0a0eea;
    public static final int renamedacc_name = 0x7f0a0eeb;
    public static final int renamedacc_name_title = 0x7f0a0eec;
    public static final int renamedacc_number = 0x7f0a0eed;
    public static final int renamedacc_number_title = 0x7f0a0eee;
    public static final int renamedaction_delete_card = 0x7f0a0eef;
    public static final int renamedaction_recharge_wallet = 0x7f0a0ef0;
    public static final int renamedaction_remove_bank = 0x7f0a0ef1;
    public static final int renamedaction_remove_upi_option = 0x7f0a0ef2;
    public static final int renamedaction_remove_user_acc_detail = 0x7f0a0ef3;
    public static final int renamedaction_remove_wallet = 0x7f0a0ef4;
    public static final int renamedaction_rename_card = 0x7f0a0ef5;
    public static final int renamedamount = 0x7f0a0ef6;
    public static final int renamedbank_image = 0x7f0a0ef7;
    public static final int renamedbutton_pay = 0x7f0a0ef8;
    public static final int renamedbutton_submit = 0x7f0a0ef9;
    public static final int renamedcheck_label_save_card = 0x7f0a0efa;
    public static final int renamedcontainer = 0x7f0a0efb;
    public static final int renamedcontinue_button = 0x7f0a0efc;
    public static final int renamedcopy_button = 0x7f0a0efd;
    public static final int renamedcredits_amount = 0x7f0a0efe;
    public static final int renamedcustom_button = 0x7f0a0eff;
    public static final int renameddata_container = 0x7f0a0f00;
    public static final int renameddate_textview = 0x7f0a0f01;
}
