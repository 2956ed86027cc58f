package com.library.zomato.ordering.menucart.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.R
import com.library.zomato.ordering.analytics.OrderSdkTracker
import com.library.zomato.ordering.cart.gold.listeners.GoldActionListener
import com.library.zomato.ordering.cart.repo.CartRepo
import app.cart.messages.CartMessageHelper
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.data.ZCreditActionData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderStates
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.tracking.ButtonTracker
import com.library.zomato.ordering.tracking.trackButton
import app.actions.api.CartAnalytics
import com.library.zomato.ordering.utils.CartUpdateEvent
import app.actions.api.GiftingContextHolder
import com.library.zomato.ordering.utils.getVoucherCodeText
import com.library.zomato.ordering.utils.session.OrderSessionCache
import com.zomato.commons.eventbus.AppEventBus
import com.zomato.commons.eventbus.BusEvent
import app.resources3.ResourceUtils
import com.zomato.commons.livedata.LiveEvent
import com.zomato.commons.network.Resource
import com.zomato.payments.core.PaymentsSDK
import com.zomato.ui.lib.organisms.cart.CartSnippetListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.interaction.ImageTextType15Listener
import java.util.HashSet
import kotlinx.coroutines.cancel

open class CartFragmentViewModel :
    ViewModel(),
    GoldActionListener,
    ImageTextType15Listener,
    CartSnippetListener {

    var hasPendingUpdate = false

    val cartRepo: CartRepoImpl

    val cartConfigMode: CartConfigMode

    val cartButtonData = MutableLiveData<NewCartButton.CartButtonData>()

    val locationSearchEvent = MutableLiveData<LiveEvent<LocationSearchActivityStarterConfig>>()
    val goldPlanSheetEvent = MutableLiveData<LiveEvent<GoldPlanBottomSheetFragment.InitModel>>()

    var isCartEditable = false

    val pendingItemIds: HashSet<String> = HashSet()
    val pendingActions = HashSet<() -> Unit>()

    val cartModeLiveData: Observer<CartMode>

    val calculateCartObserver: Observer<Void>

    val refreshObserver: Observer<BusEvent>

    val cartDialogEvent: MediatorLiveData<LiveEvent<CartDialogData>>

    val makeOrderResultLiveData: Observer<NetworkResource<MakeOnlineOrderResponse>>

    override fun refreshCart() {
        // Unlike updateCart, this skips re-adding the cached charges and the loading post.
        refresh()
    }

    /**
     * Re-applies the cached charges, refreshes recommendations when the cart is in the
     * foreground and recalculates the cart.
     */
    fun updateCart() {
        reApplyCacheData()
        // Recommendations are refreshed only while the cart mode is FOREGROUND. The cart is always
        // recalculated.
        if (isCartInForeground()) {
            refreshRecommendations()
        }
        refresh()
    }

    private fun reApplyCacheData() {
        // Loading is posted before the cached charges are re-added, so the UI shows a loading
        // state until calculateCart posts the new result.
        cartRepo.calculateCartResultLD.postValue(Resource.loading(null))

        // re-apply cached charges
        cartRepo.headerOtOfCacheData?.let { headerOtOfCacheData ->
            if (!TextUtils.isEmpty(headerOtOfCacheData.itemName)) {
                // Only cached entries with a non-empty item name are re-added. A missing amount
                // becomes 0.0 and a missing applied flag becomes false. The header entry is
                // re-added before the regular one.
                cartRepo.addOtOf(
                    otOfAmount = cartRepo.headerOtOfCacheData?.otOfAmount ?: 0.0,
                    itemName = cartRepo.headerOtOfCacheData?.itemName!!,
                    isOtOfApplied = cartRepo.headerOtOfCacheData?.isOtOfApplied ?: false
                )
            }
        }
        cartRepo.otOfCacheData?.let { otOfCacheData ->
            if (!TextUtils.isEmpty(otOfCacheData.itemName)) {
                cartRepo.addOtOf(
                    otOfAmount = cartRepo.otOfCacheData?.otOfAmount ?: 0.0,
                    itemName = cartRepo.otOfCacheData?.itemName!!,
                    isOtOfApplied = cartRepo.otOfCacheData?.isOtOfApplied ?: false
                )
            }
        }

        cartRepo.priorityDeliveryCacheData?.let { priorityDeliveryCacheData ->
            if (!TextUtils.isEmpty(priorityDeliveryCacheData.itemName)) {
                cartRepo.addPriorityDelivery(
                    priorityDeliveryAmount = cartRepo.priorityDeliveryCacheData?.priortyDeliveryAmount
                        ?: 0.0,
                    itemName = cartRepo.priorityDeliveryCacheData?.itemName!!,
                    isPDApplied = cartRepo.priorityDeliveryCacheData?.isPDApplied ?: false
                )
            }
        }
    }

    fun isCartInForeground(): Boolean {
        return cartRepo.cartMode == CartMode.FOREGROUND
    }

    fun isPaymentMethodSelected(paymentType: String?, paymentMethodId: String?): Boolean {
        // Null inputs never match. Both type and method id must match the current selection,
        // ignoring case.
        if (paymentType == null || paymentMethodId == null) {
            return false
        }
        val selectedPaymentType = cartRepo.paymentDataProvider.selectedPaymentType
        val selectedPaymentMethodId = cartRepo.paymentDataProvider.paymentMethodId
        return selectedPaymentType.equals(paymentType, true) && selectedPaymentMethodId.equals(paymentMethodId, true)
    }

    fun isUserVerified(repo: CartRepo): Boolean {
        // Throws ClassCastException if repo is not a CartRepoImpl. The same applies to the two
        // address checks below.
        val impl = repo as CartRepoImpl
        // Needs both a non-empty user name and a phone verified user; a missing user counts as
        // unverified.
        return !TextUtils.isEmpty(impl.userName) && (impl.user?.isPhoneVerified ?: false)
    }

    fun isDeliverableAddress(repo: CartRepo): Boolean {
        return (repo as CartRepoImpl).selectedLocation.userAddress?.isRestaurantDelivers ?: false
    }

    fun hasSavedAddress(repo: CartRepo): Boolean {
        // A missing address or id counts as 0, so only positive ids count as saved.
        return ((repo as CartRepoImpl).selectedLocation.userAddress?.id ?: 0) > 0
    }

    override fun onGoldActionButtonClicked(source: Int) {
        trackAndPerformAction({ cartRepo.sharedModel.updateGoldState(0, source) }, source)
    }

    override fun onGoldDialogActionClicked(source: Int, action: String?) {
        when (action) {
            "REMOVE_GOLD_MEMBERSHIP" -> updateGoldPlan(null)
            "REVERT_GOLD_UNLOCK" -> revertGoldUnlock()
            "CHANGE_PAYMENT" -> handleNextAction(NextActionType.CHANGE_PAYMENT)
            "UNLOCK_GOLD" -> performGoldAction(7, goldSnackbarType())
            else -> performGoldAction(7, source)
        }
    }

    override fun updateGoldPlan(goldPlanResult: GoldPlanResult?) {
        cartRepo.sharedModel.updateGoldPlan(goldPlanResult)
    }

    override fun removeGoldMembership() {
        updateGoldPlan(null)
    }

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        goldPlanSheetEvent.value = LiveEvent(initModel)
    }

    override fun openMenuPage() {
        handleNextAction(NextActionType.CLOSE_CART)
    }

    fun refresh() {
        OrderSessionCache.reset()
        // The payments SDK gets this cart's service type before calculateCart runs. The runnr tip,
        // if any, is re-added as a Double first so it is part of the calculation.
        val paymentsSdk = PaymentsSDK.getInstance()
        paymentsSdk.serviceType = cartRepo.serviceType
        cartRepo.runnrTipAmount?.let {
            cartRepo.addRunnrTip(it.toDouble())
        }
        cartRepo.calculateCart()
    }

    override fun onImageTextType15V2ActionClick(item: V2ImageTextSnippetDataType15?) {
        item?.clickAction?.let {
            handleActionItemClick(it)
        }
    }

    override fun onImageTextType15V2RightActionClick(item: V2ImageTextSnippetDataType15?) {
        item?.button?.let {
            ButtonTracker.trackButton(it, "tap")
        }
        // The popup and credit actions return early. They skip the isPromoTracked flag and the
        // generic click handling below.
        when (item?.button?.clickAction?.actionType) {
            "show_generic_popup_item" -> {
                val obj = item?.button?.clickAction?.actionData as? PopupObject
                obj?.let {
                    val dialogButtonType =
                        if (it.type.equals("CHANGE_PAYMENT", true)) NextActionType.CHANGE_PAYMENT else NextActionType.NONE
                    val paymentPopup = CartDialogData(
                        it.title,
                        it.msg,
                        null,
                        it.btnLabel,
                        it.cancelBtnLabel,
                        true,
                        dialogButtonType
                    )
                    cartDialogEvent.postValue(LiveEvent(paymentPopup))
                }
                return
            }

            "zcredit_action" -> {
                val actionData = item?.button?.clickAction?.actionData as? ZCreditActionData
                actionData?.isAppliedCredit?.let {
                    cartRepo.setZomatoCreditsEnabled(it)
                }
                return
            }
        }

        cartRepo.isPromoTracked = true

        val clickAction = item?.clickAction
        // The item's own click action wins. The button's action is used only when the item has
        // none.
        if (clickAction != null) {
            handleActionItemClick(clickAction)
        } else {
            item?.button?.clickAction?.let {
                handleActionItemClick(it)
            }
        }
    }

    override fun onImageTextType15V2BottomActionClick(item: V2ImageTextSnippetDataType15?) {
        item?.bottomButton?.clickAction?.let {
            handleActionItemClick(it)
        }
    }

    fun getAddressActionText(): String? {
        return when {
            // Bottom sheet mode shows no address action. "Add" appears only with no address, no
            // pre-address, not pickup, and cart data not reporting saved addresses (missing data
            // counts as none).
            CartMessageHelper.isBottomSheetMode(cartConfigMode) -> null
            getUserAddress(cartRepo) == null && !cartRepo.isPreAddress && !isPickupFlow(cartRepo) &&
                cartRepo.cartDataLD.value?.userHasAddresses != true -> ResourceUtils.getString(R.string.add).toUpperCase()
            else -> ResourceUtils.getString(R.string.change).toUpperCase()
        }
    }

    fun showChangePaymentPopup(popupObject: PopupObject) {
        val paymentPopup = CartDialogData(
            popupObject.title,
            popupObject.msg,
            "",
            popupObject.btnLabel,
            popupObject.cancelBtnLabel,
            false,
            NextActionType.CHANGE_PAYMENT
        )
        cartDialogEvent.postValue(LiveEvent(paymentPopup))
    }

    fun updateDeliveryInstructions(message: String?, isGiftOrder: Boolean) {
        // Resets the stored gifting data
        if (isGiftOrder && null != LocationSearchSource.GIFTING.source) {
            GiftingContextHolder.contextualParams = null
        }
        cartRepo.sharedModel.setDeliveryInstructionData(message)
        // Same loading-then-calculate order as reApplyCacheData, so the new instructions show up
        // in a fresh result.
        cartRepo.calculateCartResultLD.postValue(Resource.loading(null))
        cartRepo.calculateCart(true)
    }

    fun trackCartViewCompleted(source: String) {
        cartRepo.trackPageView(orderState = OrderStates.PAYMENT_ELIGIBILITY)
        val resId = cartRepo.resId.toString()
        val billAmount = cartRepo.getCartTotalAmount().toString()
        val paymentType = cartRepo.paymentDataProvider.selectedPaymentName
        // When no voucher is applied, the code falls back to text built from the voucher code
        // list.
        val voucherCode = (cartRepo.cartVoucherDataProvider.appliedVoucher?.voucherCode)
            ?: getVoucherCodeText(cartRepo.cartVoucherDataProvider.voucherCodes)
        CartAnalytics.trackEvent(
            "CartConfirmationViewCompleted",
            resId,
            billAmount,
            paymentType,
            voucherCode,
            cartRepo.serviceType,
            cartRepo.isGoldApplied.toString(),
            source
        )
    }

    fun onToggleChanged(title: String, type: String, isChecked: Boolean) {
        when (type) {
            "zomato_credits" -> {
                // The credits flag is set to the negation of isChecked. The event then reports the
                // tapped state and the state read back from the provider afterwards, each as "1"
                // or "0".
                cartRepo.setZomatoCreditsEnabled(!isChecked)
                val utility = cartRepo.localOrderMaintainer.utility
                // The tap is tracked only when the utility reports credits as available.
                if (utility.isZomatoCreditAvailable) {
                    val zomatoCreditDisplayCost = utility.zomatoCreditDisplayCost
                    val eventAction = if (isChecked) "1" else "0"
                    val nextEventAction =
                        if (cartRepo.zomatoCreditDataProvider.isCreditEnabled) "1" else "0"
                    OrderSdkTracker.sendEvent(
                        "O2CartZCreditsTapped",
                        cartRepo.resId.toString(),
                        eventAction,
                        nextEventAction,
                        zomatoCreditDisplayCost,
                        isPickUp = cartRepo.isPickupFlow
                    )
                }
            }
            "donations" -> {
                // The cart is recalculated only when updateDonationItem reports that it handled
                // the change.
                if (cartRepo.localOrderMaintainer.updateDonationItem(isChecked)) {
                    cartRepo.calculateCart()
                }
            }
        }
    }

    public override fun onCleared() {
        AppEventBus.unsubscribe(CartUpdateEvent, refreshObserver)
        super.onCleared()
        pendingItemIds.clear()
        pendingActions.clear()
        cartRepo.calculateCartJob?.cancel()
        cartRepo.makeOrderJob?.cancel()
        cartRepo.orderStatusPoller?.explicitStop()
        // The repo scope, jobs and poller outlive this ViewModel, so they are cancelled here.
        // Otherwise a pending calculation or order poll would keep posting into LiveData nobody
        // reads.
        cartRepo.repoScope?.coroutineContext?.cancel()
        // The repo LiveData holds these observers, which belong to this ViewModel. Removing them
        // keeps the cleared ViewModel from staying reachable through the repo.
        cartRepo.cartModeLD.removeObserver(cartModeLiveData)
        cartRepo.makeOrderResultLD.removeObserver(makeOrderResultLiveData)
        cartRepo.calculateCartLD.removeObserver(calculateCartObserver)
    }

    fun openLocationSearch() {
        val config = LocationSearchActivityStarterConfig(cartRepo.resId, LocationSearchSource.ORDER_CART)
        config.forceEntityName = config.mapConfig?.zomatoLocation?.entityName
            .takeUnless { config.mapConfig?.zomatoLocation?.addressId != 0 }
        locationSearchEvent.postValue(LiveEvent(config))
    }
}
