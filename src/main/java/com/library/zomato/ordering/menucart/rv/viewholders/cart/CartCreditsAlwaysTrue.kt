/*
 * A function object that ignores its Boolean argument and always returns true.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

object CartCreditsAlwaysTrue : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean) = true
}
