package com.library.zomato.ordering.data

import app.http.GsonHelper
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger

class FlatRateOffer : BaseOfferData(), ItemLimitOffer, ValueableOffer {
    /**
     * Deep copy through a JSON round trip. On JsonSyntaxException the error is logged and a plain
     * Any comes back, not a FlatRateOffer.
     */
    override fun clone(): Any {
        return try {
            GsonHelper.getGson().fromJson(GsonHelper.getGson().toJson(this), FlatRateOffer::class.java);
        } catch (ex: JsonSyntaxException) {
            ZCrashLogger.c(ex);
            Any();
        }
    }

    @Expose
    @SerializedName("item_limit")
    override val itemLimit: Int? = null

    @Expose
    @SerializedName("value")
    override var value: Int? = null

    var discountQuantity = 0
}
