/*
 * Forwards each CustomizationHelperData it receives to the fragment's communicator, which is asked
 * to show the customization sheet for it.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationHelperData
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda21(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (CustomizationHelperData) -> Unit {
    override fun invoke(it: CustomizationHelperData) {
        menuFragment.communicator.showCustomizationSheet(it)
    }
}
