/*
 * Hands each CustomizationHelperData it receives to the fragment's communicator through
 * onCustomizationEdited, without checking or changing it first.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationHelperData
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda22(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (CustomizationHelperData) -> Unit {
    override fun invoke(it: CustomizationHelperData) {
        menuFragment.communicator.onCustomizationEdited(it)
    }
}
