/*
 * Describes a masked call request: the number to call, whether the target is a rider or a
 * restaurant, and an optional order id.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * orderId defaults to null; number and type are nullable because JSON may leave them out.
 */
data class MaskCallAction (

    @Expose
    @SerializedName("number")
    val number: String?,

    @Expose
    @SerializedName("type")
    val maskCallType: MaskCallType?,

    @Expose
    @SerializedName("order_id")
    val orderId: String? = null
) : Serializable
