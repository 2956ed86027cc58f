/*
 * Drives the card tokenisation screen. fetchData and fetchFullPageOptIn mark their repository
 * stream as loading and send form requests; callbacks then deliver the results into the
 * repository. The card result reaches the UI through TokenisationObserver, which fills items,
 * header, loading, completed, message and popup. The opt-in and alert box results are mapped into
 * small sealed states. Each view model owns its repository, so observers of one instance share the
 * same streams.
 */
package app.tokenisation

import android.content.Context
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.payments.upi.common.PaymentsGlobals
import java.lang.ref.WeakReference
import okhttp3.FormBody
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.models.Response.TokenisationPopup
import payments.zomato.paymentkit.tokenisation.AlertBoxDataResponse
import payments.zomato.paymentkit.tokenisation.CardTokenisationResponse
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.tokenisation.HeaderData
import payments.zomato.paymentkit.tokenisation.TokenisationInitData

class TokenisationViewModel(
    val contextRef: WeakReference<Context>,
    val initData: TokenisationInitData?
) : ViewModel() {

    /**
     * OptInClickListener also writes the alert box state into this repository through the view
     * model.
     */
    val repository = TokenisationRepository()
    /**
     * The mapper shares contextRef, and TokenisationObserver reads it to resolve header colours.
     */
    val mapper = InfoSnippetListBuilder(contextRef)
    val cardTokenisation: LiveData<Resource<CardTokenisationResponse>> = repository.cardTokenisation

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    val mutableCompleted = MutableLiveData<Boolean>()
    val completed: LiveData<Boolean> = mutableCompleted

    /**
     * TokenisationObserver is the only source added here. It posts items itself and returns
     * nothing, and a MediatorLiveData follows its sources only while items has an active observer.
     */
    val mutableItems = MediatorLiveData<List<TokenisationListItem>>()
        .apply {
            addSource(cardTokenisation, TokenisationObserver(this@TokenisationViewModel))
        }
    val items: LiveData<List<TokenisationListItem>> = mutableItems

    val mutableHeader = MutableLiveData<HeaderData>()
    val header: LiveData<HeaderData> = mutableHeader

    val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    val mutablePopup = MutableLiveData<TokenisationPopup>()
    val popup: LiveData<TokenisationPopup> = mutablePopup

    /**
     * Each new opt-in result is run through one shared mapper on the main thread. For example, a
     * LOADING resource becomes Empty.
     */
    val fullPageState: LiveData<FullPageState> =
        repository.fullPageOptIn.map { FullPageOptInMapper.instance.apply(it) }
    val alertBoxState: LiveData<AlertBoxState> =
        repository.alertBox.map { AlertBoxMapper.instance.apply(it) }

    /**
     * Every error ends the load with completed true and loading false. A null message or popup
     * leaves the previous value, which LiveData replays to new observers.
     */
    fun showError(message: String?, popup: TokenisationPopup?) {
        mutableCompleted.postValue(true)
        mutableLoading.postValue(false)

        if (message != null) {
            mutableMessage.postValue(message)
        }

        if (popup != null) {
            mutablePopup.postValue(popup)
        }
    }

    fun fetchFullPageOptIn() {
        val builder = FormBody.Builder()
        // Without an order id, the request is sent with an empty form.
        initData?.orderId?.let {
            builder.add("order_id", it)
        }
        val build = builder.build()
        // Setting value directly requires the main thread. It also makes the loading state visible
        // before the callback can deliver a result.
        repository.mutableFullPageOptIn.value = Resource.loading()
        PaymentsGlobals.getApiService().tokenizationBottomsheetOptIn(build)
            .enqueue(FullPageOptInCallback(repository))
    }

    fun fetchData() {
        // This sets loading before the request exists, so TokenisationObserver raises the loading
        // and completed flags first.
        repository.mutableCardTokenisation.value = Resource.loading()
        val apiService = PaymentsGlobals.getApiService()
        val builder = FormBody.Builder()
        // Missing init values are sent as empty strings, not left out as in the opt-in form.
        builder.add("country_id", initData?.countryID ?: "")
        builder.add("service_type", initData?.serviceType ?: "")
        apiService.getTokenizationScreen(builder.build())
            .enqueue(CardTokenisationCallback(repository))
    }

    /**
     * Empty stands for a request that is still loading.
     */
    sealed class FullPageState {
        class Success(val fullPageOptInData: FullPageOptInData) : FullPageState()
        class Error(val message: String?) : FullPageState()
        object Empty : FullPageState()
    }

    sealed class AlertBoxState {
        class Success(val alertBoxDataResponse: AlertBoxDataResponse) : AlertBoxState()
        class Error(val message: String?) : AlertBoxState()
        object Empty : AlertBoxState()
    }

    class FullPageOptInMapper : Function<Resource<FullPageOptInData>, FullPageState> {

        override fun apply(resource: Resource<FullPageOptInData>): FullPageState {
            return when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A SUCCESS without a body is treated as an error carrying whatever message
                    // the resource has.
                    resource.data?.let {
                        FullPageState.Success(it)
                    } ?: run {
                        FullPageState.Error(message = resource.message)
                    }
                }
                Resource.Status.ERROR -> {
                    FullPageState.Error(message = resource.message)
                }
                Resource.Status.LOADING -> {
                    FullPageState.Empty
                }
            }
        }

        companion object {
            /**
             * JvmField exposes instance to Java as a static field. AlertBoxMapper.instance lacks
             * it, so Java reaches that one through its Companion getter.
             */
            @JvmField
            val instance = FullPageOptInMapper()
        }
    }

    class AlertBoxMapper : Function<Resource<AlertBoxDataResponse>, AlertBoxState> {

        override fun apply(resource: Resource<AlertBoxDataResponse>): AlertBoxState {
            return when (resource.status) {
                Resource.Status.SUCCESS -> {
                    resource.data?.let {
                        AlertBoxState.Success(it)
                    } ?: run {
                        AlertBoxState.Error(message = resource.message)
                    }
                }
                Resource.Status.ERROR -> {
                    AlertBoxState.Error(message = resource.message)
                }
                Resource.Status.LOADING -> {
                    AlertBoxState.Empty
                }
            }
        }

        companion object {
            val instance = AlertBoxMapper()
        }
    }
}
