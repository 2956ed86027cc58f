/*
 * Carries the free-delivery threshold and the two subtexts shown when it is met or not yet met.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FreeDeliveryChargeData : Serializable {
    @SerializedName(value = "free_delivery_min_amount")
    @Expose
    var freeDeliveryMinimumAmount: Double = 0.0

    @SerializedName(value = "free_delivery_success_subtext")
    @Expose
    var freeDeliveryAppliedSubtext: String? = null

    @SerializedName(value = "free_delivery_warning_subtext")
    @Expose
    var freeDeliveryWarningSubtext: String? = null
}
