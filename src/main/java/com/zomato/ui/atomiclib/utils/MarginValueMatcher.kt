/*
 * Matches when the value is unset or equals the expected value.
 */
package com.zomato.ui.atomiclib.utils

val MARGIN_VALUE_MATCHER: (Int?, Int) -> Boolean = { value: Int?, expectedValue: Int ->
    value == null || value == expectedValue
}
