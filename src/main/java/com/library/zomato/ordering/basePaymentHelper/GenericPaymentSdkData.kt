/*
 * Describes a payment request in Gson-mapped fields: each JSON key comes from SerializedName, and
 * Expose keeps the field when Gson is set to require that annotation. Being Serializable, an
 * instance can be passed through Java serialization, and the class is open for subclassing.
 * gatewayInfo has no default, so every caller must pass it, even as null.
 */
package com.library.zomato.ordering.basePaymentHelper

import com.library.zomato.ordering.menucart.CartButtonNetworkData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class GenericPaymentSdkData(
    @Expose @SerializedName("service_type") val serviceType: String? = null,
    @Expose @SerializedName("country_id") val countryID: Int? = null,
    @Expose @SerializedName("amount") var amount: String? = null,
    @Expose @SerializedName("zcredits") val zcredits: String? = null,
    @Expose @SerializedName("amount_plus_zcredits") var amountPlusZCredits: String? = null,
    @Expose @SerializedName("promo_code") val promoCode: String? = null,
    @Expose @SerializedName("price_text") val priceText: String? = null,
    @Expose @SerializedName("criteria") val criteria: String? = null,
    @Expose @SerializedName("additional_params") val additionalParams: String? = null,
    @Expose @SerializedName("cart") val cart: String? = null,
    @Expose @SerializedName("online_payments_flag") val onlinePaymentFlag: String? = null,
    @Expose @SerializedName("cart_button_data") var cartButtonsData: CartButtonNetworkData? = null,
    @Expose @SerializedName("user_details") val userDetails: GenericPaymentSdkUserModel? = null,
    @Expose @SerializedName("payment_sdk_version") val paymentSdkVersion: String? = null,
    @Expose @SerializedName("gateway_info") val gatewayInfo: String?
) : Serializable {

    companion object {
        const val VERSION_V1 = "V1"
        const val VERSION_V2 = "V2"
    }

}
