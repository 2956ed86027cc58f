/*
 * Describes the gold cart response parsed from JSON: a title, snippet items, checkout button,
 * payment SDK data, a postback string and cart state. Every property except the title has a null
 * default, so the object can be built in code without those values.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.menucart.CartButtonNetworkData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Both the list and its entries are nullable, so consumers must handle a null list and also skip
 * null items.
 */
data class GoldCartResponseContainer(
    @Expose @SerializedName("title") val pageTitle: TextData?,
    @Expose @SerializedName("cart_items") val cartItems: List<SnippetResponseData?>? = null,
    @Expose @SerializedName("checkout_button")
    val cartButtonNetworkData: CartButtonNetworkData? = null,
    @Expose @SerializedName("payment_sdk_data")
    val paymentSdkData: DinePaymentSdkData? = null,
    @Expose @SerializedName("postback_param") val postbackParams: String? = null,
    @Expose @SerializedName("cart_state") val cartState: GoldCartResponseCartStateContainer? = null
) : BaseTrackingData(), Serializable
