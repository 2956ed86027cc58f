/*
 * Processes a payment SDK default-payment lookup for the cart. On failure it logs a screen failure
 * and resets the cart timestamp. On success it copies the returned instrument and tip settings
 * into the shared cart repository, then processes the calculate-cart response supplied at
 * construction. That processing reconciles voucher codes and fires promo analytics, turns error
 * status codes into LiveData posts, hands a complete successful order to the repository's own
 * handler, and sends cart analytics while foreground mode is set. All state lives in the
 * repository, so this handler only writes fields there and posts to its LiveData for observers.
 */
package app.cart.payment

import android.text.TextUtils
import app.actions.api.CartAnalytics
import app.actions.api.OrderUtils
import app.actions.api.ScreenFailureLogger
import app.analytics.EventTracker
import app.analytics.AnalyticsEvent
import app.analytics2.AnalyticEvent
import app.analytics2.Resource2
import app.cart.CartActionCallback
import app.auth.social.ListUtils
import app.core.events.AppEventsTracker
import app.tracking.AnalyticsTracker
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DialogActionItem
import paymentkit.sdk.flow.callbacks.DefaultPaymentInfoListener
import paymentkit.sdk.flow.models.DefaultPaymentInformation

/**
 * The response and callback are captured at construction and used only when applyDiscountOffers
 * runs, so the response processed is always this one, not a newly fetched cart.
 */
class DefaultPaymentHandler(
    private val cartRepo: CartRepoImpl,
    private val calculateCart: CalculateCart,
    private val cartCallback: CartActionCallback
) : DefaultPaymentInfoListener {

    /**
     * No work is done when the lookup starts, unlike the completion handlers, which post a loading
     * flag.
     */
    override fun onStart() {}

    /**
     * Logs against the default-payment lookup with a fixed custom code and message pair, then
     * resets the cart timestamp; the stored cart response is never processed on this path.
     */
    override fun onFailure(cartError: String) {
        ScreenFailureLogger.logScreenFailure(
            SCREEN_FAILURE_TYPE.CART_SCREEN_FAILURE,
            cartError,
            "getUserDefaultPaymentMethod",
            OrderCustomErrorCodes.TEMP_CART_ERROR_PAYMENTS_SDK_DEFAULT.run { "${errorCode()}, ${errorMessage()}" })
        cartRepo.resetCartTimestamp()
    }

    /**
     * The SDK result is written into the repository before handleCartData runs, so cart processing
     * and analytics see the new values. A null instrument keeps the previously selected one, but
     * the tip amount and always-apply flag are overwritten on every call.
     */
    override fun applyDiscountOffers(defaultPaymentInformation: DefaultPaymentInformation) {
        defaultPaymentInformation.run {
            paymentInstrument?.run {
                cartRepo.paymentDataProvider.paymentInstrument = this
            }
            cartRepo.zomatoCreditDataProvider.runnrTipAmount = runnrTipAmount
            cartRepo.paymentDataProvider.shouldAlwaysApplyTip = shouldAlwaysApplyTip
        }
        handleCartData(calculateCart, cartCallback)
    }

    /**
     * Applies the response in a fixed order: disable tip and stamp the view time, store postback
     * params, reconcile the voucher code, post any error state, then either hand on a valid order
     * or reset the timestamp, and finally send foreground analytics.
     */
    private fun handleCartData(
        calculateCartResponse: CalculateCart,
        cartCallback: CartActionCallback
    ) {
        with(cartRepo) {
            isTipEnabled = false
            viewCartClickTimestamp = System.currentTimeMillis()
            sharedModel.cartPostBackParams = calculateCartResponse.postbackParams
            val status = calculateCartResponse.code
            val message = calculateCartResponse.message
            // The comparison ignores case, so "SUCCESS" and "Success" also count as success.
            val isSuccess: Boolean = "success".equals(calculateCartResponse.status, true)
            val order = calculateCartResponse.order
            // Read before the voucher code is overwritten below, so the first-promo event can tell
            // whether any code was applied before this response.
            val previousVoucherCode = cartVoucherDataProvider.voucherCode
            val promoCode: String
            // Offer data takes precedence over promoCodeData whenever it is present, even if no
            // item carries a code; in that case the voucher code is cleared to empty.
            if (calculateCartResponse.offerData != null) {
                // The applied offer is the first item that carries a code
                val appliedOffer = calculateCartResponse.offerData?.items
                    ?.firstOrNull { it?.code?.isNotEmpty() == true }
                val offerCode = appliedOffer?.code ?: ""
                // Fires only when the code changes to a non-empty value: "A" to "B" fires, while
                // "B" to "B" or "B" to "" does not.
                if (cartVoucherDataProvider.voucherCode != offerCode && !TextUtils.isEmpty(offerCode)) {
                    AnalyticsTracker.trackEvent(
                        "O2CartPromoApplied",
                        resId.toString(),
                        getCartQuantity().toString(),
                        offerCode,
                        cartVoucherDataProvider.offerIndex.toString(),
                        paymentDataProvider.selectedPaymentType,
                        appliedOffer?.state ?: "",
                        ListUtils.toCommaSeparatedString(cartVoucherDataProvider.voucherItems),
                        appliedOffer?.subtitleData?.text ?: "",
                        isPickupFlow = isPickupFlow
                    )
                }
                cartVoucherDataProvider.voucherCode = offerCode
                promoCode = offerCode
            } else {
                // Without offer data the code comes from promoCodeData, and the offer index
                // argument is sent empty because no offer list was used.
                promoCode = calculateCartResponse.promoCodeData?.code ?: ""
                if (cartVoucherDataProvider.voucherCode != promoCode && !TextUtils.isEmpty(promoCode)) {
                    AnalyticsTracker.trackEvent(
                        "O2CartPromoApplied",
                        resId.toString(),
                        getCartQuantity().toString(),
                        promoCode,
                        "",
                        paymentDataProvider.selectedPaymentType,
                        calculateCartResponse.promoCodeData?.state ?: "",
                        ListUtils.toCommaSeparatedString(cartVoucherDataProvider.voucherItems),
                        calculateCartResponse.promoCodeData?.title?.text ?: "",
                        isPickupFlow = isPickupFlow
                    )
                }
                cartVoucherDataProvider.voucherCode = promoCode
            }
            // Fires only on the move from no code to a code, such as "" to "SAVE10", not when one
            // code replaces another.
            if (!TextUtils.isEmpty(promoCode) && TextUtils.isEmpty(previousVoucherCode)) {
                val params = hashMapOf("code" to promoCode)
                AppEventsTracker.logEvent(
                    AnalyticEvent.builder().apply {
                        eventName = "fb_mobile_spent_credits"
                        properties = params
                        isFbEvent = true
                    }.build()
                )
            }
            // Each listed status except 14 to 16 also needs a non-empty message. A matching case
            // posts its error state and yields true; any other status, or a listed one with an
            // empty message, yields false.
            var isOrderEmpty = when {
                status == 8 && !TextUtils.isEmpty(message) -> {
                    // Status 8 posts no item list, only the status and message.
                    nonAvailableItemsLD.postValue(Triple(null, status, message))
                    true
                }

                status == 3 && !TextUtils.isEmpty(message) -> {
                    // Status 3 also passes the response's unavailable items to observers.
                    val nonAvailableItemCodes =
                        calculateCartResponse.itemsNotAvailable
                    nonAvailableItemsLD.postValue(
                        Triple(nonAvailableItemCodes, status, message))
                    true
                }

                status == 4 && !TextUtils.isEmpty(message) -> {
                    // Status 4 clears the code and, only when a voucher id exists, reports a
                    // voucher error and its removal.
                    cartVoucherDataProvider.voucherCode = ""
                    cartVoucherDataProvider.run {
                        if (!voucherId.isNullOrEmpty()) {
                            CartAnalytics.trackVoucherError(
                                voucherId,
                                voucherItems,
                                false,
                                message,
                                0.0
                            )
                            CartAnalytics.trackVoucherRemoved(resId, voucherId, false)
                        }
                    }
                    true
                }

                status == 5 && !TextUtils.isEmpty(message) -> {
                    // Status 5 clears the code without any voucher analytics.
                    cartVoucherDataProvider.voucherCode = ""
                    true
                }

                status == 12 && !TextUtils.isEmpty(message) -> {
                    alertDataLD.postValue(Resource2(message))
                    true
                }

                // These three codes need no message. The response popup becomes an alert whose
                // primary and secondary actions come from its positive and negative actions. It is
                // cancellable only when isBlocking is exactly false, so a null isBlocking gives a
                // non-cancellable alert. A missing popup is logged, but the status still counts as
                // handled.
                status == 14 || status == 15 || status == 16 -> {
                    val popup = calculateCartResponse.popup
                    popup?.run {
                        snackbarLD.postValue(
                            Resource2(
                                message to AlertActionData(
                                    title = title?.text,
                                    message = this.message?.text,
                                    imageUrl = image?.url,
                                    primaryAction = DialogActionItem(
                                        actionType = positiveAction?.clickAction?.actionType,
                                        text = positiveAction?.text,
                                        actionData = positiveAction?.clickAction
                                    ),
                                    secondaryAction = DialogActionItem(
                                        actionType = negativeAction?.clickAction?.actionType,
                                        text = negativeAction?.text,
                                        actionData = negativeAction?.clickAction
                                    ),
                                    neutralAction = neutralAction,
                                    isCancellable = isBlocking == false
                                )
                            )
                        )
                    } ?: ZCrashLogger.logException(Throwable("Cart error code:$status, alert data is null"))
                    true
                }
                else -> false
            }
            // The status-specific dialog event carries the raw status and message.
            if (isOrderEmpty) {
                EventTracker.trackEvent(
                    AnalyticsEvent.builder().apply {
                        eventName = "CART_ERROR_DIALOG_SHOWN"
                        var1 = status.toString()
                        var2 = message
                    }.build(),
                    ""
                )
            }

            // An order is handed on only when the status is success and both total and subtotal2
            // have a non-null first entry.
            if (isSuccess && order != null
                && order.total?.isNotEmpty() == true && order.total?.get(0) != null
                && order.subtotal2?.isNotEmpty() == true && order.subtotal2?.get(0) != null
            ) {
                handleCalculateCartResponse(calculateCartResponse, cartCallback)
            } else if (status != 3 && status != 8) {
                if (!isOrderEmpty) {
                    EventTracker.trackEvent(
                        AnalyticsEvent.builder().apply {
                            eventName = "CART_ERROR_DIALOG_SHOWN"
                            var1 = OrderCustomErrorCodes.TEMP_CART_ERROR_CALCULATE_API_CODE.errorCode()
                            var2 = OrderCustomErrorCodes.TEMP_CART_ERROR_CALCULATE_API_CODE.errorMessage()
                        }.build(),
                        ""
                    )
                }
                resetCartTimestamp()
            }

            // Cart analytics are sent once, because the flag is cleared at the end of this block;
            // later responses skip this block until the flag is set again.
            if (isForegroundMode) {
                // Exceptions while gathering analytics fields are logged instead of thrown, so the
                // pro-member event and the flag reset below still run.
                try {
                    CartAnalytics.trackCartCalculated(
                        restaurant?.costPerPerson, restaurant?.cuisines ?: "",
                        restaurant?.averageDeliveryTimeDisplay, grandTotalDisplayCost,
                        isForegroundMode.toString(),
                        minOrderValue.toString(),
                        getCartQuantity().toString(),
                        selectedLocation.userAddress?.place?.placeType, initModel.source,
                        "",
                        cartVoucherDataProvider.voucherCode,
                        restaurant?.name, resId.toString(),
                        isRestaurantDelivering.toString(),
                        restaurant?.userRating?.aggregateRating,
                        initModel.source,
                        getCartTotalQuantity().toString(),
                        billSummaryItem?.total_cost?.toString(),
                        OrderUtils.hasLegacyAccessToken().toString(),
                        "", restaurant?.thumbimage,
                        isFlowSingleServe
                    )
                } catch (ex: Exception) {
                    ZCrashLogger.logException(ex)
                }

                val orderSdk = OrderSDK.getInstance()
                if (orderSdk.isProMember()) {
                    // Pro members are tagged by whether the cart currently has pro offer data.
                    CartAnalytics.trackProMemberCart(if (proOfferData != null) "ProMemberO2CartPro" else "ProMemberO2CartNonPro")
                }
                isForegroundMode = false
            }
        }
    }

}
