package app.utils

/** Typed amount text: digits with at most one decimal point and digits after it (e.g. "25", "12.5"). */
fun String.isNumericInput(): Boolean = Regex("^\\d+(\\.\\d+)?$").matches(this)

/** A usable money amount: a finite number above zero. */
fun Double.isValidAmount(): Boolean = !isNaN() && !isInfinite() && this > 0.0
