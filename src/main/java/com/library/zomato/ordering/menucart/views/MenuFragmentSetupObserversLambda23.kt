/*
 * Passes each CustomizationHelperData it receives straight to the fragment's communicator, which
 * is asked to show a customization alert for it.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationHelperData
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda23(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (CustomizationHelperData) -> Unit {
    override fun invoke(it: CustomizationHelperData) {
        menuFragment.communicator.showCustomizationAlert(it)
    }
}
