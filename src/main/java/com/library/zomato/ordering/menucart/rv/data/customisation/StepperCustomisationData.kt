/*
 * Carries a menu item, its group and the currency format for a stepper customisation row.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class StepperCustomisationData(
    val zMenuItem: ZMenuItem,
    val zMenuGroup: ZMenuGroup,
    val currency: String,
    val isCurrencySuffix: Boolean) : UniversalRvData {
    /**
     * Declared in the body, so the data-class equals, hashCode and copy ignore it, and a copy
     * starts at true again.
     */
    var reverseLayout: Boolean = true
}
