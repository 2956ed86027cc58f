/*
 * Passes each ActionItemData it receives to the fragment's own handleActionItem rather than
 * through the communicator.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda35(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (ActionItemData) -> Unit {
    override fun invoke(it: ActionItemData) {
        menuFragment.handleActionItem(it)
    }
}
