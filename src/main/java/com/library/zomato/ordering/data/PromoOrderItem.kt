/*
 * Offer text and id of a promo order item, parsed by Gson.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

class PromoOrderItem {
    @SerializedName("offer_text")
    @Expose
    var offerText: TextData? = null
        /**
         * Settable only inside the class or via reflection.
         */
        private set

    @SerializedName("id")
    @Expose
    val id: String? = ""
}
