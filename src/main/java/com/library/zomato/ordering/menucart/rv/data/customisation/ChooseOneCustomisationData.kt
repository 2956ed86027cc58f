/*
 * Carries a menu group, its currency display settings and a delta-price flag as a UniversalRvData
 * entry.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ChooseOneCustomisationData(
    val zMenuGroup: ZMenuGroup,
    val currency: String,
    val isCurrencySuffix: Boolean,
    val enableDeltaPriceCustomisation: Boolean
) : UniversalRvData {
    /**
     * Not a constructor parameter, so it starts true and callers must set it after creation.
     */
    var reverseLayout: Boolean = true
}
