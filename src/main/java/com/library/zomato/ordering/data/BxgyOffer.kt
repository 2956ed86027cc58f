/*
 * Models a buy-some-get-some-free offer. Gson fills the buy count, get count and item limit from
 * JSON. Price totals, free and paid item counts and the two flags are plain mutable state that
 * callers update. Copies are made by writing the object to JSON and parsing it back.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger
import app.http.GsonHelper as BaseGsonParser

class BxgyOffer : BaseOfferData(), ItemLimitOffer {

    @SerializedName("buy_count")
    @Expose
    val buyCount: Int? = null

    @SerializedName("get_count")
    @Expose
    val getCount: Int? = null

    @SerializedName("item_limit")
    @Expose
    override val itemLimit: Int? = null

    var totalPrice: Double = 0.toDouble()

    var discountedPrice: Double = 0.toDouble()

    var itemsFree: Int = 0

    var itemsPaid: Int = 0

    var lottiePlayed: Boolean = false

    var freeItemsChanged: Boolean = false

    override fun clone(): Any {
        return try {
            val json = BaseGsonParser.getGson().toJson(this)
            BaseGsonParser.getGson().fromJson(json, BxgyOffer::class.java)
        } catch (e: JsonSyntaxException) {
            ZCrashLogger.logException(e)
            // If parsing fails, this returns a bare Any rather than a BxgyOffer, so callers must
            // check the type before casting.
            Any()
        }

    }
}
