/*
 * Holds the payment options screen's network state as pairs of public MutableLiveData and
 * read-only LiveData, each carrying a Resource of loading, success or error. Some loads are
 * started here, but menu listeners and callback classes in this package also write the mutable
 * fields directly, which is why those fields are public. Because every write uses value rather
 * than postValue, each write must run on the main thread as LiveData requires. Most flows post
 * loading first and then success or error. fetchDetails and fetchWallets post no loading, and
 * fetchDetails posts nothing on failure.
 */
package app.paymentoptions.callbacks

import androidx.lifecycle.LiveData

import app.country.model.CountryModel2.CountryContainer
import paykit.core.response.ApiResponse as ApiResponse2
import app.payment.api.PaymentApi
import app.payment.network.ApiCallback
import app.payment.sections.PaymentSectionsResponse
import app.payment.vpa.AddVpaResponse.AddVpaResponseWrapper
import app.payments.upi.common.PaymentsGlobals
import okhttp3.FormBody
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject.GsonGenericResponseContainer
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer
import payments.zomato.paymentkit.wallets.ZWalletWrapper.Container
import retrofit2.Call
import retrofit2.Response

import androidx.lifecycle.MutableLiveData

class PaymentOptionsViewModel {

    /**
     * PaymentOptionsCallback writes this with the payment sections response.
     */
    val mutablePaymentOptions = MutableLiveData<Resource<ApiResponse2<PaymentSectionsResponse>>>()
    val paymentOptions: LiveData<Resource<ApiResponse2<PaymentSectionsResponse>>>
        get() = mutablePaymentOptions

    /**
     * WalletContainerCallback writes this after fetchWallets.
     */
    val mutableWallets = MutableLiveData<Resource<Container>>()
    val wallets: LiveData<Resource<Container>>
        get() = mutableWallets

    /**
     * UpiRemoveMenuListener sets this to loading before it removes a VPA.
     */
    val mutableGenericAction = MutableLiveData<Resource<GsonGenericResponseContainer>>()
    val genericAction: LiveData<Resource<GsonGenericResponseContainer>>
        get() = mutableGenericAction

    /**
     * WalletMenuListener sets this to loading before it removes a wallet.
     */
    val mutableRemoveWallet = MutableLiveData<Resource<GsonGenericRemoveWalletResponseContainer>>()
    val removeWallet: LiveData<Resource<GsonGenericRemoveWalletResponseContainer>>
        get() = mutableRemoveWallet

    /**
     * It shares its payload type with genericAction but is written only by performCardAction,
     * which the bank removal menu uses.
     */
    val mutableCardAction = MutableLiveData<Resource<GsonGenericResponseContainer>>()
    val cardAction: LiveData<Resource<GsonGenericResponseContainer>>
        get() = mutableCardAction

    /**
     * CardMenuListener's delete sets this to loading, and CardResponseCallback sets the result.
     */
    val mutableCard = MutableLiveData<Resource<ApiResponse2<CardResponse>>>()
    val card: LiveData<Resource<ApiResponse2<CardResponse>>>
        get() = mutableCard

    /**
     * fetchDetails only ever writes success, so this stays empty until a valid response arrives
     * and keeps its old value after a failed one.
     */
    val mutableDetails = MutableLiveData<Resource<CountryContainer>>()
    val details: LiveData<Resource<CountryContainer>>
        get() = mutableDetails

    val mutableBankAccounts = MutableLiveData<Resource<AddVpaResponseWrapper?>>()
    val bankAccounts: LiveData<Resource<AddVpaResponseWrapper?>>
        get() = mutableBankAccounts

    /**
     * Posts loading, then success when the response is 2xx with a body, and error for any other
     * response or a failed call.
     */
    fun fetchBankAccounts(request: FormBody) {
        mutableBankAccounts.value = Resource.loading()
        PaymentsGlobals.service.fetchBankAccounts(request).enqueue(object : ApiCallback<AddVpaResponseWrapper>() {
            override fun onResponse(call: Call<AddVpaResponseWrapper>, response: Response<AddVpaResponseWrapper>) {
                val container = response.body()
                if (response.isSuccessful && container != null) {
                    mutableBankAccounts.value = Resource.success(container)
                } else {
                    mutableBankAccounts.value = Resource.error()
                }
            }

            override fun onFailure(call: Call<AddVpaResponseWrapper>, t: Throwable?) {
                mutableBankAccounts.value = Resource.error()
            }
        })
    }

    /**
     * Sends an empty form to the details endpoint, and no loading state is posted first.
     */
    fun fetchDetails() {
        val service: PaymentApi = PaymentsGlobals.service
        val body = FormBody.Builder().build()
        service.fetchDetails(body).enqueue(object : ApiCallback<CountryContainer>() {
            override fun onResponse(call: Call<CountryContainer>, response: Response<CountryContainer>) {
                val container = response.body()
                // Success needs a body, a 2xx status and a non-null response field inside the
                // body; if any of these is missing, nothing is written.
                if (container != null && response.isSuccessful && container.response != null) {
                    val countryModelContainer = response.body()
                    if (countryModelContainer != null) {
                        mutableDetails.value = Resource.success(countryModelContainer)
                    }
                }
            }

            // Network failures are ignored, so observers of details get no error signal.
            override fun onFailure(call: Call<CountryContainer>, t: Throwable) {
                //do nothing
            }
        })
    }

    /**
     * Sends the given form to the paymentPrefOverride endpoint; the bank removal menu passes a
     * form built for a "remove" action.
     */
    fun performCardAction(body: FormBody) {
        mutableCardAction.value = Resource.loading()
        PaymentsGlobals.service.paymentPrefOverride(body).enqueue(object : ApiCallback<GsonGenericResponseContainer>() {
            override fun onResponse(
                call: Call<GsonGenericResponseContainer>,
                response: Response<GsonGenericResponseContainer>,
            ) {
                val container = response.body()
                if (response.isSuccessful && container != null) {
                    mutableCardAction.value = Resource.success(container)
                } else {
                    // A bad status or an empty body goes through onFailure, so both end as
                    // Resource.error.
                    onFailure(call, null)
                }
            }

            override fun onFailure(call: Call<GsonGenericResponseContainer>, t: Throwable?) {
                mutableCardAction.value = Resource.error()
            }
        })
    }

    /** Fetches the user's wallets; the answer lands on wallets through WalletContainerCallback. */
    fun fetchWallets(body: FormBody) {
        // No loading is posted here, so observers of wallets see only the final success or error.
        PaymentsGlobals.service.getAllWallets(body).enqueue(WalletContainerCallback(this))
    }
}
