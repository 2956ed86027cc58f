/*
 * Passes each GenericBottomSheetData it receives unchanged to the fragment's communicator, which
 * is asked to show a generic bottom sheet from it.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.GenericBottomSheetData
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda25(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (GenericBottomSheetData) -> Unit {
    override fun invoke(it: GenericBottomSheetData) {
        menuFragment.communicator.showGenericBottomSheet(it)
    }
}
