package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import shared.app.ordering.core.analytics.AnalyticsTracker
import app.actions.api.CartAnalytics
import app.brivenor.GoldCartCalculator
import shared.app.ordering.core.menucart.features.gold.GoldTracker
import shared.app.ordering.core.menucart.features.search.SearchActions
import app.menu.analytics.MenuAnalyticsTracker
import app.cart.messages.CartUtils
import app.resources3.PrefsHelper
import shared.app.ordering.core.tracker.AppTracker
import app.auth.social.ListUtils
import shared.common.payments.kit.NetworkHelper
import app.core.ui.atoms.tracking.TrackingProvider
import shared.common.ui.lib.snippets.types.base.listeners.ItemActionListener
import app.snippet.imagetext.type15.ImageTextType15Interaction
import shared.common.utils.events.Event
import app.analytics2.EventTracker
import shared.common.utils.resources.BasePreferences
import app.resources3.ResourceUtils
import support.extensions.StringUtils
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

// Members used here and declared elsewhere in this class:
// fun openPromoPage()
// fun handleActionItemClick(data: ActionItemData?)
// fun trackSuperAddonItemChange(orderItem: OrderItem, position: Int?, isAddon: Boolean)
// fun isPickupFlow(repo: CartRecommendationSource): Boolean
// fun getUserAddress(repo: CartRecommendationSource): UserAddress?
// fun postGoldAction(data: ActionItemData?, source: Int)
class CartFragmentViewModel(
    val cartRepo: CartRepoImpl,
    var cartInteractor: NetworkHelper,
    val cartConfigMode: CartConfigMode,
    val cartId: String,
    val addonPageSource: String
) : ViewModel(), SearchActions, ImageTextType15Interaction, ItemActionListener {

    var isCartRefreshing: Boolean = false
    val nextActionLiveData = MutableLiveData<CartNextActionData>()
    val activityResultLiveData = MediatorLiveData<Pair<Intent, Int>>()
    val messageEvent = MutableLiveData<Event<String>>()
    val cartDialogEvent = MediatorLiveData<Event<CartDialogData>>()

    var isCartEditable = false
    fun showErrorDialog(errorMessage: String) {
        // An empty message falls back to the generic order-failed text. The dialog offers only an
        // OK button.
        val message =
            if (errorMessage.isEmpty()) ResourceUtils.getString(R.string.order_place_failed) else errorMessage
        val cartDialogData = CartDialogData(
            "",
            message,
            "",
            ResourceUtils.getString(R.string.ok),
            "",
            false
        )
        // postValue delivers on the main thread later, so this can be called from any thread. If
        // it is called twice before delivery, only the last dialog reaches observers.
        cartDialogEvent.postValue(Event(cartDialogData))
    }

    /**
     * Shows the pending interstitial at most once and returns true only when it was shown. It is
     * skipped if its comparison hash is already stored, or if any of its hideForIds is among the
     * stored interaction ids.
     */
    fun showInterstitialIfNeeded(): Boolean {
        cartRepo.calculateCartResultLD.value?.let {
            it.data?.interstitialData?.let {
                val interactionIds = PrefsHelper.interactionIds
                val interstitialIds = PrefsHelper.interstitialIds
                if (interstitialIds.contains(it.identificationData?.comparisonHash)
                    || it.hideForIds?.firstOrNull {
                        interactionIds.contains(it)
                    } != null)
                    return@let null
                else
                    return@let it
            }?.also {
                // The hash is stored before the click is handled, so a failing action still won't
                // show this interstitial again.
                val interstitialIds = PrefsHelper.interstitialIds
                interstitialIds.add(it.identificationData?.comparisonHash)
                BasePreferences.putStringSet("interstitial_id", interstitialIds)
                handleActionItemClick(it.blockerData?.blockerData as? ActionItemData)
                // This returns from the whole function, not just from the lambda.
                return true
            }
        }
        return false
    }

    fun addItemToCart(orderItem: OrderItem, position: Int?, isAddonPage: Boolean) {

        isCartRefreshing = true
        // Read before the item is added, so it reflects the cart as it was before this call.
        val isFirstItem = !cartRepo.isCartInitiated
        StringUtils.addOrderItem(cartRepo, orderItem)
        // A super add-on at quantity 1 is treated as just added from this page; higher quantities
        // leave the flag untouched.
        val isSuperAddonFromMultiAddonPageAdded =
            orderItem.isSuperAddOn && orderItem.quantity == 1

        if (isSuperAddonFromMultiAddonPageAdded) {
            orderItem.superAddonAddedFromCart = true
        }

        // Tags the item with the page it came from, either the add-on page source or this cart's
        // id.
        orderItem.currentSource =
            if (isAddonPage) addonPageSource else cartId

        if (orderItem.isSuperAddOn)
            trackSuperAddonItemChange(orderItem, position, true)


        val event = CartAnalytics.createEvent("O2_Cart_Page_Item_Added")
        event.addProperty("Item_Name", orderItem.item_name)
        event.addProperty("Image_Displayed", !TextUtils.isEmpty(orderItem.imageUrl))
        event.addProperty(
            "Pre_Discount_Subtotal",
            StringUtils.getPreDiscountSubtotal(cartRepo).toString()
        )
        event.addProperty("Place_Name", getUserAddress(cartRepo)?.place?.placeName)
        event.addProperty("Price", orderItem.price_display_text)
        event.addProperty("Source", cartRepo.initModel.source)
        event.addProperty(
            "Subtotal",
            StringUtils.getSubtotal(cartRepo).toString()
        )
        event.addProperty("Veg", orderItem.isVeg)
        event.addProperty("Promo_Code_Applied", cartRepo.cartVoucherDataProvider.voucherCode)
        event.addProperty("Count_Of_Unique_Items_Added", cartRepo.selectedItems.size)
        event.addProperty(
            "Current_Payment_Method_Name",
            cartRepo.paymentDataProvider.selectedPaymentName
        )
        event.addProperty(
            "Current_Payment_Method_Balance",
            0.0
        )
        event.addProperty(
            "Count_Of_Items_Added",
            CartUtils.helper.formatItems(cartRepo.selectedItems).size
        )
        EventTracker.trackEvent(event)

        cartRepo.currencyCode
        // The first argument is 3 for the cart's first item and 1 otherwise.
        MenuAnalyticsTracker.trackCartOrderItem(
            (if (isFirstItem) 3 else 1),
            cartRepo.resId,
            cartRepo.restaurant?.name,
            orderItem, cartRepo.initModel.pageId, "cart",
            cartRepo.initModel.orderType,
            cartRepo.restaurant?.cft,
            cartRepo.proOfferData != null
        )
    }

    fun showPopup(popupObject: PopupObject) {
        var actionType: NextActionType
        // Popup type is checked before the button label, so a gold popup keeps its gold action
        // even without a label. The type match ignores case.
        when {
            popupObject.type?.equals(
                "REVERT_GOLD_UNLOCK",
                ignoreCase = true
            ) == true -> actionType =
                NextActionType.REVERT_GOLD_UNLOCK_AND_SHOW_PROMO
            popupObject.type?.equals(
                "UNLOCK_GOLD",
                ignoreCase = true
            ) == true -> actionType = NextActionType.UNLOCK_GOLD
            // A popup with no button label has no follow-up action.
            popupObject.btnLabel.isNullOrEmpty() -> actionType = NextActionType.NONE
            else -> actionType = NextActionType.CHANGE_PAYMENT
        }
        val dialogData = CartDialogData(
            popupObject.title,
            popupObject.msg,
            "",
            popupObject.btnLabel,
            if (popupObject.btnLabel.isNullOrEmpty()) "" else popupObject.cancelBtnLabel,
            false,
            actionType
        )
        cartDialogEvent.postValue(Event(dialogData))
    }

    fun trackAndPerformAction(action: () -> Unit, source: Int) {
        // Gold state is captured before the action runs so onGoldStateChanged can compare before
        // and after.
        val prevState = cartRepo.goldState.value?.first
        action.invoke()
        GoldCartCalculator.onGoldStateChanged(
            prevState,
            cartRepo.goldState.value?.first,
            onChangeToUnlocked = {
                GoldTracker.trackGoldAction(
                    cartRepo.resId,
                    cartRepo.goldPlanResult?.planId ?: 0,
                    source,
                    OrderSDK.getInstance().getTrackingData(),
                    cartRepo.goldDiscount
                )
            },
            onUpdateWhenUnlocked = {
                GoldTracker.trackGoldCartImpression(
                    cartRepo.resId,
                    cartRepo.goldPlanResult?.planId ?: 0,
                    source
                )
            })
    }

    fun saveSpecialInstructions(specialInstructions: String, skipTracking: Boolean) {
        cartRepo.sharedModel.specialInstruction = specialInstructions
        // The instruction is posted even when tracking is skipped.
        messageEvent.postValue(Event(specialInstructions))

        if (!skipTracking) {
            AnalyticsTracker.trackEvent(
                "O2CartCookingInstructionsAdded",
                "${cartRepo.resId}",
                "${StringUtils.getCartId(cartRepo)}",
                specialInstructions,
                isPickup = isPickupFlow(cartRepo)
            )
        }
    }

    fun trackConfirmationImpression(source: String) = CartAnalytics.trackCartConfirmation(
        eventName = "CartConfirmationViewImpression",
        resId = cartRepo.resId.toString(),
        total = cartRepo.getCartTotalAmount().toString(),
        payment = cartRepo.paymentDataProvider.selectedPaymentName,
        promo = cartRepo.cartVoucherDataProvider.voucher?.voucherCode
            ?: StringUtils.getVoucherCodeOrDefault(cartRepo.cartVoucherDataProvider.voucherCode),
        orderType = cartRepo.serviceType,
        isGoldApplied = cartRepo.isGoldApplied.toString(),
        source = source
    )

    /**
     * The "login" state asks the view to open login instead of the promo page. Both paths are
     * tracked with the state.
     */
    fun onPromoClicked(state: String) = when (state) {
        "login" -> {
            nextActionLiveData.postValue(CartNextActionData(NextActionType.OPEN_LOGIN, null))
        }
        else -> {
            openPromoPage()
        }
    }.also {
        AnalyticsTracker.trackEvent(
            "O2CartPromoTapped",
            cartRepo.resId.toString(),
            StringUtils.getSubtotal(cartRepo).toString(),
            state,
            cartMode = cartConfigMode.name,
            isPickup = isPickupFlow(cartRepo)
        )
    }

    fun handleButtonData(buttonData: ButtonData?) {
        buttonData?.let {
            ListUtils.processButton(AppTracker.instance, it)
        }
    }

    fun launchChangePayment(requestCode: Int) {
        val paymentsData = cartRepo.paymentDataProvider.paymentsData
        // The intent and request code are posted together for the observer to launch for a result.
        // Missing payment fields are passed as null.
        activityResultLiveData.postValue(Pair(cartInteractor.buildPaymentIntent(
            cartInteractor.context,
            PaymentMethodRequest(
                paymentsData?.amount?.toString(),
                paymentsData?.cityId?.toString(),
                paymentsData?.phone,
                paymentsData?.subscriptionSupport,
                paymentsData?.userData,
                paymentsData?.additionalParams,
                cartRepo.grandTotalDisplayCost,
                paymentsData?.email,
                paymentsData?.onlinePaymentFlag?.toString()
            )
        ), requestCode))

        AnalyticsTracker.trackEvent(
            "O2CartChangePaymentMethodTapped",
            cartRepo.resId.toString(),
            cartRepo.grandTotalDisplayCost,
            cartRepo.paymentDataProvider.selectedPaymentType,
            cartRepo.paymentDataProvider.selectedPaymentName,
            cartRepo.paymentDataProvider.paymentInstrument?.run {
                // Wallet display text is reported only when the instrument is a wallet; otherwise
                // "0".
                takeIf { paymentMethodType == "wallet" }
            }?.displayText ?: "0",
            cartRepo.user?.isPhoneVerified?.run { if (this) "1" else "0" } ?: "0",
            cartRepo.selectedLocation.userAddress?.isRestaurantDelivers?.run { if (this) "1" else "0" }
                ?: "0",
            isPickup = isPickupFlow(cartRepo)
        )
    }

    fun trackPaymentFailureDismissed() {
        AnalyticsTracker.trackEvent(
            "CartPaymentFailureViewDismissed",
            cartRepo.resId.toString(),
            cartRepo.grandTotalDisplayCost,
            cartRepo.paymentDataProvider.selectedPaymentName,
            cartRepo.cartVoucherDataProvider.voucher?.voucherCode
                ?: StringUtils.getVoucherCodeOrDefault(cartRepo.cartVoucherDataProvider?.voucherCode),
            cartRepo.serviceType,
            cartRepo.isGoldApplied.toString()
        )
    }

    override fun onStepperClicked(actionItemData: ActionItemData?, tracking: TrackingProvider?) {
        // Tap tracking runs only when a tracking provider is given; the gold action is posted
        // either way.
        tracking?.run {
            ListUtils.processAction(AppTracker.instance, this, "tap")
        }
        postGoldAction(actionItemData, 6)
    }

    companion object
}
