/*
 * Gson-serializable tags telling which kind of saved cart a row holds, each mapped to a JSON
 * string.
 */
package com.library.zomato.ordering.db

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class SavedCartIdentifier : Serializable {
    @Expose
    @SerializedName(value = "o2_cart")
    O2_CART,

    @Expose
    @SerializedName(value = "grocery_cart")
    GROCERY_CART;
}
