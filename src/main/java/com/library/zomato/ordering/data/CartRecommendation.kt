/*
 * Holds a section title and a list of menu items read from JSON, plus a resId.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CartRecommendation : Serializable {
    @SerializedName("section_title")
    @Expose
    var title: String? = null

    @SerializedName("items")
    @Expose
    var recommendations: ArrayList<ZMenuItem>? = null
        /**
         * Outside code can read the list but not replace it, while Gson fills it through
         * reflection.
         */
        private set

    var resId: Int = 0
}
