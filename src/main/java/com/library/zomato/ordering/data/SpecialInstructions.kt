package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The cart's special (item-level) instructions: the row's title, and the hint shown while nothing
 * has been written.
 */
class SpecialInstructions : Serializable {
    @SerializedName("cart_title")
    @Expose
    val cartTitle: String = ""

    @SerializedName("placeholder_text")
    @Expose
    val placeholderText: String = ""
}
