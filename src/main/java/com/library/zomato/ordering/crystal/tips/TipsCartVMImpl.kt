/*
 * Lets a tip cart sheet show its bill and pay through a shared payment helper. The constructor
 * forwards the helper's LiveData events into this view model's own LiveData. refreshCart2 fetches
 * the cart and, only when that succeeds, passes the request params and payment data to the helper.
 * Checkout and payment-option taps go straight to the helper. Forever-observers added in init are
 * removed in onCleared, and the overlay moves from loading to empty on success, or to error with a
 * retry on failure.
 */
package com.library.zomato.ordering.crystal.tips

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.SingleLiveEvent
import app.resources3.ResourceUtils
import app.ordering.library.features.core.cart.snippets.renderers.TipsBillItemData
import app.tips.cart.TipsCartProvider
import app.tips.cart.TipsCartView
import app.tips.cart.TipsErrorHandler
import app.tips.cart.TipsRepository
import com.library.zomato.ordering.R
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.crystal.network.data.TipsCartResponseWrapper
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.library.zomato.ordering.payment.PaymentResult
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Locale

/**
 * The tip cart sheet's view model. [refreshCart2] loads the tip cart for the order in [initModel]
 * (its query params plus res id, tab id and tip amount), shows its bill rows and hands its payment
 * data to the payment helper ([provider]), whose cart button, results and failures the sheet
 * observes through this object. Load failures show the error overlay (TipsErrorHandler), whose
 * action loads again.
 */
class TipsCartVMImpl(
    private val initModel: TipsCartInitModel?,
    private val repository: TipsRepository,
    private val provider: TipsCartProvider,
) : ViewModel(), TipsCartView {

    /** The sheet's header text; null hides it. */
    val headerText: MutableLiveData<ZTextData?> = MutableLiveData()
    @JvmField val overlayData: MutableLiveData<NitroOverlayData?> = MutableLiveData()

    private val cartItems = MutableLiveData<List<UniversalRvData>>()
    /**
     * Each header change is copied here, so title observers and header observers see the same
     * value.
     */
    private val titleLiveData = MediatorLiveData<ZTextData?>().apply {
        addSource(headerText) { value = it }
    }
    /**
     * Mirrors the helper's cart button state without exposing the helper's LiveData itself.
     */
    private val cartButtonData = MediatorLiveData<GenericCartButton.CartButtonData?>().apply {
        addSource(provider.getCartButtonData()) { value = it }
    }
    private val toastMessage = SingleLiveEvent<String>()
    private val activityResults = SingleLiveEvent<Pair<Intent?, Int>>()
    private val progressData = SingleLiveEvent<DineActionProgressData?>()
    /**
     * Fed by the helper's failure event and set to null at the start of each refresh.
     */
    private val failureData = MediatorLiveData<PaymentFailureData?>()
    /**
     * Set while an order is being placed and cleared when a payment failure arrives.
     */
    private val processingData = MutableLiveData<ZTextData?>()

    /**
     * Starts from the init model; runnrTip is filled in only after a cart loads.
     */
    private var tipsCartModel = TipsCartModel(
        resId = initModel?.resId,
        tabID = initModel?.tabId,
        orderStatus = initModel?.orderStatus,
        tipAmount = initModel?.tipAmount,
    )

    // The helper's one-off events, forwarded while this view model lives.
    private val messageForwarder = Observer<String> { toastMessage.value = it }
    /**
     * The helper's Pair<Intent, Int> is passed on as the wider Pair<Intent?, Int> the sheet
     * observes.
     */
    private val intentForwarder = Observer<Pair<Intent, Int>> { activityResults.value = it }
    /**
     * A refresh request from the helper, for example after a payment step, reloads the whole cart.
     */
    private val refreshForwarder = Observer<Void?> { refreshCart2() }

    override val paymentEvent: LiveData<PaymentResult> = provider.paymentResultEvent()
    override val paymentFailure: LiveData<PaymentFailureData?> = failureData
    override val processingText: LiveData<ZTextData?> = processingData

    init {
        // The scope is set first so the helper's coroutines are cancelled along with this view
        // model.
        provider.setCoroutineScope(viewModelScope)
        provider.messageEvent()?.observeForever(messageForwarder)
        provider.intentRequestEvent().observeForever(intentForwarder)
        provider.cartRefreshEvent().observeForever(refreshForwarder)
        // A failure clears the processing text so the sheet stops showing that payment is in
        // progress.
        failureData.addSource(provider.paymentFailureEvent()) {
            processingData.value = null
            failureData.value = it
        }
        // Called last, once every observer is in place.
        provider.onCartAttached()
    }

    override fun refreshCart2() {
        // Clears any stale failure and shows the loading overlay before the network call.
        failureData.value = null
        overlayData.value = DineUtils.getLoadingOverlayData()
        // Query params go in first, so res_id, tab_id and tip_amount override them: a map with
        // res_id "1" and resId 42 sends res_id "42".
        val params = HashMap<String, String>()
        initModel?.queryParamsMap?.let { params.putAll(it) }
        initModel?.resId?.let { params["res_id"] = it.toString() }
        initModel?.tabId?.let { params["tab_id"] = it }
        initModel?.tipAmount?.let { params["tip_amount"] = it.toString() }
        // Anything thrown in this block, including the status check below, goes to
        // TipsErrorHandler together with this view.
        viewModelScope.launch(TipsErrorHandler(CoroutineExceptionHandler, this)) {
            val response = repository.fetchTipCart(params)
            // A null status counts as success; only an explicit status other than "success" fails,
            // using the server message or "tip cart failed".
            if (response.status != null && response.status != "success") {
                throw IllegalStateException(response.message ?: "tip cart failed")
            }
            // Params and payment data reach the helper only after the cart shows; a failed load
            // leaves the helper with its earlier data.
            showCart(response)
            provider.setCartParams(params)
            provider.initPaymentData(response.paymentData)
        }
    }

    private fun showCart(response: TipsCartResponseWrapper) {
        // Keeps the order fields and replaces only the rider-tip block.
        tipsCartModel = tipsCartModel.copy(runnrTip = response.runnrTip)
        // A missing title gives null, which hides the header.
        headerText.value = response.runnrTip?.headerTitle?.let { ZTextData.create(type = 24, text = it) }
        val currency = response.currency.orEmpty()
        // Each cost is the currency prefix plus two decimals in the English locale, so the decimal
        // mark is always "."; with currency "X", 25.5 becomes "X25.50".
        val rows = response.billItems.orEmpty().map { item ->
            TipsBillItemData(
                title = item.item_name.orEmpty(),
                cost = currency + String.format(Locale.ENGLISH, "%.2f", item.total_cost),
                billItemType = item.type.orEmpty(),
            )
        }
        // An empty overlay hides the loading state before the rows appear.
        overlayData.value = NitroOverlayData()
        cartItems.value = rows
    }

    /**
     * Results of the payment screens the helper opened go back to it.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        provider.onActivityResult(requestCode, resultCode, data)
    }

    /** The cart button's payment row: back to the payment options to change the method. */
    override fun goBack() {
        provider.openPaymentOptions()
    }

    /** Checkout: the helper's next step (add payment, personal details or pay); the sheet closes on the result. */
    override fun dismissCart() {
        // The processing text is shown only when the helper says this tap places the order.
        if (provider.isPlaceOrder()) {
            processingData.value = ZTextData.create(type = 22, text = ResourceUtils.getString(R.string.tips_processing_payment))
        }
        provider.onNextActionClicked()
    }

    override fun showRetry() {
        // The overlay's action reloads the cart through refreshCart2.
        overlayData.value = DineUtils.getErrorOverlayData(DoOnErrorAction(this))
    }

    override fun getCartButtonData(): LiveData<GenericCartButton.CartButtonData?> = cartButtonData

    override fun getCartItems(): LiveData<List<UniversalRvData>> = cartItems

    override fun getToastMessage(): SingleLiveEvent<String> = toastMessage

    override fun getTitleLiveData(): MediatorLiveData<ZTextData?> = titleLiveData

    override fun getTipsCartModel(): TipsCartModel = tipsCartModel

    override fun observeActivityResult(): SingleLiveEvent<Pair<Intent?, Int>> = activityResults

    override fun getProgressData(): SingleLiveEvent<DineActionProgressData?> = progressData

    override fun getOverlayData(): MutableLiveData<NitroOverlayData?> = overlayData

    override fun onCleared() {
        // Removes the forever-observers, which would otherwise let the helper's LiveData keep this
        // view model alive and reloading after it ends.
        provider.messageEvent()?.removeObserver(messageForwarder)
        provider.intentRequestEvent().removeObserver(intentForwarder)
        provider.cartRefreshEvent().removeObserver(refreshForwarder)
        provider.onCartDetached()
        super.onCleared()
    }
}
