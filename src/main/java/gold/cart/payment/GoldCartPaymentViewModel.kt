/*
 * Drives the gold cart's payment step: an integer status, error texts, a loader event and a posted
 * cart-button model, all kept in one view model. setErrorState is the central transition: it
 * toggles the loader around status 600, notifies bindings and, for most statuses, calls
 * updateCartButton. updateCartButton reads cartState to choose the next action and the button
 * texts, and posts the result to cartButtonData. launchPaymentMethod and startPayment go through
 * paymentService and the interaction's context. Both do nothing useful until paymentService and a
 * context are available.
 */
package gold.cart.payment

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ui.atoms.tracking.TrackingProvider
import app.analytics2.SingleLiveEvent
import app.resources3.ResourceUtils
import app.payment.instrument.PaymentSdk
import app.consumer.features.gold.newgold.cart.GoldCartPaymentDelegate
import app.consumer.features.gold.newgold.cart.data.CartState
import app.consumer.features.gold.newgold.cart.tracking.GoldCartAnalytics
import app.location.LocationCacheManager
import app.payments.cart.NextActionResolver
import app.payments.cart.PersonalDetailsNavigator
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.models.GoldCartData
import com.application.zomato.gold.newgold.cart.repositories.GoldCartRepository
import com.application.zomato.gold.newgold.cart.viewmodels.ObservableViewModel
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.library.paymentskit.utils.PaymentMethodData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import app.payment.sdk.callback.MakePaymentResponse2
import app.payment.sdk.callback.PaymentCompletedListener
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

class GoldCartPaymentViewModel(
    val interaction: GoldCartPaymentInteraction,
    lifecycleOwner: LifecycleOwner
) : ObservableViewModel() {

    companion object {
        /**
         * Initial status; setErrorState skips the button rebuild for it and updateCartButton
         * disables the button while it is current.
         */
        const val DEFAULT_STATUS = 100
        const val DEFAULT_DELAY = 3L
    }

    val analytics = GoldCartAnalytics()
    val goldCartDelegate = GoldCartPaymentDelegate(PersonalDetailsNavigator(), NextActionResolver())
    val cartButtonData = MutableLiveData<NewCartButton.CartButtonData?>()
    /**
     * Set to true when status enters 600 and to false when it leaves 600; updateCartButton copies
     * its current value into the button's loader flag.
     */
    val loaderState = SingleLiveEvent<Boolean>()
    val progressData = SingleLiveEvent<DineActionProgressData>()

    /**
     * Read by cartVisibility and by the enable check in updateCartButton, so it must be changed
     * through setErrorState for bindings to refresh.
     */
    var status: Int = DEFAULT_STATUS
    var errorTitle: String = ""
    var errorSubTitle: String = ""
    var errorMode: Int = 1
    /**
     * Rewritten by updateCartButton on each rebuild, except when no network button data exists;
     * then the previous value stays.
     */
    var nextActionType = NextActionType.NONE
    var extraParams : HashMap<String, String>? = null

    val cartState : CartState = CartState()
    val repository = GoldCartRepository(lifecycleOwner)
    var trackingData: TrackingProvider? = null
    var paymentService: PaymentSdk? = null

    /**
     * Starts true for each new instance and is cleared by GoldCartPaymentCallback after the first
     * success report.
     */
    var shouldTrackPageSuccess: Boolean = true

    init {
        // Page-open tracking fires once per view-model instance, at construction.
        analytics.pageOpen()
    }

    /**
     * The default title is resolved from resources on every call, so callers passing only a status
     * still get the generic error title.
     */
    fun setErrorState(status: Int, errorSubTitle: String = "", errorTitle: String = ResourceUtils.getString(R.string.error_generic)) {
        // This check must run before this.status is overwritten, because leaving 600 is detected
        // by comparing against the old value. For example, 600 then 300 sets the loader false; 300
        // then 300 leaves it untouched.
        if (status == 600) {
            loaderState.value = true
        } else if(this.status == 600) {
            loaderState.value = false
        }
        this.status = status
        this.errorTitle = errorTitle
        this.errorSubTitle = errorSubTitle
        // errorMode is reset to 1 on every call, whatever it held before.
        this.errorMode = 1

        // BR ids of the bound properties that depend on the state
        notifyPropertyChanged(366)
        notifyPropertyChanged(365)
        notifyPropertyChanged(367)
        notifyPropertyChanged(457)
        notifyPropertyChanged(485)
        notifyPropertyChanged(673)
        notifyPropertyChanged(368)
        notifyPropertyChanged(421)

        // Only statuses other than DEFAULT_STATUS and 600 rebuild the button. setErrorState(400,
        // ...) from a failure rebuilds it, while setErrorState(600) only raises the loader.
        when (this.status) {
            DEFAULT_STATUS -> {
                //no-op
            }
            600 -> {
                //no-op
            }
            else -> {
                updateCartButton()
            }
        }
    }


    /**
     * Launches Payment Activity
     */
    fun launchPaymentMethod() {
        // A stored value of 0 is sent as a null maxUsablePoints; any other value, for example 250,
        // is sent as the string "250".
        val maxUsablePoints = LocationCacheManager.getMaxUsablePoints()
        interaction.getContext()?.let { context ->
            val intent = paymentService?.createPaymentOptionsIntent(context, PaymentMethodRequest(
                cartState.amount?.toString(),
                maxUsablePoints = if (maxUsablePoints != 0) "$maxUsablePoints" else null,
                resId = cartState.restaurantId,
                addressId = cartState.addressId,
                cityId = cartState.cityId,
                userId = cartState.userId,
                sessionId = cartState.sessionId))
            // intent is null either when paymentService is unset or when the SDK returns none;
            // both cases show a message instead of launching with request code 900.
            if (intent != null) {
                interaction.startActivityForResult(intent, 900)
            } else {
                interaction.showMessage(ResourceUtils.getString(R.string.proceed_for_payment))
            }
        }
    }

    //region getter for BR.adapter
    val adapter
        @Bindable
        get() = interaction.getUniversalAdapter()

    //endregion


    val cartVisibility: Int
        /**
         * The cart shows for statuses 200, 300 and 600 and is hidden for all others, including the
         * initial DEFAULT_STATUS.
         */
        @Bindable
        get() = when (status) {
            300, 200,
            600 -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }

    fun startPayment(paymentInstrument: PaymentInstrument, preOrderRequest: PreOrderPaymentRequest, postOrderRequest: PostOrderPaymentRequest, extraParams: HashMap<String, String>) {
        // Nothing starts when there is no context or paymentService is null. onStart resets status
        // to DEFAULT_STATUS, which notifies bindings but does not rebuild the button.
        interaction.getContext()?.let { context ->
            paymentService?.startPayment(context, paymentInstrument, preOrderRequest, postOrderRequest, object : PaymentCompletedListener {
                override fun onStart() {
                    setErrorState(DEFAULT_STATUS)
                }

                override fun onPaymentCompleted(paymentCompletedInfo: MakePaymentResponse2) {
                    // status is matched by position; only position 2 may hand back an activity to launch
                    when(paymentCompletedInfo.status.ordinal) {
                        0, 1, 3 -> {
                            notifyPaymentResult(postOrderRequest, paymentCompletedInfo)
                        }
                        // When the SDK returns an intent, it is launched with request code 902 and
                        // the result is left to that activity; otherwise the result is reported at
                        // once. Ordinals other than 0 to 3 match no branch and report nothing.
                        2 -> {
                            paymentCompletedInfo.intent?.let {
                                interaction.startActivityForResult(it, 902)
                            } ?: notifyPaymentResult(postOrderRequest, paymentCompletedInfo)
                        }
                    }
                }
            }, extraParams)
        }
    }

    fun notifyPaymentResult(postOrderRequest: PostOrderPaymentRequest, paymentCompletedInfo: MakePaymentResponse2) {
        // The status is passed as its string form, and a null or blank message is passed as null
        // so the receiver sees no empty text.
        interaction.showPaymentResult(postOrderRequest.orderId, paymentCompletedInfo.status.toString(), if(paymentCompletedInfo.message?.isNullOrBlank() == false) paymentCompletedInfo.message else null)
    }

    /**
     * These tracking methods forward their arguments to GoldCartAnalytics unchanged.
     */
    fun trackPageSuccess(trackingProvider: TrackingProvider?, paymentMethodType: String) {
        analytics.pageSuccess(trackingProvider,  paymentMethodType)
    }

    fun trackTap(trackingProvider: TrackingProvider?, action: String) {
        analytics.pageTap(trackingProvider, action)
    }

    fun trackPayFailure(trackingDataProvider: TrackingProvider) {
        analytics.trackPayFailure(trackingDataProvider)
    }

    fun trackPaymentStatus(status: String, orderID: String, amount: Int) {
        analytics.trackPaymentStatus(status, orderID, amount)
    }

    fun trackPlaceOrderSuccess(planID: String, planAmount: String, orderAmount : String?) {
        analytics.trackPlaceOrderSuccess(planID, planAmount, orderAmount)
    }

    /**
     * Builds the checkout button from cartState, status and the loader event, then posts it; the
     * three branches below cover a missing instrument, an instrument with status "0", and the
     * normal server-driven case.
     */
    fun updateCartButton() {
        var shouldEnableButton = false
        var messageBgColor: ZColorData? = null
        var messageTextColor: ZColorData? = null

        val cartButtonNetworkData = cartState.cartButtonNetworkData
        // Posting null with an early return means no button is built and nextActionType keeps its
        // earlier value.
        if(cartButtonNetworkData == null) {
            cartButtonData.postValue(null)
            return
        }

        var tempRightText: String? = null
        var tempCartCheckoutText : String? = null
        var tempLeftTitleText : String? = null
        var tempLeftSubtitleText : String? = null
        var errorMessagePlaceOrder : String? = null
        var leftGravity: Int? = null
        var buttonVisible = false
        when {
            // Without an instrument, buttonVisible stays false, so no payment info is attached
            // further down.
            cartState.paymentInstrument == null -> {
                tempCartCheckoutText = ResourceUtils.getString(R.string.add_payment_method)
                nextActionType = NextActionType.ADD_PAYMENT
                shouldEnableButton = true
            }
            // With status "0", the instrument's description becomes the message and the left texts
            // are blanked later by the CHANGE_PAYMENT check.
            cartState.paymentInstrument?.status.equals("0") -> {
                tempCartCheckoutText = ResourceUtils.getString(R.string.return_add_payment_method_change_text)
                nextActionType = NextActionType.CHANGE_PAYMENT
                errorMessagePlaceOrder = cartState.paymentInstrument?.description ?: ""
                buttonVisible = true
                shouldEnableButton = true
            }
            else -> {
                cartState.cartButtonNetworkData?.let {
                    tempRightText = it.rightButtonData?.rightTitle?.text
                    // The instrument's own checkout text takes priority over the server's right
                    // title.
                    tempCartCheckoutText = cartState.paymentInstrument?.cartCheckoutText ?: tempRightText
                    tempLeftTitleText = it.rightButtonData?.leftTitle?.text
                    tempLeftSubtitleText = it.rightButtonData?.leftSubtitle?.text
                    errorMessagePlaceOrder = it.messageContainer?.title?.text ?: cartState.paymentInstrument?.description
                    messageBgColor = it.messageContainer?.bgColor?.let { color ->
                        ZColorData.create(color, defaultColorResId = R.color.always_green_color)
                    }
                    messageTextColor = it.messageContainer?.title?.color?.let { color ->
                        ZColorData.create(color, defaultColorResId = R.color.sushi_black)
                    }
                    // Any action type other than change_payment_method, including null, becomes
                    // PLACE_ORDER.
                    nextActionType = when {
                        it.rightButtonData?.clickAction?.actionType.equals("change_payment_method") -> NextActionType.CHANGE_PAYMENT
                        it.rightButtonData?.clickAction?.actionType.equals("place_order") -> NextActionType.PLACE_ORDER
                        else -> NextActionType.PLACE_ORDER
                    }
                    // Only an explicit true disables the button; a null isDisabled counts as
                    // enabled.
                    shouldEnableButton = cartState.cartButtonNetworkData?.rightButtonData?.isDisabled != true
                    buttonVisible = cartState.paymentInstrument != null
                    // The left content is centred only when both left texts are null or empty.
                    if (TextUtils.isEmpty(tempLeftTitleText) && TextUtils.isEmpty(tempLeftSubtitleText)) {
                        leftGravity = Gravity.CENTER or Gravity.CENTER_VERTICAL
                    }
                }
            }
        }

        // Left texts are cleared for CHANGE_PAYMENT even when the server supplied them.
        if (nextActionType == NextActionType.CHANGE_PAYMENT) {
            tempLeftTitleText = ""
            tempLeftSubtitleText = ""
        }
        // Example: with shouldEnableButton true and status 300, isCheckoutAllowed true with
        // retryCount 0 gives disabled, while retryCount 1 gives enabled. With status 100 the
        // button is always disabled.
        val isEnabled = shouldEnableButton
            && status != DEFAULT_STATUS
            && !(cartState.isCheckoutAllowed == true && cartState.retryCount == 0)

        val checkoutData = NewCartButton.CartButtonData.CartButtonCheckoutData(tempCartCheckoutText.orEmpty(), tempLeftTitleText.orEmpty(), tempLeftSubtitleText.orEmpty(), isEnabled, leftGravity)
        checkoutData.placeOrderIconEnd = ""

        val checkoutNewCartButton = NewCartButton.CartButtonData(checkoutData, nextActionType)
        checkoutNewCartButton.messageText = errorMessagePlaceOrder
        checkoutNewCartButton.messageBgColor = messageBgColor
        checkoutNewCartButton.messageTextColor = messageTextColor
        // Reads the loader event's current value, falling back to false when it has never been
        // set.
        checkoutNewCartButton.loader = loaderState.value ?: false

        val paymentInstrument = cartState.paymentInstrument
        // Payment info is attached only when an instrument exists and the chosen branch marked the
        // button visible; null image or texts become empty strings.
        val cartPaymentMethodData = if (paymentInstrument != null && buttonVisible) {
            val paymentMethodData = PaymentMethodData(paymentInstrument.imageURL ?: "", paymentInstrument.displayText ?: "", paymentInstrument.subtitle ?: "")
            CartPaymentMethodData(paymentMethodData)
        } else {
            null
        }

        checkoutNewCartButton.cartButtonPaymentData = cartPaymentMethodData
        // postValue delivers on the main thread later, so only the last of several quick rebuilds
        // may reach observers.
        cartButtonData.postValue(checkoutNewCartButton)
    }

    /**
     * Adapts PaymentMethodData to the cart button's PaymentInfo; image and subtitles are read from
     * the wrapped data on each access.
     */
    class CartPaymentMethodData(val paymentMethodData: PaymentMethodData) : NewCartButton.CartButtonData.PaymentInfo {
        override val title: String get() {
            return q8.b0.a.getPayUsingTitle()
        }

        override val imageUrl: String get() {
            return paymentMethodData.imageUrl
        }

        override val subTitle1: String get() {
            return paymentMethodData.subtitle1
        }

        override val subTitle2: String? get() {
            return paymentMethodData.subtitle2
        }

    }

    /**
     * startActivityForResult receives 900 from launchPaymentMethod and 902 from startPayment; a
     * null getContext makes both of those methods do nothing.
     */
    interface GoldCartPaymentInteraction : gold.cart.payment.GoldCartPaymentInteraction {
        fun setLoading(loading: Boolean)
        fun showDialog(title: String, body: String)
        override fun showMessage(message: String)
        fun getContext(): Context?
        fun refreshCart()
        fun showCart(goldCartData: GoldCartData, paymentSuccess: Boolean = false)
        fun showPlanWidget(view: View, data: PlanWidgetSnippetDataType3)
        fun getUniversalAdapter(): UniversalAdapter
        fun openThankYouPage(gtyData: GoldThankYouModel, actionItemData: ActionItemData?)
        fun startActivityForResult(intent: Intent, type: Int)
        fun showPaymentResult(orderId : String?, paymentStatus : String?, message: String?)
    }

    /**
     * modelClass is not consulted, and the cast assumes the caller asks for
     * GoldCartPaymentViewModel; each create call builds a fresh instance with the stored
     * interaction and lifecycle owner.
     */
    class GoldCartPaymentViewModelFactory(val interaction: GoldCartPaymentInteraction, val lifecycleOwner: LifecycleOwner) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GoldCartPaymentViewModel(interaction, lifecycleOwner) as T
        }
    }
}
