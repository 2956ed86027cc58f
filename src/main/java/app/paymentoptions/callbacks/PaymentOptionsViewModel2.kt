/*
 * Drives a payment options screen. fetchData posts a request, and the results land in the
 * repository's LiveData. Eight of those sources are merged into combinedOptions, each through its
 * own observer that is handed this view model. The init block sets the curator's selected code,
 * registers every source and then starts both loads. Taps become PaymentOptionAction values on
 * actionData, and insertOptions rebuilds one section of the current merged list.
 */
package app.paymentoptions.callbacks

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import paykit.core.response.ApiResponse as ApiResponse2
import app.payment.instrument.PaymentServices
import app.payment.sections.PaymentSectionsResponse
import app.payments.upi.common.PaymentsGlobals
import app.payments.upi.common.UpiHeaders
import app.ui.paymentoption.PaymentOption
import payments.methods.adapter.PaymentOptionListItem
import payments.options.viewmodel.action.PaymentOptionAction
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageTypes
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListCurator
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.wallets.ZWalletWrapper

class PaymentOptionsViewModel2(
    val pageType: PaymentOptionsPageTypes,
    val paymentMethodRequest: PaymentMethodRequest,
    val app: Application
) : AndroidViewModel(app) {

    /**
     * It is created directly rather than through a provider, so it lives as long as this object
     * does. It owns the LiveData sources that the observers registered in init read.
     */
    val repository: PaymentOptionsViewModel = PaymentOptionsViewModel()
    val listCurator: PaymentOptionsListCurator =
        PaymentOptionsListCurator(pageType, app)

    val paymentOptionsResource get() = repository.paymentOptions
    val walletsResource get() = repository.wallets
    val settingsResource get() = repository.genericAction
    val removeWalletResource get() = repository.removeWallet
    val addPaymentResource get() = repository.cardAction
    val cardsResource get() = repository.card

    val headerData = MutableLiveData<Header>()

    /**
     * showLoading sets both this flag and progressVisible to true, while hideProgress clears only
     * progressVisible.
     */
    val loading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean>
        get() = loading

    val progressVisible = MutableLiveData<Boolean>()
    val progressVisibleLiveData: LiveData<Boolean>
        get() = progressVisible

    /**
     * It is fed by the eight sources added in init, whose observers set its value, and it is also
     * replaced directly by insertOptions.
     */
    val combinedOptions = MediatorLiveData<List<PaymentOptionListItem>>()
    val combinedOptionsLiveData: LiveData<List<PaymentOptionListItem>>
        get() = combinedOptions

    val actionData = MutableLiveData<PaymentOptionAction>()
    val actionLiveData: LiveData<PaymentOptionAction>
        get() = actionData

    val messageData = MutableLiveData<String>()
    val messageLiveData: LiveData<String>
        get() = messageData

    init {
        listCurator.selectedCode = paymentMethodRequest.phone
        // Sources are paired with observers by position, not by name: for example,
        // settingsResource is handled by RemoveVpaObserver and cardsResource by
        // RemoveCardObserver.
        combinedOptions.addSource(paymentOptionsResource, PaymentOptionsLoadObserver(this))
        combinedOptions.addSource(walletsResource, PaymentOptionsFilterObserver(this))
        combinedOptions.addSource(settingsResource, RemoveVpaObserver(this))
        combinedOptions.addSource(removeWalletResource, RemoveWalletObserver(this))
        combinedOptions.addSource(addPaymentResource, GenericResponseObserver(this))
        combinedOptions.addSource(cardsResource, RemoveCardObserver(this))
        combinedOptions.addSource(repository.bankAccounts, AddVpaObserver(this))
        combinedOptions.addSource(repository.details, PaymentOptionsCurationObserver(this))

        // Both loads run after every addSource call, so each result, including the loading state
        // set in fetchData, already has its observer registered. The details result goes to
        // PaymentOptionsCurationObserver.
        fetchData()
        repository.fetchDetails()
    }

    /**
     * Converts the bank id to text and sends it with the given type and status "add" through the
     * repository's card action.
     */
    fun addBank(bank: ZBank, bankType: String) {
        val payload = buildRequest(bank.id.toString(), bankType, "add")
        repository.performCardAction(payload)
    }

    fun onPaymentOptionSelected(paymentOption: PaymentOption) {
        // Any other action string matches no branch and leaves actionData unchanged. The ledger
        // and credit-line actions carry no payload, and the rest carry the tapped option.
        when (paymentOption.action) {
            "show_credits_ledger" -> actionData.value =
                PaymentOptionAction(Actions.SHOW_CREDITS_LEDGER, null)
            "show_banks" -> actionData.value =
                PaymentOptionAction(Actions.SHOW_BANKS, paymentOption)
            "credit_line_create_wallet" -> actionData.value =
                PaymentOptionAction(Actions.CREDIT_LINE_CREATE_WALLET, null)
            "add_card" ->  actionData.value =
                PaymentOptionAction(Actions.ADD_CARD, paymentOption)
            "select" ->  actionData.value =
                PaymentOptionAction(Actions.SELECT, paymentOption)
            "link_wallet" ->   actionData.value =
                PaymentOptionAction(Actions.LINK_WALLET, paymentOption)
        }
    }

    /**
     * Each value goes through PaymentServices.addQueryParam under its own key. For example,
     * addBank's call sets payment_method_id to the bank id, payment_method_type to the bank type
     * and pref_status to add.
     */
    fun buildRequest(id: String, type: String, status: String): okhttp3.FormBody {
        val params = okhttp3.FormBody.Builder()

        PaymentServices.addQueryParam(params, "payment_method_id", id)
        PaymentServices.addQueryParam(params, "payment_method_type", type)
        PaymentServices.addQueryParam(params, "pref_status", status)

        return params.build()
    }

    // Replaces the collapsed section at sectionId with its full item list
    fun insertOptions(sectionId: Long) {
        val curator = listCurator
        // If the merged list has not been set yet, the whole method does nothing.
        val currentList =  combinedOptionsLiveData.value
        currentList?.also { list ->
            val data =
                (paymentOptionsResource.value?.data as? ApiResponse2<PaymentSectionsResponse>)?.value
            val sections = data?.sections
            val options = list.toMutableList()
            // The value that removeSection returns is used as the insertion point for the rebuilt
            // rows.
            val index = with(curator) { options.removeSection(sectionId) }.toInt()
            val newItems = arrayListOf<PaymentOptionListItem>()
            // If the stored response or its sections are null, the old rows are still removed and
            // nothing replaces them.
            sections?.let {
                // sectionId doubles as the position in sections, so an id past the end throws
                // IndexOutOfBoundsException.
                val section = it[sectionId.toInt()]
                curator.addDivider(newItems, sectionId)
                curator.addTitle(newItems,
                    sectionId,
                    section.sectionTitle,
                    null,
                    section.sectionImage,
                    section.sectionSubtitle)
                curator.addPaymentItems(newItems,
                    section.data ?: mutableListOf(),
                    section.sectionTitle ?: "")
                curator.addFooter(newItems, sectionId, section.moreDataText)
            }
            options.addAll(index, newItems)
            // Wallet balances are applied again from the latest wallet data, or with null when
            // that data is absent or is not a ZWalletWrapper.Container.
            combinedOptions.value = curator.updateWalletBalances(options,
                walletsResource.value?.data as? ZWalletWrapper.Container)
        }
    }

    fun hideProgress() {
        progressVisible.value = false
    }

    fun showLoading() {
        loading.value = true
        progressVisible.value = true
    }

    fun fetchData() {
        val params = okhttp3.FormBody.Builder()

        PaymentServices.addQueryParam(params, "amount", paymentMethodRequest.amount)
        PaymentServices.addQueryParam(params, "price_text", paymentMethodRequest.priceText)
        PaymentServices.addQueryParam(params, "city_id", paymentMethodRequest.cityId)
        PaymentServices.addQueryParam(params, "phone", paymentMethodRequest.phone)
        PaymentServices.addQueryParam(params,
            "subscription_support",
            paymentMethodRequest.subscriptionSupport)
        PaymentServices.addQueryParam(params, "user_data", paymentMethodRequest.userData)
        PaymentServices.addQueryParam(params,
            "additional_params",
            paymentMethodRequest.additionalParams)
        PaymentServices.addQueryParam(params,
            "online_payments_flag",
            paymentMethodRequest.onlinePaymentsFlag)

        // Only the MANAGE page type adds payment_settings_page with the value 1.
        if (pageType == PaymentOptionsPageTypes.MANAGE)
            PaymentServices.addQueryParam(params, "payment_settings_page", "1")

        val payload = params.build()
        val headerMap = UpiHeaders.getHeaders(app)

        // The loading state is set before the call is queued, so observers see it before
        // PaymentOptionsCallback, which is given the same repository, receives the response.
        repository.mutablePaymentOptions.value = Resource.loading()

        PaymentsGlobals.service.getPaymentMethods(payload, headerMap)
            .enqueue(PaymentOptionsCallback(repository))
    }
}
