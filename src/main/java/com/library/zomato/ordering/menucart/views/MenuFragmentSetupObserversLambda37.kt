/*
 * Forwards each Resource.Status it receives to the communicator's updateStatus, unchanged and with
 * no filtering.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.network.Resource
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda37(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (Resource.Status) -> Unit {
    override fun invoke(it: Resource.Status) {
        menuFragment.communicator.updateStatus(it)
    }
}
