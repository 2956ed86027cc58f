/*
 * Drives a cart pay button through a payment flow. It keeps the loaded payment data, the chosen
 * instrument and a few flags, builds from them the CartButtonData to show, and passes that to
 * updateCartButton. initPaymentData creates the payment SDK helper and fetches a default
 * instrument. A click then runs payBill through four steps in order (eligibility, placing the
 * order, making the payment and polling its status), each launching the next on the scope from
 * getCoroutineScope. Steps that need a screen start an activity with a request code, and
 * onActivityResult routes each code to the step or reset that follows, while subclasses supply
 * order placement, polling, navigation and failure display.
 */
package com.library.zomato.ordering.basePaymentHelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import app.payment.instrument.PaymentSdk as NetworkHelper
import app.commons.payments.sdk.config.NetworkRequestConfig
import app.resources3.ResourceUtils
import app.location.LocationCacheManager
import com.library.zomato.ordering.payment.PaymentResult
import app.payments.PaymentSdkManager
import com.library.zomato.ordering.payment.PlaceOrderResponse
import app.library.ordering.base.payments.StartPaymentCallback
import app.library.ordering.base.payments.StartPaymentWithMethodCallback
import app.payments.cart.PersonalDetailsNavigator
import app.payments.cart.NextActionResolver
import app.payments.cart.DelegatingCartPayments
import app.analytics.AnalyticsEvent
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton.CartButtonData
import com.zomato.ui.lib.snippets.GenericCartButton.CheckoutData
import com.zomato.ui.lib.snippets.GenericCartButton.PaymentData
import common.extensions.showToast
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import app.payment.sdk.model.DefaultPaymentInformation
import app.payment.sdk.callback.DefaultPaymentInfoListener
import app.payment.sdk.callback.MakePaymentResponse2
import app.payment.sdk.callback.PaymentFlowResult
import app.payment.sdk.callback.PaymentResultType
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import java.lang.ref.WeakReference
import java.net.UnknownHostException

/**
 * The context is held weakly, so every use goes through contextRef.get() and either skips its work
 * or falls back, as createPaymentData does, when the context is gone.
 */
abstract class BasePaymentHelperImpl(val contextRef: WeakReference<Context>) :
    DelegatingCartPayments(PersonalDetailsNavigator(), NextActionResolver()),
    PaymentSdkManager {
    companion object {
        /**
         * Each code tags one startActivityForResult call so onActivityResult can tell which screen
         * returned; the five SDK screens use 900 to 904 and the personal details screen uses
         * 23436.
         */
        private const val REQUEST_LOOKUP = 900
        private const val REQUEST_ELIGIBILITY = 901
        private const val REQUEST_MAKE_PAYMENT = 902
        private const val REQUEST_RETRY_PAYMENT = 903
        private const val REQUEST_SWITCH_PAYMENT = 904
        private const val REQUEST_PERSONAL_DETAILS = 23436
    }

    /**
     * Null until initPaymentData creates it while a context is alive, and set back to null when
     * the default-method fetch fails, so the next initPaymentData builds a new one; while it is
     * null, every SDK call made through ?. is skipped.
     */
    var networkHelper: NetworkHelper? = null
    var paymentData: GenericPaymentSdkData? = null
    /**
     * Set by the default-method fetch and by the lookup and switch screen results; every payBill
     * step returns at once without it.
     */
    var selectedInstrument: PaymentInstrument? = null

    /**
     * Stored by the MAKE_ORDER step before it is validated; its order id and hash feed
     * postOrderRequest, polling and getOrderId.
     */
    var placeOrderResponse: PlaceOrderResponse? = null
    /**
     * Only the eligibility screen's OK result sets this here; the value is passed on to
     * getPaymentUrl and to both payment start calls.
     */
    var intentParams: HashMap<String, String>? = null
    /**
     * This flag and the three below are read by refreshCartButton in a fixed precedence to pick
     * the button state.
     */
    var loadingPaymentOptions: Boolean = false
    var dataLoaded: Boolean = false
    var refreshRequired: Boolean = false
    /**
     * Guards against a second payBill run: the click handlers set it, and it is cleared by
     * resetPayment, showFailure, every error exit and a successful poll.
     */
    var paymentInProgress: Boolean = false
    /**
     * Comes from the default payment information and decides in retryCartButtonData between
     * SHOW_CANCEL_AND_PLACE_ORDER and PLACE_ORDER.
     */
    var showCancelButton = true
    /**
     * Read by onNextActionClicked, paymentType, isPlaceOrder and isCancelAndPlaceOrder to decide
     * what a click on the button does.
     */
    var nextAction = NextActionType.NONE
    /**
     * The last button passed to updateCartButton; handleClickForPlaceOrder reads its
     * checkoutClickable, so a non-clickable pending or loading button blocks a new payment.
     */
    var currentButtonData: CartButtonData = CartButtonData()

    /**
     * Shown by refreshCartButton when the phone check passes and no instrument is selected; the
     * only content is the centered add-payment text.
     */
    open fun addPaymentData(): CartButtonData = CartButtonData().apply {
        checkoutTextCentered = true
        checkoutData = CheckoutData(null, null, ResourceUtils.getString(R.string.payment_add_payment))
        checkoutTextAlignment = Gravity.CENTER
        nextAction = NextActionType.ADD_PAYMENT
    }

    /**
     * The flag is cleared before the subclass's resetPaymentState runs, so the rebuilt button no
     * longer shows the pending state; cancelled screen results end up here.
     */
    open fun resetPayment() {
        paymentInProgress = false
        resetPaymentState()
        refreshCartButton()
    }

    /**
     * Chosen by refreshCartButton when the selected instrument's status is "0". The instrument
     * stays visible and clickable, the checkout text reads "change payment method", and the
     * ADD_PAYMENT action reopens the payment options.
     */
    open fun changePaymentData(): CartButtonData = CartButtonData().apply {
        selectedInstrument?.let {
            paymentData = createPaymentData(it)
            // Only a non-empty description becomes the 12-size white cart message, so an empty
            // string adds no message.
            it.description?.takeIf { description -> description.isNotEmpty() }?.apply {
                cartMessageData = ZTextData.create(12, TextData(this), textColorRes = R.color.sushi_white)
            }
            paymentClickable = true
        } ?: run {
            checkoutTextCentered = true
        }
        checkoutTextAlignment = Gravity.CENTER
        checkoutData = CheckoutData(
            null,
            null,
            ResourceUtils.getString(R.string.change_payment_method)
        )
        nextAction = NextActionType.ADD_PAYMENT
    }

    /**
     * Carries the same fields as the request built in openPaymentOptions; the V2 payment start and
     * the retry intent both use it.
     */
    fun buildPaymentSdkRequest(): PaymentMethodRequest =
        PaymentMethodRequest(
            amount = paymentData?.amount,
            cityId = LocationCacheManager.cityId.toString(),
            phone = paymentData?.userDetails?.phoneNumber,
            additionalParams = paymentData?.additionalParams,
            priceText = paymentData?.priceText,
            email = paymentData?.userDetails?.userEmail,
            onlinePaymentsFlag = paymentData?.onlinePaymentFlag
        )

    /**
     * Shown while no default-method fetch has succeeded or while a refresh is pending, with both
     * the payment side and the checkout side spinning.
     */
    open fun loadingCartButtonData(): CartButtonData = CartButtonData().apply {
        paymentLoading = true
        checkoutLoading = true
    }

    /** Whether the cart shows a wallet the payment is taken from; a cart with a wallet section sets it. */
    var isWalletVisible: Boolean = false

    /** Whether the amount is below what the cart accepts; the cart, which knows its minimum, sets it. */
    var isBelowMinOrderValue: Boolean = false

    /** The payment step the pay button leads to, from its next action. */
    val paymentType: PaymentInstrumentType
        get() = when (nextAction) {
            // Example: with ADD_PAYMENT and an instrument already selected, the result is
            // EDIT_PAYMENT; without an instrument it is ADD_PAYMENT.
            NextActionType.ADD_PAYMENT ->
                if (selectedInstrument == null) PaymentInstrumentType.ADD_PAYMENT else PaymentInstrumentType.EDIT_PAYMENT
            NextActionType.CHANGE_PAYMENT -> PaymentInstrumentType.EDIT_PAYMENT
            // Both place-order actions mean a prepaid payment, whether or not a cancel option is
            // shown.
            NextActionType.PLACE_ORDER, NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> PaymentInstrumentType.PREPAID
            else -> PaymentInstrumentType.NONE
        }

    /** Paying from the wallet shown places the order as any selected method does. */
    open fun walletButtonData(): CartButtonData = retryCartButtonData()

    /** An amount below the minimum can't be paid: the button says so and does nothing. */
    open fun minOrderButtonData(): CartButtonData = CartButtonData().apply {
        // The text is centered and the button is both disabled and not clickable, with next action
        // NONE, so onNextActionClicked ignores any click.
        checkoutData = CheckoutData(null, null, ResourceUtils.getString(R.string.payment_below_min_amount))
        checkoutTextCentered = true
        checkoutTextAlignment = Gravity.CENTER
        checkoutEnabled = false
        checkoutClickable = false
        nextAction = NextActionType.NONE
    }

    /**
     * Returns an empty PaymentData when the context is gone, so the button is still built without
     * the instrument's rendering.
     */
    open fun createPaymentData(paymentMethodModel: PaymentInstrument): PaymentData =
        contextRef.get()?.let {
            createButton(it, paymentMethodModel)
        } ?: PaymentData()

    /**
     * Turns the SDK listener into a suspend call: it resumes false at once without a helper, false
     * on failure and true on payment information, while onStart only shows the loading state.
     */
    open suspend fun requestDefaultPaymentMethod(): Boolean = suspendCoroutine { continuation ->
        if (networkHelper == null) {
            continuation.resume(false)
            return@suspendCoroutine
        }
        // Along with the amount, credits, phone and criteria, the request sends the id and type of
        // the currently selected instrument, if there is one.
        networkHelper?.fetchDefaultPaymentMethod(object : DefaultPaymentInfoListener {
            override fun onStart() {
                // With loadingPaymentOptions set, a verified user sees verifiedCartButtonData
                // until a result arrives.
                loadingPaymentOptions = true
                refreshCartButton()
            }

            override fun onFailure(error: String?) {
                loadingPaymentOptions = false
                // Dropping the helper makes the next initPaymentData create a new one.
                networkHelper = null
                onPaymentFetchError(error)
                continuation.resume(false)
            }

            override fun onPaymentInformation(data: DefaultPaymentInformation) {
                showCancelButton = data.showCancelOption
                loadingPaymentOptions = false
                // dataLoaded lets refreshCartButton leave the loading button, and it stays true
                // after this point.
                dataLoaded = true
                // A reply with no instrument keeps the earlier selection instead of clearing it.
                data.paymentInstrument?.let { selectedInstrument = it }
                refreshCartButton()
                continuation.resume(true)
            }
        }, DefaultPaymentMethodRequest(
            amount = paymentData?.amount,
            onlinePaymentsFlag = paymentData?.onlinePaymentFlag,
            paymentMethodId = selectedInstrument?.paymentMethodId,
            paymentMethodType = selectedInstrument?.paymentMethodType,
            criteria = paymentData?.criteria,
            phone = paymentData?.userDetails?.phoneNumber,
            creditsUsed = paymentData?.zcredits,
            cityId = LocationCacheManager.cityId.toString(),
            additionalParams = paymentData?.additionalParams
        ))
    }

    /**
     * Shown while payment options load for a user who passed the phone check; the titles come from
     * the server's right button data and the button is not clickable.
     */
    open fun verifiedCartButtonData(): CartButtonData = CartButtonData().apply {
        checkoutData = CheckoutData(
            title = this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.leftTitle?.text,
            subtitle = this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.leftSubtitle?.text,
            actionText = this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.rightTitle?.text
        )
        paymentLoading = true
        checkoutLoading = true
        checkoutClickable = false
        nextAction = NextActionType.NONE
    }

    /**
     * Shown while a payment runs. The instrument stays visible but not clickable, and the checkout
     * spins with next action NONE, so clicks do nothing until the run ends.
     */
    open fun pendingCartButtonData(): CartButtonData = CartButtonData().apply {
        selectedInstrument?.let {
            // This assigns the button's own paymentData (a PaymentData); the helper's data is
            // reached only through this@BasePaymentHelperImpl.
            paymentData = createPaymentData(it)
            paymentClickable = false
        }
        checkoutData = CheckoutData(
            title = this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.leftTitle?.text,
            subtitle = this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.leftSubtitle?.text,
            actionText = this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.rightTitle?.text
        )
        nextAction = NextActionType.NONE
        checkoutClickable = false
        checkoutLoading = true
    }

    /**
     * The ready-to-pay state: the instrument is shown and clickable, and the checkout leads to
     * placing the order.
     */
    open fun retryCartButtonData(): CartButtonData = CartButtonData().apply {
        val paymentMethodModel = selectedInstrument
        paymentMethodModel?.let {
            paymentData = createPaymentData(paymentMethodModel)
            it.description?.takeIf { description -> description.isNotEmpty() }?.apply {
                cartMessageData = ZTextData.create(12, TextData(this), textColorRes = R.color.sushi_white)
            }
            paymentClickable = true
        }
        checkoutData = CheckoutData(
            title = this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.leftTitle?.text,
            subtitle = this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.leftSubtitle?.text,
            actionText = paymentMethodModel?.cartCheckoutText
                ?: this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.rightTitle?.text
        )
        // Example: isDisabled true gives false, isDisabled false gives true, and a missing value
        // leaves the button enabled.
        checkoutEnabled =
            this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.isDisabled?.not() ?: true
        nextAction = if (showCancelButton) {
            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
        } else {
            NextActionType.PLACE_ORDER
        }
    }

    /**
     * Falls back to empty strings when no order response is held.
     */
    open fun postOrderRequest(): PostOrderPaymentRequest = PostOrderPaymentRequest(
        orderId = placeOrderResponse?.orderID ?: "",
        paymentsHash = placeOrderResponse?.paymentHash ?: ""
    )

    /**
     * The amount sent is amountPlusZCredits, or an empty string when no payment data is loaded.
     */
    open fun preOrderRequest(): PreOrderPaymentRequest = PreOrderPaymentRequest(
        amount = paymentData?.amountPlusZCredits ?: "",
        phone = paymentData?.userDetails?.phoneNumber,
        cityId = LocationCacheManager.cityId.toString(),
        cityName = LocationCacheManager.city?.name,
        promoCode = paymentData?.promoCode,
        email = paymentData?.userDetails?.userEmail,
        credits = paymentData?.zcredits,
        gatewayInfo = paymentData?.gatewayInfo
    )

    /**
     * Called when validateOrderResponse rejects an order; it logs a failure impression and then
     * shows the failure dialog.
     */
    open fun handleMakeOrderError(response: PlaceOrderResponse, message: String) {
        // Analytics event for payment_handle_make_order_error
        AnalyticsEvent.builder().apply {
            eventName = "payment_failure_dialog_impression"
            var1 = getAnalyticsPage()
            var2 = "payment_handle_make_order_error"
        }.send()

        // Server-provided failure text wins over the validation message.
        val subtitle = response.paymentFailureData?.subtitle1?.text ?: message
        showFailure(
            subtitle,
            response.paymentFailureData?.title?.text
        )
    }

    /**
     * Returns null only for a usable order, and otherwise the message to show. Example: status
     * "success" with a blank orderID gives the response message or the invalid-order-id text; the
     * order id is checked before the payment hash.
     */
    open fun validateOrderResponse(response: PlaceOrderResponse): String? = when (response.status) {
        "success" -> {
            when {
                response.orderID.isNullOrBlank() -> {
                    response.message ?: "Invalid order id (Null or blank)"
                }
                response.paymentHash.isNullOrBlank() -> {
                    response.message ?: "Invalid payment hash (Null or blank)"
                }
                else -> {
                    null
                }
            }
        }
        else -> {
            // Any status other than "success" is a failure, shown with the server message or the
            // generic error.
            response.message ?: ResourceUtils.getString(R.string.error_generic)
        }
    }

    override fun isCancelAndPlaceOrder(): Boolean = nextAction == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER

    /**
     * Routes each returning screen by its request code; result codes other than OK and CANCELED
     * are ignored in every branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_LOOKUP -> {
                // A cancelled lookup leaves the current instrument and button unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    selectedInstrument = networkHelper?.getPaymentInstrument(data)
                    refreshCartButton()
                    onPaymentInstrumentChanged()
                    handleRetryResult()
                }
            }
            REQUEST_ELIGIBILITY -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // A null data intent leaves intentParams null, and the flow still continues to
                    // MAKE_ORDER.
                    intentParams = data?.let { networkHelper?.getEligibilityInfo(it) }
                    payBill(PayBillStep.MAKE_ORDER)
                }
                Activity.RESULT_CANCELED -> {
                    resetPayment()
                }
            }
            REQUEST_MAKE_PAYMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The payment screen finished, so the flow goes straight to polling the order
                    // status.
                    payBill(PayBillStep.POLL_FOR_STATUS)
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    resetPayment()
                }
            }
            REQUEST_RETRY_PAYMENT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (data != null) {
                            // Success polls the status, Retry opens the switch-payment screen with
                            // the new retry request, and any other parsed result, or a null data
                            // intent, does nothing.
                            when (val retryAction = networkHelper?.parseRetryAction(data)) {
                                is PaymentResultType.Success -> {
                                    payBill(PayBillStep.POLL_FOR_STATUS)
                                }
                                is PaymentResultType.Retry -> {
                                    selectedInstrument?.let { instrument ->
                                        startRetryPayment(
                                            instrument,
                                            retryAction.retryPaymentRequest
                                        )
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        resetPayment()
                    }
                }
            }
            REQUEST_SWITCH_PAYMENT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (data != null) {
                            selectedInstrument = networkHelper?.getPaymentInstrument(data)
                            // The flag is cleared before refreshing so the new instrument shows as
                            // ready to pay, and the retry result is then flagged with
                            // is_from_retry_payment set to "true".
                            paymentInProgress = false
                            refreshCartButton()
                            onPaymentInstrumentChanged()
                            handleRetryResult(mapOf(Pair("is_from_retry_payment", true.toString())))
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        resetPayment()
                    }
                }
            }
            REQUEST_PERSONAL_DETAILS -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only a successful details update continues; a cancelled one changes nothing.
                    onPersonalDetailsUpdated()
                    handleRetryResult()
                }
            }
        }
    }

    /**
     * Starts the flow with the same in-progress guard as a place-order click, but without checking
     * whether the button is clickable.
     */
    override fun onEligibilityCheck() {
        if (!paymentInProgress) {
            paymentInProgress = true
            refreshCartButton()
            payBill(PayBillStep.ELIGIBLE_FOR_PAYMENT)
        }
    }

    /**
     * Each step runs in a new coroutine on the subclass's scope and starts the next step with
     * another payBill call; when getCoroutineScope returns null, the step does not run.
     */
    open fun payBill(payBillStep: PayBillStep) {
        val coroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            // Any uncaught exception in a step ends the run: it is logged, the flag is cleared,
            // the button is rebuilt, and a toast shows the generic error for UnknownHostException
            // or the something-went-wrong text otherwise.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                ZCrashLogger.logException(exception)
                paymentInProgress = false
                refreshCartButton()

                AnalyticsEvent.builder().apply {
                    eventName = "payment_failure_dialog_impression"
                    var1 = getAnalyticsPage()
                    var2 = "payment_coroutine_exception_error"
                    var3 = exception.localizedMessage
                }.send()

                if (exception is UnknownHostException) {
                    showToast(contextRef.get(), ResourceUtils.getString(R.string.error_generic))
                } else {
                    showToast(contextRef.get(), ResourceUtils.getString(R.string.something_went_wrong_generic))
                }
            }
        }

        getCoroutineScope()?.launch(coroutineExceptionHandler) {
            when (payBillStep) {
                PayBillStep.ELIGIBLE_FOR_PAYMENT -> {
                    val instrument = selectedInstrument ?: return@launch
                    val context = contextRef.get() ?: return@launch
                    val eligibilityFlow = networkHelper?.createFlow(context, instrument, preOrderRequest()) ?: return@launch
                    // An enabled flow skips straight to placing the order; otherwise the
                    // eligibility screen opens and its OK result resumes at MAKE_ORDER through
                    // onActivityResult.
                    if (eligibilityFlow.enabled) {
                        payBill(PayBillStep.MAKE_ORDER)
                    } else {
                        val payload = eligibilityFlow.instrument
                        payload ?: return@launch
                        payload.intent?.apply {
                            startActivityForResult(this, REQUEST_ELIGIBILITY)
                        }
                    }
                }
                PayBillStep.MAKE_ORDER -> {
                    val instrument = selectedInstrument ?: return@launch
                    val paymentInfo = networkHelper?.getPaymentUrl(instrument, preOrderRequest(), intentParams).orEmpty()
                    // A null or empty payment URL ends the run with an impression, a cleared flag
                    // and a toast, before any order is placed.
                    if (paymentInfo.isEmpty()) {
                        AnalyticsEvent.builder().apply {
                            eventName = "payment_failure_dialog_impression"
                            var1 = getAnalyticsPage()
                            var2 = "payment_info_empty_error"
                        }.send()

                        paymentInProgress = false
                        refreshCartButton()
                        showToast(contextRef.get(), ResourceUtils.getString(R.string.something_went_wrong_generic))
                        return@launch
                    }
                    // The order request carries payment_info, plus cart only when the payment data
                    // has one.
                    val params = HashMap<String, String>()
                    paymentData?.cart?.let { params["cart"] = it }
                    params["payment_info"] = paymentInfo
                    placeOrderResponse = makeOrder(params)
                    // A rejected response goes to handleMakeOrderError and stops here, so
                    // MAKE_PAYMENT runs only for a valid order.
                    placeOrderResponse?.let { response ->
                        validateOrderResponse(response)?.let { message ->
                            handleMakeOrderError(response, message)
                            return@launch
                        }
                    }
                    payBill(PayBillStep.MAKE_PAYMENT)
                }
                PayBillStep.MAKE_PAYMENT -> {
                    val instrument = selectedInstrument ?: return@launch
                    val context = contextRef.get() ?: return@launch

                    if ("V2" == paymentData?.paymentSdkVersion) {
                        // The V2 SDK flow also takes the payment method request
                        when (val response =
                            suspendCancellableCoroutine<PaymentFlowResult> {
                                networkHelper?.startPaymentWithMethod(
                                    context,
                                    instrument,
                                    preOrderRequest(),
                                    postOrderRequest(),
                                    StartPaymentWithMethodCallback(it),
                                    intentParams,
                                    buildPaymentSdkRequest()
                                )
                            }) {
                            is PaymentFlowResult.Success -> {
                                // On Success the payment is already complete, so the flow polls
                                // the order status.
                                payBill(PayBillStep.POLL_FOR_STATUS)
                            }
                            is PaymentFlowResult.RequestOtp -> {
                                // RequestOtp hands over to a screen whose result is parsed under
                                // REQUEST_RETRY_PAYMENT.
                                startActivityForResult(response.intent, REQUEST_RETRY_PAYMENT)
                            }
                            is PaymentFlowResult.Failed -> {
                                // Failed opens the switch-payment screen with the SDK's retry
                                // request; any other result leaves the run as it is.
                                selectedInstrument?.let { startRetryPayment(it, response.retryPaymentRequest) }
                            }
                            else -> {
                            }
                        }
                    } else {
                        val response =
                            suspendCancellableCoroutine<MakePaymentResponse2> {
                                networkHelper?.startPayment(
                                    context,
                                    instrument,
                                    preOrderRequest(),
                                    postOrderRequest(),
                                    StartPaymentCallback(it),
                                    intentParams
                                )
                            }
                        // Example: status failure with a null message produces "Make payment
                        // status failed", which is shown as a toast after the flag is cleared; any
                        // other status produces no error.
                        when (response.status) {
                            PaymentCompleteStatus.failure -> {
                                response.message ?: "Make payment status failed"
                            }
                            else -> {
                                null
                            }
                        }?.let { error ->
                            AnalyticsEvent.builder().apply {
                                eventName = "payment_failure_dialog_impression"
                                var1 = getAnalyticsPage()
                                var2 = "payment_make_payment_error"
                            }.send()

                            paymentInProgress = false
                            refreshCartButton()
                            showToast(contextRef.get(), error)
                            return@launch
                        }
                        // A returned intent means the payment continues on a screen whose result
                        // comes back under REQUEST_MAKE_PAYMENT; without one the payment is done
                        // and polling follows.
                        response.intent?.let {
                            startActivityForResult(it, REQUEST_MAKE_PAYMENT)
                            return@launch
                        }
                        payBill(PayBillStep.POLL_FOR_STATUS)
                    }
                }
                PayBillStep.POLL_FOR_STATUS -> {
                    val orderId = placeOrderResponse?.orderID
                    // pollPaymentStatus is implemented by the subclasses.
                    val response = pollPaymentStatus(orderId)
                    // A null poll result ends the step without changing any state.
                    response?.let { resource ->
                        when (resource.status) {
                            Resource.Status.SUCCESS -> {
                                null
                            }
                            else -> {
                                // The error text is the resource message, then the result's own
                                // message, then the generic error.
                                resource.message ?: resource.data?.message ?: ResourceUtils.getString(R.string.error_generic)
                            }
                        }?.let { error ->
                            AnalyticsEvent.builder().apply {
                                eventName = "payment_failure_dialog_impression"
                                var1 = getAnalyticsPage()
                                var2 = "payment_poll_for_status_error"
                            }.send()

                            // showFailure clears the flag and rebuilds the button before the
                            // dialog appears.
                            showFailure(
                                resource.data?.paymentFailureData?.subtitle1?.text ?: error,
                                resource.data?.paymentFailureData?.title?.text
                            )
                        } ?: run {
                            // Only a successful poll hands the result to the subclass.
                            paymentInProgress = false
                            onPaymentResult(resource.data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches on nextAction as last set by the button builders. NONE and any unlisted action do
     * nothing.
     */
    override fun onNextActionClicked() {
        when (nextAction) {
            NextActionType.ADD_PAYMENT,
            NextActionType.CHANGE_PAYMENT -> {
                openPaymentOptions()
            }
            NextActionType.ADD_PHONE -> {
                val userDetails = paymentData?.userDetails
                // Missing user details become country id 0, ISD code 0 and an empty phone, and ISD
                // code text that is not a plain integer also becomes 0.
                val args = buildArguments(
                    getCountryCode().orEmpty(),
                    userDetails?.countryID ?: 0,
                    userDetails?.countryISDCode?.toIntOrNull() ?: 0,
                    userDetails?.phoneNumber ?: "",
                    userDetails?.userName
                )
                contextRef.get()?.let { appContext ->
                    val intent = Intent(appContext, PersonalDetailsActivity::class.java).apply {
                        putExtras(args)
                    }
                    startActivityForResult(intent, REQUEST_PERSONAL_DETAILS)
                }
            }
            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER,
            NextActionType.PLACE_ORDER -> {
                handleClickForPlaceOrder()
            }
            else -> {
            }
        }
    }

    private fun handleClickForPlaceOrder() {
        // Both checks are needed: the pending button sets checkoutClickable to false, and
        // paymentInProgress stops repeated clicks before a rebuilt button reaches
        // currentButtonData.
        if (currentButtonData.checkoutClickable && !paymentInProgress) {
            paymentInProgress = true
            refreshCartButton()
            payBill(PayBillStep.ELIGIBLE_FOR_PAYMENT)
        }
    }

    /**
     * Does nothing without a context or helper; the chosen instrument returns under
     * REQUEST_LOOKUP.
     */
    override fun openPaymentOptions() {
        contextRef.get()?.let {
            val request = PaymentMethodRequest(
                amount = paymentData?.amount,
                cityId = LocationCacheManager.cityId.toString(),
                phone = paymentData?.userDetails?.phoneNumber,
                additionalParams = paymentData?.additionalParams,
                priceText = paymentData?.priceText,
                email = paymentData?.userDetails?.userEmail,
                onlinePaymentsFlag = paymentData?.onlinePaymentFlag
            )
            networkHelper?.run {
                startActivityForResult(createPaymentOptionsIntent(it, request), REQUEST_LOOKUP)
            }
        }
    }

    override fun isPlaceOrder(): Boolean = nextAction == NextActionType.PLACE_ORDER

    /**
     * The dialog falls back to the gateway failure title and always offers a retry and a
     * different-method option.
     */
    open fun showFailure(message: String?, title: String?) {
        paymentInProgress = false
        refreshCartButton()
        showPaymentFailure(
            PaymentFailureData(
                title ?: ResourceUtils.getString(R.string.payment_gateway_failure_title),
                message,
                ResourceUtils.getString(R.string.retry_generic),
                ResourceUtils.getString(R.string.order_retry_different_payment_method)
            )
        )
    }

    /**
     * Opens the SDK's retry screen for the given instrument; its outcome returns under
     * REQUEST_SWITCH_PAYMENT, which replaces the instrument and calls handleRetryResult.
     */
    fun startRetryPayment(
        instrument: PaymentInstrument,
        request: RetryPaymentRequest
    ) {
        contextRef.get()?.let {
            networkHelper?.run {
                startActivityForResult(
                    createRetryIntent(
                        it,
                        RetryPaymentMethodRequest(instrument, buildPaymentSdkRequest(), request)
                    ),
                    REQUEST_SWITCH_PAYMENT
                )
            }
        }
    }

    override fun onDataRefreshRequired() {
        // The loading button stays until initPaymentData clears refreshRequired.
        refreshRequired = true
        refreshCartButton()
    }

    /**
     * Picks exactly one button state in precedence order: not loaded, then refresh pending, then
     * the phone check, and inside that loading options, then no instrument, then status "0", then
     * in progress, then ready.
     */
    open fun refreshCartButton() {
        val userDetails = paymentData?.userDetails
        currentButtonData = when {
            !dataLoaded -> {
                loadingCartButtonData()
            }
            refreshRequired -> {
                loadingCartButtonData()
            }
            // Example: isPhoneVerified 0 with a number fails, and so does a null phone number, so
            // both show the verify-phone button; missing user details also fail because the phone
            // number is null.
            userDetails?.isPhoneVerified != 0 && userDetails?.phoneNumber != null -> {
                when {
                    loadingPaymentOptions -> {
                        verifiedCartButtonData()
                    }
                    selectedInstrument == null -> {
                        addPaymentData()
                    }
                    // This is checked before paymentInProgress, so an instrument with status "0"
                    // shows the change button even during a run.
                    selectedInstrument?.status == "0" -> {
                        changePaymentData()
                    }
                    paymentInProgress -> {
                        pendingCartButtonData()
                    }
                    else -> {
                        retryCartButtonData()
                    }
                }
            }
            else -> {
                // Asks the user to verify a phone number and sets ADD_PHONE, which opens the
                // personal details screen.
                CartButtonData().apply {
                    selectedInstrument?.let {
                        paymentData = createPaymentData(it)
                        paymentClickable = true
                    } ?: run {
                        checkoutTextCentered = true
                    }
                    checkoutData = CheckoutData(
                        null,
                        null,
                        ResourceUtils.getString(R.string.verify_phone_number_string)
                    )
                    checkoutTextAlignment = Gravity.CENTER
                    nextAction = NextActionType.ADD_PHONE
                }
            }
        }
        currentButtonData.let {
            // The same object kept in currentButtonData is passed on. Later clickability checks read
            // from it.
            updateCartButton(it)
        }
    }

    override fun getOrderId(): String? = placeOrderResponse?.orderID

    /**
     * Clears the refresh flag, stores the new data, builds the helper only when none exists and a
     * context is alive, and then returns the default-method fetch result.
     */
    override suspend fun initPaymentData(data: GenericPaymentSdkData?): Boolean {
        refreshRequired = false
        paymentData = data
        if (networkHelper == null) {
            networkHelper = contextRef.get()?.let {
                NetworkHelper(
                    it,
                    NetworkRequestConfig(getAnalyticsPage(), data?.countryID.toString())
                )
            }
        }
        return requestDefaultPaymentMethod()
    }

    /**
     * payBill moves through these steps in declaration order, although the eligibility screen,
     * payment screens and retry results can re-enter at a later step.
     */
    enum class PayBillStep {
        ELIGIBLE_FOR_PAYMENT,
        MAKE_ORDER,
        MAKE_PAYMENT,
        POLL_FOR_STATUS
    }

    /**
     * Receives the params map built in MAKE_ORDER; its response is stored and then validated.
     */
    abstract suspend fun makeOrder(request: HashMap<String, String>): PlaceOrderResponse
    /**
     * A null return ends the polling step silently.
     */
    abstract suspend fun pollPaymentStatus(orderId: String?): Resource<PaymentResult>?
    abstract fun showPaymentFailure(data: PaymentFailureData)
    /**
     * Every screen in the flow opens through this, and its result must come back to
     * onActivityResult with the same request code.
     */
    abstract fun startActivityForResult(intent: Intent?, requestCode: Int)
    abstract fun onPersonalDetailsUpdated()
    abstract fun onPaymentInstrumentChanged()
    abstract fun onPaymentFetchError(error: String?)
    abstract fun onPaymentResult(data: PaymentResult?)
    abstract fun updateCartButton(data: CartButtonData)
    /**
     * A null scope means payBill steps never run.
     */
    abstract fun getCoroutineScope(): CoroutineScope?
    abstract fun handleRetryResult(params: Map<String, String> = hashMapOf<String, String>())
    abstract fun getCountryCode() : String?
    abstract fun getAnalyticsPage(): String?
    abstract fun resetPaymentState()
}
