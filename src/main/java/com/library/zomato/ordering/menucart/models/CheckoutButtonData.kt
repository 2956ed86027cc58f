/*
 * Holds the checkout button's bottom title and the Formatter for its amount, both read from JSON.
 * The button data can be deep-copied by a Gson round trip.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.text.TextData
import app.http.GsonHelper
import java.io.Serializable

data class CheckoutButtonData(@Expose @SerializedName("formatter") val formatter: Formatter? = null,
                              @Expose @SerializedName("bottom_title") val bottomTitle: TextData? = null) : Serializable, Cloneable {
    /**
     * Copies by writing this object to a JSON string and parsing it back, so the copy shares no
     * nested objects with the original. If parsing fails, the error is logged and a bare Any is
     * returned, which is not a CheckoutButtonData.
     */
    public override fun clone(): Any {
        return try {
            val jsonStr = GsonHelper.gson.toJson(this)
            val cloneObj: CheckoutButtonData = GsonHelper.gson.fromJson(jsonStr, CheckoutButtonData::class.java)
            cloneObj
        } catch (e: JsonSyntaxException) {
            ZCrashLogger.logException(e)
            Any()
        }
    }
}
