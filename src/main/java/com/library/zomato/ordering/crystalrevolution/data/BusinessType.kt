/*
 * Business types that Gson reads from their JSON strings, so "o2" becomes DELIVERY and "takeaway"
 * becomes TAKEAWAY.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class BusinessType(value: String) : Serializable {
    @SerializedName("o2") @Expose DELIVERY("o2"),
    @SerializedName("takeaway") @Expose TAKEAWAY("takeaway")
}
