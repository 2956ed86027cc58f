package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.http.GsonHelper
import app.commons.base.livedata.Event
import app.analytics2.SingleLiveEvent
import app.resources3.ResourceUtils
import app.textbutton.type2.holder.TextButtonListener
import app.snippet.imagetext.type15.ImageTextType15Interaction
import app.cart.mapper.CartItemsMapper
import app.brivenor.GoldCartCalculator
import app.order.sdk.core.cart.offers.calculators.ProOfferCalculator
import app.order.sdk.core.cart.offers.interactions.SearchActions
import app.order.sdk.core.cart.repository.CartRepo
import app.cart.messages.CartMessageHelper
import app.cart.messages.CartUtils
import app.order.sdk.core.tracking.AnalyticsTracker
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.models.OrderItemTrackData
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import q8.r.q
import q8.r.s

open class CartFragmentViewModel(val cartRepo: CartRepoImpl) : ViewModel(), SearchActions, TextButtonListener, ImageTextType15Interaction {

    val cartRvDataLiveData = q<Event<List<UniversalRvData>>>()

    val cartHelper: CartItemsMapper = CartItemsMapper()

    val orderItemEvent = s<Event<CartOrderItemData>>()
    val paymentNotApplicableDialogLiveData: SingleLiveEvent<CartPaymentMethodNotApplicableDialogData?> = SingleLiveEvent<CartPaymentMethodNotApplicableDialogData?>()

    val goldElementLiveData = s<GoldElementData?>()

    val paymentFailureEvent = s<Event<Pair<Boolean, CartPaymentFailureData?>>>()

    var isCartEditable: Boolean = false

    var hasPendingUpdate: Boolean = false

    val goldActionLiveData = s<Event<GoldActionWithTrackingData>>()

    val pendingItemIds = hashSetOf<String>()

    fun trackSuperAddOnImpression(orderItem: OrderItem, index: Int?, count: Int?) {
        // No impression is sent for non-super-add-ons or while the grand total is exactly 0.0.
        if (!orderItem.isSuperAddOn() || cartRepo.grandTotalCost == 0.0) {
            return
        }

        // superAddOnOrder is 1-based: index 0 gives "1", and a null index gives "0".
        val data = CartDialogTrackingData(
            eventName = "O2CartSuperaddonImpression",
            resId = cartRepo.resId.toString(),
            itemId = orderItem.item_id,
            itemMenu = orderItem.getParentMenuName(),
            itemCost = orderItem.unit_cost.toString(),
            itemQuantity = orderItem.quantity.toString(),
            subtotal = cartRepo.getSubTotal()?.total_cost.toString(),
            grandTotal = cartRepo.grandTotalCost.toString(),
            comboData = getOtherItemsTrackingJson(orderItem.item_id),
            isVeg = orderItem.isVeg.toString(),
            tagSlugs = orderItem.getTagSlugs()?.toString(),
            superAddOnSource = orderItem.getSuperAddOnSource(),
            superAddOnOrder = index?.let {
                (it + 1).toString()
            } ?: "0",
            superAddOnPage = count?.toString(),
            hasImageLabel = (orderItem.getImageUrl().length > 0).toString(),
            isPickupOrder = isPickupFlow(cartRepo))

        // Each impression is tracked once per tracking key
        data.var2?.takeIf { it.isNotBlank() }?.let {
            // The key is added only after tracking, and the set is never cleared here. A key is
            // therefore tracked at most once for the life of this view model. Blank or null keys
            // are never tracked.
            if (!pendingItemIds.contains(it)) {
                AnalyticsTracker.track(data)
                pendingItemIds += it
            }
        }
    }

    fun createInstructionsBundle(data: InstructionsDataWrapper): Bundle {
        val bundle = Bundle()
        bundle.putString("title", data.title ?: ResourceUtils.getString(R.string.title_add_instructions))
        bundle.putString("editTextSubtitle", data.bottomText?.text)
        bundle.putBoolean("isCashOrder", data.isCashOrder)
        bundle.putString("source", data.source?.value)
        // A resId on the data overrides the cart's.
        bundle.putInt("res_id", data.resId ?: cartRepo.resId)
        return bundle
    }

    /**
     * Throws ClassCastException unless repo is a CartRepoImpl.
     */
    fun isPickupFlow(repo: CartRepo): Boolean {
        return (repo as CartRepoImpl).isPickupFlow
    }

    fun postSelectedItems() {
        // A fresh list is built and wrapped in a new Event on each call.
        val list = mutableListOf<UniversalRvData>()
        cartHelper.addCartItems(cartRepo.selectedItems, list)
        cartRvDataLiveData.value = Event(list)
    }

    /**
     * For example, with items A (qty 2), B (qty 0) and C (qty 1), and A as the current item, the
     * result is a JSON array holding only C.
     */
    fun getOtherItemsTrackingJson(currentItemId: String): String {
        val items = CartUtils.helper.flattenItems(cartRepo.selectedItems).filter {
            it.item_id != currentItemId && it.quantity > 0
        }.map {
            OrderItemTrackData(it.getParentMenuName(), it.item_name, it.item_id)
        }
        return GsonHelper.getGson().toJson(items)
    }

    fun setFreebieStepperEnabled(enableStepper: Boolean) {
        // A group is picked only when its first entry carries a FreebieOffer. The whole group is
        // then flattened, one event per item.
        val orderItems = cartRepo.selectedItems.values.filter {
            it.getOrNull(0)?.offerData is FreebieOffer<*>
        }.flatten()

        orderItems.forEach {
            val offer = it.offerData as? FreebieOffer<*>
            // The item is mapped before its flag changes, so disableStepper is set on the mapped
            // data separately to match.
            val orderItem = cartHelper.toCartOrderItemData(it, cartRepo)
            it.isStepperDisabled = !enableStepper
            orderItem.disableStepper = !enableStepper
            orderItemEvent.value = Event(orderItem)
        }
    }

    fun createPhoneVerificationBundle(repo: CartRepo): Bundle {
        // Throws ClassCastException unless repo is a CartRepoImpl.
        val cartRepoImpl = repo as CartRepoImpl
        val data = Bundle()
        data.putBoolean("PhoneVerificationFragment", true)
        data.putInt("res_id", cartRepoImpl.resId)
        data.putBoolean("display_phone_no", true)
        data.putString("source", "order_cart_page")

        // The user's code wins when non-empty. It must be all digits, or Integer.parseInt throws
        // NumberFormatException. Otherwise the restaurant's ISD code is used, or 0.
        if (!TextUtils.isEmpty(cartRepoImpl.user?.phoneCountryCode)) {
            data.putInt("country_isd_code", Integer.parseInt(cartRepoImpl.user?.phoneCountryCode ?: ""))
        } else {
            data.putInt("country_isd_code", cartRepoImpl.restaurant?.countryISDCode ?: 0)
        }

        data.putBoolean("is_phone_verified", cartRepoImpl.user?.isPhoneVerified ?: false)
        data.putString("phone", cartRepoImpl.user?.phone)
        data.putString("delivery_alias", cartRepoImpl.userName)

        // The user's country id is used only when positive. Otherwise the restaurant's is used, or
        // 0.
        if ((cartRepoImpl.user?.phoneCountryId ?: 0) > 0) {
            data.putInt("country_id", cartRepoImpl.user?.phoneCountryId ?: 0)
        } else {
            data.putInt("country_id", cartRepoImpl.restaurant?.countryID ?: 0)
        }

        data.putBoolean("ivr_verification_flag", cartRepoImpl.ivrVerificationFlag)
        return data
    }

    fun updateGoldElement() {
        val goldStateData = cartHelper.findGoldStateData()
        val goldData = cartRepo.cartDataLD.value?.goldData
        val goldInfo = goldData?.saltDiscountTextData
        // Text appears only when gold applies. The "@@" in the template is replaced by the
        // formatted salt discount.
        val goldInfoText = if (GoldCartCalculator.shouldApplyGold(cartRepo.selectedItems, cartRepo.getGoldMinOrderValue(),
                cartRepo.isGoldApplied, cartRepo.isSaltDiscountHigherThanGold)) {
            val info = q8.b0.a.X2(goldInfo?.text)
            val amount = CartMessageHelper.formatPriceWithDefaults(cartRepo.saltDiscount,
                cartRepo.getCurrency(), cartRepo.currencySuffix)
            q8.b0.a.X2(info.replace("@@", amount))
        } else ""

        // Blank text means no text data, and the message is marked hidden.
        val goldInfoTextData = if (goldInfoText.isNotBlank())
            ZTextData.Companion.create(23, goldInfo, goldInfoText,
                textColorAttr = android.R.attr.textColorPrimary, maxLines = 2)
        else null

        // Without gold state data, null is posted and any text is dropped.
        goldElementLiveData.value = if (goldStateData != null) GoldElementData(goldStateData, goldInfoTextData,
            isGoldMessageHidden = goldInfoText.isBlank())
        else null
    }

    /**
     * Matching is exact and case-sensitive. "OPEN_MENU" maps to CLOSE_CART, and null or unknown
     * types map to NONE.
     */
    fun getNextActionType(type: String?): NextActionType {
        return when (type) {
            "UNLOCK_GOLD" -> NextActionType.UNLOCK_GOLD
            "REMOVE_GOLD_MEMBERSHIP" -> NextActionType.REMOVE_GOLD_MEMBERSHIP
            "REVERT_GOLD_UNLOCK" -> NextActionType.REVERT_GOLD_UNLOCK
            "CHANGE_PAYMENT" -> NextActionType.CHANGE_PAYMENT
            "CHANGE_PAYMENT_METHOD" -> NextActionType.CHANGE_PAYMENT_AFTER_INSTRUCTION_ADDED
            "CONTINUE_WITH_COD_FOR_INSTRUCTION" -> NextActionType.CONTINUE_WITH_COD_FOR_INSTRUCTION
            "REMOVE_INSTRUCTION_DATA" -> NextActionType.REMOVE_INSTRUCTION_DATA
            "REMOVE_CONTACT" -> NextActionType.REMOVE_CONTACT
            "OPEN_MENU" -> NextActionType.CLOSE_CART
            "remove_gift" -> NextActionType.REMOVE_GIFT
            "change_payment_method_ofse" -> NextActionType.CHANGE_PAYMENT_FOR_OFSE
            else -> NextActionType.NONE
        }
    }

    /**
     * Returns null when there is no calculate-cart result or it has no special instructions.
     */
    fun createSpecialInstructionsBundle(): Bundle? {
        val calculateCart = cartRepo.calculateCartResultLD.value?.data
        val specialInstructions = calculateCart?.specialInstructions ?: return null
        return Bundle().apply {
            putString("title", specialInstructions.popupTitle)
            putString("editTextHint", ResourceUtils.getString(R.string.start_typing))
            putString("editTextSubtitle", specialInstructions.helpText)
            putString("specialInstructions", cartRepo.specialInstruction)
            putInt("maxTextLength", specialInstructions.maxTextLength)
        }
    }

    fun getUserAddress(repo: CartRepo): UserAddress? {
        return repo.getSelectedLocation().userAddress
    }

    fun handleDeliveryInstructionAction(actionItemData: ActionItemData) {
        actionItemData.actionData?.let {
            // Other action data types are ignored. The flag is true only for the
            // "remove_cart_cod_customization" action type.
            if (it is DeliveryInstructionAction) {
                updateDeliveryInstruction(
                    it.deliveryInstructionPostBackParams,
                    "remove_cart_cod_customization" == actionItemData.actionType)
            }
        }
    }

    fun postGoldAction(actionItemData: ActionItemData, errorId: Int) {
        val resId = cartRepo.resId
        val isLoggedIn = OrderSDK.getInstance().isLoggedIn()
        val proOfferData = cartRepo.getProOfferData()
        // proVal stays null without pro offer data. A missing currency formats with "".
        val proVal = proOfferData?.let {
            CartMessageHelper.formatPriceWithDefaults(ProOfferCalculator.calculateSavings(cartRepo.getSelectedItems(), it),
                cartRepo.getCurrency() ?: "", false)
        }
        val data = GoldActionWithTrackingData(resId, isLoggedIn, GoldActionData(actionItemData, errorId, proVal))
        goldActionLiveData.value = Event(data)
    }

    fun handleOutOfStockDialogClick(resId: Int, type: Int, itemIds: List<NonAvailableOrderItem.Container>?, isRemoveItemCTA: Boolean, ctaText: String) {
        // Type 8 removes with a null list and true whichever CTA is pressed. Type 3 passes
        // itemIds, with false only for the remove CTA. Other types remove nothing but are still
        // tracked.
        if (type == 8) {
            if (isRemoveItemCTA) {
                cartRepo.removeNonAvailableItems(null, true)
            } else {
                cartRepo.removeNonAvailableItems(null, true)
            }
        } else if (type == 3) {
            if (isRemoveItemCTA) {
                cartRepo.removeNonAvailableItems(itemIds, false)
            } else {
                cartRepo.removeNonAvailableItems(itemIds, true)
            }
        }
        val eventName = "CartOOSDialogClick"
        AnalyticsTracker.trackEvent(eventName, resId.toString(), type.toString(),
            isRemoveItemCTA.toString(),
            ctaText,
            itemIds?.map { it.item.id }?.toString())
    }

    /**
     * hasPendingUpdate takes isPromoApplied before any check, so it keeps that value even when the
     * selection is rejected below.
     */
    fun handlePaymentInstrumentSelection(paymentInstrument: PaymentInstrument, isPromoApplied: Boolean) {
        this.hasPendingUpdate = isPromoApplied

        // Clears any shown payment failure state before the new instrument is checked.
        paymentFailureEvent.postValue(Event(Pair(false, null)))

        val dataMap = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod
        // Order matters: the allowed-list check runs first, then the disallowed-list check. Only a
        // method that passes both is stored and triggers a recalculation. A rejected one leaves
        // the current instrument unchanged.
        if (dataMap != null && !dataMap.containsKey(paymentInstrument.paymentMethodTypeForPromo)) {
            // The new method is not allowed: show the error of the currently selected one, if it is allowed
            val allowedMap = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod
            // The dialog is built from the entry of the currently selected method and carries the
            // new instrument. If the current method is not in the allowed map either, nothing is
            // shown, but the selection is still rejected.
            if (allowedMap != null && allowedMap.containsKey(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodTypeForPromo)) {
                val data = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod
                    ?.get(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodTypeForPromo)
                paymentNotApplicableDialogLiveData.postValue(
                    CartPaymentMethodNotApplicableDialogData(data!!.title, data.message, data.continueTitle, data.closeTitle, paymentInstrument)
                )
            }
            return
        }

        val dataMapRestrict = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.disallowedPaymentMethod
        if (dataMapRestrict != null && dataMapRestrict.containsKey(paymentInstrument.paymentMethodTypeForPromo)) {
            val data = (cartRepo.paymentDataProvider.paymentsData
                ?.paymentsErrorMap?.disallowedPaymentMethod?.get(paymentInstrument.paymentMethodTypeForPromo))
            paymentNotApplicableDialogLiveData.postValue(
                CartPaymentMethodNotApplicableDialogData(data!!.title, data.message, data.continueTitle, data.closeTitle, paymentInstrument)
            )
            return
        }
        // The instrument and promo flag are stored before calculateCart so the recalculation reads
        // them.
        cartRepo.paymentDataProvider.paymentInstrument = paymentInstrument

        cartRepo.paymentDataProvider.isPromoApplied = isPromoApplied

        cartRepo.calculateCart(isPromoApplied)
    }
}
