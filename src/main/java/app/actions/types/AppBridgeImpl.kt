/*
 * Implements BridgeHost as one stateless singleton that forwards each request to an app helper:
 * strings from resources, boolean flags in PrefsHelper, deeplinks through ActivityUtils, analytics
 * events and crash logs. Its two lookup tables, getType2 for layout types and resolveType for
 * action types, turn a type string from JSON into the Type of one of this package's TypeToken
 * subclasses; that Type, passed with getGson() to Gson.fromJson, parses the payload into the
 * matching data class. Strings missing from a table give null rather than an error, so callers
 * must check for it. resolveText rewrites image URLs using a MapModel's viewport size.
 */
package app.actions.types

import android.content.Context
import android.view.View
import app.auth.social.ListUtils
import app.http.GsonHelper
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.utils.ActivityUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.interfaces.MapModel
import app.bridge.TrackingHandler
import app.ui.json.helper.BridgeHost
import app.core.ui.kit.touchfx.ZTouchFxActionManager
import app.core.ui.kit.tracking.ManualTrackingData
import app.sdk.util.SessionPrefs
import app.tracking.analytics.AnalyticsTracker
import app.actions.api.OrderUtils
import app.analytics.AnalyticsEvent
import com.google.gson.Gson
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.lang.reflect.Type
import java.util.Locale

/**
 * Being an object, one instance serves every caller; it declares no fields, so calls cannot affect
 * one another through it.
 */
object AppBridgeImpl : BridgeHost {
    /**
     * Reads a string through ResourceUtils by a literal resource id; getRegion, getDeviceId and
     * getSessionId below do the same with the next three ids, so each value is whatever string
     * those ids hold in the built resources.
     */
    override fun getToken(): String {
        return ResourceUtils.getString(2131824124)
    }

    override fun getRegion(): String {
        return ResourceUtils.getString(2131824125)
    }

    override fun getDeviceId(): String {
        return ResourceUtils.getString(2131824126)
    }

    override fun getSessionId(): String {
        return ResourceUtils.getString(2131824127)
    }

    override fun getLocale(): String {
        return ResourceUtils.getString(R.string.something_went_wrong_generic)
    }

    override fun getRetryText(): String {
        return ResourceUtils.getString(R.string.retry)
    }

    /**
     * Passes the link to ActivityUtils.openDeeplink unchanged, with null as the third argument;
     * nothing here checks or parses the link.
     */
    override fun openLink(context: Context, link: String) {
        ActivityUtils.openDeeplink(context, link, null)
    }

    /**
     * key may be null here, although getFlag takes a non-null key; what a null key does is left to
     * PrefsHelper.
     */
    override fun setFlag(key: String?, value: Boolean) {
        PrefsHelper.putBoolean(key, value)
    }

    /**
     * def is forwarded to PrefsHelper.getBoolean; reads and writes meet only when setFlag and
     * getFlag use the same key string.
     */
    override fun getFlag(key: String, def: Boolean): Boolean {
        return PrefsHelper.getBoolean(key, def)
    }

    /**
     * Takes the language of Locale.getDefault(), so a device whose default locale is en_US yields
     * "en"; the result follows any runtime change of the default locale.
     */
    override fun getCity(): String {
        val locale = Locale.getDefault()
        return locale.language
    }

    override fun getUserId(): String {
        return "var1"
    }

    override fun setName(s: String) {
        // No-op
    }

    override fun getTracker(): TrackingHandler {
        return AnalyticsTracker.instance
    }

    /**
     * cause.cause reaches the crash logger when present; otherwise the exception itself is
     * forwarded.
     */
    override fun logError(cause: Exception) {
        // Only one level is unwrapped: a cause's own cause is not followed, and when a cause
        // exists the outer exception's message and stack are not sent.
        ZCrashLogger.logException(cause.cause ?: cause)
    }

    override fun getAnimationData(): AnimationData? {
        val bookmarkAnimAndConfigData = SessionPrefs.getBookmarkAnimConfig()
        // The safe calls make both a missing stored config and a config without animationData
        // return null, so callers must handle null.
        return bookmarkAnimAndConfigData?.animationData
    }

    override fun track(resId: String, url: String, videoIndex: String?, position: Int) {
        // Every call logs under the same event name; resId, url and videoIndex pass through as
        // given, while position is first converted by ManualTrackingData.formatPosition.
        ManualTrackingData.trackEvent("sneak_peek_impression", resId, url, videoIndex, ManualTrackingData.formatPosition(position))
    }

    /**
     * Builds and sends exactly one event per call; an empty vars list still sends an event that
     * carries only ename.
     */
    override fun setValues(ename: String, vars: List<String>) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = ename
        // The first five values go into fixed slots, the rest are set by index
        vars.forEachIndexed { index, value ->
            when (index) {
                // Example: for vars [a, b, c, d, e, f, g], a to e fill var1 to var5, then
                // setVar(5, f) and setVar(6, g) run with the zero-based list index.
                0 -> builder.var1 = value
                1 -> builder.var2 = value
                2 -> builder.var3 = value
                3 -> builder.var4 = value
                4 -> builder.var5 = value
                else -> builder.setVar(index, value)
            }
        }
        // send runs once after the loop, so every value is set before the event leaves; calling it
        // inside the loop would emit partial events.
        builder.send()
    }

    override fun attachView(view: View?) {
        // Every call uses the same fixed animation arguments; getInstance receives null and a null
        // view is passed on as is, so their handling lies with ZTouchFxActionManager.
        ZTouchFxActionManager.getInstance(null).playTouchAnimation(view, 100L, 0.7f, 0.2f, 0.1f)
    }

    /**
     * Returns GsonHelper's instance, so parsing with the Types from getType2 or resolveType uses
     * whatever adapters that helper configures.
     */
    override fun getGson(): Gson {
        return GsonHelper.getGson()
    }

    /**
     * Returns a literal constant; unlike getAppVersion, it does not ask the package manager.
     */
    override fun getVersionCode(): Int {
        return 2130903044
    }

    /**
     * Maps a snippet layout type to the Type of its data; null or any unlisted string reaches else
     * and yields null. Each hit builds a fresh TypeToken subclass only to read its Type.
     */
    override fun getType2(layoutType: String?): Type? {
        // "feed_snippet_type_10" and "feed_snippet_type_8" share HorizontalButtonsSnippetType,
        // while "feed_snippet_type_1" and "res_unrated_orders_snippet" give
        // SnippetItemListResponse types, so those two parse into a list wrapper rather than one
        // item.
        return when (layoutType) {
            "feed_post_type_1" -> FeedPostType().getType()
            "instruction_snippet_type_1" -> InstructionSnippetType1Type().getType()
            "feed_snippet_type_1" -> FeedSnippetType1ListType().getType()
            "timeline_type_2" -> TimelineType2Type().getType()
            "res_unrated_orders_snippet" -> DeliveryOrderItemListType().getType()
            "feed_snippet_type_10", "feed_snippet_type_8" -> HorizontalButtonsSnippetType().getType()
            "feed_snippet_type_11" -> FeedSnippetType11Type().getType()
            "feed_snippet_type_12" -> FeedSnippetType12Type().getType()
            "feed_snippet_type_3" -> FeedSnippetType3Type().getType()
            "feed_snippet_type_4" -> FeedSnippetType4Type().getType()
            "feed_snippet_type_5" -> HorizontalTagsSnippetType().getType()
            "feed_snippet_type_6" -> TruncatedTextSnippetType().getType()
            "feed_snippet_type_7" -> ImageCollageSnippetType().getType()
            "feed_snippet_type_9" -> FeedSnippetType9Type().getType()
            else -> null
        }
    }

    /**
     * Rewrites text only when obj and text are non-null, text is non-empty and neither viewport
     * dimension equals Integer.MIN_VALUE, which this check treats as unset; in every other case
     * text is returned as passed, null included.
     */
    override fun resolveText(text: String?, obj: MapModel?): String? {
        // Shadows the parameter with a var so the two rewrite steps can reassign it.
        var text = text
        if (obj != null && text != null && !text.isEmpty() && obj.getViewportWidth() != Integer.MIN_VALUE && obj.getViewportHeight() != Integer.MIN_VALUE) {
            // Size params are appended first, so the crop removal below works on the already
            // extended text.
            text = OrderUtils.appendImageParams(text, obj.getViewportHeight(), obj.getViewportWidth())
            if (obj.dropCropParams()) {
                // Runs only when obj.dropCropParams() is true; otherwise any crop parameters in
                // the text are kept.
                text = ListUtils.removeCropParams(text)
            }
        }
        return text
    }

    /**
     * Maps an action type string to the Type of its payload; matching is exact and case-sensitive,
     * and unknown strings give null. Because when stops at the first match, a key written in two
     * branches would only ever reach the first.
     */
    override fun resolveType(type: String): Type? {
        // Several keys share one token, e.g. "like", "unlike", "follow_user" and "unfollow_user"
        // all give FeedLikeFollowType, and distinct tokens can wrap one class:
        // ChangeSchedulingSlotType, ClearSchedulingSlotType, TimeSlotSelectorType and
        // ApiCallOnTapType all yield ApiCallActionData. "open_offer_wall", "remove_cart_promo" and
        // "save_quick_links" map to Any? tokens, so Gson parses them into untyped maps, lists or
        // primitives.
        return when (type) {
            "remove_bookmark" -> RemoveBookmarkType().getType()
            "show_custom_error_state" -> ShowCustomErrorStateType().getType()
            "open_location_page" -> OpenLocationPageType().getType()
            "next_page_data_bank_offer" -> NextPageDataBankOfferType().getType()
            "post_order_review" -> PostOrderReviewType().getType()
            "edition" -> EditionType().getType()
            "save_quick_links" -> SaveQuickLinksType().getType()
            "custom_timings" -> RestaurantHeaderTimingsType().getType()
            "create_collection_and_perform_action" -> CreateCollectionType().getType()
            "custom_alert_v2" -> CustomAlertV2Type().getType()
            "send_back_result", "dismiss_page" -> ActionItemType().getType()
            "scroll_to_snippet" -> ScrollToSnippetType().getType()
            "restaurant" -> RestaurantType().getType()
            "open_generic_form_bottom_sheet" -> GenericFormBottomSheetType().getType()
            "open_search_results_bottomsheet" -> OpenSearchResultsBottomsheetType().getType()
            "open_contact_permissions_page" -> OpenTelvoTiaPageType().getType()
            "cancel_ticket_zomaland" -> CancelTicketZomalandType().getType()
            "update_in_calendar" -> UpdateInCalendarType().getType()
            "open_kyc_flow" -> OpenKycFlowType().getType()
            "add_res_photo" -> AddResPhotoType().getType()
            "open_post_order_cart" -> OpenDranoVikType().getType()
            "open_generic_sticky_listing" -> OpenGenericStickyPageType().getType()
            "play_animation" -> PlayAnimationType().getType()
            "apply_promo" -> ApplyPromoType().getType()
            "toggle_otof_data" -> ToggleOtofDataType().getType()
            "zcredit_action" -> ZCreditActionType().getType()
            "open_promo_list" -> OpenPromoPageType().getType()
            "delete_id_proof" -> DeleteIdProofType().getType()
            "refresh_pages" -> RefreshPagesListType().getType()
            "open_pro_benefits", "add_money_payments_page", "open_transaction", "add_money_activation_page", "home_page" -> EvlaVikApiType().getType()
            "open_suggested_order_items" -> DessertSuperAddOnType().getType()
            "unfollow_user", "unlike", "like", "follow_user" -> FeedLikeFollowType().getType()
            "next_page_create_bookmark_collection_data" -> NextPageCreateBookmarkCollectionDataType().getType()
            "next_page_action_sheet_data" -> NextPageActionSheetType().getType()
            "open_generic_bottom_sheet" -> GenericBottomSheetType().getType()
            "update_address_geolocation" -> UpdateAddressGeoLocationType().getType()
            "ratings_popup" -> RatingsPopupType().getType()
            "add_item_to_menu" -> AddItemToMenuType().getType()
            "open_app_rating" -> OpenAppRatingType().getType()
            "tooltip" -> TooltipType().getType()
            "remove_from_collection" -> RemoveFromCollectionType().getType()
            "tabs_action" -> TabsActionType().getType()
            "add_delivery_instructions" -> AddDeliveryInstructionType().getType()
            "api_call_with_state" -> ApiCallWithStateType().getType()
            "open_crystal_with_delivery_rating" -> CrystalDeliveryRatingType().getType()
            "download_and_share" -> DownloadAndShareType().getType()
            "next_page_data_daily_menu" -> DailyMenuItemListType().getType()
            "refresh_sub_tabs" -> RefreshSubTabsType().getType()
            "cancel_gold_membership" -> CancelGoldMembershipType().getType()
            "next_page_data_fire_safety" -> NextPageDataFireSafetyType().getType()
            "save_to_collection_view" -> SaveBookmarkCollectionModalType().getType()
            "dine_add_tip" -> DineAddTipType().getType()
            "payments_open_card_tokenization_consent" -> PaymentsCardTokenizationConsentType().getType()
            "edit_address" -> EditAddressType().getType()
            "remove_cart_promo" -> RemoveCartPromoType().getType()
            "remove_promo" -> RemovePromoType().getType()
            "remove_cart_cod_customization" -> RemoveCartCodCustomizationType().getType()
            "open_map" -> MapType().getType()
            "open_tab" -> OpenTabType().getType()
            "clear_scheduling_slot" -> ClearSchedulingSlotType().getType()
            "next_page_data_call" -> NextPageDataCallType().getType()
            "open_pro_plus_plan_page" -> ProPlusPlanPageType().getType()
            "open_filter" -> FilterType().getType()
            "copy_to_clipboard" -> CopyToClipboardType().getType()
            "delete_all_in_collection" -> RemoveAllInCollectionType().getType()
            "default_delivery_instruction" -> DefaultDeliveryInstructionType().getType()
            "submit_feedback" -> SubmitFeedbackType().getType()
            "show_generic_popup_item" -> ShowGenericPopupItemType().getType()
            "update_action_button" -> UpdateActionButtonType().getType()
            "open_scratch_card" -> ScratchCardType().getType()
            "remove_collection" -> RemoveCollectionType().getType()
            "change_scheduling_slot" -> ChangeSchedulingSlotType().getType()
            "order_for_someone_else" -> OrderForSomeoneElseType().getType()
            "next_page_data_select_payment_method" -> NextPageDataSelectPaymentMethodType().getType()
            "next_page_data_single_serve_cart" -> NextPageDataSingleServeCartType().getType()
            "open_search" -> OpenSearchType().getType()
            "mask_call" -> MaskCallType2().getType()
            "refresh_tabs" -> RefreshTabsType().getType()
            "api" -> ApiActionType().getType()
            "orp" -> OrpType().getType()
            "auth" -> AuthType().getType()
            "call" -> CallType().getType()
            "cart" -> CartType().getType()
            "menu" -> MenuType().getType()
            "voip" -> VoipResponseType().getType()
            "open_story_collection" -> OpenStoryCollectionType().getType()
            "alert" -> AlertType().getType()
            "share", "share_ticket_zomaland" -> ShareType().getType()
            "dine_close_cart" -> DineCloseCartType().getType()
            "open_tip_cart" -> OpenTipCartType().getType()
            "change_app_location" -> ChangeAppLocationType().getType()
            "rate_dish" -> RateDishType().getType()
            "show_toast_type_2" -> ToastType2ActionType().getType()
            "next_page_data_healthy" -> NextPageDataHealthyType().getType()
            "open_gallery" -> OpenGalleryType().getType()
            "o2_buy_pro_result" -> O2BuyProResultType().getType()
            "custom_alert_type_1" -> DineCheckoutCartPopupType().getType()
            "open_gold_plan_page" -> GoldPlanPageType().getType()
            "dine_open_cart" -> DineOpenCartType().getType()
            "dining_refresh_cart" -> DiningRefreshCartType().getType()
            "dine_select_tip" -> DineSelectTipType().getType()
            "pro_refresh_cart" -> ProCartRefreshType().getType()
            "add_item_instructions" -> AddItemInstructionsType().getType()
            "upload_address" -> UploadAddressType().getType()
            "deeplink" -> DeeplinkType().getType()
            "verify_primary_number" -> VerifyPrimaryNumberType().getType()
            "custom_alert" -> CustomAlertType().getType()
            "gdp_refresh_cart" -> GdpRefreshCartType().getType()
            "open_app_location_settings" -> OpenAppLocationSettingsType().getType()
            "update_section_visibility" -> UpdateSectionVisibilityType().getType()
            "show_bottom_prompt" -> ShowBottomPromptType().getType()
            "open_tabular_bottom_sheet" -> TabularBottomSheetType().getType()
            "dine_next_clear_local_cart" -> DineNextClearLocalCartType().getType()
            "crystal" -> CrystalType().getType()
            "save_address" -> SaveAddressType().getType()
            "open_time_slot_selector" -> TimeSlotSelectorType().getType()
            "api_call_multi_action" -> ApiCallMultiActionType().getType()
            "update_snippet" -> UpdateSnippetType().getType()
            "show_toast" -> ShowToastType().getType()
            "call_crystal_actions_api" -> CallCrystalActionsApiType().getType()
            "open_rider_rating_bottomsheet" -> RiderRatingBottomSheetType().getType()
            "delivery_instruction" -> DeliveryInstructionType().getType()
            "scroll_to_reviews" -> ScrollToReviewsType().getType()
            "show_snippet_popup" -> ShowSnippetPopupType().getType()
            "open_input_bottom_sheet" -> InputBottomSheetType().getType()
            "next_page_data_brunch" -> NextPageDataBrunchType().getType()
            "dining_order_option" -> DiningOrderOptionType().getType()
            "cart_zomaland" -> ZomalandCartType().getType()
            "open_res_gallery" -> OpenResGalleryType().getType()
            "gold_rating" -> GoldRatingType().getType()
            "save_to_collection" -> SaveToCollectionActionType().getType()
            "open_generic_listing_page" -> OpenValdaLorPageType().getType()
            "open_offers_bottom_sheet" -> OffersBottomSheetType().getType()
            "next_page_red_membership_refund_info" -> NextPageRedMembershipRefundInfoType().getType()
            "change_payment_and_place_order" -> PaymentsDataWrapperType().getType()
            "signup_zomaland" -> ZomalandSignupType().getType()
            "open_pro_plan_page" -> RalteVioType().getType()
            "url_in_browser" -> UrlInBrowserType().getType()
            "next_page_data_instruction_suggestion" -> NextPageDataInstructionSuggestionType().getType()
            "bookmark_res" -> BookmarkResType().getType()
            "pro_activation_code_bottom_sheet" -> ProActivationCodeType().getType()
            "api_call_on_tap" -> ApiCallOnTapType().getType()
            "open_offer_wall" -> OpenOfferWallType().getType()
            "add_instructions" -> AddInstructionsType().getType()
            "switch_flow" -> SwitchFlowType().getType()
            else -> null
        }
    }

    /** The installed app's version name; null when the package manager can't tell. */
    override fun getAppVersion(): String? = try {
        // The Context comes from app.resources2.ResourceHelper, and its own package name is looked
        // up with flags 0, so no extra package details are requested.
        val ctx = app.resources2.ResourceHelper.context
        // versionName can itself be null on the returned PackageInfo, which also yields null.
        ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
    } catch (e: Exception) {
        // Any Exception, such as PackageManager.NameNotFoundException, is swallowed here and never
        // reaches the caller.
        null
    }
}
