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
            ZCrashLogger.logException(ex);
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

    /** The flat price one unit costs under this offer; a missing value gives 0. */
    val flatRateValue: Double
        get() = value?.toDouble() ?: 0.0

    /** The same flat price, as the cart compares it with a unit's cost. */
    val discountValue: Double
        get() = flatRateValue
}
