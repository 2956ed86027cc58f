/*
 * Shortens counts into K and M forms and adds one decimal only when the remainder beyond the whole
 * unit is above one tenth. Counts of 999 or less, including negative counts, are returned as plain
 * digits.
 */
package com.zomato.commons.helpers

import java.text.DecimalFormat

object NumberUtils {

    private val decimalFormat: DecimalFormat by lazy {
        DecimalFormat("#.#")
    }

    fun formatCount(count: Int): String {
        return if (count > 999999) {
            val decimalNumber = (count / (1000000f))
            // For example, 1,500,000 gives "1.5M". For 1,100,000 the remainder is exactly 100,000,
            // which is not above the limit, so it gives "1M".
            if (count % 1000000 > 100000) {
                decimalFormat.format(decimalNumber) + "M"
            } else {
                decimalNumber.toInt().toString() + "M"
            }
        } else if (count > 999) {
            val decimalNumber = (count / (1000f))
            if (count % 1000 > 100) {
                decimalFormat.format(decimalNumber) + "K"
            } else {
                decimalNumber.toInt().toString() + "K"
            }
        } else {
            "" + count
        }
    }
}
