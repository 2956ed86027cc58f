/*
 * Carries a menu group and its currency display settings as a UniversalRvData entry.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ChooseManyCustomisationData(
    val zMenuGroup: ZMenuGroup,
    val currency: String,
    val isCurrencySuffix: Boolean
) : UniversalRvData {
    /**
     * Not a constructor parameter, so it starts true and can only be changed after construction.
     */
    var reverseLayout: Boolean = true
}
