/*
 * Carries one optional slot id under the JSON key slot_id, the same shape as
 * SchedulingAppContextualParamsData.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SchedulingAppContextualData(
        @SerializedName("slot_id")
        @Expose
        val slotId: String? = null) : Serializable
