/*
 * Backs a cart page. It loads the page through the repo, turns its items into list rows with the
 * curator, and exposes the results as LiveData and one-shot events for the screen. Payment work is
 * handed to the payment helper, and the init block merges that helper's streams into a single
 * title mediator. Taps and form edits enter through showActionDialog, which handles promo, refresh
 * and place-order actions itself and passes every other action on to the screen. A refresh runs
 * refreshCart, then refreshCartCall, then the repo fetch, then handleResult; handleResult rebuilds
 * the rows and can start checkout on its own. The shared mutable state is formParams,
 * piggyBackParams and the actionInProgress flag.
 */
package com.application.zomato.lorneVioV3

import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics2.SingleLiveEvent
import app.base.sdk.payments.config.AppConfig
import app.client.main.payments.data.CartPaymentData
import app.lornevio.cart.CartRvMapper
import app.lornevio.cart.LorneVioV3CartContract
import pay.cart.helper.CartPaymentHelperContract
import pay.cart.fetcher.CartPageSource
import app.actions.api.OrderUtils
import app.actions.api.RefreshDispatcher
import app.location.LocationCacheManager
import com.library.zomato.ordering.payment.PaymentResult
import app.tracking.analytics.AnalyticsTracker
import com.application.zomato.lorneVio.LorneVioTrackingHelper
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2NewUserInteractionException
import com.application.zomato.lorneVioV3.data.LorneVioV3CartPageResponse
import com.application.zomato.lorneVioV3.data.LorneVioV3HeaderData
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.data.dine.ZomatoPayLoaderType
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.ApplyPromoActionData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputTextDataType3
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class LorneVioV3CartViewModelImpl(
    private val repo: CartPageSource,
    private val curator: CartRvMapper,
    private val paymentHelper: CartPaymentHelperContract
) : ViewModel(),
    LorneVioV3CartContract,
    CoroutineScope {

    /**
     * Stays true until the first form-field change is tracked, so the start-typing event fires
     * only once for this ViewModel.
     */
    private var firstLoad = true

    /**
     * These fields hold the helper's own event objects, so the screen observes the payment
     * helper's streams directly rather than copies.
     */
    private val activityResultData = paymentHelper.paymentIntent
    private val paymentFailureData = paymentHelper.failureData
    private val paymentConfirmedData = paymentHelper.paymentDoneSignal
    private val paymentResultData = paymentHelper.paymentStatus
    private val paymentSuccessData = paymentHelper.getPaymentSuccessEvent()!!
    private val errorMessageData = paymentHelper.getPaymentError()!!
    /**
     * Exposed as cartCount. It gets 1 whenever a confirmation countdown, a processing dialog, a
     * pay attempt or a payment error message starts.
     */
    private val progressVisibility = SingleLiveEvent<Int>()
    private val cartItemsData = MutableLiveData<List<UniversalRvData>>()
    private val placeOrderProgressData = SingleLiveEvent<DineActionProgressData>()
    private val actionItemData = SingleLiveEvent<ActionItemData>()
    private val ctaActionLiveData = paymentHelper.actionEvent
    /**
     * Merges the six payment streams registered in init. The observers post null to it, and
     * showProcessingDialog posts the processing title.
     */
    private val titleMediator = MediatorLiveData<ZTextData>()
    private val cartButtonLiveData: LiveData<GenericCartButton.CartButtonData?> = paymentHelper.cartButtonData
    private val toolbarData = MutableLiveData<LorneVioV3HeaderData>()
    private val ribbonLiveData = MutableLiveData<LorneVioV3CartPageResponse.RibbonData>()
    /**
     * Exposed as selectedIds. It carries the row indexes that get their own loaders during a
     * page_item refresh.
     */
    private val loaderIndexesData = SingleLiveEvent<Set<String>>()
    /**
     * Exposed as refreshEvent. handleResult posts to it at most once, when the response asks for a
     * location update and location access is available.
     */
    private val overlayTriggerData = SingleLiveEvent<Void?>()
    private val promoBundleData = SingleLiveEvent<Bundle>()
    private val overlayLiveData = SingleLiveEvent<NitroOverlayData>()

    /**
     * Because the class implements CoroutineScope with this context, a bare launch runs on the
     * Default dispatcher and is cancelled along with viewModelScope.
     */
    private val _coroutineScopeContext = viewModelScope.coroutineContext.plus(Dispatchers.Default)

    private val toastMessage = SingleLiveEvent<String?>()
    private val loadingData = SingleLiveEvent<Boolean>()
    /**
     * Set when a confirmation countdown or processing dialog starts. It is cleared by the payment
     * observers, by the countdown's cancel callback and by a result with request code 904. While
     * it is set, showLoader, showEmptyState and a second countdown do nothing.
     */
    private var actionInProgress = false
    /**
     * Key/value pairs sent with the next cart fetch. refreshCartCall adds the payment method keys.
     * The map is emptied at the start of handleResult and when a countdown is cancelled.
     */
    private val formParams: HashMap<String, String> = hashMapOf()
    /**
     * Holds refresh-action values flagged with piggyBackRequest == 1. They are not sent with the
     * cart fetch; showEmptyState adds them to the polling params instead.
     */
    private val piggyBackParams: HashMap<String, String> = hashMapOf()

    /**
     * Set at the start of refreshCart and reset as soon as refreshCartCall gets its fetch result,
     * before that result is handled. loadCart leaves it unchanged.
     */
    private val refreshInProgress = AtomicBoolean(false)

    /**
     * The success action saved when the promo screen is opened. It is replayed with the chosen
     * promo code when that screen returns.
     */
    private var pendingPromoAction: ActionItemData? = null
    /**
     * The latest text from the input snippet. Tracking calls use it, and apply_promo refuses to
     * open when it is blank.
     */
    private var inputText: String? = null
    /**
     * The latest fetch coroutine. A new refresh cancels it while it is active, so an older
     * response cannot overwrite a newer request.
     */
    private var refreshJob: Job? = null

    /**
     * Guards refreshEvent so it is posted at most once.
     */
    private var locationFetched = false

    /**
     * Used by loadCart and by the debounced refresh launch. It logs the throwable, then shows an
     * error overlay whose retry calls loadCart().
     */
    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZCrashLogger.logException(exception)
            overlayLiveData.postValue(
                DineUtils.getErrorOverlayData {
                    loadCart()
                }
            )
        }
    }

    /**
     * Each observer gets titleMediator itself, so each posting of null clears the title text.
     * MediatorLiveData watches its sources only while the mediator has an active observer, so
     * these callbacks depend on the screen observing titleTextData.
     */
    init {
        paymentHelper.pollTiming
        paymentFailureData.let {
            val newData = titleMediator

            newData.addSource(paymentFailureData, PaymentFailureObserver(newData, this))
            newData.addSource(paymentConfirmedData, PaymentConfirmedObserver(newData, this))
            newData.addSource(errorMessageData, ErrorMessageObserver(newData, this))
            newData.addSource(paymentResultData, PaymentResultObserver(newData, this))
            newData.addSource(paymentHelper.paymentResult, PostbackParamsObserver(newData, this))
            newData.addSource(paymentSuccessData, PaymentSuccessObserver(this))
        }
        paymentHelper.handleStatus(this)
    }

    /**
     * Runs on every payment status change. It releases actionInProgress, tracks a pay success with
     * the cached cart, the status, the input text and the amount (each defaulting to ""), then
     * clears the title.
     */
    class PaymentResultObserver(val q: MediatorLiveData<ZTextData>, val impl: LorneVioV3CartViewModelImpl) : Observer<Any?> {
        override fun onChanged(data: Any?) {
            impl.actionInProgress = false

            val response = impl.repo.getCartResponse()
            val state = impl.paymentHelper.getPaymentStatus() ?: ""
            val inputMessage = impl.inputText ?: ""
            val amount = impl.repo.getCartResponse()?.paymentSdkData?.amount ?: ""

            LorneVioTrackingHelper.trackCartPaySuccess(
                response, state, "", inputMessage,
                amount, impl.getSdkVersionNumber(), null, null, true)
            q.postValue(null)
        }

    }

    /**
     * Releases actionInProgress on any change but tracks a failure only for non-null data. So
     * dismissPaymentFailure, which posts null, resets state without recording a failure.
     */
    class PaymentFailureObserver(
        val q: MediatorLiveData<ZTextData>,
        val impl: LorneVioV3CartViewModelImpl
    ) : Observer<Any?> {
        override fun onChanged(data: Any?) {
            impl.actionInProgress = false

            val response = impl.repo.getCartResponse()
            val state = impl.paymentHelper.getPaymentStatus() ?: ""
            val inputMessage = impl.inputText ?: ""
            val amount = impl.repo.getCartResponse()?.paymentSdkData?.amount ?: ""

            if (data != null) LorneVioTrackingHelper.trackCartPayFailure(
                response, state, "", inputMessage,
                amount, impl.getSdkVersionNumber(), null, null, true)
            q.postValue(null)
        }

    }

    /**
     * A confirmed payment only releases actionInProgress and clears the title.
     */
    class PaymentConfirmedObserver(
        val q: MediatorLiveData<ZTextData>,
        val impl: LorneVioV3CartViewModelImpl
    ) : Observer<Any?> {
        override fun onChanged(data: Any?) {
            impl.actionInProgress = false

            q.postValue(null)
        }

    }

    /**
     * Posts 1 to progressVisibility for every error. A toast follows only when the message is
     * non-null and non-empty.
     */
    class ErrorMessageObserver(
        val q: MediatorLiveData<ZTextData>,
        val vm: LorneVioV3CartViewModelImpl
    ) : Observer<Any?> {
        override fun onChanged(data: Any?) {
            vm.progressVisibility.postValue(1)
            (data as String?)?.takeIf { it.isNotEmpty() }?.let {
                vm.toastMessage.postValue(it)
            }

            q.postValue(null)
        }

    }

    /**
     * Merges the posted map into formParams before starting a full-page refresh, so those values
     * go out with that request. For example, a map {k=v} ends up as formParams[k]=v in the fetch.
     */
    class PostbackParamsObserver(
        val q: MediatorLiveData<ZTextData>,
        val vm: LorneVioV3CartViewModelImpl
    ) : Observer<Any?> {
        override fun onChanged(data: Any?) {
            q.postValue(null)
            vm.formParams.putAll(data as Map<String, String>)
            vm.refreshCart(
                ZomatoPayRefreshCartActionData(
                    loaderType = ZomatoPayLoaderType.full_page
                )
            )
        }

    }

    /**
     * Only records the success event. Unlike the other observers, it neither touches
     * actionInProgress nor posts to the title.
     */
    class PaymentSuccessObserver(
        val impl: LorneVioV3CartViewModelImpl
    ) : Observer<Any?> {
        override fun onChanged(data: Any?) {
            LorneVioTrackingHelper.trackPaymentSuccess(
                impl.repo.getCartResponse()?.trackingDataList,
                impl.paymentHelper.paymentInstrument?.paymentMethodType ?: "",
                "",
                impl.inputText ?: "",
                impl.repo.getCartResponse()?.paymentSdkData?.amount ?: "",
                impl.getSdkVersionNumber(),
                true)
        }

    }

    override val coroutineContext: CoroutineContext
        get() = _coroutineScopeContext

    override val itemsLiveData: LiveData<List<UniversalRvData>> get() {
        return cartItemsData
    }

    override val ctaActionData: SingleLiveEvent<ActionItemData> get() {
        return ctaActionLiveData
    }

    override val bottomActionData: SingleLiveEvent<ActionItemData> get() {
        return actionItemData
    }

    fun getErrorMessage(): SingleLiveEvent<String?> {
        return errorMessageData
    }

    override val progressData: SingleLiveEvent<DineActionProgressData> get() {
        return placeOrderProgressData
    }

    /**
     * Exposes progressVisibility under this name.
     */
    override val cartCount: SingleLiveEvent<Int> get() {
        return progressVisibility
    }

    override val titleTextData: LiveData<ZTextData> get() {
        return titleMediator
    }

    fun isRefreshInProgress(): Boolean {
        return refreshInProgress.get()
    }

    override val refreshEvent: SingleLiveEvent<Void?> get() {
        return overlayTriggerData
    }

    fun trackCartEvent() {
        LorneVioTrackingHelper.trackCartEvent(
            repo.getCartResponse()?.trackingDataList,
            inputText ?: "",
            "",
            getSdkVersionNumber(),
            true)
    }

    /**
     * Carries the toast messages posted elsewhere in this class.
     */
    override val couponCode: SingleLiveEvent<String?> get() {
        return toastMessage
    }

    /**
     * Only tracks a capsule focus loss; no cart fetch happens here.
     */
    override fun refreshPage() {
        LorneVioTrackingHelper.trackCartCapsuleFocusLoss(
            repo.getCartResponse()?.trackingDataList,
            inputText ?: "",
            "",
            getSdkVersionNumber(),
            true
        )
    }

    /**
     * Only the input-text snippet type acts on the cart. Text identical to the stored text returns
     * early, which also skips the first-typing track. New text is stored, then the snippet's click
     * action runs with that text as the piggyback value. For example, a refresh action with
     * formKey "k" and no formValue stores the typed text under "k".
     */
    override fun addFormField(data: FormFieldData) {
        if (data is ZInputTextDataType3) {
            if (inputText == data.text) return
            inputText = data.text
            showActionDialog(data.clickAction, piggyBackRequest = data.text)
        }

        if (firstLoad) {
            firstLoad = false

            LorneVioTrackingHelper.trackCartCapsuleStartTyping(repo.getCartResponse(), inputText ?: "", "", getSdkVersionNumber(), true)
        }
    }

    override val loadingState: SingleLiveEvent<Boolean> get() {
        return loadingData
    }

    /**
     * Routes by actionType. The four handled types clear shouldTriggerAction. Any other type,
     * including a null action, is posted to bottomActionData for the screen to perform.
     */
    override fun showActionDialog(data: ActionItemData?, successAction: ActionItemData?, piggyBackRequest: String?) {
        var shouldTriggerAction = true
        when (data?.actionType) {
            "apply_promo" -> {
                val actionData = data?.actionData as? ApplyPromoActionData
                val message = actionData?.zeroAmountError ?: ""
                shouldTriggerAction = false
                // With no input text, the zero-amount message from the action data is shown as a
                // toast if it is non-empty, and nothing else happens.
                if (inputText.isNullOrBlank()) {
                    if (message.isNotEmpty()) {
                        toastMessage.value = message
                    }
                    return
                }
                // The bundle the screen uses to open the promo page. It carries the restaurant id,
                // the payment method id and type, and the postback params.
                promoBundleData.postValue(Bundle().apply {
                    putInt("PROMO_INIT_RES_ID", repo.getResId())
                    putString("PROMO_INIT_PAYMENT_ID", paymentHelper.paymentInstrument?.paymentMethodId)
                    putString("PROMO_INIT_POSTBACK_PARAMS", repo.getPostbackParams())
                    putString("PROMO_PAYMENT_METHOD_TYPE", paymentHelper.paymentInstrument?.paymentMethodType)
                    putString("PROMO_CART_BUSINESS_TYPE", PromoActivity.BusinessType.ZOMATO_PAY.name)
                })

                pendingPromoAction = successAction
            }

            "refresh_pages" -> {
                shouldTriggerAction = false
                // Of all the page-refresh callbacks, only the cart one is acted on here. It goes
                // through the same handleRefreshAction path as gdp_refresh_cart.
                RefreshDispatcher.dispatchRefresh(data, object : RefreshDispatcher.ActionRouterListener {
                    override fun onMenuRefresh(menuRefreshPageData: MenuRefreshPageData?) {}

                    override fun onCrystalRefresh(data: RefreshCrystalPageData?) {}

                    override fun onTelvoTiaRefresh() {}

                    override fun onRestaurantRefresh(restaurantPageRefreshData: RestaurantPageRefreshData?) {}

                    override fun onCartRefresh(cartRefreshPageData: CartRefreshPageData?) {}

                    override fun onLorneVioCartRefresh(d: ZomatoPayRefreshCartActionData?) {
                        handleRefreshAction(d, piggyBackRequest)
                    }

                    override fun onOrpRefresh(orpRefreshPageData: ORPRefreshPageData?) {}

                    override fun onSearchRefresh() {}
                })
            }

            "payment_confirmed" -> {
                shouldTriggerAction = false
                handlePlaceOrderAction()
            }

            "gdp_refresh_cart" -> {
                shouldTriggerAction = false
                handleRefreshAction(data?.actionData as? ZomatoPayRefreshCartActionData, piggyBackRequest)
            }
        }

        if (shouldTriggerAction) {
            actionItemData.postValue(data)
        }
    }

    /**
     * The value comes from formValue, or else from piggyBackRequest. Example: formKey "k",
     * formValue null and piggyBackRequest "x" give formParams["k"]="x". A blank key stores
     * nothing. A null action skips both maps and calls refreshCart(null).
     */
    fun handleRefreshAction(data: ZomatoPayRefreshCartActionData?, piggyBackRequest: String?) {
        val inputKey = data?.formKey
        val value = data?.formValue ?: piggyBackRequest

        if (!inputKey.isNullOrBlank()) {
            formParams[inputKey] = value ?: ""
        }

        // A flagged action also records the pair in piggyBackParams and returns without fetching,
        // so the value waits for the next refresh or the polling params.
        if (data?.piggyBackRequest == 1) {
            val inputKey = data.formKey
            val value = data.formValue ?: piggyBackRequest

            if (!inputKey.isNullOrBlank()) {
                piggyBackParams[inputKey] = value ?: ""
            }

            return
        }

        refreshCart(data)
    }

    override val headerData: LiveData<LorneVioV3HeaderData> get() {
        return toolbarData
    }

    override val ribbonData: LiveData<LorneVioV3CartPageResponse.RibbonData> get() {
        return ribbonLiveData
    }

    override val cartButtonData: LiveData<GenericCartButton.CartButtonData?> get() = cartButtonLiveData

    override val selectedIds: SingleLiveEvent<Set<String>> get() {
        return loaderIndexesData
    }

    override val intentEvent: SingleLiveEvent<Pair<Intent, Int>> get() {
        return activityResultData
    }

    fun getPaymentResultData(): SingleLiveEvent<PaymentResult> {
        return paymentResultData
    }

    override val paymentFailureEvent: SingleLiveEvent<PaymentFailureData> get() {
        return paymentFailureData
    }

    fun getPaymentConfirmedData(): SingleLiveEvent<Void?> {
        return paymentConfirmedData
    }

    fun getPaymentSuccessData(): SingleLiveEvent<Void?> {
        return paymentSuccessData
    }

    override val resultBundle: SingleLiveEvent<Bundle> get() {
        return promoBundleData
    }

    override val overlayLD: SingleLiveEvent<NitroOverlayData> get() = overlayLiveData

    /**
     * Suppressed while a checkout action is running, so the helper's loader cannot show over the
     * countdown or processing dialog.
     */
    override fun showLoader() {
        if (actionInProgress) return
        paymentHelper.showLoader()
    }

    /**
     * If the 2929 result brings a promo code, the saved action is replayed and the result is not
     * forwarded to the helper. Without a code, it falls through like any other request code.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // result of the promo screen
        if (requestCode == 2929) {
            val promoCode = data?.extras?.getString("promocode")
            if (promoCode != null) {
                showActionDialog(pendingPromoAction, piggyBackRequest = promoCode)
                return
            }
        }

        // This result also releases actionInProgress and records a cart impression before the
        // helper sees it.
        if (requestCode == 904) {
            actionInProgress = false
            trackCartImpression()
        }

        paymentHelper.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Unregistering first makes this a one-shot listener. The confirmation data is then fetched
     * off the main thread.
     */
    override fun onLocationUpdated(location: Location) {
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
        launch {
            fetchPaymentConfirmationDialog()
        }
    }

    override fun onLocationError(reason: String?) {
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
    }

    /**
     * Always returns the same constant string. Every tracking call and the refresh request send it
     * as the SDK version number.
     */
    fun getSdkVersionNumber(): String {
        return AppConfig.getInstance()
            .let {
                145.toString()
            }
    }

    /**
     * Loaders appear only once rows exist. full_page sets loadingData synchronously, which
     * LiveData allows only on the main thread. page_item posts the indexes only when both the row
     * list and the index set are non-empty. When shouldDebounce == 1 the fetch starts after 500
     * ms; otherwise it starts right away.
     */
    fun refreshCart(data: ZomatoPayRefreshCartActionData?) {
        if (refreshJob?.isActive == true) {
            refreshJob?.cancel(ZomatoPayV2NewUserInteractionException)
        }

        // loaders are shown only once the cart items are loaded
        if (data != null && cartItemsData.value != null) {
            when(data.loaderType) {
                ZomatoPayLoaderType.full_page -> loadingData.value = true
                ZomatoPayLoaderType.page_item -> if (!cartItemsData.value.isNullOrEmpty()) {
                    data.loaderIndexes
                            ?.takeIf {
                                it.isNotEmpty()
                            }
                            ?.let {
                                loaderIndexesData.postValue(it)
                            }
                }
                else -> {}
            }
        }

        refreshInProgress.set(true)
        paymentHelper.onDataRefreshRequired()

        if (data?.shouldDebounce != 1) {
            refreshCartCall()
        } else {
            launch(exceptionHandler) {
                delay(500)
                refreshCartCall()
            }
        }
    }

    /**
     * The payment method fields are written into formParams, then copied. Edits made while the
     * fetch runs therefore reach only the next request. A thrown exception logs and offers a retry
     * of this method. An ERROR status offers loadCart and hides the loader. Statuses other than
     * SUCCESS and ERROR are ignored.
     */
    fun refreshCartCall() {
        if (refreshJob?.isActive == true) {
            refreshJob?.cancel(ZomatoPayV2NewUserInteractionException)
        }

        formParams["payment_method_type"] = paymentHelper.paymentInstrument?.paymentMethodType ?: ""
        formParams["payment_method_id"] = paymentHelper.paymentInstrument?.paymentMethodId ?: ""
        formParams["payment_sdk_version_number"] = getSdkVersionNumber()
        val requestParams = HashMap(formParams)

        refreshJob = launch(CoroutineExceptionHandler { _, exception ->
            ZCrashLogger.logException(exception)
            overlayLiveData.postValue(
                DineUtils.getErrorOverlayData {
                    refreshCartCall()
                }
            )
        }) {
            withContext(Dispatchers.IO) {
                val resource = repo.fetchCart(requestParams)

                refreshInProgress.set(false)
                when (resource.status) {
                    Resource.Status.SUCCESS -> (resource.data as LorneVioV3CartPageResponse?)?.let { handleResult(it) }
                    Resource.Status.ERROR -> {
                        overlayLiveData.postValue(
                            DineUtils.getErrorOverlayData {
                                loadCart()
                            }
                        )
                        loadingData.postValue(false)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The body map gets the pending formParams merged in only when it is non-null. A null map is
     * passed to fetchCart as null. Success is tracked with the init model's previous_search_id and
     * source, and failure with the restaurant id.
     */
    override fun loadCart(bodyMap: HashMap<String, String>?) {
        bodyMap?.putAll(formParams)
        refreshJob = launch(exceptionHandler) {
            overlayLiveData.postValue(DineUtils.getLoadingOverlayData())
            loadingData.postValue(true)
            val resource = repo.fetchCart(bodyMap)
            when (resource.status) {
                Resource.Status.SUCCESS -> (resource.data as LorneVioV3CartPageResponse?)?.let {
                    LorneVioTrackingHelper.trackCartLoadSuccess(
                        repo.getCartResponse(),
                        repo.getInitModel()?.get("previous_search_id") ?: "",
                        getSdkVersionNumber(),
                        repo.getInitModel()?.get("source"),
                        true
                    )
                    handleResult(it)
                }
                Resource.Status.ERROR -> {
                    LorneVioTrackingHelper.trackCartLoadFailure(repo.getCartResponse(), repo.getResId().toString(), true)
                    overlayLiveData.postValue(
                        DineUtils.getErrorOverlayData {
                            loadCart()
                        }
                    )
                    loadingData.postValue(false)
                }
                else -> {}
            }
        }
    }

    /**
     * formParams is emptied first, so values sent with this request are not sent again. Values
     * added after this point wait for the next fetch. A failure in setupPaymentSdk propagates to
     * the caller's exception handler, which shows the error overlay.
     */
    suspend fun handleResult(response: LorneVioV3CartPageResponse) {
        withContext(Dispatchers.Main) { formParams.clear() }
        val list: List<UniversalRvData> = curator.buildSnippets(response.items.orEmpty(), response.extraData)
        loadingData.postValue(false)

        // A blocker that is an action item is handled immediately, just like a tapped action.
        response.blockerItemData?.blockerData?.takeIf { it is ActionItemData }?.let {
            withContext(Dispatchers.Main) { showActionDialog(it as? ActionItemData) }
        }

        // The first items of the page fall into place.
        if (cartItemsData.value == null) shouldShowAnimation.postValue(true)
        cartItemsData.postValue(list)

        response.extraData?.updateLocation?.let { updateLocation ->
            if (updateLocation == 1) {
                if (LocationCacheManager.hasFineLocationPermission() &&
                    LocationCacheManager.isLocationModeOn && !locationFetched) {
                    locationFetched = true
                    overlayTriggerData.postValue(null)
                }
            }
        }

        toolbarData.postValue(response.toolbarData)
        ribbonLiveData.postValue(response.ribbon)
        response.extraData?.toast?.text?.takeIf { it.isNullOrBlank().not() }?.let {
            toastMessage.postValue(it)
        }
        setupPaymentSdk(response.paymentSdkData)
        // A response that asks to proceed goes straight to the place-order flow without a tap.
        if (response.shouldProceedToPay == true) {
            handlePlaceOrderAction()
        }
    }

    /**
     * On success, the confirmation action is written into the cached cart response, where
     * showEmptyState later finds it. Any other status leaves the cache untouched.
     */
    suspend fun fetchPaymentConfirmationDialog() {
        val response = withContext(Dispatchers.IO) {
            repo.fetchConfirmationData()
        }

        when (response.status) {
            Resource.Status.SUCCESS -> {
                repo.getCartResponse()?.extraData?.paymentConfirmActionItemData = (response.data as CartPaymentData?)?.actionItemData
            }
            else -> {}
        }
    }

    /**
     * Skipped when no legacy token exists or no SDK data came back. A false result from the helper
     * is turned into an exception.
     */
    suspend fun setupPaymentSdk(data: GenericPaymentSdkData?) {
        if (!OrderUtils.hasLegacyAccessToken() || data == null) {
            return
        }

        val response = paymentHelper.initPaymentData(data)

        if (!response) {
            throw Exception("Payment sdk setup failed")
        }
    }

    /**
     * With confirmation enabled, a countdown is posted once per action. Its first callback shows
     * the processing dialog and proceeds; its second releases the flag and drops pending
     * formParams. Without confirmation, the processing dialog is optional, but the helper's next
     * action always runs.
     */
    fun handlePlaceOrderAction() {
        if (paymentHelper.shouldShowConfirmation()) {
            if (!actionInProgress) {
                actionInProgress = true

                progressVisibility.postValue(1)
                val response = repo.getCartResponse()
                // The confirmation time is in seconds. For example, a time of 5 gives 5000 ms, and
                // a missing time gives 3 * 1000 = 3000 ms.
                val durationMilis = (response?.paymentSdkData?.cartButtonsData?.confirmationData?.time ?: 3L) * 1000L
                val mainTitle = ZTextData.create(
                    25,
                    response?.paymentSdkData?.cartButtonsData?.confirmationData?.title)
                val progressData = DineActionProgressData(
                    100,
                    0,
                    durationMilis,
                    mainTitle,
                    response?.paymentSdkData?.cartButtonsData?.confirmationData?.button,
                    ColorData("green", "300"),
                    ColorData("teal", "400"),
                    {
                        showProcessingDialog(repo.getCartResponse()?.extraData?.processingPaymentTitle)
                        paymentHelper.onNextActionClicked()
                    },
                    {
                        actionInProgress = false
                        formParams.clear()
                    }
                )
                placeOrderProgressData.postValue(progressData)
            }
        } else {
            if (paymentHelper.shouldShowProcessingDialog()) {
                actionInProgress = true

                val response = repo.getCartResponse()
                showProcessingDialog(response?.extraData?.processingPaymentTitle)
            }

            paymentHelper.onNextActionClicked()
        }
    }

    /**
     * Shows the processing title and records an impression before asking the helper to retry.
     */
    override fun onRetry() {
        showProcessingDialog(repo.getCartResponse()?.extraData?.processingPaymentTitle)
        trackCartImpression()
        paymentHelper.retryPayment()
    }

    /**
     * Acts as the pay tap. The polling params are built from the postback params, the current
     * config, the init model and then piggyBackParams, so the later maps win on duplicate keys. If
     * the cached cart holds a confirmation action, the attempt is tracked, that action is shown
     * through showActionDialog and the method returns. Otherwise the place-order flow starts.
     */
    override fun showEmptyState() {
        if (actionInProgress) return

        paymentHelper.setPollingParams(
            hashMapOf<String, String>().apply {
                repo.getPostbackParams()?.let { put("postback_params", it) }
                repo.getCurrentConfig()?.let { put("current_config", it) }
                repo.getInitModel()?.let { putAll(it) }

                putAll(piggyBackParams)
            }
        )

        if (paymentHelper.shouldShowConfirmation() || paymentHelper.shouldShowProcessingDialog()) {
            progressVisibility.postValue(1)
            val cartButton = repo.getCartResponse()?.paymentSdkData?.cartButtonsData?.rightButtonData
            val rightBtn = cartButton
            LorneVioTrackingHelper.trackCartPayAttempt(repo.getCartResponse(), paymentHelper.paymentInstrument?.paymentMethodType ?: "", inputText ?: "",
                repo.getCartResponse()?.paymentSdkData?.amount ?: "", getSdkVersionNumber(), null, null, true, "tap")
            repo.getCartResponse()?.extraData?.paymentConfirmActionItemData?.let {
                showActionDialog(it)

                repo.getCartResponse()?.let {
                    AnalyticsTracker.sendAnalyticsEvent(it, "impression")
                }

                return
            }
        }

        handlePlaceOrderAction()
    }

    fun trackCartImpression() {

        LorneVioTrackingHelper.trackCartImpression(
            repo.getCartResponse()?.trackingDataList,
            paymentHelper.paymentInstrument?.paymentMethodType ?: "",
            "",
            inputText ?: "",
            repo.getCartResponse()?.paymentSdkData?.amount ?: "",
            getSdkVersionNumber(),
            true
        )
    }

    /**
     * Posts the processing title through the same mediator the payment observers clear.
     */
    fun showProcessingDialog(title: TextData?) {
        titleMediator.postValue(
            ZTextData.create(
            25,
            title)
        )

        progressVisibility.postValue(1)
    }

    /**
     * Also true before the first load, because the row list starts as null.
     */
    override fun isCartEmpty(): Boolean = cartItemsData.value.isNullOrEmpty()

    override val cartWhatsappOptInData = SingleLiveEvent<ActionItemData>()

    /**
     * Set to true only when the first row list arrives, so only the first items animate in.
     */
    override val shouldShowAnimation = SingleLiveEvent<Boolean>()

    override fun handleClickAction(clickAction: ActionItemData?, postBodyParams: String?) =
        showActionDialog(clickAction, null, postBodyParams)

    /**
     * The failure observer then resets actionInProgress without recording a failure.
     */
    override fun dismissPaymentFailure() = paymentFailureData.postValue(null)

    override fun handleBack() = LorneVioTrackingHelper.trackCartBackPressed(
        repo.getCartResponse()?.trackingDataList,
        inputText ?: "",
        repo.getCartResponse()?.paymentSdkData?.amount ?: "",
        getSdkVersionNumber(),
        true
    )

    /** Extra values ride along with the next cart request, like form values. */
    override fun updateExtraParams(params: HashMap<String, String>) {
        formParams.putAll(params)
    }

    /**
     * A null action skips the loaders and the debounce and fetches immediately.
     */
    override fun refreshCart() = refreshCart(null)

    /**
     * Builds the ViewModel with the three given dependencies, whatever model class is requested.
     */
    class Factory(
        private val repo: CartPageSource,
        private val curator: CartRvMapper,
        private val paymentHelper: CartPaymentHelperContract
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LorneVioV3CartViewModelImpl(repo, curator, paymentHelper) as T
        }
    }
}
