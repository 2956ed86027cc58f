/*
 * Maps string-resource names to fixed int identifiers, one public static final field per entry, so
 * other code can refer to a string by a named constant instead of a literal number. The class
 * holds no mutable state and has no methods, so there is no call order to respect. Names run in
 * ASCII order, and the values rise with them from the first field to the last, but they are not
 * contiguous throughout. Each field is a compile-time constant, so Java copies its value into
 * every class that reads it, and a changed value only reaches callers that are recompiled.
 */
package payments.zomato.paymentkit;

/**
 * The class is final and has only static members, so subclassing or creating an instance gains
 * nothing; every field is read through the class name.
 */
public final class R$string {
  /**
   * The abc_ entries run from 0x7f11002d to 0x7f110047 with no gaps, 27 fields in all, so each
   * step down this group adds one; for example abc_action_bar_up_description is 0x7f11002d + 1 =
   * 0x7f11002e.
   */
  public static final int abc_action_bar_home_description = 0x7f11002d;

  public static final int abc_action_bar_up_description = 0x7f11002e;

  public static final int abc_action_menu_overflow_description = 0x7f11002f;

  public static final int abc_action_mode_done = 0x7f110030;

  public static final int abc_activity_chooser_view_see_all = 0x7f110031;

  public static final int abc_activitychooserview_choose_application = 0x7f110032;

  public static final int abc_capital_off = 0x7f110033;

  public static final int abc_capital_on = 0x7f110034;

  public static final int abc_menu_alt_shortcut_label = 0x7f110035;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110036;

  public static final int abc_menu_delete_shortcut_label = 0x7f110037;

  public static final int abc_menu_enter_shortcut_label = 0x7f110038;

  public static final int abc_menu_function_shortcut_label = 0x7f110039;

  public static final int abc_menu_meta_shortcut_label = 0x7f11003a;

  public static final int abc_menu_shift_shortcut_label = 0x7f11003b;

  public static final int abc_menu_space_shortcut_label = 0x7f11003c;

  public static final int abc_menu_sym_shortcut_label = 0x7f11003d;

  public static final int abc_prepend_shortcut_label = 0x7f11003e;

  public static final int abc_search_hint = 0x7f11003f;

  public static final int abc_searchview_description_clear = 0x7f110040;

  public static final int abc_searchview_description_query = 0x7f110041;

  public static final int abc_searchview_description_search = 0x7f110042;

  public static final int abc_searchview_description_submit = 0x7f110043;

  public static final int abc_searchview_description_voice = 0x7f110044;

  public static final int abc_shareactionprovider_share_with = 0x7f110045;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110046;

  public static final int abc_toolbar_collapse_description = 0x7f110047;

  /**
   * After abc_toolbar_collapse_description at 0x7f110047 the next value jumps to 0x7f11011b, so
   * code must not derive one identifier from another by adding an offset; each string has to be
   * read through its own field.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f11011b;

  public static final int bottom_sheet_behavior = 0x7f110193;

  public static final int character_counter_content_description = 0x7f1101ca;

  public static final int character_counter_pattern = 0x7f1101cb;

  /**
   * The common_ entries are consecutive from 0x7f11021c to 0x7f11022d, 18 fields. The short and
   * long sign-in button variants below are separate fields with distinct values, so choosing one
   * never yields the other.
   */
  public static final int common_google_play_services_enable_button = 0x7f11021c;

  public static final int common_google_play_services_enable_text = 0x7f11021d;

  public static final int common_google_play_services_enable_title = 0x7f11021e;

  public static final int common_google_play_services_install_button = 0x7f11021f;

  public static final int common_google_play_services_install_text = 0x7f110220;

  public static final int common_google_play_services_install_title = 0x7f110221;

  public static final int common_google_play_services_notification_channel_name = 0x7f110222;

  public static final int common_google_play_services_notification_ticker = 0x7f110223;

  public static final int common_google_play_services_unknown_issue = 0x7f110224;

  public static final int common_google_play_services_unsupported_text = 0x7f110225;

  public static final int common_google_play_services_update_button = 0x7f110226;

  public static final int common_google_play_services_update_text = 0x7f110227;

  public static final int common_google_play_services_update_title = 0x7f110228;

  public static final int common_google_play_services_updating_text = 0x7f110229;

  public static final int common_google_play_services_wear_update_text = 0x7f11022a;

  public static final int common_open_on_phone = 0x7f11022b;

  public static final int common_signin_button_text = 0x7f11022c;

  public static final int common_signin_button_text_long = 0x7f11022d;

  /**
   * Only identifiers live in this class, and no text is stored here. Changing what a string such
   * as fab_transformation_scrim_behavior says therefore never touches this file, whereas renaming
   * or removing a field breaks every reference to it at compile time.
   */
  public static final int fab_transformation_scrim_behavior = 0x7f110380;

  public static final int fab_transformation_sheet_behavior = 0x7f110381;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1103f8;

  public static final int icon_font_left_triangle_small = 0x7f110515;

  public static final int mtrl_chip_close_icon_content_description = 0x7f11086b;

  public static final int password_toggle_content_description = 0x7f110a4f;

  public static final int paste = 0x7f110a51;

  public static final int path_password_eye = 0x7f110a54;

  public static final int path_password_eye_mask_strike_through = 0x7f110a55;

  public static final int path_password_eye_mask_visible = 0x7f110a56;

  public static final int path_password_strike_through = 0x7f110a57;

  /**
   * Ordering is by characters, not by amount: payments_100 is 0x7f110adb, payments_1000 is
   * 0x7f110adc, payments_2000 is 0x7f110add and payments_500 is 0x7f110ade. The order of these ids
   * therefore says nothing about the amounts the names mention.
   */
  public static final int payments_100 = 0x7f110adb;

  public static final int payments_1000 = 0x7f110adc;

  public static final int payments_2000 = 0x7f110add;

  public static final int payments_500 = 0x7f110ade;

  /**
   * payments_TnC sorts after payments_500 and before payments_all_banks because, in ASCII, digits
   * come before capitals and capitals come before lowercase letters. That is why this mixed-case
   * name sits here.
   */
  public static final int payments_TnC = 0x7f110adf;

  /**
   * From payments_all_banks onward the payments_ values skip numbers, for example from 0x7f110adf
   * to 0x7f110ae9. Neighbouring fields are not one apart.
   */
  public static final int payments_all_banks = 0x7f110ae9;

  public static final int payments_balance = 0x7f110aea;

  public static final int payments_bank_page_title = 0x7f110aeb;

  public static final int payments_change = 0x7f110af1;

  public static final int payments_change_payment_method = 0x7f110af2;

  public static final int payments_country_image = 0x7f110af5;

  public static final int payments_credit_limit = 0x7f110af7;

  public static final int payments_credit_line_signup_subtitle = 0x7f110af8;

  public static final int payments_cvv = 0x7f110af9;

  public static final int payments_disable_single_click_payments = 0x7f110afa;

  public static final int payments_enter_amount_hint = 0x7f110afe;

  public static final int payments_enter_cvv = 0x7f110aff;

  public static final int payments_enter_cvv_of_card = 0x7f110b00;

  public static final int payments_error_message = 0x7f110b01;

  public static final int payments_failed_to_add_upi_id = 0x7f110b03;

  public static final int payments_failed_to_remove_card = 0x7f110b04;

  public static final int payments_failed_to_remove_vpa = 0x7f110b05;

  public static final int payments_failed_to_remove_wallet = 0x7f110b06;

  public static final int payments_generic_error_message = 0x7f110b07;

  public static final int payments_how_it_works = 0x7f110b08;

  public static final int payments_icon_cross_filled = 0x7f110b09;

  public static final int payments_icon_font_3_dot_vertical = 0x7f110b0a;

  public static final int payments_icon_font_back = 0x7f110b0b;

  public static final int payments_icon_font_calender = 0x7f110b0c;

  public static final int payments_icon_font_check_circle = 0x7f110b0d;

  public static final int payments_icon_font_check_circle_fill = 0x7f110b0e;

  public static final int payments_icon_font_chevron_down_large = 0x7f110b0f;

  public static final int payments_icon_font_chevron_left_large = 0x7f110b10;

  public static final int payments_icon_font_chevron_right_large = 0x7f110b11;

  public static final int payments_icon_font_chevron_up_circle = 0x7f110b12;

  public static final int payments_icon_font_chevron_up_large = 0x7f110b13;

  public static final int payments_icon_font_cross = 0x7f110b14;

  public static final int payments_icon_font_cross_circle_fill = 0x7f110b15;

  public static final int payments_icon_font_exclamation_circle = 0x7f110b16;

  public static final int payments_icon_font_info = 0x7f110b17;

  public static final int payments_icon_font_plus = 0x7f110b18;

  public static final int payments_icon_offer_discount = 0x7f110b19;

  public static final int payments_icon_thick_down = 0x7f110b1a;

  public static final int payments_icon_thick_up = 0x7f110b1b;

  public static final int payments_introducing = 0x7f110b1c;

  public static final int payments_manage_payment_methods_title = 0x7f110b23;

  /**
   * payments_no (0x7f110b2a) and payments_yes (0x7f110b3f) are separate from renamedno
   * (0x7f110c3a) and renamedyes (0x7f110c8c). Because the values differ, a comparison against one
   * of them never matches the other, even where the names look alike.
   */
  public static final int payments_no = 0x7f110b2a;

  public static final int payments_no_interest_message = 0x7f110b2b;

  public static final int payments_pay_later_instructions = 0x7f110b2d;

  public static final int payments_payment_method = 0x7f110b2e;

  public static final int payments_popular_banks = 0x7f110b30;

  public static final int payments_proceed = 0x7f110b31;

  public static final int payments_recharge_wallet = 0x7f110b32;

  public static final int payments_search_bank_hint = 0x7f110b35;

  public static final int payments_select_payment_method_title = 0x7f110b36;

  public static final int payments_settle_dues_message = 0x7f110b37;

  public static final int payments_sign_up = 0x7f110b38;

  public static final int payments_try_again = 0x7f110b3a;

  public static final int payments_use_adcb_touchpoints = 0x7f110b3b;

  public static final int payments_yes = 0x7f110b3f;

  public static final int payments_zomato_pay_later = 0x7f110b41;

  /**
   * From renamedadd at 0x7f110c14 through renamedzicon_unselected_radio_button at 0x7f110c91, each
   * renamed-prefixed field takes the next value, 126 entries in all. Since these numbers are
   * inlined at compile time, any change within this run leaves previously compiled callers holding
   * the old values.
   */
  public static final int renamedadd = 0x7f110c14;

  public static final int renamedadd_payment_method = 0x7f110c15;

  public static final int renamedadd_photo = 0x7f110c16;

  public static final int renamedcard_name_empty_error = 0x7f110c17;

  public static final int renameddata_kit_try_again = 0x7f110c18;

  public static final int renameddetermine_location_wait = 0x7f110c19;

  public static final int renamedemptycases_no_internet = 0x7f110c1a;

  public static final int renamederr_occurred = 0x7f110c1b;

  public static final int renamederror_message = 0x7f110c1c;

  public static final int renamederror_try_again = 0x7f110c1d;

  public static final int renamediconfont_cross = 0x7f110c1e;

  public static final int renamediconfont_eye_views = 0x7f110c1f;

  public static final int renamediconfont_follow = 0x7f110c20;

  public static final int renamediconfont_followed = 0x7f110c21;

  public static final int renamediconfont_hamburger_menu_active_thick = 0x7f110c22;

  public static final int renamediconfont_hamburger_menu_thick = 0x7f110c23;

  public static final int renamediconfont_material_plus = 0x7f110c24;

  public static final int renamediconfont_navbar_bookmark_filled_thick = 0x7f110c25;

  public static final int renamediconfont_navbar_bookmark_thick = 0x7f110c26;

  public static final int renamediconfont_proceed = 0x7f110c27;

  public static final int renamediconfont_search = 0x7f110c28;

  public static final int renamediconfont_selected_checkbox = 0x7f110c29;

  public static final int renamediconfont_thick_down = 0x7f110c2a;

  public static final int renamediconfont_three_dots_vertical = 0x7f110c2b;

  public static final int renamediconfont_tick = 0x7f110c2c;

  public static final int renamediconfont_unselected_checkbox = 0x7f110c2d;

  public static final int renamedminimum_amount_message = 0x7f110c2e;

  public static final int renamednative_otp_authenticate_payment = 0x7f110c2f;

  public static final int renamednative_otp_complete_bank_link = 0x7f110c30;

  public static final int renamednative_otp_complete_bank_message = 0x7f110c31;

  public static final int renamednative_otp_confirm = 0x7f110c32;

  public static final int renamednative_otp_page_title = 0x7f110c33;

  public static final int renamednative_otp_resend_sms = 0x7f110c34;

  public static final int renamedncv_add_review = 0x7f110c35;

  public static final int renamedncv_no_current_user_photos = 0x7f110c36;

  public static final int renamedncv_no_current_user_reviews = 0x7f110c37;

  public static final int renamedncv_no_user_photos = 0x7f110c38;

  public static final int renamedncv_no_user_reviews = 0x7f110c39;

  /**
   * renamedno, renamedok and renamedyes are plain single-word entries inside the same consecutive
   * run, so their values follow from their alphabetical position rather than from any grouping by
   * meaning.
   */
  public static final int renamedno = 0x7f110c3a;

  public static final int renamednothing_here_yet = 0x7f110c3b;

  public static final int renamedok = 0x7f110c3c;

  public static final int renamedorder_delete_card = 0x7f110c3d;

  public static final int renamedorder_menu_empty_state_message = 0x7f110c3e;

  public static final int renamedorder_remove_account = 0x7f110c3f;

  public static final int renamedorder_remove_upi_option = 0x7f110c40;

  public static final int renamedorder_remove_upi_vpa = 0x7f110c41;

  public static final int renamedorder_rename_payment_method = 0x7f110c42;

  public static final int renamedorder_tap_to_copy = 0x7f110c43;

  public static final int renamedpayment = 0x7f110c44;

  public static final int renamedpayment_cancel_transaction = 0x7f110c45;

  public static final int renamedpayment_card_verification = 0x7f110c46;

  public static final int renamedpayment_credits_history = 0x7f110c47;

  public static final int renamedpayment_enter_otp_to_proceed = 0x7f110c48;

  public static final int renamedpayment_max_recharge_amount = 0x7f110c49;

  public static final int renamedpayment_min_recharge_amount = 0x7f110c4a;

  public static final int renamedpayment_proceed_to_add_money = 0x7f110c4b;

  /**
   * renamedpayment_recharge_100 through _500 take 0x7f110c4c to 0x7f110c4f in the same character
   * order as payments_100 to payments_500. Their values differ from those earlier fields, so the
   * two sets are not interchangeable in comparisons.
   */
  public static final int renamedpayment_recharge_100 = 0x7f110c4c;

  public static final int renamedpayment_recharge_1000 = 0x7f110c4d;

  public static final int renamedpayment_recharge_2000 = 0x7f110c4e;

  public static final int renamedpayment_recharge_500 = 0x7f110c4f;

  public static final int renamedpayment_resend_code = 0x7f110c50;

  public static final int renamedpayment_retry_in = 0x7f110c51;

  public static final int renamedpayment_today = 0x7f110c52;

  public static final int renamedpayment_transaction_cancelled = 0x7f110c53;

  public static final int renamedpayment_verification_code_wallet = 0x7f110c54;

  public static final int renamedpayment_wallet = 0x7f110c55;

  public static final int renamedpayment_wallet_continue = 0x7f110c56;

  public static final int renamedpayment_wallet_email_hint = 0x7f110c57;

  public static final int renamedpayment_wallet_mobile_number_hint = 0x7f110c58;

  public static final int renamedpayment_wallet_payment = 0x7f110c59;

  public static final int renamedpayment_wallet_recharge = 0x7f110c5a;

  public static final int renamedpayment_want_more_credits = 0x7f110c5b;

  public static final int renamedpayment_we_accept_cards = 0x7f110c5c;

  public static final int renamedpayment_zomato_credits = 0x7f110c5d;

  public static final int renamedpayment_zomato_credits_only = 0x7f110c5e;

  public static final int renamedpayments_account_header_title = 0x7f110c5f;

  public static final int renamedpayments_account_name = 0x7f110c60;

  public static final int renamedpayments_account_number = 0x7f110c61;

  public static final int renamedpayments_add_a_card = 0x7f110c62;

  public static final int renamedpayments_add_card = 0x7f110c63;

  public static final int renamedpayments_add_card_security = 0x7f110c64;

  public static final int renamedpayments_bank_transfer_instruction = 0x7f110c65;

  public static final int renamedpayments_card_name = 0x7f110c66;

  public static final int renamedpayments_card_not_supported = 0x7f110c67;

  public static final int renamedpayments_card_number = 0x7f110c68;

  public static final int renamedpayments_copied_account_number = 0x7f110c69;

  public static final int renamedpayments_credit_balance = 0x7f110c6a;

  public static final int renamedpayments_earn_credits_by_referring = 0x7f110c6b;

  public static final int renamedpayments_edit_card = 0x7f110c6c;

  public static final int renamedpayments_expiry_date = 0x7f110c6d;

  public static final int renamedpayments_invalid_card_number = 0x7f110c6e;

  public static final int renamedpayments_invalid_cvv = 0x7f110c6f;

  public static final int renamedpayments_invalid_expiry_date = 0x7f110c70;

  public static final int renamedpayments_link_account_header_subtitle = 0x7f110c71;

  public static final int renamedpayments_link_wallet_email_error = 0x7f110c72;

  public static final int renamedpayments_link_wallet_header_subtitle = 0x7f110c73;

  public static final int renamedpayments_name_on_card = 0x7f110c74;

  public static final int renamedpayments_name_your_card = 0x7f110c75;

  public static final int renamedpayments_nickname_business = 0x7f110c76;

  public static final int renamedpayments_nickname_for_card = 0x7f110c77;

  public static final int renamedpayments_nickname_hint_text = 0x7f110c78;

  public static final int renamedpayments_nickname_other = 0x7f110c79;

  public static final int renamedpayments_nickname_personal = 0x7f110c7a;

  public static final int renamedpayments_save_card_details_securely = 0x7f110c7b;

  public static final int renamedpayments_transfer = 0x7f110c7c;

  public static final int renamedpayments_verification_prompt = 0x7f110c7d;

  public static final int renamedpayments_wallet_header_title = 0x7f110c7e;

  public static final int renamedpayments_zomato_credits_as_cash = 0x7f110c7f;

  /**
   * renamedrecharge_wallet (0x7f110c80) and payments_recharge_wallet (0x7f110b32) are distinct ids
   * despite their similar names.
   */
  public static final int renamedrecharge_wallet = 0x7f110c80;

  public static final int renamedremove_bank = 0x7f110c81;

  public static final int renamedremove_wallet = 0x7f110c82;

  public static final int renamedsubmit = 0x7f110c83;

  public static final int renamedthumb_up_empty = 0x7f110c84;

  public static final int renamedthumb_up_filled = 0x7f110c85;

  public static final int renamedvpa_footer_message = 0x7f110c86;

  public static final int renamedvpa_link_message = 0x7f110c87;

  public static final int renamedvpa_text_field_hint = 0x7f110c88;

  public static final int renamedvpa_verification_footer_message = 0x7f110c89;

  public static final int renamedvpa_verification_message = 0x7f110c8a;

  public static final int renamedvpa_verification_timer_message = 0x7f110c8b;

  public static final int renamedyes = 0x7f110c8c;

  public static final int renamedzicon_android_back_icon = 0x7f110c8d;

  public static final int renamedzicon_cross_fill = 0x7f110c8e;

  public static final int renamedzicon_down_arrow = 0x7f110c8f;

  public static final int renamedzicon_selected_radio_button = 0x7f110c90;

  public static final int renamedzicon_unselected_radio_button = 0x7f110c91;

  /**
   * After the renamed run the values jump again, from 0x7f110c91 to 0x7f110d02, and keep rising
   * through the last three fields.
   */
  public static final int search_menu_title = 0x7f110d02;

  public static final int status_bar_notification_info_overflow = 0x7f110daa;

  /**
   * wallet_buy_button_place_holder holds the largest value in the class, 0x7f110e96. Like every
   * field here it is a constant variable, so it can serve as a case label in a switch over string
   * ids.
   */
  public static final int wallet_buy_button_place_holder = 0x7f110e96;
}
