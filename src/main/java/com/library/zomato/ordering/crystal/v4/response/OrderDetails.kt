/*
 * Gson model with a title, a phone string and a nested text button, plus the inherited operation
 * code.
 */
package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderDetails : CrystalOperations() {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("button")
    @Expose
    var button: CrystalTextButton? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null
}
