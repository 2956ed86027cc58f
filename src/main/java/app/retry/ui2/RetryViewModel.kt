/*
 * Drives the retry-payment screen. On construction it builds a form request from the payment
 * request and the current instrument, then asks the repository for retry options. The repository's
 * Resource stream is mapped into loadingResult, and that mapping is where the screen state is
 * written. A loading result sets the loading flag, and a success fills the title, subtitle,
 * failure message, sheet height and curated option list. Choosing an option whose action is
 * "select" emits a PaymentOptionAction.
 */
package app.retry.ui2

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.auth.social.ListUtils
import app.payment.network.FormBodyUtils
import app.payments.upi.common.UpiHeaders
import app.retry.data.RetryRepository
import app.retry.ui.items.RetryIconHolder
import app.retry.ui.items.RetryItem
import app.ui.paymentoption.PaymentOption
import okhttp3.FormBody
import payments.options.viewmodel.action.PaymentOptionAction
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

class RetryViewModel(
    private val paymentMethodRequest: PaymentMethodRequest,
    private val paymentInstrument: PaymentInstrument,
    private val failureMessageOverride: String?,
    private val app: Application,
    private val retryListCurator: RetryIconHolder,
    private val repo: RetryRepository,
    private val sourceTag: String?
) : AndroidViewModel(app) {

    // region LiveData
    val paymentOptions: LiveData<List<RetryItem>>
        get() = mutablePaymentOptions
    val mutablePaymentOptions = MediatorLiveData<List<RetryItem>>()

    val title: LiveData<String>
        get() = mutableTitle
    val mutableTitle = MediatorLiveData<String>()

    val failureMessage: LiveData<String>
        get() = mutableFailureMessage
    val mutableFailureMessage = MediatorLiveData<String>()

    val subtitle: LiveData<String?>
        get() = mutableSubtitle
    val mutableSubtitle = MediatorLiveData<String?>()

    val bottomSheetHeight: LiveData<Double?>
        get() = mutableBottomSheetHeight
    val mutableBottomSheetHeight = MutableLiveData<Double?>()

    val action: LiveData<PaymentOptionAction>
        get() = mutableAction
    val mutableAction = MutableLiveData<PaymentOptionAction>()

    val loading: LiveData<Boolean>
        get() = mutableLoading
    val mutableLoading = MutableLiveData<Boolean>()
    /**
     * Emits true while the request is loading and false once it ends in error or success. A mapped
     * LiveData subscribes to its source lazily, so the state-setting side effects below run only
     * while this LiveData has an active observer.
     */
    val loadingResult: LiveData<Boolean>

    var selectMethodText: String? = null
    var selectMethodImage: String? = null

    private fun show() {
        mutableLoading.value = true
    }

    private fun hide() {
        mutableLoading.value = false
    }

    init {
        // For LOADING, show() returns Unit and control falls through to the trailing true; the
        // other two branches return false early.
        loadingResult = repo.resource.map { response ->
            when (response.status) {
                Resource.Status.LOADING -> show()
                Resource.Status.ERROR -> hide().let { return@map false }
                Resource.Status.SUCCESS -> {
                    // If the response has no value, no field is updated, but the branch still
                    // emits false.
                    response.data?.value?.let { result ->
                        mutableTitle.value = result.title ?: ""
                        mutableSubtitle.value = result.subtitle
                        // TextUtils.isEmpty treats null and "" alike, so an override of "" falls
                        // back to backupFailureMessage, and to "" if that is also null.
                        mutableFailureMessage.value =
                            if (!TextUtils.isEmpty(failureMessageOverride)) failureMessageOverride
                            else result.backupFailureMessage ?: ""
                        selectMethodImage = result.selectMethodImage
                        selectMethodText = result.selectMethodText
                        // Only a fraction of the screen in (0, 1] is accepted as sheet height
                        val sheetHeight =
                            result.bottomSheetHeight?.toDouble()?.takeIf { it > 0 && it <= 1 }
                        // Null is set too, so a missing or out-of-range height such as 1.5
                        // replaces any earlier value instead of leaving it in place.
                        mutableBottomSheetHeight.setValue(sheetHeight)
                        // selectMethodText and selectMethodImage are assigned just above, so
                        // curate receives this response's values. A null method list leaves the
                        // previous options unchanged.
                        result.retryPaymentMethods?.let { paymentMethods ->
                            mutablePaymentOptions.value = retryListCurator.curate(
                                paymentMethods,
                                selectMethodText,
                                selectMethodImage
                            )
                        }
                        // Reads back the failure message set above, so the event carries the
                        // override or fallback that is actually shown.
                        ListUtils.trackEvent(
                            "SDKRetryPaymentScreenFailureMessage",
                            sourceTag,
                            mutableFailureMessage.value
                        )
                    }
                    return@map false
                }
            }
            true
        }
        // Runs the first request as soon as the ViewModel is built. loadingResult is assigned
        // first, and once it is observed its mapping picks up the repository's latest value.
        fetchRetryOptions(app)
    }

    fun fetchRetryOptions(application: Application) {
        val map = UpiHeaders.getHeaders(application)
        val builder = FormBody.Builder()
        FormBodyUtils.addParam(builder, "phone", paymentMethodRequest.phone)
        FormBodyUtils.addParam(builder, "online_payments_flag", paymentMethodRequest.onlinePaymentsFlag)
        FormBodyUtils.addParam(builder, "amount", paymentMethodRequest.amount)
        FormBodyUtils.addParam(builder, "additional_params", paymentMethodRequest.additionalParams)
        FormBodyUtils.addParam(builder, "subscription_support", paymentMethodRequest.subscriptionSupport)
        FormBodyUtils.addParam(builder, "user_data", paymentMethodRequest.userData)
        FormBodyUtils.addParam(builder, "email", paymentMethodRequest.email)
        FormBodyUtils.addParam(builder, "city_id", paymentMethodRequest.cityId)
        // The current instrument's id and type are sent only when present, and they are added
        // through the builder directly rather than through FormBodyUtils.
        paymentInstrument.paymentMethodId?.let {
            builder.add("current_payment_method_id", it)
        }
        paymentInstrument.paymentMethodType?.let {
            builder.add("current_payment_method_type", it)
        }
        val formBody = builder.build()
        repo.fetchRetryPaymentOptions(formBody, map)
    }

    fun onPaymentOptionSelected(paymentOption: PaymentOption) {
        // Only options whose action is exactly "select" become a SELECT action; any other value is
        // ignored.
        if (paymentOption.action == "select") {
            mutableAction.setValue(
                PaymentOptionAction(
                    Actions.SELECT,
                    paymentOption
                )
            )
        }
    }
}
