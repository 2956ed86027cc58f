package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.postorder.payment.PaymentErrorHandler
import app.postorder.payment.PaymentViewModel
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import androidx.lifecycle.MediatorLiveData

/**
 * The post-order payment page's view model: loads the order's payment data through [helper] and
 * hands the helper's button, results, failures and screens to the page.
 */
class PostOrderPaymentVMImpl(
    val initData: NextPageDataSelectPaymentMethod?,
    private val helper: PostOrderPaymentHelperImpl
) : ViewModel(), PaymentViewModel {

    /** The payment's result; null (a failed load) closes the page. */
    val resultLiveData: MutableLiveData<PostOrderPaymentStatusResponse?> = MediatorLiveData<PostOrderPaymentStatusResponse?>().apply {
        addSource(helper.resultEvent) { value = it }
    }
    val failureLiveData: MutableLiveData<PaymentFailureData?> = MediatorLiveData<PaymentFailureData?>().apply {
        addSource(helper.failureEvent) { value = it }
    }
    val cartButtonLiveData: MutableLiveData<GenericCartButton.CartButtonData> = MediatorLiveData<GenericCartButton.CartButtonData>().apply {
        addSource(helper.cartButtonData) { value = it }
    }

    private val statusLive = MutableLiveData<Resource2<Boolean?>?>()
    private val progressLive = MediatorLiveData<Boolean?>()
    private val activityResults = SingleLiveEvent<Pair<Intent?, Int>>()
    private val toastMessage = SingleLiveEvent<String?>()
    private val finishEvent = SingleLiveEvent<Void?>()

    // The helper's one-off events, forwarded while this view model lives.
    private val intentForwarder = Observer<Pair<Intent?, Int>> { activityResults.value = it }
    private val messageForwarder = Observer<String?> { toastMessage.value = it }

    init {
        helper.intentRequests.observeForever(intentForwarder)
        helper.messageEvent.observeForever(messageForwarder)
        helper.startPolling(viewModelScope)
        progressLive.value = true
        viewModelScope.launch(PaymentErrorHandler(CoroutineExceptionHandler, this)) {
            helper.fetchOrderDetails()
            progressLive.value = false
        }
    }

    /** The pay button: the helper's next step (add a method, verify the phone, or pay). */
    override fun onPaymentStarted() {
        helper.onNextActionClicked()
    }

    /** The payment row: the payment options, to change the method. */
    fun onPaymentMethodClicked() {
        helper.openPaymentOptions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        helper.onActivityResult(requestCode, resultCode, data)
    }

    /** The failure sheet's retry: pay again with the method shown. */
    override fun onRetry() {
        helper.resetPaymentState()
        helper.onNextActionClicked()
    }

    /** Back closes the page unless a payment is running, which it says instead. */
    override fun onBackPressed() {
        if (helper.isProcessing()) {
            toastMessage.value = ResourceUtils.getString(R.string.tips_processing_payment)
        } else {
            finishEvent.value = null
        }
    }

    override fun getActivityResultEvents(): SingleLiveEvent<Pair<Intent?, Int>> = activityResults

    override fun getStatusLive(): MutableLiveData<Resource2<Boolean?>?> = statusLive

    override fun getToastMessage(): SingleLiveEvent<String?> = toastMessage

    override fun getProgressLive(): MediatorLiveData<Boolean?> = progressLive

    override fun getFinishEvent(): SingleLiveEvent<Void?> = finishEvent

    override fun onPaymentCancelled() {
        helper.resetPaymentState()
    }

    override fun onCleared() {
        helper.intentRequests.removeObserver(intentForwarder)
        helper.messageEvent.removeObserver(messageForwarder)
        super.onCleared()
    }
}
