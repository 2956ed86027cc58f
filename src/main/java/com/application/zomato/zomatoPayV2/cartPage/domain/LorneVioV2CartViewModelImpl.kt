/*
 * Drives a cart page where the user enters an amount, applies promos and pays through a payment
 * helper. Cart data comes from CartRepository.fetchCart, run in IO coroutines with a copy of the
 * accumulated requestParams. handleResult turns each response into LiveData and single-shot events
 * for the screen, with CartCurator building the list items. User actions arrive through onClicked:
 * refresh actions merge form values into requestParams and start a refetch, possibly debounced,
 * that cancels any refresh still running. Payment is delegated to PaymentStatusContract, whose
 * events are re-exposed and, through MediatorLiveData sources registered in init, reset
 * isProcessing, clear the processing title, send tracking or trigger a full-page refresh.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import base.application.main.dine.pay.cart.data.ZPayData
import app.lornevio.cart.viewmodel.CartCurator
import app.lornevio.cart.viewmodel.CartRepository
import app.lornevio.cart.viewmodel.CartViewModel
import app.lornevio.cart.payment.polling.PaymentStatusContract
import app.base.sdk.payments.config.AppConfig
import app.analytics2.SingleLiveEvent
import app.resources3.ResourceUtils
import app.location.LocationCacheManager
import com.library.zomato.ordering.payment.PaymentResult
import app.actions.api.OrderUtils
import com.application.zomato.R
import com.application.zomato.lorneVio.LorneVioTrackingHelper
import com.application.zomato.zomatoPay.common.FirstTimeVisitData
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2NewUserInteractionException
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2ToolbarData
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.ZomatoPayV2CapsuleData
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.data.dine.ZomatoPayLoaderType
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.ApplyPromoActionData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.core.commons.collections.CollectionUtils
import java.text.DecimalFormat
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The three collaborators live as long as the ViewModel, and init passes this instance to
 * paymentHelper.handleStatus, so the helper can call back into it from construction on.
 */
class LorneVioV2CartViewModelImpl(private val repository: CartRepository, private val curators: CartCurator, private val paymentHelper: PaymentStatusContract) : ViewModel(), CartViewModel, CoroutineScope {

    /**
     * Set the first time a response asks for a location update while fine-location permission and
     * GPS are on, so locationUpdateEvent fires at most once per ViewModel.
     */
    private var shouldShowSavedCart: Boolean = false
    /**
     * Latest response stored by handleResult; it stays null until the first successful load, and
     * until then tracking calls fall back to empty strings.
     */
    private var cartPageData: ZomatoPayV2CartPageData? = null
    /**
     * The refresh fetch in flight; a newer refresh cancels it with
     * ZomatoPayV2NewUserInteractionException, which RefreshErrorHandler returns early on.
     */
    private var refreshJob: Job? = null
    /**
     * Fetch started by onLocationUpdated; it is cancelled before a new one starts, so only the
     * latest result is written.
     */
    private var dialogDataJob: Job? = null
    /**
     * Click action stored by apply_promo and replayed with the chosen promo code in
     * handleActivityResult.
     */
    private var lastAddedOrRemovedItem: ActionItemData? = null
    /**
     * Last amount accepted by onCapsuleSelected; while it is null or empty, apply_promo shows
     * zeroAmountError instead of opening promos.
     */
    private var inputAmount: String? = null
    /**
     * Set when the first-time-visit dialog is posted; isRefreshing checks it, so the dialog is
     * posted at most once.
     */
    private var firstTimeDialogShown: Boolean = false
    /**
     * Limits load-success tracking to the first successful response.
     */
    private var initTrackingSent: Boolean = false
    /**
     * True from posting the first-time-visit dialog until showPaymentStatus; hasPendingPayment
     * returns it.
     */
    private var firstTimeVisitVisible: Boolean = false
    /**
     * Set when a payment or confirmation starts and cleared by the payment observers, doOnError,
     * the confirmation's second callback and every successful load; while set, retry, footer and a
     * second confirmation are ignored.
     */
    private var isProcessing: Boolean = false
    /**
     * Lets onCapsuleSelected send the start-typing event only once.
     */
    private var firstInteraction: Boolean = true

    /**
     * Form values gathered from refresh actions and payment results; each fetch sends a copy, and
     * handleResult drops the keys it sent once that load succeeds.
     */
    private val requestParams = HashMap<String,String>()

    /**
     * Used only to debounce refreshes; the no-argument Handler binds to the Looper of the thread
     * that creates the ViewModel.
     */
    private val handler: Handler = Handler()
    /**
     * Written from the IO coroutine and the error handler and read by isLoading, hence atomic.
     */
    private val cartRefreshing: AtomicBoolean = AtomicBoolean(false)

    private val toolbarLiveData = MutableLiveData<ZomatoPayV2ToolbarData>()
    private val cartItemsLiveData = MutableLiveData<List<UniversalRvData>>()
    private val indexedItemsEvent = SingleLiveEvent<List<Pair<Int, UniversalRvData>>>()
    private val overlayLiveData = MutableLiveData<NitroOverlayData>()
    private val alertEvent = SingleLiveEvent<AlertActionData>()
    private val toastEvent = SingleLiveEvent<String>()
    private val progressEvent = SingleLiveEvent<DineActionProgressData>()
    private val firstTimeVisitEvent = SingleLiveEvent<FirstTimeVisitData>()
    private val locationUpdateEvent = SingleLiveEvent<Void>()


    /**
     * Uses viewModelScope's Job, so every launched coroutine is cancelled when the ViewModel is
     * cleared; launches that name no dispatcher run on Default.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    /**
     * The payment helper owns these streams; this class re-exposes them, and init observes several
     * through processingTextLiveData.
     */
    private val cartButtonLiveData: LiveData<GenericCartButton.CartButtonData?> = paymentHelper.cartButtonData
    private val activityResultEvent: SingleLiveEvent<Pair<Intent, Int>> = paymentHelper.paymentIntent
    private val paymentFailureEvent: SingleLiveEvent<PaymentFailureData> = paymentHelper.failureData
    private val paymentResultEvent: SingleLiveEvent<PaymentResult> = paymentHelper.paymentStatus
    private val pollingResultEvent: SingleLiveEvent<Triple<Long, Int, String>> = paymentHelper.pollTiming
    private val paymentSdkEvent: SingleLiveEvent<Void?> = paymentHelper.paymentDoneSignal
    private val paymentOptionChangedEvent: SingleLiveEvent<Void> = paymentHelper.getPaymentOptionChangedEvent()
    /**
     * The !! makes construction throw if the helper returns null here.
     */
    private val paymentMessageEvent: SingleLiveEvent<String?> = paymentHelper.getPaymentError()!!
    private val pageActionEvent: SingleLiveEvent<ActionItemData> = paymentHelper.actionEvent

    /**
     * Posted by handleResult whenever canUseZPay is not 1, with the response's message or a
     * fallback string.
     */
    private val zpayEvent = SingleLiveEvent<Pair<ZPayData?, String?>>()
    /**
     * Receives 1 whenever processing text is shown, a payment message arrives or a retry proceeds;
     * getRetryCount exposes it.
     */
    private val loadingStateEvent = SingleLiveEvent<Int>()
    /**
     * Toolbar title shown while a payment runs; posting null clears it. It also hosts the payment
     * observers added in init.
     */
    private val processingTextLiveData = MediatorLiveData<ZTextData>()

    private val navigationActionEvent = SingleLiveEvent<ActionItemData?>()
    private val promoBundleEvent = SingleLiveEvent<Bundle>()

    /**
     * The same event that handleResult fires for a location update.
     */
    override val backEvent: SingleLiveEvent<Void>
        get() = locationUpdateEvent

    override fun getActionEvent(): SingleLiveEvent<ActionItemData> {
        return pageActionEvent
    }


    override fun getPollingResultEvent(): SingleLiveEvent<Triple<Long, Int, String>>{
        return pollingResultEvent
    }
    override fun getDialogData(): SingleLiveEvent<Bundle> {
        return promoBundleEvent
    }

    override fun getPaymentSdkEvent(): SingleLiveEvent<Void?> {
        return paymentSdkEvent
    }

    /**
     * Restricts amount typing by inspecting only the first inserted character and the current
     * field text; dstart and dend are not used.
     */
    class AmountInputFilter(private val format: DecimalFormat, private val maxIntegerDigits: Int) : InputFilter {
        private var integerDigits = 0
        private var inIntegerPart = true
        private var hasDecimal = false
        private var fractionDigits = 0
        private var groupingSeparator = ','
        private var decimalSeparator = '.'
        private var currentText: CharSequence = ""

        override fun filter(source: CharSequence?, start: Int, end: Int, spanned: Spanned?,
                            dstart: Int, dend: Int): CharSequence {

            // The filter keeps state in fields, so they are reset on every call before the current
            // text is scanned again.
            integerDigits = 0; inIntegerPart = true; hasDecimal = false; fractionDigits = 0
            groupingSeparator = format.decimalFormatSymbols?.groupingSeparator ?: '.'
            decimalSeparator = format.decimalFormatSymbols?.decimalSeparator ?: ','

            currentText = source ?: ""

            // A leading decimal separator typed into an empty field is accepted as it stands;
            // otherwise a typed '.' is replaced by the format's decimal separator, so with ',' as
            // separator, typing '.' inserts ','.
            if (currentText.firstOrNull() == decimalSeparator && spanned?.length == 0) {
                return currentText
            } else if (currentText.firstOrNull() == '.') {
                currentText = decimalSeparator.toString()

            }

            // Counts digits before and after the decimal separator in the existing text; grouping
            // separators are skipped and are not counted as digits.
            spanned?.let {
                for (i in 0 until it.length) {
                    val current = it[i]
                    when {
                        current == decimalSeparator || current == groupingSeparator -> {
                            if (current == decimalSeparator) {
                                hasDecimal = true
                                inIntegerPart = false
                            }
                        }

                        inIntegerPart -> integerDigits++
                        else -> fractionDigits++
                    }
                }
            }


            // Refuses a second decimal separator: with "12,5" in the field, typing ',' inserts
            // nothing.
            if (currentText.firstOrNull() == decimalSeparator && hasDecimal) {
                return ""
            }

            val indexDecimal = spanned?.indexOf(decimalSeparator) ?: -1
            // Without a decimal separator, integer digits stop at maxIntegerDigits: with max 4 and
            // "1234", typing '5' is refused but typing the separator is allowed.
            if (indexDecimal == -1 && integerDigits >= maxIntegerDigits && currentText.firstOrNull() != decimalSeparator) {
                return ""
            }

            // Once two fractional digits exist, as in "12.34", every further insertion is refused.
            if (fractionDigits >= 2) {
                return ""
            }

            return currentText
        }
    }

    override fun getCartItems(): LiveData<List<UniversalRvData>> = cartItemsLiveData
    override fun getSnippetItems(): SingleLiveEvent<List<Pair<Int, UniversalRvData>>> = indexedItemsEvent
    override fun getToolbarData(): LiveData<ZomatoPayV2ToolbarData> = toolbarLiveData
    override fun getCartButtonData(): LiveData<GenericCartButton.CartButtonData?> = cartButtonLiveData

    override fun getOverlayData(): MutableLiveData<NitroOverlayData> = overlayLiveData
    override fun getAlertData(): SingleLiveEvent<AlertActionData> = alertEvent
    override fun getToastMessage(): SingleLiveEvent<String> = toastEvent
    override fun getDineActionProgress(): SingleLiveEvent<DineActionProgressData> = progressEvent
    override fun getFirstTimeVisit(): SingleLiveEvent<FirstTimeVisitData> = firstTimeVisitEvent
    override fun getPrimaryAction(): SingleLiveEvent<ActionItemData?> = navigationActionEvent
    override fun getToolbarTitle(): MediatorLiveData<ZTextData> = processingTextLiveData
    override fun getActivityResult(): SingleLiveEvent<Pair<Intent, Int>> = activityResultEvent

    override fun getPaymentFailureEvent(): SingleLiveEvent<PaymentFailureData> = paymentFailureEvent
    override fun getPaymentResultEvent(): SingleLiveEvent<PaymentResult> = paymentResultEvent

    override fun getPaymentOptionChangedEvent(): SingleLiveEvent<Void> = paymentOptionChangedEvent
    override fun getPaymentMessageEvent(): SingleLiveEvent<String?> = paymentMessageEvent

    override fun getPaymentStatusEvent(): SingleLiveEvent<Pair<ZPayData?, String?>> = zpayEvent
    override fun getRetryCount(): SingleLiveEvent<Int> = loadingStateEvent

    /**
     * True from refreshCart until its fetch returns or RefreshErrorHandler runs; loadCart does not
     * change it.
     */
    override fun isLoading(): Boolean = cartRefreshing.get()
    override fun hasPendingPayment(): Boolean = firstTimeVisitVisible
    override fun isCartEmpty(): Boolean = isProcessing
    /**
     * True only while the latest response has a non-empty dialog title, the dialog has not been
     * posted yet and the overlay's type is not 1; handleResult uses it to decide whether to post
     * the first-time-visit dialog.
     */
    override fun isRefreshing(): Boolean {
        val title = cartPageData?.extraData?.firstTimeVisitDialogueData?.dialogData?.title
        return title != null && title.isNotEmpty() && !firstTimeDialogShown &&
                overlayLiveData.value?.overlayType != 1
    }

    /**
     * Shows the given title in the toolbar and signals loading; refreshCart passes null, and the
     * payment paths pass the response's processingPaymentTitle.
     */
    fun showProcessingText(text: TextData?) {
        val data = ZTextData.create(
            25, text
        )
        processingTextLiveData.postValue(data)
        loadingStateEvent.postValue(1)
    }

    /**
     * Shows loaders for a refresh, tells the payment helper about it and then fetches now or after
     * a 500 ms debounce.
     */
    private fun refreshCart(data: ZomatoPayRefreshCartActionData?) {
        // Cancelling with the interaction exception marks the old request as superseded, so its
        // handler reports no error.
        if (refreshJob?.isActive == true) refreshJob?.cancel(
            ZomatoPayV2NewUserInteractionException
        )
        cartRefreshing.set(true)

        // Loaders appear only when the action carries data and a list is already shown. page_item
        // with indexes swaps just those rows for loader items; page_item without indexes, or
        // full_page, shows processing text instead.
        if (data != null && cartItemsLiveData.value != null) {
            when (data.loaderType) {
                ZomatoPayLoaderType.page_item -> {
                    val actionLoaderIndexes = data.loaderIndexes
                    when {
                        CollectionUtils.isEmpty(cartItemsLiveData.value) -> {}
                        !actionLoaderIndexes.isNullOrEmpty() -> indexedItemsEvent.postValue(
                            curators.getLoaderItems(cartItemsLiveData.value!!, actionLoaderIndexes)
                        )
                        else -> showProcessingText(null)
                    }
                }
                ZomatoPayLoaderType.full_page -> showProcessingText(null)
                null -> {}
            }
        }

        paymentHelper.onCartRefresh()

        // Dropping pending callbacks means rapid debounced actions collapse into one: three
        // keystrokes 200 ms apart each reschedule, so only the last one fetches, 500 ms after it.
        handler.removeCallbacksAndMessages(null)
        if (data?.shouldDebounce == 1) handler.postDelayed({ refreshCartCall() }, 500)
        else refreshCartCall()
    }

    private fun refreshCartCall() {
        // Cancels again because an earlier refresh may have started while this call waited out the
        // debounce.
        if (refreshJob?.isActive == true) refreshJob?.cancel(
            ZomatoPayV2NewUserInteractionException
        )

        // The selected instrument is read at send time so a method changed during the debounce is
        // included; a missing one is sent as an empty string.
        requestParams["payment_method_type"] =
            paymentHelper.getSelectedPaymentInstrument()?.paymentMethodType ?: ""
        requestParams["payment_method_id"] =
            paymentHelper.getSelectedPaymentInstrument()?.paymentMethodId ?: ""
        requestParams["payment_sdk_version_number"] = getSdkVersion()

        // The copy keeps later edits out of this request and lets handleResult compare what was
        // actually sent.
        val params = HashMap(requestParams)
        refreshJob = launch(
            RefreshErrorHandler(this@LorneVioV2CartViewModelImpl)
        ) {
            withContext(Dispatchers.IO) {
                val result =
                    repository.fetchCart(params)
                // Cleared before handleResult, so isLoading is already false while the result is
                // applied.
                cartRefreshing.set(false)
                handleResult(result, params)
            }
        }
    }

    /**
     * Handles failures of refresh fetches, including the exception thrown in handleResult when
     * payment SDK setup fails: it ignores superseded requests, clears the refreshing flag, logs
     * and shows the error overlay through doOnError.
     */
    private class RefreshErrorHandler(private val impl: LorneVioV2CartViewModelImpl) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is ZomatoPayV2NewUserInteractionException) return
            impl.cartRefreshing.set(false)
            ZCrashLogger.logException(exception)
            doOnError(impl)
        }
    }

    /**
     * Handles failures of loadCart; it has no superseded case and leaves the refreshing flag
     * unchanged.
     */
    private class CartErrorHandler(private val impl: LorneVioV2CartViewModelImpl) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZCrashLogger.logException(exception)
            doOnError(impl)
        }
    }

    /**
     * Only sends focus-loss tracking with the current amount; it does not refetch.
     */
    override fun onRefresh() {
        LorneVioTrackingHelper.trackCartCapsuleFocusLoss(
            cartPageData?.trackingDataList,
            inputAmount ?: "",
            "",
            getSdkVersion(),
            true
        )
    }

    /**
     * Routes a tapped action by type; a null action does nothing, and unknown types are forwarded
     * to the screen through navigationActionEvent.
     */
    override fun onClicked(actionItemData: ActionItemData?, clickActionItemData: ActionItemData?, data: String?) {
        actionItemData ?: return
        when (actionItemData.actionType) {
            "gdp_refresh_cart" -> {
                val cartActionData = actionItemData.actionData as? ZomatoPayRefreshCartActionData
                val formKey = cartActionData?.formKey
                // An explicit formValue in the action wins over the typed data, and a null result
                // is stored as an empty string.
                val formValue = cartActionData?.formValue ?: data

                // A blank formKey skips the write, but the refresh still runs.
                if (!formKey.isNullOrBlank()) {
                    requestParams[formKey] = formValue ?: ""
                }

                refreshCart(cartActionData)
            }

            "apply_promo" -> {
                val applyPromoActionData = actionItemData.actionData as? ApplyPromoActionData
                if (inputAmount.isNullOrEmpty()) {
                    applyPromoActionData?.zeroAmountError?.let {
                        if (it.isNotEmpty()) toastEvent.postValue(it)
                    }
                    return
                }
                // Carries the restaurant id, selected payment method, postback params and business
                // type for the promo screen.
                val bundle = Bundle().apply {
                    putInt(
                        "PROMO_INIT_RES_ID", repository.getResId()
                    )
                    putString(
                        "PROMO_INIT_PAYMENT_ID", paymentHelper.getSelectedPaymentInstrument()?.paymentMethodId
                    )
                    putString(
                        "PROMO_INIT_POSTBACK_PARAMS", repository.getPostBackParams()
                    )
                    putString(
                        "PROMO_PAYMENT_METHOD_TYPE", paymentHelper.getSelectedPaymentInstrument()?.paymentMethodType
                    )
                    putString(
                        "PROMO_CART_BUSINESS_TYPE", PromoActivity.BusinessType.ZOMATO_PAY.name
                    )
                }
                // Kept so a returned promo code can be replayed through this same action.
                lastAddedOrRemovedItem = clickActionItemData
                promoBundleEvent.postValue(bundle)
            }

            "open_pro_plan_page" -> {}

            else -> navigationActionEvent.postValue(actionItemData)
        }
    }

    /**
     * Records the dialog outcome with the repository, using an empty state when status is null,
     * and toasts the feedback text only when show is true.
     */
    override fun showPaymentStatus(show: Boolean, status: String?) {
        firstTimeVisitVisible = false
        repository.sendFirstTimeVisitDialogState(hashMapOf(
            "res_id" to repository.getResId().toString(), "state" to (status ?: "")
        ))
        if (show) {
            toastEvent.postValue(cartPageData?.extraData?.firstTimeVisitDialogueData?.feedbackSubmitted)
        }
    }

    /**
     * With confirmation required, shows a timed progress whose first callback starts payment and
     * whose second only clears isProcessing; otherwise it pays immediately.
     */
    override fun handlePlaceOrderAction() {
        if (paymentHelper.shouldShowPlaceOrderConfirmation()){
            if (!isProcessing) {
                isProcessing = true
                loadingStateEvent.postValue(1)
                val confirmationData = cartPageData?.paymentSdkData?.cartButtonsData?.confirmationData
                // The duration is given in seconds and defaults to 3, so a time of 5 gives a 5000
                // ms progress.
                val delay = (confirmationData?.time ?: 3L) * 1000
                progressEvent.postValue(
                    DineActionProgressData(
                        100,
                        0,
                        delay,
                        ZTextData.create(25, confirmationData?.title),
                        confirmationData?.button,
                        ColorData("green", "300"),
                        ColorData("teal", "400"),
                        {
                            showProcessingText(cartPageData?.extraData?.processingPaymentTitle)
                            paymentHelper.makePayment()
                        },
                        {
                            isProcessing = false
                        }
                    )
                )
            }
        } else {
            // makePayment is called even when canPlaceOrder is false; only the processing state
            // and title depend on it.
            if (paymentHelper.canPlaceOrder()){
                isProcessing = true
                showProcessingText(cartPageData?.extraData?.processingPaymentTitle)
            }
            paymentHelper.makePayment()
        }
    }

    override fun onBackClicked() {
        LorneVioTrackingHelper.trackCartBackPressed(
            cartPageData?.trackingDataList,
            inputAmount ?: "",
            "",
            getSdkVersion(),
            true
        )
    }
    /**
     * Taps are ignored while a payment is in progress.
     */
    override fun onFooterClicked() {
        if (isProcessing) return
        paymentHelper.onFooterClicked()
    }

    /**
     * Shows the processing title, tracks a retry attempt and asks the helper to continue the
     * payment.
     */
    override fun hideProgress() {
        showProcessingText(cartPageData?.extraData?.processingPaymentTitle)

        LorneVioTrackingHelper.trackCartRetryPayAttempt(
            cartPageData?.trackingDataList,
            paymentHelper.getSelectedPaymentInstrument()?.paymentMethodType ?: "",
            "",
            inputAmount ?: "",
            cartPageData?.paymentSdkData?.amount ?: "",
            getSdkVersion(),
            true
        )

        paymentHelper.proceedWithPayment()
    }

    /**
     * Repeating the same amount does nothing; a new amount is stored and the capsule's click
     * action is run with it as data. For example, a gdp_refresh_cart action with formKey k and no
     * formValue sets requestParams[k] to "250".
     */
    override fun onCapsuleSelected(inputAmount: String?, capsuleSnippetData: ZomatoPayV2CapsuleData?) {
        if (this.inputAmount == inputAmount) return
        this.inputAmount = inputAmount
        if (firstInteraction) {
            firstInteraction = false
            LorneVioTrackingHelper.trackCartCapsuleStartTyping(cartPageData, inputAmount ?: "", "", getSdkVersion(), true)
        }
        onClicked(
            capsuleSnippetData?.clickActionData, data = inputAmount
        )
    }

    /**
     * Passes the cart's postback params, config and init model to the helper, then pays, unless a
     * confirm dialog is available, in which case only the alert is posted.
     */
    override fun onRetryClicked() {
        if (isProcessing) return

        val params = HashMap<String,String>()
        // A null value is sent as the text "null", because toString is called on a nullable.
        params["postback_params"] =  cartPageData?.postBackParams.toString()
        params["current_config"] =cartPageData?.currentConfig.toString()
        // Init-model entries are added last and replace these two keys if they also appear there.
        repository.getInitModel()?.let { params.putAll(it) }

        paymentHelper.setExtraParams(params)

        if (paymentHelper.shouldShowPlaceOrderConfirmation() || paymentHelper.canPlaceOrder()) {

            loadingStateEvent.postValue(1)

            LorneVioTrackingHelper.trackCartPayAttempt(
                cartPageData,
                paymentHelper.getSelectedPaymentInstrument()?.paymentMethodType ?: "",
                inputAmount ?: "",
                cartPageData?.paymentSdkData?.amount ?: "",
                getSdkVersion(),
                null,
                null,
                true,
                RETRY_DATA
            )


            // This dialog data is filled by onLocationUpdated, so the alert appears only after a
            // location fix has delivered it.
            val confirmData = cartPageData?.extraData?.paymentConfirmPaymentDialogData
            if (confirmData != null) {
                alertEvent.postValue(confirmData)
                return
            }
        }

        handlePlaceOrderAction()
    }

    override fun getAmountInputFilter(maxIntegerDigits: Int, currencyFormatter: DecimalFormat): InputFilter {
        return AmountInputFilter(currencyFormatter, maxIntegerDigits)
    }

    /**
     * Request code 2929 with a "promocode" extra replays the saved apply_promo action with that
     * code; every other result goes to the payment helper. If no action was saved, onClicked
     * returns at once.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val promoCode = if (requestCode == 2929) data?.extras?.getString("promocode") else null
        when {
            promoCode != null -> onClicked(
                lastAddedOrRemovedItem,
                data = promoCode
            )
            else -> paymentHelper.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Also drops any pending debounced refresh; running coroutines end with viewModelScope.
     */
    override fun onCleared() {
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
        handler.removeCallbacksAndMessages(null)
    }

    // Version code of the payments SDK sent with cart and tracking calls
    private fun getSdkVersion(): String {
        AppConfig.getInstance()
        return 145.toString()
    }

    /**
     * Every payment stream is attached to processingTextLiveData, and MediatorLiveData forwards
     * source changes only while it has an active observer, so these reactions run only while the
     * toolbar title is observed.
     */
    init {
        processingTextLiveData.addSource(paymentSdkEvent, ClearLoadingObserver(
            processingTextLiveData,
            this
        ))
        processingTextLiveData.addSource(paymentFailureEvent, PaymentFailureObserver(
            processingTextLiveData,
            this
        ))
        processingTextLiveData.addSource(paymentResultEvent, PaymentResultObserver(
            processingTextLiveData,
            this
        ))
        // A payment error shows the message if it is present, and an error overlay whose retry
        // reloads the cart.
        processingTextLiveData.addSource(paymentMessageEvent) { message ->
            loadingStateEvent.postValue(1)
            if (!message.isNullOrEmpty()) {
                toastEvent.postValue(message)
            }
            overlayLiveData.postValue(DineUtils.getErrorOverlayData { loadCart() })
        }
        // Parameters returned by the payment helper are merged into requestParams before a
        // full-page refresh, so they reach the next fetch.
        processingTextLiveData.addSource(paymentHelper.paymentResult) {
            requestParams.putAll(it)
            refreshCart(
                ZomatoPayRefreshCartActionData(
                    loaderType = ZomatoPayLoaderType.full_page
                )
            )
        }
        processingTextLiveData.addSource(pollingResultEvent) {
            LorneVioTrackingHelper.trackCartPollingFinished(
                cartPageData?.trackingDataList,
                paymentHelper.getPaymentOrderId() ?: "",
                "",
                inputAmount ?: "",
                cartPageData?.paymentSdkData?.amount ?: "",
                true,
                it.first,
                it.second ?: 0,
                it.third ?: "",
                getSdkVersion()
            )
        }
        processingTextLiveData.addSource(paymentOptionChangedEvent) {
            LorneVioTrackingHelper.trackCartChangedPaymentMethod(
                cartPageData?.trackingDataList,
                paymentHelper.getSelectedPaymentInstrument()?.paymentMethodType ?: "",
                "",
                inputAmount ?: "",
                cartPageData?.paymentSdkData?.amount ?: "",
                getSdkVersion(),
                true)
        }

        paymentHelper.handleStatus(this)
    }

    /**
     * Applies a fetched cart: stores it, fires one-off events, sets up the payment SDK, then
     * publishes the page. An exception thrown here reaches the launching coroutine's handler.
     */
    private suspend fun handleResult(it: ZomatoPayV2CartPageData, sent: Map<String, String>) {
        cartPageData = it
        // Any canUseZPay value other than 1, including null, posts the status event.
        if (cartPageData?.canUseZPay != 1) {
            zpayEvent.postValue(
                cartPageData?.zpayData to
                        if (!cartPageData?.message.isNullOrEmpty()) cartPageData?.message ?: ""
                        else ResourceUtils.getString(R.string.zomato_pay_promo_error)
            )
        }

        val extraData = it.extraData
        if (extraData?.updateLocation == 1
            && LocationCacheManager.hasFineLocationPermission()
            && LocationCacheManager.isGpsProviderEnabled
            && !shouldShowSavedCart
        ) {
            shouldShowSavedCart = true
            locationUpdateEvent.postValue(null)
        }

        val dialogData = cartPageData?.extraData?.firstTimeVisitDialogueData
        // isRefreshing is read after cartPageData is replaced, so it checks the new response's
        // dialog.
        if (dialogData != null && isRefreshing()) {
            firstTimeVisitVisible = true
            firstTimeDialogShown = true
            firstTimeVisitEvent.postValue(dialogData)
        }

        cartPageData?.extraData?.toast?.text?.let {
            if (it.isNotEmpty()) toastEvent.postValue(it)
        }
        // A failed setup throws, so the UI below is not published and the caller's handler shows
        // the error overlay instead.
        if (OrderUtils.hasLegacyAccessToken()) {
            val setupSuccess = paymentHelper.setupPaymentSdk(
                it.paymentSdkData
            )
            if (!setupSuccess) throw Exception("Payment sdk setup failed")
        }

        // The sent values are cleared only after a successful load, so one-off form values are not
        // sent again; a value set while the fetch ran is kept for the next request.
        withContext(Dispatchers.Main) {
            sent.forEach { (key, value) -> if (requestParams[key] == value) requestParams.remove(key) }
        }
        // A successful load ends any processing state.
        isProcessing = false

        // Hides the overlay, clears the processing title and publishes the toolbar and the curated
        // list built from this response.
        cartPageData?.let {
            processingTextLiveData.postValue(null)
            overlayLiveData.postValue(DineUtils.getHiddenOverlayData())
            toolbarLiveData.postValue(it.toolbarData)
            cartItemsLiveData.postValue(curators.curateCartData(it))
        }

        // Sends load-success tracking once, with previous_search_id and source from the
        // repository's init model.
        if (!initTrackingSent) {
            initTrackingSent = true
            LorneVioTrackingHelper.trackCartLoadSuccess(
                cartPageData, repository.getInitModel()?.get("previous_search_id") ?: "", getSdkVersion(), repository.getInitModel()?.get(
                    "source"), true
            )
        }
    }

    /**
     * Reacts to the payment-done signal by clearing processing and the title.
     */
    private class ClearLoadingObserver(private val liveData: MediatorLiveData<ZTextData>, private val viewModel: LorneVioV2CartViewModelImpl) : Observer<Any?> {
        override fun onChanged(any: Any?) {
            viewModel.isProcessing = false
            liveData.postValue(null)
        }
    }

    /**
     * Location is needed once; the observer is removed on error as on success.
     */
    override fun onLocationError(errorType: String?) {
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
    }

    /**
     * Uses the location fix only as a trigger to fetch payment data and attach its dialog to the
     * current cart.
     */
    override fun onLocationUpdated(location: Location) {
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
        dialogDataJob?.cancel()
        dialogDataJob = launch(Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
            ZCrashLogger.logException(exception)
        }) {
            val result = repository.fetchPaymentData()
            // Written into the cartPageData held at that moment; a later load replaces that
            // object.
            cartPageData?.extraData?.paymentConfirmPaymentDialogData = result?.dialogData
        }
    }

    /**
     * On payment failure, clears processing, tracks the failure with the order id and amounts, and
     * clears the title.
     */
    private class PaymentFailureObserver(private val liveData: MediatorLiveData<ZTextData>, private val viewModel: LorneVioV2CartViewModelImpl) : Observer<Any?> {
        override fun onChanged(any: Any?) {
            viewModel.isProcessing = false
            LorneVioTrackingHelper.trackCartPayFailure(
                viewModel.cartPageData,
                viewModel.paymentHelper.getPaymentOrderId() ?: "",
                "",
                viewModel.inputAmount ?: "",
                viewModel.cartPageData?.paymentSdkData?.amount ?: "",
                viewModel.getSdkVersion(), null,
                null, true
            )
            liveData.postValue(null)
        }
    }

    /**
     * On payment result, clears processing, tracks success and clears the title.
     */
    private class PaymentResultObserver(private val liveData: MediatorLiveData<ZTextData>, private val viewModel: LorneVioV2CartViewModelImpl) : Observer<Any?> {
        override fun onChanged(any: Any?) {
            viewModel.isProcessing = false
            LorneVioTrackingHelper.trackCartPaySuccess(
                viewModel.cartPageData,
                viewModel.paymentHelper.getPaymentOrderId() ?: "",
                "",
                viewModel.inputAmount ?: "",
                viewModel.cartPageData?.paymentSdkData?.amount ?: "",
                viewModel.getSdkVersion(), null,
                null, true
            )
            liveData.postValue(null)
        }
    }

    companion object {
        /**
         * Tag passed with retry pay-attempt tracking.
         */
        private const val RETRY_DATA = "tap4"
        /**
         * Shared error path for both handlers: tracks the load failure, resets processing and the
         * title, and shows an error overlay whose retry calls loadCart.
         */
        fun doOnError(viewModel: LorneVioV2CartViewModelImpl) {
            LorneVioTrackingHelper.trackCartLoadFailure(
                viewModel.cartPageData, viewModel.repository.getResId().toString(), true
            )
            viewModel.isProcessing = false
            viewModel.processingTextLiveData.postValue(null)
            viewModel.overlayLiveData.postValue(DineUtils.getErrorOverlayData { viewModel.loadCart() })
        }
    }

    /**
     * Full load behind a loading overlay; unlike refreshCart it keeps no job reference and leaves
     * the refreshing flag unchanged.
     */
    override fun loadCart() {
        overlayLiveData.postValue(DineUtils.getLoadingOverlayData())
        val params = HashMap(requestParams)

        launch(
            CartErrorHandler(
                this
            )
        ) {
            withContext(Dispatchers.IO) {
                val result =
                    repository.fetchCart(
                        params
                    )
                handleResult(result, params)
            }
        }
    }
}
