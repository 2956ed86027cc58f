package app.ui.utils

/** True for a number above zero (a rating worth showing); false for none. */
fun Double?.isPositive(): Boolean = this != null && this > 0.0
