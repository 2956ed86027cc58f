/*
 * Turns a raw cost into display text. It scales the cost by a factor, rounds it to a set number of
 * decimals and puts it into a display template.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger
import java.io.Serializable

data class Formatter(
    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName("round_off")
    val roundOff: Int? = null,

    @Expose
    @SerializedName("display")
    val display: String? = null,

    @Expose
    @SerializedName("factor")
    val factor: Double? = null

) : Serializable {
    /**
     * Example: cost 12.5, factor 2.0, roundOff 1 and display "Rs @@" give "Rs 25.0". A null factor
     * counts as 1.0.
     */
    fun getFormattedDisplayString(cost: Double): String {
        var formattedCost = ""
        var costDouble = cost
        costDouble *= factor ?: 1.0

        try {
            // With a null roundOff nothing is formatted, so the method returns an empty string.
            // String.format uses the default locale, so the decimal separator can differ.
            val roundedFormattedAmt = roundOff?.let { String.format("%." + it + "f", costDouble) }

            if (display != null && !roundedFormattedAmt.isNullOrBlank())
                formattedCost = display.replace(TO_BE_REPLACED, roundedFormattedAmt)
        } catch (e: Exception) {
            // Any formatting error is logged and swallowed, and the empty string is returned.
            ZCrashLogger.logException(e)
        }
        return formattedCost
    }

    companion object {
        /**
         * The placeholder in display that the rounded amount replaces; every occurrence is
         * replaced.
         */
        const val TO_BE_REPLACED = "@@"
    }
}
