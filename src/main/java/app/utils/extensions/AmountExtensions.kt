package app.utils.extensions

import java.math.BigDecimal

/**
 * An amount as text sent to the server: a plain number without trailing zeros ("50.0" -> "50",
 * "12.50" -> "12.5"); text that is no number is returned as it is.
 */
fun String.formatAmount(): String =
    toBigDecimalOrNull()?.stripTrailingZeros()?.let {
        if (it.signum() == 0) BigDecimal.ZERO.toPlainString() else it.toPlainString()
    } ?: this
