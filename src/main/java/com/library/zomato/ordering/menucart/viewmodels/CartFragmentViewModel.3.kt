package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZCreditActionData
import com.library.zomato.ordering.data.kyc.OpenKycFlowActionData
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.location.useraddress.PredictedAddressClickActionData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.newpromos.view.model.OpenPromoPageData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.OtofToggleData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import common.helpers.orEmptyString
import common.helpers.safeGet
import feature.ordering.base.shared.analytics.AnalyticsTracker
import feature.ordering.base.shared.cart.gold.callbacks.SearchActions
import app.cart.mapper.CartItemsMapper
import app.menu.analytics.MenuAnalyticsTracker
import app.actions.api.CartAnalytics
import app.sdk.util.SessionPrefs
import feature.ui.events.livedata.Event
import app.analytics2.SingleLiveEvent
import app.ui.checkbox.data.CheckBoxProvider
import app.textbutton.type2.holder.TextButtonListener
import app.snippet.imagetext.type15.ImageTextType15Interaction
import f.b.a.b.a.a.r.bind.ListItemGroup

open class CartFragmentViewModel(
    val cartRepo: CartRepoImpl,
    val cartHelper: CartItemsMapper,
) : ViewModel(), SearchActions, ImageTextType15Interaction, TextButtonListener {

    val nextActionLiveData = MutableLiveData<CartNextActionData>()

    val cartDataLiveData = MutableLiveData<Event<Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData?,
               CartBillItemData?>>>()

    val goldCardLiveData = SingleLiveEvent<GoldCardRVData>()

    val actionItemLiveData = MediatorLiveData<ActionItemData>()

    val genericDialogLiveData: SingleLiveEvent<GenericDialogData> = SingleLiveEvent()

    val genericBottomSheetLiveData: SingleLiveEvent<GenericBottomSheetData> = SingleLiveEvent()

    val tooltipLiveData = SingleLiveEvent<TooltipActionData>()

    val dismissLiveData = MutableLiveData<Boolean>()

    val deeplinkEvent = MutableLiveData<Event<DeeplinkActionData>>()

    var isCheckoutInProgress = false

    var isCartEditable = false

    var isCartRefreshing = false

    val animationState = MutableLiveData<ListItemGroup.RecommendedRailPayload>()

    var hasPendingUpdate: Boolean = false

    val clearEventLiveData = SingleLiveEvent<Void?>()

    val cartDialogEvent = MediatorLiveData<Event<CartDialogData?>>()

    companion object {
        fun trackConfirmationCancelled(
            model: CartFragmentViewModel,
            reason: String,
        ) {
            CartAnalytics.trackCartEvent(
                "CartConfirmationViewCancelled",
                model.cartRepo.resId.toString(),
                model.cartRepo.cartTotalAmount.toString(),
                model.cartRepo.paymentDataProvider.selectedPaymentName,
                model.cartRepo.cartVoucherDataProvider.voucher?.voucherCode
                    ?: model.cartRepo.cartVoucherDataProvider.voucherPromoCode.orEmptyString(),
                model.cartRepo.serviceType,
                model.cartRepo.isGoldApplied.toString(),
                reason,
            )
        }
    }

    fun onPhoneChangeClicked() {
        // Both branches send the same bundle; only the next action type differs.
        if (isPhoneVerified(cartRepo) ||
            (isDeliveryFlow(cartRepo) && isAddressMissing(cartRepo)) ||
            isPickupFlow2(cartRepo) ||
            cartRepo.cartDataLD.value?.userHasAddresses == true
        ) {
            // add phone flow
            nextActionLiveData.postValue(
                CartNextActionData(
                    nextActionType = NextActionType.ADD_PHONE,
                    bundle = createPhoneVerificationBundle(cartRepo),
                ),
            )
        } else {
            // new user flow
            nextActionLiveData.postValue(
                CartNextActionData(
                    nextActionType = NextActionType.OPEN_NEW_USER_FLOW,
                    bundle = createPhoneVerificationBundle(cartRepo),
                ),
            )
        }

        AnalyticsTracker.trackEvent(
            "O2CartPhoneNoChangeTapped",
            resId = cartRepo.resId.toString(),
            source = if (cartRepo.user?.isPhoneVerified == true) "1" else "0",
            isPickupFlow = isPickupFlow2(cartRepo),
        )
    }

    fun openPromoPage() {
        val nextAction = CartNextActionData(
            nextActionType = NextActionType.OPEN_PROMOS,
            bundle = Bundle().apply {
                PromoActivityIntentModel(
                    resId = cartRepo.resId,
                    paymentMethodId = cartRepo.paymentDataProvider.paymentMethodId,
                    mode = if (isPickupFlow2(cartRepo)) "pickup" else "delivery",
                    params = cartRepo.cartPostBackParams,
                    paymentType = cartRepo.paymentDataProvider.selectedPaymentType,
                    subTotal = cartRepo.subTotal22?.total_cost?.toString() ?: "",
                    paymentMethodType = cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodTypeForPromo,
                ).let { putSerializable("PROMO_INIT_MODEL_INTENT_KEY", it) }
            },
        )
        nextActionLiveData.postValue(nextAction)
    }

    fun performGoldAction(actionSource: Int, source: Int) {
        trackAndPerformAction({ cartRepo.sharedModel.updateGoldState(0, source) }, actionSource)
    }

    /**
     * Removes the repo's selection entries whose ids no longer appear in the
     * item lists of the cart's positional snippets.
     */
    fun pruneRemovedSnippets(cartData: CartData) {
        // Only CheckBoxProvider children of SnippetItemListResponse snippets count as live, and
        // children with a null id are ignored. With no positional snippets the set stays empty, so
        // every tagSelections entry is removed.
        val liveIds = mutableSetOf<String>()
        cartData.cartPositionalSnippets?.forEach { positionalData ->
            val items = (positionalData.snippetData as? SnippetItemListResponse)?.itemList
            items?.filterIsInstance<CheckBoxProvider>()?.forEach { child ->
                child.id?.let { liveIds.add(it) }
            }
        }
        for (key in cartRepo.tagSelections.keys) {
            if (key !in liveIds) {
                cartRepo.tagSelections.remove(key)
            }
        }
    }

    fun handleItemAdded(orderItem: OrderItem, pageSource: Int?) {
        // The flag is set before the repo is changed, so observers of the change already see a
        // refresh in progress.
        isCartRefreshing = true
        cartRepo.addOrderItem(orderItem)

        if (orderItem.isSuperAddOn) {
            trackSuperAddonItemChange(orderItem, pageSource, false)

            // A quantity of 0 means the super add-on left the cart, so it is offered again as a
            // recommendation. orderItemsData takes precedence over railData.
            if(orderItem.quantity == 0) {
                cartRepo.recommendedData.let { recommendedData ->
                    when {
                        recommendedData?.orderItemsData != null -> {
                            cartRepo.cartRecommendationsLD.value = Resource.success(recommendedData)
                        }

                        recommendedData?.railData != null -> {
                            val railData = recommendedData.railData
                            val currentData = railData?.items ?: listOf()

                            val recommendedItems = cartHelper.getCartAsList(cartRepo.selectedItems)
                            var indexCount = 0
                            //special case: assess the row position of the superadd-on item
                            val currRowIndex = currentData.indexOfFirst { //model to remove
                                return@indexOfFirst it.itemId == orderItem.item_id
                            }

                            // offset counts rows before the removed row that will not be shown:
                            // items still in the cart. The removed item itself never counts,
                            // because its index is not below currRowIndex.
                            var offset = 0
                            var hasItemsNotInCart = false
                            currentData.forEachIndexed { index, item ->
                                val toBeRemoved  = item.itemId == orderItem.item_id
                                if(
                                    !cartHelper.recommendationHelper
                                        .isItemInCart(recommendedItems, item.itemId)
                                    && !toBeRemoved
                                    ) {
                                    indexCount += 1
                                    hasItemsNotInCart = true
                                } else if(index < currRowIndex) {
                                    offset += 1
                                }
                            }

                            // If every other rail item is already in the cart, the whole
                            // recommendations resource is posted again instead of animating a
                            // single row.
                            if (hasItemsNotInCart) {
                                // Worked example: with the rail [A in cart, B not in cart, C being
                                // removed, D not in cart], currRowIndex is 2, offset is 1 (A) and
                                // indexCount is 2 (B and D). adjustedIndex becomes 1, so C is
                                // animated back in just after B. The result is the number of
                                // not-in-cart items that come before the removed row.
                                var adjustedIndex = currRowIndex - offset
                                (currentData safeGet currRowIndex)?.let { item ->
                                    cartHelper.recommendationHelper
                                        .createRailItemData(item, recommendedData)
                                        ?.apply {
                                            // A railTitleMinLines of -1 or null both fall back to
                                            // one line.
                                            titleMinLines = if(cartHelper.recommendationHelper.railTitleMinLines == -1) 1
                                            else cartHelper.recommendationHelper.railTitleMinLines ?: 1
                                        }
                                        ?.let {
                                            // Keeps the animation index within 0..indexCount-1 of
                                            // the rows that are not in the cart. hasItemsNotInCart
                                            // guarantees indexCount is at least 1 here.
                                            adjustedIndex = when {
                                                adjustedIndex < 0 -> 0
                                                adjustedIndex > indexCount -> indexCount - 1
                                                else -> adjustedIndex
                                            }
                                            animationState.postValue(
                                                ListItemGroup.RecommendedRailPayload.Item(
                                                    it,
                                                    animateFromIndex = adjustedIndex,
                                                ),
                                            )
                                        }
                                }
                            }
                            else{
                                cartRepo.cartRecommendationsLD.value = Resource.success(recommendedData)
                            }
                        }
                    }
                }
            }
        }
        MenuAnalyticsTracker.trackOrderItemAddition(
            eventType = 2,
            resId = cartRepo.resId,
            restaurantName = cartRepo.restaurant?.name,
            item = orderItem,
            trackingId = cartRepo.initModel.trackingId,
            source = "cart",
            orderType = cartRepo.initModel.orderType,
            cft = cartRepo.restaurant?.cft,
        )

        // This is checked after the add, so a zero-quantity update that empties the cart also
        // drops the special instruction and fires the clear event.
        if (cartRepo.isCartEmpty) {
            cartRepo.sharedModel.specialInstruction = null
            // The event carries no payload; null is its only value. setValue must run on the main
            // thread.
            clearEventLiveData.value = null
        }
    }

    fun handleActionItemClick(data: ActionItemData?) {
        if (data == null) return
        // The interaction id is recorded before dispatch, for every action type.
        data
            .apply { interactionId?.let { SessionPrefs.addInteractionId(it) } }
            .actionData
            ?.run {
                when (this) {
                    is DeeplinkActionData -> {
                        // This is set synchronously, unlike the posted events, so it must be
                        // called on the main thread.
                        deeplinkEvent.value = Event(this)
                    }
                    is OpenPromoPageData -> openPromoPage()
                    is GoldPlanPageActionData -> postGoldAction(data, 7)
                    is AlertActionData -> cartDialogEvent.postValue(Event(buildDialogData(this)))
                    is DeliveryInstructionAction -> nextActionLiveData.postValue(
                        CartNextActionData(
                            nextActionType = NextActionType.ADD_INSTRUCTION,
                            bundle = Bundle().apply {
                                putString("address_id", addressId ?: "")
                                putString("tab_id", tabId ?: "")
                                // Unlike the other keys, source can be stored as null.
                                putString("source", source?.value)
                                putString(
                                    "delivery_postback_params",
                                    deliveryInstructionPostBackParams ?: "")
                            },
                        ),
                    )
                    is InstructionsDataWrapper -> nextActionLiveData.postValue(
                        CartNextActionData(
                            nextActionType = NextActionType.ADD_INSTRUCTION,
                            bundle = createInstructionsBundle(this),
                        ),
                    )
                    is OpenKycFlowActionData ->
                        nextActionLiveData.postValue(
                            CartNextActionData(
                                nextActionType = NextActionType.KYC_VERIFICATION_FLOW,
                                bundle = buildKycBundle(this),
                            ),
                        )
                    is RefreshPagesData -> refreshPages()
                    is TooltipActionData -> tooltipLiveData.postValue(this)
                    is ProOrderBuyProResult -> cartRepo.sharedModel.updateGoldPlan(
                        GoldPlanResult(
                            planId = planId ?: 0,
                            planCost = planCost?.toDouble() ?: 0.0,
                            popupId = popupId,
                            source = source,
                        ),
                    )
                    is GenericDialogData -> genericDialogLiveData.postValue(this)
                    is OtofToggleData -> {
                        val selected = isSelected ?: false
                        // Deselecting always sends an amount of 0.0, whatever amount the toggle
                        // carries.
                        if (selected) {
                            cartRepo.addOtOf(amount ?: 0.0, itemName ?: "", selected)
                        } else {
                            cartRepo.addOtOf(0.0, itemName ?: "", selected)
                        }
                    }
                    is GenericBottomSheetData -> genericBottomSheetLiveData.postValue(this)
                    is ZCreditActionData -> {
                        // A null flag leaves the credits setting unchanged.
                        isAppliedCredit?.let { cartRepo.setZomatoCreditsEnabled(it) }
                    }
                    else -> actionItemLiveData.postValue(data)
                }
            } ?: when (data.actionType) {
            "dismiss" -> dismissLiveData.postValue(true)
            "open_offer_wall" -> openPromoPage()
            "remove_cart_promo" -> cartRepo.clearVoucher()
            "open_menu_page" -> openMenuPage()
            "auth" -> nextActionLiveData.postValue(CartNextActionData(NextActionType.OPEN_LOGIN, null))
            else -> postGoldAction(data, 7)
        }
    }

    fun getNextActionType(data: ActionItemData?): NextActionType {
        return when {
            // actionData takes precedence. An unmatched actionData gives NONE without looking at
            // actionType.
            data?.actionData != null -> {
                when (data.actionData) {
                    is PredictedAddressClickActionData -> NextActionType.UPDATE_ADDRESS
                    is OpenKycFlowActionData -> NextActionType.KYC_VERIFICATION_FLOW
                    is AuthActionData -> NextActionType.OPEN_LOGIN
                    else -> NextActionType.NONE
                }
            }

            data?.actionType != null -> {
                when (data.actionType) {
                    "place_order" -> NextActionType.PLACE_ORDER
                    "next_page_data_select_payment_method" -> NextActionType.CHANGE_PAYMENT
                    else -> NextActionType.NONE
                }
            }

            else -> NextActionType.NONE
        }
    }
}
