/*
 * Hands each Bundle it receives to the fragment's communicator, which restores its state from it.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda28(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        menuFragment.communicator.restoreState(it)
    }
}
