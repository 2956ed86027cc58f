/*
 * Forwards each PromoDetailsFragment.InitModel it receives to the fragment's communicator, which
 * opens promo details with it.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda26(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (PromoDetailsFragment.InitModel) -> Unit {
    override fun invoke(it: PromoDetailsFragment.InitModel) {
        menuFragment.communicator.openPromoDetails(it)
    }
}
