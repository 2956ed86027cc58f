/*
 * Gson model for a text button with nullable color, title and deeplink strings, plus the inherited
 * operation code.
 */
package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CrystalTextButton : CrystalOperations() {
    @SerializedName("color")
    @Expose
    var color: String? = null

    @SerializedName("deeplink")
    @Expose
    var deeplink: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null
}
