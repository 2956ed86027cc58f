/*
 * Singleton action whose invoke does nothing and returns Unit.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

object EmptyAction6 : Function0<Unit> {

    override fun invoke() {
        // Do nothing
    }

}
