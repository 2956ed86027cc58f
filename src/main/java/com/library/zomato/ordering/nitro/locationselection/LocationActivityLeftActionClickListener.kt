/*
 * A handler that takes no arguments and always returns true.
 */
package com.library.zomato.ordering.nitro.locationselection

object LocationActivityLeftActionClickListener: () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
