/*
 * Passes each GoldPlanBottomSheetFragment.InitModel it receives unchanged to the fragment's
 * communicator, which is asked to open the gold plan page.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda34(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (GoldPlanBottomSheetFragment.InitModel) -> Unit {
    override fun invoke(it: GoldPlanBottomSheetFragment.InitModel) {
        menuFragment.communicator.openGoldPlanPage(it)
    }
}
