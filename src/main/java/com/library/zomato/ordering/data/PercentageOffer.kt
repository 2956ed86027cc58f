/*
 * Describes a percentage discount offer that Gson reads from JSON. It exposes its percentage,
 * minimum order, cap and calculation type through the offer interfaces it implements.
 */
package com.library.zomato.ordering.data

import app.http.GsonHelper
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger

class PercentageOffer : BaseOfferData(), MinOrderOffer, ValueableOffer, MaxAmountOffer, com.library.zomato.ordering.data.CalculationTypeOffer {

    @Expose
    @SerializedName("calculation_type")
    override val calculationType: String? = null

    /**
     * This field has no Gson annotations; it starts at 0.0 and holds a value set at runtime.
     */
    override var discountApplied: Double = 0.toDouble()

    @Expose
    @SerializedName("max_amount")
    override val maxAmount: Int? = null

    @Expose
    @SerializedName("min_order")
    override val minOrder: Int? = null

    @Expose
    @SerializedName("value")
    override var value: Int? = null

    /**
     * Copies the offer by writing it to JSON and reading it back as a new PercentageOffer. A
     * JsonSyntaxException is logged and a plain Any is returned, so callers that cast the result
     * must expect that case.
     */
    override fun clone(): Any {
        try {
            val temp = GsonHelper.getGson().toJson(this)
            return GsonHelper.getGson().fromJson(temp, com.library.zomato.ordering.data.PercentageOffer::class.java)
        } catch (e: JsonSyntaxException) {
            ZCrashLogger.logException(e)
        }
        return Any()
    }

    /** The percentage taken off; a missing value gives 0. */
    val discountValue: Double
        get() = value?.toDouble() ?: 0.0
}
