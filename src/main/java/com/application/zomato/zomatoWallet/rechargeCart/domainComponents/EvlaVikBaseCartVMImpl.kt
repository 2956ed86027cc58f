/*
 * Backs a wallet recharge cart screen: it loads cart data off the main thread and turns it into
 * list rows, a header title, overlay state and a submit-disabled flag, all exposed as LiveData.
 * Payment actions are passed on to PaymentHelper, which also supplies many of the events exposed
 * here. A MediatorLiveData built in init listens to those helper events and reacts by clearing the
 * processing flag and text, showing the error overlay, or refreshing the cart. Both loadPage and
 * refreshCartCall go through fetchCart and then either handleResult or showEmptyState. They share
 * trackingParams, which is guarded by synchronized blocks, and isProcessing blocks a repeat order
 * tap while it is set.
 */
package com.application.zomato.zomatoWallet.rechargeCart.domainComponents

import android.content.Intent
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.ui.atoms.tracking.TrackingProvider as TrackableData
import app.ui.utils.extensions.trackOnEvent
import app.analytics2.SingleLiveEvent
import android.view.View.OnClickListener as RefreshClickListener
import evlavik.curator.EvlaVikCuratorDelegate
import wallet.prepaid.ui.WalletUiHelper
import app.evlavik.cart.data.CartViewModel
import app.evlavik.cart.data.PaymentFetcher
import app.evlavik.cart.data.PaymentHelper
import com.library.zomato.ordering.payment.PaymentResult as PaymentResultData
import app.tracking.analytics.AnalyticsTracker

import com.application.zomato.R
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartBannerData
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartInputDataContainer
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartPageData
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikPaymentResponseContainer
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.EvlaVikPaymentsInteractionException
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.ArrayList
import java.util.HashMap

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import retrofit2.Response

/**
 * Subclasses can override fetchCart and getLoadingOverlayType; everything else runs through the
 * shown flow.
 */
abstract class EvlaVikBaseCartVMImpl(
    private val fetcher: PaymentFetcher,
    private val curator: EvlaVikCuratorDelegate,
    private val paymentHelper: PaymentHelper,
    private val apiData: EvlaVikAPIData?
) : ViewModel(), CartViewModel {

    /**
     * Holds the last page passed to handleResult; onInputChanged writes the typed amount into its
     * paymentSdkData.
     */
    public var pageData: EvlaVikCartPageData? = null
    /**
     * Only refreshCartCall assigns this, so a refresh cancels earlier refreshes but never a
     * coroutine started by loadPage.
     */
    private var refreshJob: Job? = null
    private val universalListData = MutableLiveData<List<UniversalRvData>?>()
    private val isSubmitDisabled = MutableLiveData<Boolean?>()
    private val overlayLiveData = MutableLiveData<NitroOverlayData?>()
    private val toastMessageLiveData = paymentHelper.getToastEvent()
    private val progressLiveData = SingleLiveEvent<DineActionProgressData?>()
    private val shouldShowLiveData = MutableLiveData<Boolean?>()
    /**
     * viewModelScope's context with the Default dispatcher, exposed as coroutineContext, so every
     * unqualified launch here is cancelled when the ViewModel is cleared and runs on Default until
     * it switches dispatchers.
     */
    private val scopeContext = viewModelScope.coroutineContext + Dispatchers.Default
    private val titleLiveData = MutableLiveData<TextData?>()
    private var inputContainer: EvlaVikCartInputDataContainer? = null
    /**
     * Set true once an order is placed or a confirmation countdown is shown. It goes back to false
     * on a helper result, failure or dismiss event, on the countdown's second callback, on new
     * page data, or on the empty state.
     */
    private var isProcessing = false
    private val cartButtonLiveData = paymentHelper.cartButtonData
    private val activityResultLiveData = paymentHelper.getActivityResultEvent()
    private val clickActionLiveData = MutableLiveData<ActionItemData?>()
    private val paymentFailureLiveData = paymentHelper.getPaymentFailureEvent()
    private val paymentResultLiveData = paymentHelper.getPaymentResultEvent()
    private val tripleLiveData = paymentHelper.getTriple()
    private val dismissLiveData = paymentHelper.getDismissEvent()
    private val retryLiveData = paymentHelper.getRetryEvent()
    /**
     * Falls back to a new event when the helper has none, so errorMessage is never null, but the
     * error observer then only sees values posted through this fallback.
     */
    private val errorMessageLiveData = paymentHelper.getPaymentError() ?: SingleLiveEvent<String?>()
    private val textLiveData: MediatorLiveData<ZTextData?>
    /**
     * One shared overlay object: each post mutates its fields and sends the same instance, so
     * observers read whatever the fields hold at delivery.
     */
    private val overlayState = NitroOverlayData().apply {
        this.overlayType = getLoadingOverlayType()
        this.sizeType = 5
        this.progressBarType = 1
        this.shimmerLayoutID = R.layout.layout_payment_cart_card_shimmer
        this.ncvRefreshClickListener = object : RefreshClickListener {
            override fun onClick(view: View?) {
                loadPage()
            }
        }
    }
    /**
     * Filled by refreshCartCall with payment method fields and by fetchCart with amount, total and
     * source, then cleared in handleResult. A loadPage after a successful response therefore sends
     * only what fetchCart adds.
     */
    private val trackingParams = HashMap<String, String>()

    init {
        // The mediator's own value is the processing text, and its sources are mostly there for
        // their side effects. MediatorLiveData only observes sources while it has an active
        // observer, so none of these reactions run unless processingText is being observed.
        textLiveData = MediatorLiveData<ZTextData?>().apply {
            val cartClearObserver = Observer<Void?> {
                this@EvlaVikBaseCartVMImpl.isProcessing = false
                this.postValue(null)
            }

            val paymentFailureObserver = Observer<PaymentFailureData?> {
                this@EvlaVikBaseCartVMImpl.isProcessing = false
                this.postValue(null)
            }

            val paymentResultObserver = Observer<PaymentResultData?> {
                this@EvlaVikBaseCartVMImpl.isProcessing = false
                this.postValue(null)
            }

            // The dismiss, failure and result observers all unlock isProcessing and clear the
            // processing text in the same way.
            addSource(dismissLiveData, cartClearObserver)
            addSource(paymentFailureLiveData, paymentFailureObserver)
            addSource(paymentResultLiveData, paymentResultObserver)

            // A non-empty message is also toasted; an empty or null one still switches the overlay
            // to the error sheet, but unlike showEmptyState it leaves isProcessing as it is.
            val errorObserver = Observer<String?> {
                if (it?.isNotEmpty() == true) toastMessageLiveData.postValue(it)
                overlayState.overlayType = 1
                overlayState.noContentViewData = WalletUiHelper.createSheetConfig()
                overlayLiveData.postValue(overlayState)
            }

            addSource(errorMessageLiveData, errorObserver)

            // A refresh request from the helper re-fetches the cart with the current payment
            // method and selected pill.
            addSource(paymentHelper.getRefreshCartEvent()) {
                refreshCartCall()
            }
            // These two sources are registered with no-op observers; their events reach the UI
            // through getTriple and getRetryEvent.
            addSource(tripleLiveData) {}
            addSource(retryLiveData) {}
        }
        paymentHelper.attachScope(this)
    }

    override fun getActivityResultEvent() = activityResultLiveData
    override val paymentStatus: LiveData<PaymentResultData?> get() = paymentResultLiveData
    override val paymentFailure: LiveData<PaymentFailureData?> get() = paymentFailureLiveData
    override val actionItems get() = clickActionLiveData
    override val cartButtonVisibility get() = shouldShowLiveData

    override val cartButtonData: LiveData<GenericCartButton.CartButtonData?> get() {
        return cartButtonLiveData
    }

    override val headerTitle: MutableLiveData<TextData?> get() {
        return titleLiveData
    }

    /**
     * Formats the current prefix and amount, falling back to 0 when there is no input container or
     * amount.
     */
    override fun getCartId(): String {
        return WalletUiHelper.formatAmount(inputContainer?.inputTypeData?.prefix, inputContainer?.inputTypeData?.amount ?: 0f)
    }

    fun getTriple(): SingleLiveEvent<Triple<Long, Int, String>?> {
        return tripleLiveData
    }

    override val cartItems: MutableLiveData<List<UniversalRvData>?> get() {
        return universalListData
    }

    override val overlayData: MutableLiveData<NitroOverlayData?> get() {
        return overlayLiveData
    }

    override val errorMessage: SingleLiveEvent<String?> get() {
        return errorMessageLiveData
    }

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    override val progressEvent: SingleLiveEvent<DineActionProgressData?> get() {
        return progressLiveData
    }

    override val processingState: LiveData<Boolean?> get() {
        return isSubmitDisabled
    }

    override val processingText: MediatorLiveData<ZTextData?> get() {
        return textLiveData
    }

    fun getDismissEvent(): SingleLiveEvent<Void?> {
        return dismissLiveData
    }

    fun getCartEvent(): SingleLiveEvent<String?> {
        return toastMessageLiveData
    }

    fun getPaymentFailureEvent(): SingleLiveEvent<PaymentFailureData?> {
        return paymentFailureLiveData
    }

    fun getPaymentResultEvent(): SingleLiveEvent<PaymentResultData?> {
        return paymentResultLiveData
    }

    fun getRetryEvent(): SingleLiveEvent<Void?> {
        return retryLiveData
    }

    /**
     * Reached when a fetch fails or returns nothing, and from the coroutine error handler; it
     * unlocks processing and shows the error sheet overlay.
     */
    fun showEmptyState() {
        isProcessing = false
        textLiveData.postValue(null)
        overlayState.overlayType = 1
        overlayState.noContentViewData = WalletUiHelper.createSheetConfig()
        overlayLiveData.postValue(overlayState)
    }

    /**
     * Posts text with an empty string rather than null; null is what the result observers post to
     * clear it.
     */
    protected fun clearTextData() {
        textLiveData.postValue(
            ZTextData.create(25, TextData(""))
        )
    }

    /**
     * Runs on the IO dispatcher, so every update uses postValue. The page is stored first, so the
     * let below always runs.
     */
    protected suspend fun handleResult(data: EvlaVikCartPageData) {
        pageData = data
        data.paymentSdkData?.let {
            paymentHelper.initPaymentData(it)
        }
        // The params belonged to the request just answered, so they are cleared before the next
        // fetch.
        synchronized(trackingParams) { trackingParams.clear() }
        isProcessing = false
        pageData?.let {
            textLiveData.postValue(null)
            overlayState.overlayType = 0
            overlayLiveData.postValue(overlayState)
            val walletAmount = it.inputDataContainer?.textFieldData?.prefixSymbol?.text
            val rechargeAmount = it.inputDataContainer?.textFieldData?.valueText?.text
            // Rebuilds the field value from the response's prefix symbol text and value text.
            it.inputDataContainer?.textFieldData?.fieldValue = WalletUiHelper.parseAmount(walletAmount, rechargeAmount)
            // Rows are ordered as composite view first, then cart input, and either one is skipped
            // when absent.
            val list = ArrayList<UniversalRvData>()
            it.evlaVikCompositeViewData?.let { viewData -> curator.addCompositeView(list, viewData) }
            it.inputDataContainer?.let { inputDataContainer ->
                curator.addCartInput(list, inputDataContainer)
            }
            universalListData.postValue(list)
            titleLiveData.postValue(it.headerData?.title)
            // Replaces any user-edited input with the server's container, so the submit state is
            // recomputed from the new data.
            inputContainer = it.inputDataContainer
            updateSubmitState()
            // The impression event carries the payment method name as var2, or an empty string
            // when there is no instrument.
            AnalyticsTracker.instance.trackOnEvent(
                it,
                "impression",
                mapOf("var2" to (paymentHelper.getPaymentInstrument()?.paymentMethodName ?: ""))
            )
        }
    }

    /**
     * Submit is disabled only when isValid is explicitly false; a null container or a null isValid
     * leaves it enabled.
     */
    private fun updateSubmitState() {
        if (inputContainer?.inputTypeData?.isValid == false) {
            isSubmitDisabled.postValue(true)
        } else {
            isSubmitDisabled.postValue(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        paymentHelper.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * The amount is written as its Float string, so 250f becomes "250.0" and a missing amount
     * becomes "0.0"; both SDK fields always get the same value.
     */
    override fun onInputChanged(data: EvlaVikCartInputDataContainer?) {
        pageData?.paymentSdkData?.amount = data?.inputTypeData?.amount?.toString() ?: "0.0"
        pageData?.paymentSdkData?.amountPlusZCredits = data?.inputTypeData?.amount?.toString() ?: "0.0"
        inputContainer = data
        updateSubmitState()
    }

    override fun onBannerClick(data: EvlaVikCartBannerData?) {
        // Only a TrackableData button records a tap. The click action is posted either way, so a
        // missing button posts null.
        val buttonData = data?.rightButtonData as? TrackableData
        buttonData?.run {
            AnalyticsTracker.instance.trackOnEvent(this, "tap")
        }
        clickActionLiveData.postValue(data?.rightButtonData?.clickAction)
    }

    override fun onValidationChanged(data: EvlaVikCartInputDataContainer?) {
        inputContainer = data
        updateSubmitState()
    }

    override fun dismiss() {
        // Text is cleared before the helper dismisses, so the processing label is gone before any
        // dismiss event arrives.
        clearTextData()
        paymentHelper.dismiss()
    }

    fun loadPage() {
        // Shows the loading overlay immediately, before the fetch starts.
        overlayState.overlayType = getLoadingOverlayType()
        overlayLiveData.postValue(overlayState)
        // The coroutine is not stored in refreshJob; any exception is logged and turned into the
        // empty state by EvlaVikErrorHandler.
        launch(EvlaVikErrorHandler(CoroutineExceptionHandler)) {
            // The network call and result handling both run on IO.
            withContext(Dispatchers.IO) {
                val data = fetchCart(trackingParams)
                val response = data?.response
                if (response != null) {
                    handleResult(response)
                } else {
                    showEmptyState()
                }
            }
        }
    }

    fun handlePlaceOrderAction() {
        // While an order or confirmation is pending, a repeat tap neither restarts payment nor
        // logs a tap.
        if (isProcessing) return
        val map = HashMap<String, String>()
        // The amount is sent as its Float string, for example 500f becomes "500.0", or "0.0" when
        // nothing is entered.
        map["amount"] = (inputContainer?.inputTypeData?.amount ?: 0f).toString()
        // startPayment runs on every accepted tap, before tracking and before the confirmation
        // check below.
        paymentHelper.startPayment(map)

        val data = pageData?.paymentSdkData?.cartButtonsData?.rightButtonData
        (data as? TrackableData)?.run {
            val amount = WalletUiHelper.formatAmount(inputContainer?.inputTypeData?.prefix, inputContainer?.inputTypeData?.amount ?: 0f)
            AnalyticsTracker.instance.trackOnEvent(
                this,
                "tap",
                mapOf("var1" to amount)
            )
        }

        // Confirmation path: posts a countdown progress event instead of continuing right away.
        // The first callback clears the text and moves the helper to its next action; the second
        // only unlocks processing.
        if (paymentHelper.shouldShowConfirmation() == true) {
            if (isProcessing.not()) {
                isProcessing = true
                val confirmationData = pageData?.paymentSdkData?.cartButtonsData?.confirmationData
                val amount = inputContainer?.inputTypeData?.text ?: ""
                // Overwrites the server title with the localized confirm message built from the
                // input's display text, or from an empty string.
                confirmationData?.title?.text =
                    ChatSdk.getApplicationContext().resources.getString(
                        R.string.payment_confirm_message, amount
                    )
                // A missing time defaults to 3, which the multiplication below turns into 3000.
                val time = confirmationData?.time ?: 3L
                val placeOrderProgressData = DineActionProgressData(
                    100,
                    0,
                    time * 1000,
                    ZTextData.create(25, confirmationData?.title),
                    confirmationData?.button,
                    ColorData("green", "300"),
                    ColorData("teal", "400"),
                    {
                        clearTextData()
                        paymentHelper.onNextActionClicked()
                    },
                    {
                        isProcessing = false
                    }
                )
                progressLiveData.postValue(placeOrderProgressData)
            }
        } else {
            // Without confirmation, the flag is locked only when the helper says this step places
            // the order; other steps advance without locking.
            if (paymentHelper.isPlaceOrder()) {
                isProcessing = true
                clearTextData()
            }
            paymentHelper.onNextActionClicked()
        }
    }

    override fun resetState() {
        // A reset is ignored while an order is in progress.
        if (isProcessing) return
        paymentHelper.resetState()
    }

    private fun refreshCartCall() {
        // Any active refresh is cancelled with EvlaVikPaymentsInteractionException before the
        // helper is told to refresh, and checked again afterwards.
        if (refreshJob?.isActive == true) {
            refreshJob?.cancel(cause = EvlaVikPaymentsInteractionException("Cancelling this call since user has done a new interaction which requires a new call"))
        }
        paymentHelper.onDataRefreshRequired()
        if (refreshJob?.isActive == true) {
            refreshJob?.cancel(cause = EvlaVikPaymentsInteractionException("Cancelling this call since user has done a new interaction which requires a new call"))
        }
        synchronized(trackingParams) {
            // Missing instrument fields become empty strings.
            trackingParams["payment_method_type"] = paymentHelper.getPaymentInstrument()?.paymentMethodType ?: ""
            trackingParams["payment_method_id"] = paymentHelper.getPaymentInstrument()?.paymentMethodId ?: ""
            // collection_item_id is set only when a selected pill has an id; otherwise an earlier
            // value stays until handleResult clears the map.
            inputContainer?.evlaVikPillsData?.firstOrNull {
                it?.isSelected == true
            }?.id?.let {
                trackingParams["collection_item_id"] = it
            }
        }
        // Stored so the next refresh can cancel it. Exceptions go to EvlaVikErrorHandler, which
        // logs them and shows the empty state.
        refreshJob = launch(EvlaVikErrorHandler(CoroutineExceptionHandler)) {
            withContext(Dispatchers.IO) {
                val data = fetchCart(trackingParams)
                val response = data?.response
                if (response != null) {
                    handleResult(response)
                } else {
                    showEmptyState()
                }
            }
        }
    }

    /**
     * Writes entered_amount, grand_total and page_source into the caller's map under its lock,
     * then sends a copy so later edits by other callers don't affect this request. A 0 amount
     * omits entered_amount. A null or failed response shows the empty state and returns null;
     * otherwise the body is returned, which may itself be null.
     */
    open suspend fun fetchCart(map: HashMap<String, String>): EvlaVikPaymentResponseContainer? {
        val updatedMap = HashMap<String, String>()
        val enteredAmount = if ((inputContainer?.inputTypeData?.amount ?: 0f) != 0f) {
            (inputContainer?.inputTypeData?.amount ?: 0f).toString()
        } else {
            null
        }
        synchronized(map) {
            enteredAmount?.let {
                map["entered_amount"] = it
            }
            apiData?.totalAmount?.toDouble()?.toString()?.let {
                map["grand_total"] = it
            }
            apiData?.pageSource?.let {
                map["page_source"] = it
            }
            updatedMap.putAll(map)
        }
        val response: Response<EvlaVikPaymentResponseContainer?>? = fetcher.fetchPaymentResponse(updatedMap)
        // A forbidden response is retried exactly once with the same params; the second response
        // is used whatever it is.
        val result = if (response != null && WalletUiHelper.isForbiddenResponse(response)) {
            fetcher.fetchPaymentResponse(updatedMap)
        } else {
            response
        }
        return if (result == null || WalletUiHelper.isFailedResponse(result)) {
            showEmptyState()
            null
        } else {
            result.body()
        }
    }

    /**
     * Built with the CoroutineExceptionHandler key, so launch treats it as the coroutine's
     * handler. Cancellation exceptions are not delivered to such handlers, so a cancelled refresh
     * does not trigger the empty state.
     */
    private inner class EvlaVikErrorHandler(key: CoroutineContext.Key<*>) :
        CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZCrashLogger.logException(exception)
            showEmptyState()
        }
    }

    /**
     * The loading state shows the shimmer set up in the overlay above.
     */
    open fun getLoadingOverlayType(): Int = NitroOverlayData.OVERLAY_TYPE_SHIMMER

    /**
     * Reloads the whole page, as the overlay's refresh click does.
     */
    override fun refresh() {
        // Unlike retry, this shows the loading overlay first and does not cancel a pending
        // refresh.
        loadPage()
    }

    /**
     * Fetches the cart again with the selected payment method, as a helper refresh event does.
     */
    override fun retry() {
        // This also cancels any active refresh job and re-records the tracking params before
        // fetching.
        refreshCartCall()
    }

    /**
     * The checkout tap (CartButtonListener.onCheckoutClick) lands here: it places the order.
     */
    override fun clearCart() {
        // It shares the isProcessing guard, so it does nothing while an order is pending.
        handlePlaceOrderAction()
    }
}
