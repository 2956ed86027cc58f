package com.library.zomato.ordering.dine.suborderCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkUserModel
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import java.io.Serializable

/** The dine-in table's cart as the server sends it: the table's dishes, the total and how to pay it. */
data class DineSuborderCartPageModel(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("items") val items: List<Item>? = null,
    @Expose @SerializedName("total") val total: String? = null,
    @Expose @SerializedName("payment_sdk_data") val paymentSdkData: DinePaymentSdkData? = null,
    @Expose @SerializedName("user_details") val userDetails: GenericPaymentSdkUserModel? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null
) : Serializable {

    /** One dish of the table's orders. */
    data class Item(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("name") val name: String? = null,
        @Expose @SerializedName("quantity") val quantity: Int = 0,
        @Expose @SerializedName("price") val price: String? = null
    ) : Serializable
}
