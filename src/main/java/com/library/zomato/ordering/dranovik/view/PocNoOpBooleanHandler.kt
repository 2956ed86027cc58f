package com.library.zomato.ordering.dranovik.view

/**
 * Supplies a (Boolean) -> Unit where no reaction is wanted.
 */
class PocNoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // No Op Boolean function
    }
}
