/*
 * A function object that ignores its Boolean argument and always returns false.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

object CartCreditsAlwaysFalse : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean) = false
}
