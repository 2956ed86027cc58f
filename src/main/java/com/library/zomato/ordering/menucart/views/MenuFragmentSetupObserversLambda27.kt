/*
 * Passes each Int it receives to the communicator's selectTab, with no range check here.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda27(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(it: Int) {
        menuFragment.communicator.selectTab(it)
    }
}
