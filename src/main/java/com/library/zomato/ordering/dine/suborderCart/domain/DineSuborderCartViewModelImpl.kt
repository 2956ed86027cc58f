package com.library.zomato.ordering.dine.suborderCart.domain

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics2.SingleLiveEvent
import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2CartPaymentHelperImpl
import com.application.zomato.lorneVioV3.data.LorneVioV3PaymentStatusResponse
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkUserModel
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.suborderCart.repo.DineSuborderCartRepository
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.library.zomato.ordering.payment.PaymentResult
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.launch

/**
 * The dine-in table cart: loads the table's cart (a failed load shows the error state, whose retry
 * loads it again) and pays it through the dining payment helper, whose pay button, failures and
 * screens the page shows. A paid cart opens the page the payment's status names.
 */
class DineSuborderCartViewModelImpl(
    private val repository: DineSuborderCartRepository,
    private val paymentHelper: LorneVioV2CartPaymentHelperImpl
) : ViewModel() {

    val pageModel = MediatorLiveData<DineSuborderCartPageModel>()
    val overlayData = MutableLiveData<NitroOverlayData>()
    val cartError = MutableLiveData<String?>()
    val orderError = MutableLiveData<String?>()
    /** The table review page a review action opens. */
    val countryId = MutableLiveData<DineTableReviewInitModel>()
    /** The text shown while the payment is placed; null hides it. */
    val processingPaymentText = MutableLiveData<String?>()
    /** The link a paid cart opens. */
    val paymentSuccessDeeplink = SingleLiveEvent<String>()
    val checkForGoldStatusChange = MutableLiveData<GenericPaymentSdkUserModel?>()

    val actionHandler = DineSuborderCartActionHandler(this)
    val uiHelper = DineSuborderCartUiHelper(this)
    private val holder = ViewModelHolder(this)

    var pageData: DineSuborderCartPageModel? = null
        private set
    var isPageLoaded = false
        private set

    val cartButtonData: LiveData<GenericCartButton.CartButtonData?> = paymentHelper.cartButtonData
    val paymentFailure: LiveData<PaymentFailureData> = paymentHelper.failureData
    val paymentIntent: LiveData<Pair<Intent, Int>> = paymentHelper.paymentIntent

    private val failureObserver = Observer<PaymentFailureData> { uiHelper.hidePaymentProcessing() }
    private val statusObserver = Observer<PaymentResult> { result ->
        uiHelper.hidePaymentProcessing()
        (result as? LorneVioV3PaymentStatusResponse)?.deeplink?.let { paymentSuccessDeeplink.postValue(it) }
    }

    init {
        pageModel.addSource(repository.pageLiveData, PageModelObserver(pageModel))
        paymentHelper.handleStatus(viewModelScope)
        paymentHelper.failureData.observeForever(failureObserver)
        paymentHelper.paymentStatus.observeForever(statusObserver)
    }

    fun loadPage() {
        overlayData.value = DineUtils.getLoadingOverlayData()
        viewModelScope.launch(LoadPageExceptionHandler(this)) {
            val page = repository.fetchCart()
            pageData = page
            isPageLoaded = true
            actionHandler.deeplinkPostbackParams = page.postbackParams
            overlayData.postValue(DineUtils.getHiddenOverlayData())
            paymentHelper.initPaymentData(page.paymentSdkData)
        }
    }

    fun reloadPage() = loadPage()

    /** The pay button: the helper's next step; placing the order shows the processing text. */
    fun onCheckoutClicked() {
        if (paymentHelper.isPlaceOrder()) ProcessingPaymentTextUpdate(holder).invoke()
        paymentHelper.onNextActionClicked()
    }

    fun onPaymentClicked() = paymentHelper.openPaymentOptions()

    fun dismissPaymentFailure() = paymentHelper.failureData.postValue(null)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        paymentHelper.onActivityResult(requestCode, resultCode, data)

    /** Takes [items] off the cart shown; with [reload] the cart is fetched again. */
    fun processCartItems(items: List<Any>?, reload: Boolean) {
        val page = pageData ?: return
        pageData = page.copy(items = page.items?.filterNot { items?.contains(it) == true })
        pageModel.postValue(pageData)
        if (reload) reloadPage()
    }

    override fun onCleared() {
        paymentHelper.failureData.removeObserver(failureObserver)
        paymentHelper.paymentStatus.removeObserver(statusObserver)
        super.onCleared()
    }

    class Factory(
        private val repository: DineSuborderCartRepository,
        private val paymentHelper: LorneVioV2CartPaymentHelperImpl
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DineSuborderCartViewModelImpl(repository, paymentHelper) as T
    }
}
