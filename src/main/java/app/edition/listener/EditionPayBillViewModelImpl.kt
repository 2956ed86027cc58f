/*
 * Turns the bill-pay screen's network streams into screen data and runs its payment steps. The
 * repo's fetch, place-order and poll LiveData are mapped into overlay, list, title, banner,
 * toolbar, checkout and poll outputs, while one-shot MutableLiveData fields carry intents, toasts,
 * overlays and cart button data. The mappers write the fetched payment details into the shared
 * state and paymentState objects, which setPaymentInstrument, placeOrder, startPayment and
 * startPaymentFlow then read. The expected order is: loadPaybill fills the state,
 * setPaymentInstrument picks the button mode, placeOrder sends the order, and startPaymentFlow
 * runs the payment SDK and then starts polling.
 */
package app.edition.listener

import com.zomato.library.edition.misc.helpers.RadioButtonSnippetType2Data
import android.content.Intent
import android.view.View
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.models.EditionTitleBGModel
import com.zomato.library.edition.misc.models.EditionToolbarModel
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.library.edition.paybill.EditionCartButtonState
import com.zomato.library.edition.paybill.EditionPayBillPlaceOrderRequest
import com.zomato.library.edition.paybill.EditionPayBillPlaceOrderResponse
import app.shared.library.edition.paybill.CartView
import com.zomato.library.edition.paybill.EditionPayBillPollerResponse
import com.zomato.library.edition.paybill.EditionPayBillResponse
import com.zomato.library.paymentskit.utils.PaymentMethodData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton.CartButtonData
import com.zomato.ui.lib.snippets.GenericCartButton.CheckoutData
import com.zomato.ui.lib.snippets.GenericCartButton.PaymentData
import app.payment.instrument.PaymentSdk
import app.resources3.ResourceUtils
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.overlay.EditionOverlayUtils
import app.payment.sdk.callback.MakePaymentResponse2
import app.payment.sdk.callback.PaymentCompletedListener
import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus

/**
 * Wraps the CartView repo. Every derived LiveData below reads from repo streams, so whoever posts
 * to those streams drives this screen.
 */
class EditionPayBillViewModelImpl(val repo: CartView) : ViewModel() {
    companion object {
        const val DEFAULT_FLAG: Int = 0x0

        /**
         * Builds this view model around the given repo, whatever class is requested.
         */
        class ViewModelFactory(val repo: CartView) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EditionPayBillViewModelImpl(repo) as? T ?: super.create(modelClass)
            }
        }
    }

    /**
     * Screen state, filled by CheckoutButtonMapper when a fetch succeeds. The payment calls read
     * amounts, user details and SDK details from it.
     */
    val state = EditionPayBillUIState()
    /**
     * Holds the chosen instrument, the pre-order request and the amounts by id. placeOrder writes
     * preOrderRequest here and CheckoutButtonMapper merges amounts into it.
     */
    val paymentState = EditionPayBillPaymentState()

    /** The bill data source (the same as [repo]). */
    val repository: CartView
        get() = repo
    /**
     * Passed into every getPayBill request made by loadPaybill.
     */
    val limitErrorMessage = EditionPayLimitErrorMessage()

    val actionItemData: MutableLiveData<EditionActionItemData> = MutableLiveData()

    /* UI states */
    val overlayLD = repo.fetchPayBill.map {
        // Each fetch state becomes an overlay. LOADING shows a spinner, SUCCESS hides it, and
        // ERROR takes the resource message, then the response message, then the generic text, with
        // a retry that calls loadPaybill again.
        when (it.status) {
            Resource.Status.SUCCESS -> EditionOverlayUtils.buildLoadingOverlayData(false)
            Resource.Status.ERROR -> {
                val message = it.message
                    ?: it.data?.message
                    ?: ResourceUtils.getString(R.string.something_went_wrong_generic)
                EditionOverlayUtils.buildErrorOverlayData(
                    -1,
                    message,
                    "",
                    { loadPaybill() }
                )
            }
            Resource.Status.LOADING -> EditionOverlayUtils.buildLoadingOverlayData(true)
        }
    }
    /**
     * Like any androidx map result, these only transform values while observed. Any status other
     * than SUCCESS gives null.
     */
    val items = repo.fetchPayBill.map(ItemsMapper::apply)
    val pageTitle = repo.fetchPayBill.map(PageTitleMapper::apply)
    val bannerData = repo.fetchPayBill.map(BannerDataMapper::apply)
    val toolbarModel = repo.fetchPayBill.map(ToolbarModelMapper::apply)
    /**
     * The mapper instance is made once, here. Its apply fills state as a side effect, so the
     * checkout values used for payment are set only if checkoutButtonData has an observer.
     */
    val checkoutButtonData = repo.fetchPayBill.map(CheckoutButtonMapper()::apply)
    /**
     * Payment SDK handle. While it is null, startPayment shows a toast and startPaymentFlow does
     * nothing.
     */
    var editionData: PaymentSdk? = null

    val cartButtonData: MutableLiveData<CartButtonData> = MutableLiveData()


    /* API call states */
    val placeOrderResponse = repo.placeOrder.map(PlaceOrderResponseMapper()::apply)
    /**
     * Emits the poll response on SUCCESS and null otherwise.
     */
    val pollerResponse = repo.pollOrderStatus.map(PollerResponseMapper::apply)
    /**
     * True only while the poll resource is LOADING; false for both SUCCESS and ERROR.
     */
    val isFailed = repo.pollOrderStatus.map(IsFailedMapper::apply)
    val paymentMethodData: MutableLiveData<PaymentData> = MutableLiveData<PaymentData>()

    // trigger payment intent.
    val paymentIntent: MutableLiveData<Pair<Intent, Int>> = MutableLiveData()

    // trigger toast message
    val toastMessage = MutableLiveData<String?>()

    /**
     * One-shot overlays that do not come from the fetch stream: the error overlay from
     * showErrorOverlay and the spinner when a payment starts.
     */
    val overlayEvent = MutableLiveData<NitroOverlayData>()
    /**
     * Pairs a flag with an optional view for the screen to act on.
     */
    val focusEvent = MutableLiveData<Pair<Boolean, View?>>()

    /**
     * Posts LOADING first so overlayLD shows the spinner before the request goes out. The reply is
     * handled by PayBillCallback, which holds the repo.
     */
    fun loadPaybill() {
        repo.fetchPayBill.postValue(Resource.loading())
        repo.editionApi.getPayBill(EditionDeeplinkRouter.getBillpayPendingPaymentPath(), limitErrorMessage)
            .enqueue(PayBillCallback(repo))
    }

    /**
     * Places the bill-pay order for the entered amount with the chosen payment method; without a
     * method nothing is placed and the user is asked to add one.
     */
    fun placeOrder() {
        val instrument = paymentState.current.paymentInstrument
        val type = instrument?.paymentMethodType
        val id = instrument?.paymentMethodId
        // Both the method type and the id are needed for the request. If either is missing, a
        // toast asks for a payment method and nothing is sent.
        if (type == null || id == null) {
            toastMessage.postValue(ResourceUtils.getString(R.string.payment_add_payment))
            return
        }
        // The amount in paymentState wins only when it is positive. For example, with
        // paymentState.amount 0f and orderAmount 250f, "250.0" is sent.
        val amount = if (paymentState.amount > 0f) paymentState.amount.toString() else state.orderAmount.toString()
        // The payer's side of the payment, which the payment flow needs once the order is placed.
        paymentState.current.preOrderRequest = PreOrderPaymentRequest(
            amount = amount,
            phone = state.userPhone,
            cityId = state.userCityId?.toString(),
            email = state.userEmail
        )
        // The same amount string goes into both the order request and the pre-order request, so
        // the two stay in step.
        repo.placeOrder(EditionPayBillPlaceOrderRequest(type, id, amount, null))
    }

    fun startPayment(context: androidx.fragment.app.FragmentActivity) {
        // When the state has no city id, the navigator's pending request code is used in its
        // place, and a code of 0 counts as absent.
        val reqCode = EditionDeeplinkRouter.navigator?.getPendingRequestCode()
        val intent = editionData?.createPaymentOptionsIntent(
            context,
            PaymentMethodRequest(
                amount = state.orderAmount.toString(),
                cityId = state.userCityId?.toString() ?: reqCode?.takeUnless { it == 0 }?.toString(),
                phone = state.userPhone,
                merchantId = state.paymentDetails.sdkMerchantId,
                displayAmount = state.checkoutAmount,
                email = state.userEmail,
                countryId = state.paymentDetails.sdkCountryId?.toString()
            )
        )
        // A null intent means no SDK is set or it gave no intent. The user then gets a toast
        // instead of the payment options screen.
        if (intent != null) {
            // The request code travels with the intent so the receiver can match the result of
            // this launch.
            paymentIntent.postValue(intent to 900)
        } else {
            toastMessage.postValue(ResourceUtils.getString(R.string.proceed_for_payment))
        }
    }


    fun startPaymentFlow(
        activity: androidx.fragment.app.FragmentActivity,
        paymentMethodModel: PaymentInstrument,
        preMakeOrderModel: PreOrderPaymentRequest,
        postMakeOrderModel: PostOrderPaymentRequest
    ) {
        // Every status ends in polling by the order id except pending with an intent. In that case
        // the intent is handed to the UI with a different request code, so its result can be told
        // apart from the payment options launch.
        editionData?.startPayment(activity, paymentMethodModel, preMakeOrderModel, postMakeOrderModel, object : PaymentCompletedListener {
            override fun onPaymentCompleted(paymentCompletedInfo: MakePaymentResponse2) {
                when (paymentCompletedInfo.status) {
                    PaymentCompleteStatus.success,
                    PaymentCompleteStatus.unknown -> {
                        repo.startPolling(postMakeOrderModel.orderId)
                    }
                    PaymentCompleteStatus.pending -> {
                        val intent = paymentCompletedInfo.intent
                        if (intent != null) {
                            paymentIntent.postValue(intent to 902)
                        } else {
                            repo.startPolling(postMakeOrderModel.orderId)
                        }
                    }
                    else -> {
                        // Any other status, such as a failure, also polls the order by its id.
                        repo.startPolling(postMakeOrderModel.orderId)
                    }
                }
            }

            // Shows the loading overlay as soon as the SDK begins the payment.
            override fun onStart() {
                overlayEvent.postValue(EditionOverlayUtils.buildLoadingOverlayData(true))
            }
        })
    }

    /**
     * Chooses one of three button modes. With no instrument, the button asks for a payment method.
     * With status "0", it offers to change the method. Otherwise it enters place-order mode with
     * method and amount details. Each call posts a new CartButtonData, so fields from an earlier
     * mode do not carry over.
     */
    fun setPaymentInstrument(instrument: PaymentInstrument?) {
        val buttonData = CartButtonData()
        if (instrument == null) {
            state.cartButtonState = EditionCartButtonState.ADD_PAYMENT_METHOD
            buttonData.checkoutTextCentered = true
            buttonData.checkoutData = CheckoutData(
                title = "",
                subtitle = "",
                actionText = ResourceUtils.getString(R.string.payment_add_payment)
            )
            this.cartButtonData.postValue(buttonData)
        } else {
            // Only the exact string "0" picks change-method mode; any other status, including
            // null, goes to place order.
            if (instrument.status == "0") {
                state.cartButtonState = EditionCartButtonState.CHANGE_PAYMENT_METHOD

                buttonData.checkoutTextCentered = true
                buttonData.checkoutData = CheckoutData(
                    title = "",
                    subtitle = "",
                    actionText = ResourceUtils.getString(R.string.change_payment_method)
                )

                setCartDescription(buttonData, instrument.description)
                this.cartButtonData.postValue(buttonData)
            } else {
                // This branch reads checkoutAmount, checkoutTitle and sdkActionText from state, so
                // a successful fetch must have run CheckoutButtonMapper first, or those fields
                // stay unset.
                state.cartButtonState = EditionCartButtonState.PLACE_ORDER
                buttonData.checkoutTextCentered = false
                buttonData.paymentLoading = false
                // set payment data
                val title = ResourceUtils.getString(R.string.pay_using)
                // Missing image, text or subtitle fields become empty strings, so the payment row
                // never gets nulls.
                val methodData = instrument.let {
                    PaymentMethodData(
                        imageUrl = it.imageURL ?: "",
                        subtitle1 = it.displayText ?: "",
                        subtitle2 = it.subtitle ?: ""
                    )
                }
                buttonData.paymentData = PaymentData(
                    image = methodData.imageUrl,
                    title = title,
                    subtitle1 = methodData.subtitle1,
                    subtitle2 = methodData.subtitle2
                )

                // set checkout data
                buttonData.checkoutData = CheckoutData(
                    title = state.checkoutAmount,
                    subtitle = state.checkoutTitle
                        ?: ResourceUtils.getString(R.string.total_label),
                    actionText = state.sdkActionText
                )
                // Also saves the description into the shared payment details.
                setCartDescription(buttonData, instrument.description)
                this.cartButtonData.postValue(buttonData)
            }
        }
    }

    /**
     * The description is always stored, even when it is null. A null or blank value hides the cart
     * message; anything else shows it as 13-size white text on black.
     */
    fun setCartDescription(buttonData: CartButtonData, description: String?) {
        state.paymentDetails.paymentDescription = description
        if (!description.isNullOrBlank()) {
            buttonData.cartMessageVisible = true
            buttonData.cartMessageBackground = ZColorData.Companion.create(
                null,
                defaultColorResId = R.color.color_black
            )
            buttonData.cartMessageData = ZTextData.Companion.create(
                13,
                TextData(description),
                color = R.color.color_white
            )
        } else {
            buttonData.cartMessageVisible = false
        }
    }


    /**
     * Unlike overlayLD, this posts through overlayEvent, so it can be raised outside the fetch
     * stream. Its retry reloads the bill.
     */
    fun showErrorOverlay(message: String?) {
        val actionData = { loadPaybill() }
        val errorMessage = message ?: ResourceUtils.getString(R.string.something_went_wrong_generic)
        val data = EditionOverlayUtils.buildErrorOverlayData(-1, errorMessage, "", actionData)
        this.overlayEvent.postValue(data)
    }

    object PageTitleMapper : Function<Resource<EditionPayBillResponse>, TextData?> {
        override fun apply(input: Resource<EditionPayBillResponse>): TextData? {
            return when (input.status) {
                Resource.Status.SUCCESS -> input.data?.pageTitle
                else -> null
            }
        }
    }

    /**
     * On success, the raw items go through EditionGenericListCurator to make list rows.
     */
    object ItemsMapper : Function<Resource<EditionPayBillResponse>, List<UniversalRvData>?> {

        override fun apply(input: Resource<EditionPayBillResponse>): List<UniversalRvData>? {
            return when (input.status) {
                Resource.Status.SUCCESS -> {
                    EditionGenericListCurator.curate(input.data?.items)
                }

                else -> null
            }
        }
    }

    object BannerDataMapper : Function<Resource<EditionPayBillResponse>, EditionTitleBGModel?> {
        override fun apply(input: Resource<EditionPayBillResponse>): EditionTitleBGModel? {
            return when (input.status) {
                Resource.Status.SUCCESS -> input.data?.bannerData
                else -> null
            }
        }

    }

    /**
     * Returns null on any non-success status, and also on success when the response has no toolbar
     * model.
     */
    object ToolbarModelMapper : Function<Resource<EditionPayBillResponse>, ZEditionToolbarModel?> {
        override fun apply(input: Resource<EditionPayBillResponse>): ZEditionToolbarModel? {
            if (input.status == Resource.Status.SUCCESS) {
                val res: EditionPayBillResponse? = input.data
                val model: EditionToolbarModel? = res?.toolbarModel
                model?.let {
                    return ZEditionToolbarModel.fromEditionToolbarModel(
                        res?.toolbarModel
                    )
                }

            }

            return null
        }


    }


    object PollerResponseMapper : Function<Resource<EditionPayBillPollerResponse>, EditionPayBillPollerResponse?> {
        override fun apply(input: Resource<EditionPayBillPollerResponse>): EditionPayBillPollerResponse? {
            return when (input.status) {
                Resource.Status.SUCCESS -> input.data
                else -> null
            }
        }
    }

    object IsFailedMapper : Function<Resource<EditionPayBillPollerResponse>, Boolean> {
        override fun apply(input: Resource<EditionPayBillPollerResponse>): Boolean {
            return when (input.status) {
                Resource.Status.LOADING -> true
                else -> false
            }
        }
    }

    /**
     * On success, copies response fields into state and paymentState, then finds the payable
     * amount from the radio buttons. Any other status returns null and leaves state untouched.
     */
    inner class CheckoutButtonMapper : Function<Resource<EditionPayBillResponse>, CheckoutData?> {
        override fun apply(input: Resource<EditionPayBillResponse>): CheckoutData? {
            when (input.status) {
                Resource.Status.SUCCESS -> {
                    // store response values in the UI state
                    val response = input.data
                    // The amounts map is stored in full in the state. In paymentState it is
                    // merged, so entries from earlier fetches stay unless the same id overwrites
                    // them.
                    state.paymentDetails.paymentAmounts = response?.paymentData?.amountMap
                    response?.paymentData?.amountMap?.let { paymentState.config.amountsById.putAll(it) }
                    state.checkoutTitle = (response?.checkoutButton?.subTitleText
                        ?: ResourceUtils.getString(R.string.total_label))
                    state.sdkActionText =
                        response?.checkoutButton?.actionText ?: ResourceUtils.getFormattedString(
                            R.string.payment_proceed_to_pay,
                            ""
                        )
                    state.currencySymbol = response?.currencyModel?.symbol
                    state.sdkCurrency = response?.paymentData?.sdkModel?.currency
                    state.paymentDetails.sdkMerchantId = response?.paymentData?.sdkModel?.merchantId
                    state.paymentDetails.sdkBaseUrl = response?.paymentData?.sdkModel?.baseUrl
                    state.userCountryId = response?.userDetails?.phoneCountryId
                    state.paymentDetails.sdkCountryId = response?.paymentData?.sdkModel?.countryId
                    state.userCityId = response?.userDetails?.cityId
                    state.userEmail = response?.userDetails?.email
                    state.userPhone = response?.userDetails?.phone
                    state.paymentDetails.sdkToken = response?.paymentData?.sdkModel?.token

                    // the first default-selected radio button decides the payable amount
                    var amountText: String? = null
                    // Uses the first RadioButtonSnippetType2Data that has a default-selected
                    // entry; radio items with no such entry are skipped by continue. For example,
                    // with amountMap {"a": 100f}, selected id "a", no subtitle text and symbol
                    // "$", orderAmount becomes 100f and the text becomes "$100.0".
                    for (item in response?.items.orEmpty()) {
                        val itemData = item.data
                        if (itemData is RadioButtonSnippetType2Data) {
                            val selected = itemData.radioButtonData?.itemList
                                ?.firstOrNull { it.isDefaultSelected == true }
                                ?: continue
                            // An id that is missing from the amounts map gives 0f, and that
                            // becomes the order amount.
                            val amount = response?.paymentData?.amountMap?.get(selected.id) ?: 0f
                            state.orderAmount = amount
                            amountText = selected.subtitleData?.valueText?.text
                                ?: (state.currencySymbol + amount)
                            break
                        }
                    }

                    // With no default selection found, the error overlay is shown, but the mapper
                    // still returns CheckoutData with a null amount, and checkoutAmount is set to
                    // null.
                    if (amountText == null) {
                        this@EditionPayBillViewModelImpl.showErrorOverlay(
                            EditionErrorCodes.getErrorMessage(EditionErrorCodes.KHEER)
                        )
                    }
                    state.checkoutAmount = amountText

                    // These are worked out the same way as checkoutTitle and sdkActionText above,
                    // so the button and the state agree.
                    val checkoutTitle = response?.checkoutButton?.subTitleText
                        ?: ResourceUtils.getString(R.string.total_label)
                    val actionText =
                        response?.checkoutButton?.actionText ?: ResourceUtils.getFormattedString(
                            R.string.payment_proceed_to_pay,
                            ""
                        )

                    return CheckoutData(
                        amountText, checkoutTitle,
                        actionText
                    )
                }
                else -> {
                }
            }
            return null
        }

    }

    /**
     * Keeps the cart button in step with the order call. LOADING disables it and returns null;
     * SUCCESS and ERROR enable it again. Only SUCCESS passes the response on, and ERROR returns
     * null.
     */
    inner class PlaceOrderResponseMapper : Function<Resource<EditionPayBillPlaceOrderResponse>, EditionPayBillPlaceOrderResponse?> {
        override fun apply(input: Resource<EditionPayBillPlaceOrderResponse>): EditionPayBillPlaceOrderResponse? {
            when (input.status) {
                Resource.Status.SUCCESS -> {
                    // place order success
                    cartButtonData.postValue(
                        CartButtonData().also {
                            it.paymentClickable = true
                            it.checkoutEnabled = true
                        }
                    )
                    val response = input.data
                    return response
                }
                Resource.Status.ERROR -> {
                    // place order request failed show toast
                    cartButtonData.postValue(
                        CartButtonData().also {
                            it.paymentClickable = true
                            it.checkoutEnabled = true
                        }
                    )
                    // The toast text is the resource message, then the response message, then the
                    // generic text.
                    toastMessage.postValue(input.message
                        ?: (input.data?.message
                            ?: ResourceUtils.getString(R.string.something_went_wrong_generic)))
                }
                else -> {
                    // loading
                    cartButtonData.postValue(
                        CartButtonData().also {
                            it.paymentClickable = false
                            it.checkoutEnabled = false
                        }
                    )
                    return null
                }
            }

            return null
        }
    }
}
