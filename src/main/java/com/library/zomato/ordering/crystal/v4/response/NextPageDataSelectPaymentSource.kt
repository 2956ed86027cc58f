/*
 * Gson maps the JSON string delivery_instructions to the only constant, and any other string
 * parses to null.
 */
package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class NextPageDataSelectPaymentSource(val value: String) {
    @SerializedName("delivery_instructions")
    @Expose
    DELIVERY_INSTRUCTIONS("delivery_instructions")
}
