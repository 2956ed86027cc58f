/*
 * Base Gson model with an integer operation code, which the button and order-details models
 * inherit along with Serializable.
 */
package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class CrystalOperations : Serializable {
    @SerializedName("operation")
    @Expose
    var operation: Int? = null
}
