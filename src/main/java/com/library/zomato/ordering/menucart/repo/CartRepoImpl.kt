/*
 * Holds a restaurant cart's working state in a shared menu-cart model and keeps it in step with
 * the server's calculated cart, its orders and their payments. calculateCart fetches the answer on
 * an IO coroutine and hands it to handleCalculateCartResponse on the main thread. That handler
 * refreshes the shared model, the local order copy and the tip, on-time and priority caches, then
 * posts CartData for the page. makeOrder builds the order request from the same state and the
 * local order copy. A pending or successful answer leads to the payments kit or to
 * startOrderStatusPolling, which posts the final result to makeOrderResultLD. All coroutine work
 * runs in repoScope; without a scope, launches return null and nothing runs.
 */
package com.library.zomato.ordering.menucart.repo

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.commons.analytics.core.tracker.AppEventLogger
import app.analytics2.EventTracker
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.commons.base.events.TrackingEvent
import app.http.GsonHelper as BaseGsonParser
import app.resources3.PrefsHelper as PreferencesManager
import app.actions.api.OrderUtils
import app.resources3.ResourceUtils
import app.payment.instrument.PaymentSdk as NetworkHelper
import app.order.sdk.core.cart.repository.CartRepo
import app.ordering.lib.core.analytics.AnalyticsTracker
import app.ordering.lib.core.menucart.CartActionCallback
import cart.checkout.payment.CartDataFetchers
import app.cart.payment.CartRecommendationSource
import app.cart.payment.MenuCartData
import app.cart.messages.CartUtils
import app.promo.payment.PromoPaymentState
import app.scheduling.OrderSchedulingConstants
import app.actions.api.AnalyticsHelper
import app.actions.api.GiftingContextHolder
import app.actions.api.ScreenFailureLogger
import app.actions.api.CartAnalytics as TrackerHelper
import app.main.core.logging.EventLogger
import app.analytics.AnalyticsEvent
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.data.ButtonList
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.CartRecommendationsResponse
import app.cart.messages.CartUtils.CartHelper.flattenCart
import app.cart.messages.CartUtils.CartHelper.getFreebieGroups
import app.cart.messages.CartUtils.CartHelper.toOrderJson
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.GetOrderStatusPayment
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.data.PromoOrderItem
import com.library.zomato.ordering.orderscheduling.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.data.SpecialInstructions
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.tips.RunnrTip
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.datafetcher.CalculateCartDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.CartRecommendationsDataFetcher
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.datafetcher.LocalOrderMaintainer
import com.library.zomato.ordering.menucart.datafetcher.MakeOrderDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.MakeOrderRequestBody
import com.library.zomato.ordering.menucart.rv.data.OtOfCacheModel
import com.library.zomato.ordering.menucart.rv.data.PriorityDeliveryCacheModel
import com.library.zomato.ordering.menucart.rv.data.cart.ActionMappingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedRailOrderItemData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.newpromos.repo.model.PromoCartOrderRequestModel
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.AlertActionData
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import app.payment.sdk.callback.MakePaymentResponse2
import app.payment.sdk.callback.PaymentCompletedListener
import app.payment.sdk.callback.PaymentFlowParams
import app.payment.sdk.callback.PaymentFlowResult
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest

/**
 * Members of MenuCartData are delegated to sharedModel, so unqualified names such as
 * selectedItems, resId, paymentDataProvider or runnrTipAmount read and write the same object as
 * sharedModel.x. Any other holder of that model sees each change made here.
 */
class CartRepoImpl(
    var cartMode: CartMode,
    private var paymentSDKClient: NetworkHelper,
    val sharedModel: MenuCartData,
    val repoScope: CoroutineScope? = null
) : CartRecommendationSource, CartRepo, MenuCartData by sharedModel {

    /**
     * The running calculate-cart request; calculateCart cancels it before launching the next one,
     * so an older fetch stops before a newer one begins.
     */
    var backgroundJob: Job? = null
    private var mainJob: Job? = null
    /**
     * Cancelled at the start of each makeOrder call, so a second tap stops the earlier placement
     * coroutine before a new one is launched.
     */
    var makeOrderJob: Job? = null
    /**
     * Replaced by each startOrderStatusPolling call; its callbacks stop it once the status reads
     * SUCCESS or FAILED.
     */
    var orderStatusPoller: OrderStatusPoller? = null
    private var cartRequestTimestamp: Long = 0
    /**
     * Set from a successful make-order answer when polling is launched, and by both SDK payment
     * methods before the payment starts.
     */
    var makeOnlineOrderResponse: MakeOnlineOrderResponse? = null
    /**
     * Taken from the last cart answer's user info, with blank turned into null; when present it is
     * sent as contact_id with the order.
     */
    var contactId: String? = null
    /**
     * Pre-incremented in trackCartPageLoaded, so the first page-load event reports 1, the second
     * 2, and so on.
     */
    private var pageLoadCount = 0
    /**
     * The tip section of the last cart answer, or null when the answer had none. A null here is
     * what lets the tip-shown event fire again when a tip section reappears, and updateTip and
     * removeTip log their events only while it is set.
     */
    private var runnrTip: RunnrTip? = null
    var specialInstructions: SpecialInstructions? = null
        private set
    /**
     * The answer's bill summary row, copied into each CartData built from it.
     */
    var billSummaryItem: OrderItem? = null
    private var isCalculateCartPending = false
    /**
     * total_cost of the first grand_total row in the last answer. With cash payment, credits are
     * auto-applied only if the balance covers this amount.
     */
    var grandTotalCost = 0.0
    /**
     * Keeps O2SaveTipShown to one event for the lifetime of this repo.
     */
    private var isTipSaveShown = false
    /**
     * The code of the promo offer in the previous answer; comparing it with the new one decides
     * which applied or removed snackbars are posted.
     */
    private var previousPromoCode: String? = null
    private var lastCartStatus: String? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the repo, so the
     * debounced background calculations run on that thread. Building the repo on a thread without
     * a looper throws.
     */
    private var handler = Handler()
    /**
     * Placement moves through LOADING, then an error, or success. In this class, success is posted
     * only after order-status polling reports SUCCESS.
     */
    val makeOrderResultLD = MutableLiveData<NetworkResource<MakeOnlineOrderResponse>>()
    /**
     * The last cart answer, or an error when a fetch returned null or resetCartTimestamp ran;
     * getCartLocations and hasItems read its current value.
     */
    val calculateCartResultLD = MutableLiveData<Resource<CalculateCart>>()
    val cartRecommendationsLD = MutableLiveData<Resource<CartRecommendationsResponse>>()
    /**
     * An intent for the page to launch, paired with the request code this class chose: 902 from
     * the flow check in makeOrder, 903 from the payment listeners, 906 from retryPayment.
     */
    val paymentIntentLD = MutableLiveData<Pair<Intent, Int>>()

    /** A payment the payments kit starts from the cart page's activity (the page hands its activity in). */
    val startPaymentLD = SingleLiveEvent<(android.app.Activity) -> Unit>()
    /**
     * Only the second value of each pair is read here; each is appended to extra_instruction_ids
     * when the order is placed.
     */
    var tagSelections: MutableMap<String, Pair<Boolean, String>> = HashMap()
    /**
     * When any mappings are present at order time, their values are serialized as a JSON list into
     * action_mappings.
     */
    var actionMappings: MutableMap<String, ActionMappingData> = HashMap()
    /**
     * Set true while an order is being placed, after polling succeeds, and when an answer asks to
     * go to payment on its own; set false by postMakeOrderError.
     */
    val isLoadingLD = MutableLiveData<Boolean>(false)
    /**
     * A local copy of the order. updateDishes (and updateGoldMemberShip before placing an order)
     * must run before getCleanedUpOrder, or the JSON sent describes stale dishes.
     */
    val localOrderMaintainer = LocalOrderMaintainer()
    /**
     * Bundles the three fetchers. This class reaches calculate-cart through fetchCalculateCart and
     * placement through makeOrderDataFetcher; fetchRecommendations builds its own recommendations
     * fetcher.
     */
    private val orderRequestHelper =
        CartDataFetchers(
            CalculateCartDataFetcher(),
            MakeOrderDataFetcher(),
            CartRecommendationsDataFetcher()
        )

    /**
     * Computed once from the constructor's mode; a later change to cartMode does not update it. It
     * gates the cart-view analytics in handleCalculateCartResponse.
     */
    var isForegroundMode = (cartMode == CartMode.FOREGROUND)
    val cartModeLD = MutableLiveData<CartMode>()
    var dishOffersMap: Map<String, Int> = emptyMap()
    /**
     * price_display_text of the grand_total row, or empty when that row has none; the tip events
     * carry it.
     */
    var grandTotalDisplayCost: String = ""

    /**
     * Posted by handleCalculateCartResponse and processCachedCartData, and returned by
     * getCartData.
     */
    var cartDataLD = MutableLiveData<CartData>()

    init {
        // Allocated but never stored
        MutableLiveData<Any>()
    }

    /**
     * Fired by removeNonAvailableItems when every unavailable item is to be shown, or when the
     * cart has become empty.
     */
    val loadCachedCartLD = SingleLiveEvent<Void?>()
    /**
     * A signal with no value that observers treat as a request to recalculate;
     * removeNonAvailableItems fires it on every call.
     */
    override val calculateCartLD = SingleLiveEvent<Void>()

    val nonAvailableItemsLD =
        MutableLiveData<Triple<List<NonAvailableOrderItem.Container>, Int, String>>()
    private val alertDataLD = MutableLiveData<Resource2<String>>()
    private val snackbarLD = MutableLiveData<Resource2<Pair<String, AlertActionData>>>()
    /**
     * Set with value, not postValue, so it is only written from the main-thread handling of a cart
     * answer.
     */
    val popupLD = MutableLiveData<Resource2<AlertData>>()
    val successActionLD = MutableLiveData<ActionItemData>()
    val floatingViewLD = MutableLiveData<TabFloatingViewData>()

    /** When the last cart answer came (0 before any); the cart reloads once it is older than the cache's ttl. */
    var lastCartLoadTime: Long = 0L

    /** Where each cart section's rows begin in the last list built from the answer. */
    var sectionIdPosMap: HashMap<String, Int> = HashMap()

    /** Set when a membership change needs the cart recalculated with it. */
    var goldRefreshRequired: Boolean = false

    /** Dialogs the cart page is asked to show for the repo (the view model forwards them). */
    val dialogLD = MutableLiveData<CartDialogData>()
    val dialogEventLD = MutableLiveData<Resource2<CartDialogData>>()

    /** Asks the server which dishes to suggest with this cart; the answer goes to cartRecommendationsLD. */
    fun fetchRecommendations() {
        // The exception handler only logs, so a thrown error leaves cartRecommendationsLD
        // unchanged. No request is made when repoScope is null.
        launchOnBackground(calculateCartExceptionHandler) {
            // Syncs the local order with the current selection first, so the recommendation
            // request describes the dishes in the cart now.
            localOrderMaintainer.updateDishes(selectedItems)
            val answer = CartRecommendationsDataFetcher().getData(
                resId, localOrderMaintainer.getCleanedUpOrder(isGoldApplied).toOrderJson()
            )
            if (answer != null) {
                // The answer is also stored on the shared model, so other holders of that model
                // see the same recommendations.
                sharedModel.recommendedData = answer
                cartRecommendationsLD.postValue(Resource.success(answer))
            } else {
                cartRecommendationsLD.postValue(Resource.error())
            }
        }
    }

    /** The cart page was seen at a step of placing the order. */
    fun trackPageView(orderState: OrderStates) =
        AnalyticsTracker.trackEvent("O2CartPageViewed", resId.toString(), orderState.name, isPickupFlow = isPickupFlow)

    /** Fires (with no value) when the last dish leaves the cart. */
    val cartClearedLD = SingleLiveEvent<Void?>()

    /**
     * Shows the last cart answer again (the cart was opened from the cart bar while the answer is
     * still fresh), marked with how this load came about.
     */
    fun processCachedCartData(data: CartData, clickTimestamp: Long, callType: CartPageLoadCallType, configMode: CartConfigMode) {
        // Logging goes through trackCartPageLoaded, which increments pageLoadCount, so a cached
        // reopen counts as a page load just like a fresh calculation.
        trackCartPageLoaded(data, clickTimestamp, callType, configMode)
        cartDataLD.postValue(data)
    }
    /**
     * Promo applied and removed snackbars are only posted while this equals true; it starts false.
     */
    var isPromoTracked: Boolean? = false

    /**
     * In a single-serve flow, the selection is cleared and refilled from the init model's
     * available order. Dish offers and postback params are copied too, so the first calculation
     * starts from that preset order.
     */
    init {
        sharedModel.isFlowSingleServe.let {
            if (it) {
                selectedItems.clear()
                sharedModel.dishOffers = initModel.offers
                // Only dishes with a positive quantity are added, each with its own quantity; a
                // dish at 0 is skipped.
                initModel.availableOrder?.dishes?.filter { item -> item.quantity > 0 }?.forEach { item ->
                    addOrderItemInCart(item, item.quantity, null)
                }
                sharedModel.cartPostBackParams = initModel.postbackParams
            }
        }
    }

    /**
     * Only logs: a calculate coroutine that throws does not post an error to
     * calculateCartResultLD.
     */
    private val calculateCartExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        ZCrashLogger.logException(throwable)
    }

    /**
     * Logs the throwable and then passes it to postMakeOrderError. A crash while placing an order,
     * including the paymentsData!! check, still ends the loading state.
     */
    private val makeOrderExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        ZCrashLogger.logException(throwable)
        postMakeOrderError(throwable)
    }

    /**
     * Exposes paymentDataProvider to orderRequestHelper.addPaymentParams when the order body is
     * built.
     */
    private val cartDataProvider = object {
        fun getPaymentDataProvider() = this@CartRepoImpl.paymentDataProvider
    }

    /**
     * Taken from the local order copy rather than from the server answer; makeOrder sends it as
     * total_amount.
     */
    override val cartTotalAmount: Double
        get() = localOrderMaintainer.utility.totalAmount

    /**
     * Builds a payment-failed sheet with a solid retry button followed by a text change-method
     * button, carrying the action ids retry_payment and change_payment_method. A null message
     * falls back to the generic error text, which is used both as the message and as the body
     * text.
     */
    fun showPaymentFailure(message: String?) {
        val cancel = ResourceUtils.getString(R.string.change_payment_method)
        val retry = ResourceUtils.getString(R.string.retry_generic)

        val cancelButtonData = ButtonData().apply {
            type = "text"
            text = cancel
            clickAction = ActionItemData("change_payment_method")
        }
        val retryButtonData = ButtonData().apply {
            type = "solid"
            text = retry
            clickAction = ActionItemData("retry_payment")
        }

        val title = ResourceUtils.getString(R.string.order_payment_failed)
        val message2 = message ?: ResourceUtils.getString(R.string.something_went_wrong_generic)

        val failureData = CartPaymentFailureData(
            message2,
            null,
            TextData(title),
            TextData(message2),
            ButtonList(null, arrayListOf(retryButtonData, cancelButtonData))
        )
        // The failure data is not a String, so postMakeOrderError passes it through unchanged as
        // the error payload of makeOrderResultLD.
        postMakeOrderError(failureData)
    }

    /**
     * Removes each unavailable item by its id; entries without an item or id are skipped, and a
     * null list removes nothing. Then it signals a recalculation.
     */
    fun removeNonAvailableItems(
        orderItems: List<NonAvailableOrderItem.Container>?,
        showAll: Boolean
    ) {
        orderItems?.let {
            for (item in it) {
                item.item?.id?.let { removeOrderItemByID(it) }
            }
        }

        // When all items are shown or nothing is left, it also signals a cached-cart reload.
        // Otherwise it recomputes freebie availability, but only if the remaining selection has
        // any freebie groups.
        if (showAll || isCartEmpty) {
            calculateCartLD.value = null
            loadCachedCartLD.value = null
        } else {
            calculateCartLD.value = null
            if (sharedModel.selectedItems.getFreebieGroups().size > 0) {
                sharedModel.calculateFreebieItemsAvailability(sharedModel.selectedItems)
            }
        }
    }

    /**
     * Reads the last answer's location list; returns null both when there is no answer and when
     * the list is empty, so callers see one case for both.
     */
    override fun getCartLocations(): List<CartLocationData>? {
        val calculateCart = calculateCartResultLD.value?.data
        return calculateCart?.cartLocationDataList?.let {
            if (it.isNotEmpty()) it else null
        }
    }

    /**
     * Fails at once on the calling thread with IllegalStateException when no payment instrument is
     * selected; everything else runs in the background coroutine.
     */
    override fun makeOrder(forceOrder: Boolean, orderStates: OrderStates) {
        val sdkPaymentData = paymentDataProvider.paymentInstrument ?: throw IllegalStateException(
            OrderCustomErrorCodes.PAYMENTS_SDK_RETURNS_NULL.errorMessage()
        )

        makeOrderJob?.cancel()

        // The label lets return@background end only this coroutine when the instrument's own
        // intent is posted instead.
        makeOrderJob = launchOnBackground(makeOrderExceptionHandler) background@{
            // Generating PreOrderPaymentRequest
            val paymentsData = paymentDataProvider.paymentsData!!
            // Numeric payment fields are sent to the kit as strings, for example an amount of
            // 250.0 becomes "250.0".
            val api = PreOrderPaymentRequest(
                paymentsData.amount.toString(),
                paymentsData.phone,
                paymentsData.cityId.toString(),
                paymentsData.address,
                paymentsData.cityName,
                paymentsData.promoCode,
                paymentsData.email,
                paymentsData.resCft.toString(),
                paymentsData.creditsUsed.toString(),
                paymentDataProvider.paymentsData?.gatewayInfo
            )

            // Generating paymentString
            val paymentString = paymentSDKClient.getPaymentUrl(
                sdkPaymentData,
                api,
                paymentDataProvider.extraParams
            ).orEmpty()

            // The flow-check state asks the kit for a flow. When the flow is not enabled, the
            // instrument's intent is posted with code 902 and nothing is ordered. Otherwise
            // makeOrder runs again with MAKE_ORDER, which cancels this job and launches a new one;
            // nothing follows here, so the order goes on in that new job. Any other state does
            // nothing.
            when (orderStates) {
                OrderStates.CHECK_GPAY_SUPPORTED -> {
                    val result = paymentSDKClient.createFlow(paymentSDKClient.appContext, sdkPaymentData, api)
                    if (!result.enabled) {
                        paymentIntentLD.postValue(Pair(result.instrument!!.intent, 902))
                        return@background
                    }
                    makeOrder(forceOrder, OrderStates.MAKE_ORDER)
                }
                OrderStates.MAKE_ORDER -> {
                    // LOADING and the spinner are posted before the body is built, so the page
                    // shows progress while the request is prepared and sent.
                    makeOrderResultLD.postValue(NetworkResource(NetworkResource.Status.LOADING, null, null))
                    isLoadingLD.postValue(true)

                    // The payment params are put into the map first, so any later key with the
                    // same name replaces the payment value.
                    val mkReqBody = MakeOrderRequestBody(HashMap<String, String>().apply {
                        //propagate cartData
                        val paymentParams = HashMap<String, String>()
                        orderRequestHelper.addPaymentParams(paymentParams, cartDataProvider.getPaymentDataProvider())
                        putAll(paymentParams.toMap())

                        // Add other fields to the body
                        put("res_id", resId.toString())
                        // Missing address, phone or country id are sent as empty strings rather
                        // than left out.
                        put("address_id", selectedLocation.userAddress?.id?.toString() ?: "")
                        put("phone", user?.phone ?: "")
                        put("phone_country_id", user?.phoneCountryId?.toString() ?: "")

                        // The save-tip flag is sent only with a non-zero tip; a null choice is
                        // sent as "0".
                        if (runnrTipAmount != null && runnrTipAmount != 0.0) {
                            put("save_tip_for_next_order", if (shouldAlwaysApplyTip == true) "1" else "0")
                        }

                        // On-time-or-free counts as chosen when either the bottom section's cache
                        // or the header cache says it is applied.
                        val onTimeOrFreeChecked = when {
                            otOfCacheData?.isOtOfApplied == true -> true
                            headerOtOfCacheData?.isOtOfApplied == true -> true
                            else -> false
                        }
                        put("on_time_or_free", if (onTimeOrFreeChecked) "1" else "0")
                        put("priority_delivery", if (priorityDeliveryCacheData?.isPDApplied == true) "1" else "0")
                        put("name", userName)
                        put("address_special_instructions", selectedLocation.userAddress?.specialInstructions ?: "")

                        // order field
                        localOrderMaintainer.updateDishes(this@CartRepoImpl.selectedItems)
                        localOrderMaintainer.updateGoldMemberShip(goldPlanResult)
                        put("order", localOrderMaintainer.getCleanedUpOrder(isGoldApplied).toOrderJson())

                        // put device id
                        put("device_id", PreferencesManager.getString("app_id", ""))
                        put("gold_unlocked", if (isGoldApplied) "1" else "0")

                        // A voucher code is sent only when it is non-empty.
                        cartVoucherDataProvider?.voucherCode?.takeIf { it.isNotEmpty() }?.let { put("voucher_code", it) }

                        put("is_pre_address", if (isPreAddress) "1" else "0")
                        put("auth_key", vendorAuthKey ?: "")
                        put("postback_params", cartPostBackParams ?: "")

                        // fetching the extra instructions string
                        var extraInstructionStr = ""
                        specialInstruction?.apply {
                            extraInstructionStr = this
                        }

                        // For every key whose flag is set, the id is appended with a trailing
                        // comma, then each tag selection's value. For example, keys 3 true, 5
                        // false and 7 true with no tags give "3,7,". Each chosen id that matches
                        // an entry in the answer's extras is also tracked.
                        val selectionStr = StringBuilder()
                        val cartExtras = calculateCartExtras
                        for (i in 0 until extras.size()) {
                            val idx = extras.keyAt(i)
                            if (extras.get(idx)) {
                                selectionStr.append("$idx,")
                                cartExtras?.forEach { extra ->
                                    if (extra.extraId == idx) {
                                        AnalyticsHelper.trackExtraInstruction(resId, extra.extraId, extra.title)
                                    }
                                }
                            }
                        }

                        tagSelections.values.forEach { tagSelection -> selectionStr.append(tagSelection.second + ",") }
                        val extraIds = selectionStr.toString()
                        // extra_instruction_ids is left out when nothing was chosen, and
                        // special_instructions when the text is empty.
                        if (!TextUtils.isEmpty(extraIds)) {
                            put("extra_instruction_ids", extraIds)
                        }

                        // Sending the special instructions for the order.
                        if (!TextUtils.isEmpty(extraInstructionStr)) {
                            put("special_instructions", extraInstructionStr)
                        }
                        contactId?.let { put("contact_id", it) }

                        deliveryInstructionData?.let { put("delivery_instruction", it) }

                        // Serializes scheduling and gifting context into JSON; on a
                        // JsonParseException the error is logged and the key is left out.
                        val appContextualParams: String? = try {
                            BaseGsonParser.getGson().toJson(
                                AppContextualParams(
                                    SchedulingAppContextualParamsData(OrderSchedulingConstants.orderSchedulingId),
                                    GiftingContextHolder.contextualParams,
                                    GiftingContextHolder.extras
                                )
                            )
                        } catch (e: JsonParseException) {
                            ZCrashLogger.logException(e)
                            null
                        }
                        appContextualParams?.let { put("app_contextual_params", it) }

                        // Any throwable while serializing the mappings is logged and only
                        // action_mappings is left out; the order is still placed.
                        try {
                            val mappings = actionMappings.values.toList()
                            if (mappings.isNotEmpty()) {
                                val mappingsJson = BaseGsonParser.convertObjectToJsonString(mappings)
                                put("action_mappings", mappingsJson)
                            }
                        } catch (e: Throwable) {
                            ZCrashLogger.logException(e)
                        }

                        val orderTotal = cartTotalAmount
                        // Formatting with Locale.US keeps a dot as the decimal separator on every
                        // device. The round trip through Double drops trailing zeros: 199.5
                        // becomes "199.50", then 199.5, then "199.5"; 100.0 ends as "100.0".
                        put("total_amount", String.format(Locale.US, "%.2f", orderTotal).toDouble().toString())

                        // user_forced is present only on a forced retry and absent otherwise.
                        if (forceOrder) {
                            put("user_forced", "1")
                        }
                        put("payment_info", paymentString)

                        val contextualParams: String? = try {
                            BaseGsonParser.getGson().toJson(
                                AppContextualParams(
                                    SchedulingAppContextualParamsData(OrderSchedulingConstants.orderSchedulingId),
                                    GiftingContextHolder.contextualParams,
                                    GiftingContextHolder.extras
                                )
                            )
                        } catch (e: JsonParseException) {
                            ZCrashLogger.logException(e)
                            null
                        }
                        contextualParams?.takeIf { it.isNotEmpty() }?.let { put("app_contextual_params", it) }
                    })

                    // Calling the fetcher to do the networkCall
                    val makeOrderResponse = orderRequestHelper.makeOrderDataFetcher.getData(mkReqBody)
                    // The kit's extra params are copied into a new map for the pending-payment
                    // handler, or an empty map when null.
                    val saveCardStatus = paymentDataProvider.extraParams

                    // Processing the response
                    when (makeOrderResponse.status) {
                        NetworkResource.Status.SUCCESS -> {
                            val response = makeOrderResponse.data as MakeOnlineOrderResponse?
                            if (response != null) {
                                // The response object is kept only when its status reads success;
                                // otherwise the null makes the branch below post an error.
                                val makeOrderResponseObj =
                                    if (response.status?.equals("success", ignoreCase = true) == true) response else null
                                // launchOnMain returns null when there is no coroutineScope. In
                                // that case polling cannot start and the response is posted as an
                                // error instead. A response counts as placed only when its own
                                // status equals "success", ignoring case; a "pending" one is paid
                                // through the payments kit first.
                                if (response.status?.equals("pending", ignoreCase = true) == true) {
                                    HandleMakeOrderResponseLambda(response, this@CartRepoImpl, sdkPaymentData, api, HashMap<String, Any?>(saveCardStatus ?: HashMap()))()
                                } else if ((makeOrderResponseObj == null) ||
                                    (launchOnMain {
                                        makeOnlineOrderResponse = makeOrderResponseObj
                                        startOrderStatusPolling(makeOrderResponseObj)
                                    } == null)) {
                                    // Reached for a status that is neither pending nor success, or
                                    // when there is no scope to poll in. The whole response data
                                    // is posted as the error.
                                    postMakeOrderError(makeOrderResponse.data)
                                }
                            } else {
                                postMakeOrderError(makeOrderResponse.data)
                            }
                        }
                        // An ERROR status posts its detail; LOADING or any other status posts
                        // nothing.
                        NetworkResource.Status.ERROR -> postMakeOrderError(makeOrderResponse.detail)
                        else -> {
                        }
                    }
                }
                else -> {
                }
            }
        }
        makeOrderJob?.start()
    }

    /**
     * Records the on-time-or-free choice in the local order and then recalculates, so the server
     * answer reflects it.
     */
    override fun addOtOf(otOf: Double, itemName: String, isChecked: Boolean) {
        localOrderMaintainer.addOTOF(otOf, itemName, isChecked)
        calculateCart()
    }

    override fun addPriorityDelivery(
        priorityDeliveryAmount: Double,
        itemName: String,
        isChecked: Boolean
    ) {
        // Same as addOtOf for priority delivery: local order first, then a recalculation.
        localOrderMaintainer.addPriorityDelivery(priorityDeliveryAmount, itemName, isChecked)
        calculateCart()
    }

    /**
     * Runs on the main thread through launchOnMain and applies one cart answer to the shared
     * model. Order matters: user and location, the local order sync, grand total, credits, tip,
     * the on-time and priority caches, promo rows, and then CartData. The answer, CartData and the
     * callback come after all state is updated, so observers read the new values.
     */
    fun handleCalculateCartResponse(calculateCart: CalculateCart, callback: CartActionCallback?) {
        calculateCart.cartUserInfoData?.user?.let {
            sharedModel.user = it
            // The delivery alias replaces userName only when it is not blank; otherwise the
            // earlier name stays.
            if (!it.deliveryAlias.isNullOrBlank()) {
                this@CartRepoImpl.userName = it.deliveryAlias!!
            }
        }
        // Blank contact ids and delivery-instruction params are stored as null, so the order body
        // leaves them out.
        this@CartRepoImpl.contactId = calculateCart.cartUserInfoData?.contactId?.takeIf { it.isBlank().not() }
        sharedModel.deliveryInstructionData = calculateCart.deliveryInstruction?.deliveryInstructionPostBackParams?.takeIf { it.isBlank().not() }

        when {
            // A saved user address wins over a bare delivery location; when the answer has
            // neither, the selected location is kept.
            calculateCart.userAddress != null -> {
                selectedLocation = AddressResultModel(userAddress = calculateCart.userAddress)
            }
            calculateCart.deliveryLocation != null -> {
                selectedLocation = AddressResultModel(zomatoLocation = calculateCart.deliveryLocation)
            }
        }

        calculateCart.order.also { order ->
            if (isForegroundMode) {
                AnalyticsHelper.trackCartView(OrderUtils.getUserId())
                val params = HashMap<String, Any>()
                params["item_ids"] = order.allItemIds
                params["total"] = order.total?.getOrNull(0)?.total_cost ?: ""
                params["subtotal"] = order.subtotal2?.getOrNull(0)?.total_cost ?: ""
                val eventBuilder = TrackingEvent.builder()
                eventBuilder.eventName = "fb_mobile_spent_credits"
                eventBuilder.params = params
                eventBuilder.isFacebookEvent = true
                AppEventLogger.log(eventBuilder.build())
            }

            billSummaryItem = calculateCart.billSummaryItem
            // The local order copy is synced with the server's order, so later local totals and
            // order JSON build on the answer.
            localOrderMaintainer.syncWith(order)

            order.allOrderItem?.let { allOrderItem ->
                for (orderItem in allOrderItem) {
                    // Uses the first grand_total row and stops there; later rows of that type are
                    // ignored.
                    if (!TextUtils.isEmpty(orderItem.type) && orderItem.type == "grand_total") {
                        grandTotalCost = orderItem.total_cost
                        this@CartRepoImpl.grandTotalDisplayCost = orderItem.price_display_text ?: ""
                        break
                    }
                }
            }
            calculateCart.expectedDeliveryTime

            // With cash, credits are auto-applied only if the balance covers the grand total. A
            // balance of 150 against a total of 200 gives false, and a missing balance counts as
            // 0. Any other payment type always auto-applies.
            if ("cash".equals(paymentDataProvider.selectedPaymentType, ignoreCase = true)) {
                val zomatoCreditsInfo = zomatoCreditDataProvider?.zomatoCreditsInfo
                zomatoCreditDataProvider?.autoApplyZCredits =
                    ((zomatoCreditsInfo?.balance?.toDouble() ?: 0.0) >= grandTotalCost)
            } else {
                zomatoCreditDataProvider?.autoApplyZCredits = true
            }

            // Extras are replaced only when the answer carries them, so an answer without extras
            // keeps the earlier list.
            if (calculateCart.extras != null) {
                sharedModel.calculateCartExtras = calculateCart.extras
            }

            // A non-zero tip already chosen wins; otherwise the answer's default is used. For
            // example, a current 0.0 with a default of 20 gives 20.0, and no tip section gives
            // null.
            sharedModel.runnrTipAmount = when {
                (runnrTipAmount != null && runnrTipAmount != 0.0) -> runnrTipAmount
                else -> calculateCart.runnrTip?.defaultTipAmount?.toDouble()
            }
            // Fires when a tip section appears while none was held: the chosen amount is added to
            // the local order, and in foreground mode O2TipShown is logged.
            if (runnrTip == null && calculateCart.runnrTip != null) {
                runnrTipAmount?.let { addRunnrTip(it) }

                calculateCart.runnrTip?.takeIf { cartMode == CartMode.FOREGROUND }?.let {
                    AnalyticsTracker.trackEvent(
                        "O2TipShown",
                        resId.toString(),
                        "cart",
                        grandTotalDisplayCost,
                        "",
                        it.defaultTipAmount.toString(),
                        isPickupFlow = isPickupFlow
                    )
                }
            }

            // Once the user's save-tip choice is set it is kept; until then it follows the
            // checkbox state in the answer.
            sharedModel.shouldAlwaysApplyTip = when (shouldAlwaysApplyTip) {
                null -> calculateCart.runnrTip?.saveTipCheckBox?.isChecked
                else -> shouldAlwaysApplyTip
            }

            // The stored choice is written back into the answer, so the checkbox shown matches it.
            calculateCart.runnrTip?.saveTipCheckBox?.isChecked = shouldAlwaysApplyTip

            runnrTipAmount?.let {
                // toInt truncates, so a tip of 25.75 is shown as a default of 25.
                calculateCart.runnrTip?.defaultTipAmount = it.toInt()
            }

            // Logged once per repo, the first time an answer carries the save-tip checkbox.
            if (calculateCart.runnrTip?.saveTipCheckBox != null && !isTipSaveShown) {
                AnalyticsTracker.trackEvent(
                    "O2SaveTipShown",
                    resId.toString(),
                    if (shouldAlwaysApplyTip == true) "1" else "0",
                    grandTotalDisplayCost,
                    runnrTipAmount.toString()
                )
                isTipSaveShown = true
            }

            runnrTip = calculateCart.runnrTip
            // Without a tip section, the local tip data and the shared amount are cleared, so the
            // next order carries no tip.
            if (runnrTip == null) {
                this@CartRepoImpl.localOrderMaintainer.clearTipData()
                sharedModel.runnrTipAmount = null
            }

            // The caches are created before the blocks below, which write into them through safe
            // calls.
            if (otOfCacheData == null) {
                sharedModel.otOfCacheData = OtOfCacheModel()
            }

            if (priorityDeliveryCacheData == null) {
                sharedModel.priorityDeliveryCacheData = PriorityDeliveryCacheModel()
            }

            // Bottom on-time-or-free section: when it is absent, the local data and the cache are
            // cleared. When present, an opt-in event fires as it turns on, the cache takes the
            // answer's values, and the local order is updated.
            if (calculateCart.onTimeOrFree == null) {
                this@CartRepoImpl.localOrderMaintainer.clearOTOFData()

                otOfCacheData?.otOfAmount = 0.0
                otOfCacheData?.isOtOfApplied = null
                otOfCacheData?.itemName = null

            } else {

                if (otOfCacheData?.isOtOfApplied != true && calculateCart.onTimeOrFree?.checkBoxSelected == true) {
                    EventTracker.track(TrackerHelper.buildCleverTapEvent("O2_OTOF_OPT_IN_SUCCESSFUL"))
                }

                otOfCacheData?.otOfAmount = calculateCart.onTimeOrFree?.cost ?: 0.0
                otOfCacheData?.isOtOfApplied = calculateCart.onTimeOrFree?.checkBoxSelected
                otOfCacheData?.itemName = calculateCart.onTimeOrFree?.itemName

                // Writing the cache back into the answer returns the same values, except that a
                // missing cost becomes 0.0.
                calculateCart.onTimeOrFree?.cost = otOfCacheData?.otOfAmount
                calculateCart.onTimeOrFree?.checkBoxSelected = otOfCacheData?.isOtOfApplied
                calculateCart.onTimeOrFree?.itemName = otOfCacheData?.itemName

                localOrderMaintainer.addOTOF(
                    otOfCacheData?.otOfAmount ?: 0.0,
                    otOfCacheData?.itemName ?: "",
                    otOfCacheData?.isOtOfApplied ?: false
                )
            }

            // Priority delivery follows the same steps as the on-time section above: clear when
            // absent; when present, log the opt-in, cache the values, copy them back and add them
            // to the local order.
            if (calculateCart.priorityDelivey == null) {
                this@CartRepoImpl.localOrderMaintainer.clearPriorityDeliveryData()

                priorityDeliveryCacheData?.priortyDeliveryAmount = 0.0
                priorityDeliveryCacheData?.isPDApplied = null
                priorityDeliveryCacheData?.itemName = null

            } else {
                if (priorityDeliveryCacheData?.isPDApplied != true && calculateCart.priorityDelivey?.checkBoxSelected == true) {
                    EventTracker.track(TrackerHelper.buildCleverTapEvent("O2_PD_OPT_IN_SUCCESSFUL"))
                }

                priorityDeliveryCacheData?.priortyDeliveryAmount = calculateCart.priorityDelivey?.cost ?: 0.0
                priorityDeliveryCacheData?.isPDApplied = calculateCart.priorityDelivey?.checkBoxSelected
                priorityDeliveryCacheData?.itemName = calculateCart.priorityDelivey?.itemName

                calculateCart.priorityDelivey?.cost = priorityDeliveryCacheData?.priortyDeliveryAmount
                calculateCart.priorityDelivey?.checkBoxSelected = priorityDeliveryCacheData?.isPDApplied
                calculateCart.priorityDelivey?.itemName = priorityDeliveryCacheData?.itemName

                localOrderMaintainer.addPriorityDelivery(
                    priorityDeliveryCacheData?.priortyDeliveryAmount ?: 0.0,
                    priorityDeliveryCacheData?.itemName ?: "",
                    priorityDeliveryCacheData?.isPDApplied ?: false
                )
            }

            if (headerOtOfCacheData == null) {
                sharedModel.headerOtOfCacheData = OtOfCacheModel()
            }

            // Header on-time-or-free comes from the order's first on_time_or_free row and counts
            // as applied when its quantity is above 0. This runs after the section block, so when
            // there is no such row the local data is cleared even if the section above had added
            // it.
            val onTimeOrFree = calculateCart.order?.on_time_or_free?.getOrNull(0)
            if (onTimeOrFree != null) {
                if (headerOtOfCacheData?.isOtOfApplied != true && onTimeOrFree.quantity > 0) {
                    EventTracker.track(TrackerHelper.buildCleverTapEvent("O2_OTOF_OPT_IN_SUCCESSFUL"))
                }

                headerOtOfCacheData?.otOfAmount = onTimeOrFree.total_cost
                headerOtOfCacheData?.isOtOfApplied = onTimeOrFree.quantity > 0
                headerOtOfCacheData?.itemName = onTimeOrFree.item_name

                localOrderMaintainer.addOTOF(
                    headerOtOfCacheData?.otOfAmount ?: 0.0,
                    headerOtOfCacheData?.itemName ?: "",
                    headerOtOfCacheData?.isOtOfApplied ?: false
                )

            } else {

                this@CartRepoImpl.localOrderMaintainer.clearOTOFData()

                headerOtOfCacheData?.otOfAmount = 0.0
                headerOtOfCacheData?.isOtOfApplied = null
                headerOtOfCacheData?.itemName = null
            }

            // Credits are used only when the answer allows them and auto-apply is on.
            // canUseZomatoCredits stays true once true, because it is ORed with its own earlier
            // value.
            zomatoCreditDataProvider?.useZomatoCredits =
                calculateCart.shouldUseZCredits() && zomatoCreditDataProvider?.autoApplyZCredits == true
            zomatoCreditDataProvider?.canUseZomatoCredits =
                calculateCart.shouldUseZCredits() || zomatoCreditDataProvider?.useZomatoCredits == true || zomatoCreditDataProvider?.canUseZomatoCredits == true
            specialInstructions = calculateCart.specialInstructions

            // Each flattened cart item gets the promo row with its id, or null when none matches,
            // so a promo dropped by the server is cleared locally. An answer without promo rows
            // leaves the items unchanged.
            calculateCart.promoOrderItems?.let { promoOrderItems ->
                val promoOrderItemMap = hashMapOf<String, PromoOrderItem>()
                promoOrderItems.forEach {
                    val id = it.id
                    if (id != null) promoOrderItemMap[id] = it
                }

                selectedItems.flattenCart().forEach {
                    if (promoOrderItemMap.containsKey(it.item_id)) {
                        it.promoOrderItem = promoOrderItemMap[it.item_id]
                    } else it.promoOrderItem = null
                }
            }

            // The popup is shown only when the answer's code is one of these three values; it is
            // set directly because this runs on the main thread.
            val taxTypes = intArrayOf(14, 15, 16)

            val alertResponse = calculateCart.popup?.takeIf { taxTypes.contains(calculateCart.code) }
            alertResponse?.let { popupLD.value = Resource2(it) }

            // A success action is posted only when it has a non-empty action type, and a floating
            // view only when it carries view data.
            val actionItems = calculateCart.successAction?.takeUnless { it.actionType.isNullOrEmpty() }
            actionItems?.let { successActionLD.postValue(it) }

            val floatingView = calculateCart.floatingView?.takeUnless { it.floatingViewData == null }
            floatingView?.let { floatingViewLD.postValue(it) }

            // A positional constructor: the arguments must stay in CartData's parameter order, and
            // several neighbours share types, so a swap may still compile.
            val cartData = CartData(
                selectedLocation,
                selectedItems,
                // Sections
                calculateCart.cartItemsHeaderData,
                order.allOrderItem,
                calculateCart.infoData,
                order.popUpItems,
                order.dropdownData,
                order.cancellationPopUpItems,
                order.subtotalSummaryPopupItems,
                calculateCart.offerData,
                calculateCart.proBenefitsData,
                calculateCart.promoCodeData,
                calculateCart.getShouldShowPromo(),
                calculateCart.extras,
                calculateCart.runnrTip,
                calculateCart.specialInstructions,
                specialInstruction,
                getLocalSubtotal(selectedItems),
                currency,
                currencySuffix,
                calculateCart.cartSections,
                billSummaryItem,
                extras,
                calculateCart.goldData,
                calculateCart.goldPlanSection,
                calculateCart.cartResInfoData,
                calculateCart.onTimeOrFree,
                // Main CTA data
                calculateCart.checkoutButtonData,
                calculateCart.code,
                calculateCart.status,
                calculateCart.message,
                calculateCart.userHasAddresses,
                calculateCart.cartUserInfoData,
                calculateCart.deliveryInstruction,
                calculateCart.itemBottomSnippets,
                calculateCart.giftingData,
                calculateCart.numberSharingPermissionData,
                calculateCart.headerData,
                calculateCart.priorityDelivey,
                calculateCart.cartSnippetItems,
                calculateCart.postbackParams,
                calculateCart.requestTriggerTimestamp,
                calculateCart.cartMode,
                calculateCart.cartPageLoadCallType,
                calculateCart.shouldProceedToPaymentAutomatically(),
                calculateCart.popup != null,
                calculateCart.getzCreditsData(),
                calculateCart.scrollToSectionId,
                calculateCart.orderPlacePopupData,
                calculateCart.orderItemBottomSectionData
            )

            // The raw answer is posted before CartData, so readers of calculateCartResultLD, such
            // as getCartLocations, see it by the time the page renders.
            calculateCartResultLD.postValue(Resource.success(calculateCart))

            // An answer that proceeds to payment on its own keeps the spinner on.
            if (calculateCart.shouldProceedToPaymentAutomatically()) {
                isLoadingLD.postValue(true)
            }

            // Recorded just before CartData is posted; it is the basis for the reload-age check
            // described on lastCartLoadTime.
            lastCartLoadTime = System.currentTimeMillis()
            cartDataLD.postValue(cartData)

            callback?.onCartCalculated()

            // The promo payment state gets the cleaned-up order only when that state exists and an
            // instrument is selected; a failure is logged and does not stop the rest.
            val promoPaymentState = PromoPaymentState.getInstance()
            val c = paymentDataProvider.paymentInstrument
            if (promoPaymentState != null && c != null) {
                try {
                    val cleanedUpOrder = localOrderMaintainer.getCleanedUpOrder(isGoldApplied)
                    promoPaymentState.order = cleanedUpOrder.toOrderJson()
                    promoPaymentState.promoRequest = PromoCartOrderRequestModel(cleanedUpOrder,
                        user?.phone ?: "")
                } catch (ex: java.lang.Exception) {
                    ZCrashLogger.logException(ex)
                }

            }

            // promo analytics
            calculateCart.offerData?.items?.forEach { offer ->
                offer.takeIf { it.offerCategory.orEmpty().startsWith("promo") }?.let { promo ->
                    fun String?.isBlankOrNull() = this.isNullOrBlank()
                    if ((promo.code == null || promo.code != previousPromoCode) && isPromoTracked == true) {
                        when {
                            promo.code.isBlankOrNull() -> previousPromoCode?.let {
                                sharedModel.updateSnackbarData(it to "promo_removed")
                            }
                            !previousPromoCode.isBlankOrNull() -> {
                                promo.code?.let {
                                    sharedModel.updateSnackbarData(it to "promo_applied")
                                }
                                previousPromoCode?.let {
                                    sharedModel.updateSnackbarData(it to "promo_removed")
                                }
                            }
                            else -> promo.code?.let {
                                sharedModel.updateSnackbarData(
                                    it to "promo_applied"
                                )
                            }
                        }
                    }
                    // Updated even while tracking is off, so turning tracking on compares against
                    // the latest code.
                    previousPromoCode = promo.code
                }
            }
        }
    }

    /**
     * With save and a tip section, the event carries the change from the current tip: 30 against
     * 20 gives "10.0". In every case the tip goes into the local order and the shared amount
     * before recalculating.
     */
    override fun updateTip(tipAmount: Double, save: Boolean, canDel: Boolean) {
        if (save) {
            runnrTip?.let {
                AnalyticsTracker.trackEvent(
                    "O2TipAmountTapped", resId.toString(), "cart", grandTotalDisplayCost, (tipAmount - (runnrTipAmount
                        ?: 0.0)).toString(),
                    it.defaultTipAmount.toString(),
                    null,
                    null,
                    canDel.toString(),
                    isPickupFlow = isPickupFlow
                )
            }
        }
        localOrderMaintainer.addTip(tipAmount)
        sharedModel.runnrTipAmount = tipAmount

        calculateCart()
    }

    /**
     * Logs a removal while a tip section exists, then sets the tip to 0.0 through updateTip
     * without its tapped event. makeOrder treats 0.0 the same as no tip.
     */
    override fun removeTip() {
        runnrTip?.let {
            AnalyticsTracker.trackEvent(
                "O2TipAmountRemoved", resId.toString(), "cart", grandTotalDisplayCost, runnrTipAmount.toString(),
                it.defaultTipAmount.toString(),
                isPickupFlow = isPickupFlow
            )
        }
        updateTip(0.0, false, false)
    }

    /**
     * Posting an error makes observers of the cart answer treat the last result as gone.
     */
    fun resetCartTimestamp() {
        cartRequestTimestamp = 0L
        calculateCartResultLD.postValue(Resource.error())
    }

    /**
     * A String error is replaced by the default error code; any other value, including null, is
     * posted as it is. The failure log always records the default code and message.
     */
    fun postMakeOrderError(error: Any?) {
        val errorObject = if (error is String) {
            OrderCustomErrorCodes.DEFAULT_ERROR
        } else {
            error
        }
        ScreenFailureLogger.logScreenFailure(
            SCREEN_FAILURE_TYPE.CART_SCREEN_FAILURE,
            "Failure in postMakeOrderError",
            "order/make.json",
            "${OrderCustomErrorCodes.DEFAULT_ERROR.errorCode()}, ${OrderCustomErrorCodes.DEFAULT_ERROR.errorMessage()}"
        )
        makeOrderResultLD.postValue(NetworkResource.error(errorObject))
        isLoadingLD.postValue(false)
    }

    // Callers use this for a stepper's minus and for dropping an add-on: one unit is taken out.
    override fun addOrderItem(orderItem: OrderItem) {
        removeItemInCart(orderItem, 1)
    }

    /**
     * Marks the promo as cancelled and empties the entered code and voucher before recalculating,
     * so the next request carries no voucher.
     */
    override fun clearVoucher() {
        cartVoucherDataProvider?.promoCancelled = true
        cartVoucherDataProvider?.promoCodeEntered = ""
        cartVoucherDataProvider?.voucher = null
        calculateCart()
    }

    /**
     * Sets whether credits may be used and recalculates; handleCalculateCartResponse then ORs this
     * flag with the answer's permission.
     */
    override fun setZomatoCreditsEnabled(value: Boolean) {
        zomatoCreditDataProvider?.canUseZomatoCredits = value
        calculateCart()
    }

    /**
     * Pays for the placed order [makeOrderResponse] through the payments kit: a pending payment's
     * page opens over the cart (903), a paid one's order status is polled, a failed one shows the
     * failure.
     */
    fun makeOnlinePaymentThroughSDK(
        paymentMethodModel: PaymentInstrument,
        preMakeOrderModel: PreOrderPaymentRequest,
        postMakeOrderModel: PostOrderPaymentRequest,
        makeOrderResponse: MakeOnlineOrderResponse,
        extraEligibilityInfo: HashMap<String, Any?>
    ) {
        // The response is stored first so later handling can read it. The payment starts only when
        // the page runs the posted lambda with its activity. A failure status shows the failure
        // sheet; otherwise the kit's intent is posted with 903, or, when there is no intent,
        // polling starts.
        makeOnlineOrderResponse = makeOrderResponse
        val listener = object : PaymentCompletedListener {
            override fun onStart() {}
            override fun onPaymentCompleted(paymentCompletedInfo: MakePaymentResponse2) {
                when {
                    paymentCompletedInfo.status == PaymentCompleteStatus.failure -> showPaymentFailure(paymentCompletedInfo.message)
                    else -> paymentCompletedInfo.intent?.let { paymentIntentLD.postValue(Pair(it, 903)) } ?: startOrderStatusPolling(makeOrderResponse)
                }
            }
        }
        // Extra info is sent to the kit as a map of strings; see stringParams.
        startPaymentLD.postValue { paymentSDKClient.startPayment(it, paymentMethodModel, preMakeOrderModel, postMakeOrderModel, listener, stringParams(extraEligibilityInfo)) }
    }

    /** As [makeOnlinePaymentThroughSDK], through the kit's payment with the method request (a failure opens the retry page). */
    fun makeOnlinePaymentThroughSDKV2(
        paymentMethodModel: PaymentInstrument,
        preMakeOrderModel: PreOrderPaymentRequest,
        postMakeOrderModel: PostOrderPaymentRequest,
        makeOrderResponseV2: MakeOnlineOrderResponse,
        extraEligibilityInfo: HashMap<String, Any?>
    ) {
        // Same storage and handoff as the first version, with a payment method request built from
        // the current payments data.
        makeOnlineOrderResponse = makeOrderResponseV2
        val listener = object : PaymentFlowParams {
            override fun onStart() {}
            override fun onPaymentFlowResult(result: PaymentFlowResult) {
                when (result) {
                    is PaymentFlowResult.Success -> startOrderStatusPolling(makeOrderResponseV2)
                    is PaymentFlowResult.RequestOtp -> paymentIntentLD.postValue(Pair(result.intent, 903))
                    is PaymentFlowResult.Failed -> paymentDataProvider.paymentsData?.let { retryPayment(it, paymentMethodModel, result.retryPaymentRequest) }
                    else -> showPaymentFailure(null)
                }
            }
        }
        val request = buildPaymentMethodRequest(paymentDataProvider.paymentsData)
        startPaymentLD.postValue { paymentSDKClient.startPaymentWithMethod(it, paymentMethodModel, preMakeOrderModel, postMakeOrderModel, listener, stringParams(extraEligibilityInfo), request) }
    }

    /**
     * Null values become empty strings and others use toString: {save=true, note=null} becomes
     * {save="true", note=""}.
     */
    private fun stringParams(params: HashMap<String, Any?>) = HashMap(params.mapValues { it.value?.toString().orEmpty() })

    /**
     * Builds the kit's retry intent from the instrument, a method request and the optional retry
     * request, and posts it with code 906.
     */
    fun retryPayment(
        paymentsData: PaymentsData,
        sdkPaymentData: PaymentInstrument,
        request: RetryPaymentRequest?
    ) {
        val intent = paymentSDKClient.createRetryIntent(
            paymentSDKClient.appContext,
            RetryPaymentMethodRequest(
                sdkPaymentData,
                buildPaymentMethodRequest(paymentsData),
                request
            )
        )
        paymentIntentLD.postValue(Pair(intent, 906))
    }

    fun startOrderStatusPolling(makeOrder: MakeOnlineOrderResponse) {
        val event = AnalyticsEvent.builder()
            .apply { var1 = "order_placement_funnel"; var2 = "Polling for order status started" }.build()
        EventLogger.log(event, "")
        // When a gifting source is set, the gifting contextual params are cleared once polling
        // begins.
        if (LocationSearchSource.GIFTING.source != null) {
            GiftingContextHolder.contextualParams = null
        }

        val paymentInstrument = paymentDataProvider.paymentInstrument
        val paymentMethodName = paymentInstrument?.paymentMethodName

        // A missing order id is polled as an empty string; the payment method name goes with each
        // failure event.
        orderStatusPoller = OrderStatusPoller(makeOrder.orderID ?: "", paymentMethodName)
        orderStatusPoller?.explicitStart(null,
            object : LifecycleAwarePoller.Callback<Any?> {
                // A polling error logs, shows the generic payment failure and sends a
                // placement-failed event; this callback does not stop the poller.
                override fun onFailure(exception: Exception?) {
                    ZCrashLogger.logException(exception)
                    showPaymentFailure(null)

                    val orderId = makeOrder.orderID ?: ""
                    AnalyticsEvent.builder().apply {
                        eventName = "PlaceOrderFailedOnCart"
                        var1 = orderId
                        var2 = paymentMethodName ?: ""
                    }.send()
                }

                // Only SUCCESS and FAILED end polling; any other status leaves the poller running.
                // Success posts the placed order and keeps the spinner on.
                override fun onResponse(result: Any?) {
                    val response = result as GetOrderStatusPayment?
                    val status = response?.status
                    if (status == GetOrderStatusPayment.CurrentStatus.SUCCESS.value()) {
                        makeOrderResultLD.postValue(NetworkResource.success(makeOrder))
                        isLoadingLD.postValue(true)
                        orderStatusPoller?.explicitStop()
                    } else if (status == GetOrderStatusPayment.CurrentStatus.FAILED.value()) {
                        val orderId = makeOrder.orderID ?: ""
                        AnalyticsEvent.builder().apply {
                            eventName = "PlaceOrderFailedOnCart"
                            var1 = orderId
                            var2 = paymentMethodName ?: ""
                        }.send()

                        // Retry uses the payments data from the status answer, falling back to the
                        // provider's, and needs retry enabled plus a selected instrument.
                        // Otherwise a failure message or the server's failure data is posted.
                        val paymentsData = response?.retryInfo?.paymentData ?: paymentDataProvider.paymentsData
                        val isRetryEnabled = response?.retryInfo?.isEnabled
                        if (isRetryEnabled == true && paymentsData != null && paymentDataProvider.paymentInstrument != null) {
                            retryPayment(paymentsData, paymentDataProvider.paymentInstrument!!, null)
                        } else if (response?.paymentFailureData == null) {
                            showPaymentFailure(response?.message)
                        } else {
                            postMakeOrderError(response.paymentFailureData)
                        }

                        orderStatusPoller?.explicitStop()
                    }
                }
            }
        )
    }

    /**
     * Sends one page-load event. Its fields include bill rows as a JSON map from type to cost,
     * such as {"grand_total":230.0}, the elapsed time since startTimeMs in milliseconds, and the
     * running load count. Any exception is logged instead of thrown.
     */
    fun trackCartPageLoaded(
        cartData: CartData,
        startTimeMs: Long,
        cartPageLoadCallType: CartPageLoadCallType,
        cartConfigMode: CartConfigMode
    ) {
        try {
            val userAddress = selectedLocation.userAddress
            val jsonObject = JsonObject()
            cartData.billItems?.forEach { item ->
                val type = item.type
                if (type != null) {
                    jsonObject.addProperty(type, item.total_cost)
                }
            }
            val schedulingData = AppContextualParams(
                SchedulingAppContextualParamsData(OrderSchedulingConstants.orderSchedulingId),
                GiftingContextHolder.contextualParams,
                GiftingContextHolder.extras
            ).schedulingData
            AnalyticsTracker.trackEvent(
                "O2CartPageLoaded",
                resId.toString(),
                if (user?.isPhoneVerified == true) "1" else "0",
                paymentDataProvider.selectedPaymentType,
                (userAddress?.id ?: 0).toString(),
                selectedLocation.userAddress?.place?.placeId ?: "",
                selectedLocation.userAddress?.place?.placeType ?: "",
                if (selectedLocation.userAddress?.isRestaurantDelivers == true) "1" else "0",
                cartVoucherDataProvider?.voucherCode,
                jsonObject.toString(),
                cartData.code.toString(),
                cartData.status,
                cartData.message,
                isPorItemsAdded.toString(),
                if (isFlowSingleServe) "1" else "0",
                cartConfigMode.name,
                buildItemsJson(),
                cartData.postbackParams,
                schedulingData?.slotId,
                (System.currentTimeMillis() - startTimeMs).toString(),
                (++pageLoadCount).toString(),
                cartPageLoadCallType.name.lowercase(),
                isPickupFlow = isPickupFlow
            )
        } catch (ex: Exception) {
            ZCrashLogger.logException(ex)
        }
    }

    /**
     * Unlike updateTip, this records the tip without a recalculation; handleCalculateCartResponse
     * uses it while applying an answer.
     */
    override fun addRunnrTip(tipAmount: Double) {
        localOrderMaintainer.addTip(tipAmount)
        sharedModel.runnrTipAmount = tipAmount
    }

    /**
     * Each call first drops any delayed request still waiting. In background mode the work is
     * delayed by the configured debounce, or 0 with no config, so only the last of rapid calls
     * runs. In foreground mode it runs at once.
     */
    override fun calculateCart(
        newRequest: Boolean,
        paymentsData: PaymentsData?,
        callback: CartActionCallback?,
        cartPageLoadCallType: CartPageLoadCallType
    ) {
        handler.removeCallbacksAndMessages(null)

        val calculateCartLambda: () -> Unit = {
            backgroundJob?.cancel()
            backgroundJob = launchOnBackground(calculateCartExceptionHandler) {
                // A null answer posts an error and leaves the current state as it is.
                val calculateCart = orderRequestHelper.fetchCalculateCart(newRequest, paymentsData, cartPageLoadCallType, this@CartRepoImpl)
                if (calculateCart != null) {
                    // The payments data the order is paid with: the one handed in, else the answer's.
                    (paymentsData ?: calculateCart.paymentsData)?.let {
                        paymentDataProvider.paymentsData = it
                        PromoPaymentState.getInstance()?.paymentsData = it
                    }
                    // The answer is applied on the main thread; without a scope it is dropped.
                    launchOnMain { handleCalculateCartResponse(calculateCart, callback) }
                } else {
                    calculateCartResultLD.postValue(Resource.error())
                }
            }
        }
        if (cartMode == CartMode.BACKGROUND) {
            handler.postDelayed(
                calculateCartLambda,
                cartCacheConfig?.debounceTime ?: 0L
            )
        } else {
            calculateCartLambda.invoke()
        }
    }

    override fun getItemById(id: String?): ZMenuItem? {
        return if (id == null) {
            null
        } else {
            // A null id returns null without a lookup; an unknown id also gives null from the map.
            menuMap[id]
        }
    }

    /**
     * Runs the block on the IO dispatcher with the given element, usually an exception handler. It
     * returns null and runs nothing when repoScope is null.
     */
    fun launchOnBackground(
        context: CoroutineContext.Element,
        block: suspend () -> Unit
    ): Job? {
        return repoScope?.launch(Dispatchers.IO + context) {
            block()
        }
    }

    /**
     * Like launchOnBackground, but on the main dispatcher; makeOrder treats its null result as a
     * failure to start polling.
     */
    fun launchOnMain(block: suspend () -> Unit): Job? {
        return repoScope?.launch(Dispatchers.Main) {
            block()
        }
    }

    override fun hasItems(): Boolean {
        // Reads the last answer's flag for hiding the location header; false when there is no
        // answer or no header data.
        return calculateCartResultLD.value?.data?.headerData?.shouldHideLocationHeader ?: false
    }

    override fun getCartData(): LiveData<CartData> {
        return cartDataLD
    }

    /**
     * Fields are copied in the request's parameter order. With null data, amount and city id
     * become the text "null", because toString on a null value yields it.
     */
    fun buildPaymentMethodRequest(data: PaymentsData?): PaymentMethodRequest {
        return PaymentMethodRequest(
            data?.amount.toString(),
            data?.cityId.toString(),
            data?.phone,
            data?.subscriptionSupport,
            data?.userData,
            data?.additionalParams,
            data?.priceText,
            data?.email,
            data?.onlinePaymentFlag?.toString()
        )
    }

    /**
     * Builds one JSON object per dish of the cleaned-up order: its item id, variant ids, quantity
     * and a favourite flag as "true" or "false". For a dish with variants 11 and 12, variant_ids
     * is [{"var_1":11},{"var_2":12}]; the counter runs across all groups and restarts for each
     * dish.
     */
    fun buildItemsJson(): String {
        val orderItemsJsonBuilder = JsonArray()
        return try {
            val cleanedUpOrder = localOrderMaintainer.getCleanedUpOrder(isGoldApplied)
            cleanedUpOrder.dishes.forEach { orderItem ->
                val orderItemJson = JsonObject()
                orderItemJson.addProperty("item_id", orderItem.item_id)

                val variantIdsJsonArray = JsonArray()
                var varCount = 1
                orderItem.groups.forEach { group ->
                    group.items.forEach { item ->
                        val variantJson = JsonObject()
                        variantJson.addProperty("var_$varCount", item.item_id)
                        variantIdsJsonArray.add(variantJson)
                        varCount++
                    }
                }
                orderItemJson.add("variant_ids", variantIdsJsonArray)

                orderItemJson.addProperty("quantity", orderItem.quantity)

                val isFavoriteValue = if (orderItem.isItemFavorite) "true" else "false"
                orderItemJson.addProperty("is_favourite", isFavoriteValue)

                orderItemsJsonBuilder.add(orderItemJson)
            }

            orderItemsJsonBuilder.toString()
        } catch (ex: JSONException) {
            ZCrashLogger.logException(ex)
            ""
        }
    }

    override val subTotal22: OrderItem?
        get() = localOrderMaintainer.utility.subTotal2

    override fun setRecommendedItems(recommendedItems: ArrayList<CartRecommendedRailOrderItemData>) {}

    /** The marketing campaign the cart's page was opened from (the link's utm_campaign), for the cart's events. */
    val campaign: String?
        get() = initModel.queryParamsMap?.get("utm_campaign")
}
