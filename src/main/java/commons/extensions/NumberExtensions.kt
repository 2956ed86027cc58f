package commons.extensions

/** A coordinate or amount is usable when it is present, a number, and not zero (zero means unset). */
fun Double?.isValidValue(): Boolean = this != null && !this.isNaN() && this != 0.0
