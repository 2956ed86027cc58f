/*
 * Voucher offer data read from JSON: a value, a minimum order and a list of stepped offers, plus
 * one step held alongside them.
 */
package com.library.zomato.ordering.data

import app.http.GsonHelper
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger

class VoucherOffer : BaseOfferData() {

    @SerializedName("value")
    @Expose
    var value: Int? = null
        set

    @SerializedName("min_order")
    @Expose
    val minOrder: Int? = null

    @SerializedName("stepper_offers")
    @Expose
    val offerSteps: List<VoucherOfferStep>? = null

    /**
     * Unlike the other fields, this one has no Expose or SerializedName annotation.
     */
    var currentlyUnlockedOfferStep: VoucherOfferStep? = null

    /**
     * Deep copy made by writing this offer to JSON and reading it back, so nested objects are not
     * shared. On a JsonSyntaxException the error is logged and a bare Any is returned instead of a
     * VoucherOffer.
     */
    override fun clone(): Any {
        return try {
            val jsonString = GsonHelper.getGson().toJson(this)
            GsonHelper.getGson().fromJson(jsonString, VoucherOffer::class.java)
        } catch (e: JsonSyntaxException) {
            ZCrashLogger.logException(e)
            Any()
        }
    }
}
