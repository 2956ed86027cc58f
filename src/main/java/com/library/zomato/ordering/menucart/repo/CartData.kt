/*
 * Gathers one cart state into a single constructor-only holder. It carries the address, order
 * items grouped under string keys in cart, several bill and popup item lists, promo, tip, gold,
 * delivery and checkout-button data, and the response code, status and message. Every property is
 * a val, but cart, the ArrayList fields and extraHashMap are mutable types, so any holder can
 * change their contents and all holders see the change. Most nullable parameters have no default,
 * so callers must pass null explicitly; only five parameters, all near the end, have defaults.
 */
package com.library.zomato.ordering.menucart.repo

import android.util.SparseBooleanArray
import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartBillDropdownData
import com.library.zomato.ordering.data.CartHeaderItemData
import com.library.zomato.ordering.data.CartItemsHeaderData
import com.library.zomato.ordering.data.InfoData
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.OrderItemBottomSectionData
import com.library.zomato.ordering.data.OrderPlacePopupData
import com.library.zomato.ordering.data.ProBenefitsData
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.data.PromoCodeOfferData
import com.library.zomato.ordering.data.SpecialInstructions
import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData
import com.library.zomato.ordering.data.tips.RunnrTip
import com.library.zomato.ordering.menucart.CartButtonNetworkData
import com.library.zomato.ordering.menucart.gold.data.CartGoldPlanSection
import com.library.zomato.ordering.menucart.gold.data.OrderGoldData
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.library.zomato.ordering.menucart.models.CartResInfoData
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * This is a plain class, not a data class, so two instances compare by reference and there is no
 * copy(), no component functions and no generated toString. Changing one field means building a
 * new instance with every argument. zCreditsData has no default but comes after
 * shouldProceedToAutoPayment and isPopupPresent, which do. A caller that leaves out either flag
 * must therefore pass zCreditsData and everything after it by name. For example, CartData(...,
 * cartPageLoadCallType = t, zCreditsData = z) takes false and true for the two skipped flags.
 */
class CartData(
    val address: AddressResultModel?,
    val cart: HashMap<String, ArrayList<OrderItem>>,
    val cartItemsHeader: CartItemsHeaderData?,
    val billItems: ArrayList<OrderItem>?,
    val cartInfoText: List<InfoData>?,
    val popUpItems: ArrayList<OrderItem>?,
    val dropdownData: CartBillDropdownData?,
    val cancellationPopUpItems: ArrayList<OrderItem>?,
    val subtotalSummaryPopupItems: ArrayList<OrderItem>?,
    val promoCodeOfferSnippetData: PromoCodeOfferData?,
    val proBenefitsData: ProBenefitsData?,
    val promoCodeLegacyData: PromoCodeData?,
    val promoVisibility: Boolean,
    val extras: List<CalculateCartExtra>?,
    val runnrTip: RunnrTip?,
    val specialInstructions: SpecialInstructions?,
    val specialInstruction: String?,
    val subtotal: Double,
    val currency: String,
    val currencySuffix: Boolean,
    val sections: List<String>,
    val billSummaryItem: OrderItem?,
    val extraHashMap: SparseBooleanArray,
    val goldData: OrderGoldData?,
    val goldPlanData: CartGoldPlanSection?,
    val cartResInfoData: CartResInfoData?,
    val onTimeOrFree: OnTimeOrFree?,
    val checkoutButtonData: CartButtonNetworkData?,
    val code: Int?,
    val status: String?,
    val message: String?,
    val userHasAddresses: Boolean,
    val cartUserInfoData: CartUserInfoData?,
    val deliveryInstruction: CartDeliveryInstructionData?,
    val cartItemBottomSectionInfo: List<CartItemBottomSectionData>?,
    val giftingData: CartItemBottomSectionData?,
    val numberSharingPermissionData: CartItemBottomSectionData?,
    val cartHeaderData: CartHeaderItemData.Container?,
    val priorityDelivey: OnTimeOrFree?,
    val cartPositionalSnippets: List<SnippetResponseData>?,
    val postbackParams: String?,
    val requestTriggerTimestamp: Long,
    val cartMode: CartMode,
    val cartPageLoadCallType: CartPageLoadCallType,
    val shouldProceedToAutoPayment: Boolean = false,
    val isPopupPresent: Boolean = true,
    val zCreditsData: V2ImageTextSnippetDataType15?,
    val scrollToSectionId: String? = null,
    val orderPlacePopupData: OrderPlacePopupData? = null,
    val orderItemBottomSectionData: OrderItemBottomSectionData? = null
)
