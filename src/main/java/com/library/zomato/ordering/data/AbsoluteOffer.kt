package com.library.zomato.ordering.data

import app.http.GsonHelper
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger

/**
 * A fixed amount off each unit of the offer's items (value), with the total capped at maxAmount
 * and applied only from minOrder up. discountApplied holds what the cart calculation gave this
 * line.
 */
class AbsoluteOffer : BaseOfferData(), MinOrderOffer, ValueableOffer, MaxAmountOffer, CalculationTypeOffer {
    @Expose
    @SerializedName("calculation_type")
    override val calculationType: String? = null

    @Expose
    @SerializedName("max_amount")
    override val maxAmount: Int? = null

    @Expose
    @SerializedName("min_order")
    override val minOrder: Int? = null

    @Expose
    @SerializedName("value")
    override var value: Int? = null

    override var discountApplied: Double = 0.toDouble()

    /** The amount off one unit; a missing value gives 0. */
    val discountValue: Double
        get() = value?.toDouble() ?: 0.0

    /**
     * Deep copy through a JSON round trip. On JsonSyntaxException the error is logged and a plain
     * Any comes back, not an AbsoluteOffer.
     */
    override fun clone(): Any {
        return try {
            GsonHelper.getGson().fromJson(GsonHelper.getGson().toJson(this), AbsoluteOffer::class.java)
        } catch (ex: JsonSyntaxException) {
            ZCrashLogger.logException(ex)
            Any()
        }
    }
}
