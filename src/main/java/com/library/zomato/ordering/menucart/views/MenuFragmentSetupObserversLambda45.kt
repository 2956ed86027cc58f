/*
 * Passes each pair's String and Boolean, in that order, to serverFab.setSelectedItem on the
 * fragment.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda45(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (Pair<String, Boolean>) -> Unit {
    override fun invoke(it: Pair<String, Boolean>) {
        menuFragment.serverFab.setSelectedItem(it.first, it.second)
    }
}
