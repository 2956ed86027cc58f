/*
 * Describes the payment method chosen in the cart as three nullable strings: its id, its type, and
 * a separate type value sent under payment_method_type_for_promo.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoCartPaymentInfo(

    @SerializedName("payment_method_id")
    @Expose
    val paymentMethodId: String? = null,

    @SerializedName("payment_method_type")
    @Expose
    val paymentMethodType: String? = null,

    @SerializedName("payment_method_type_for_promo")
    @Expose
    val paymentMethodTypeForPromo: String? = null
) : Serializable
