/*
 * A single shared () -> Unit callback; invoking it performs no action.
 */
package com.library.zomato.ordering.utils

object BottomSheetHeaderAction : () -> Unit {

    override fun invoke() {
    }
}
