/*
 * Adapts the fragment's handleActionClick to a function type, forwarding each action item,
 * including null, unchanged.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionClickHandler(private val fragment: CrystalFragmentV2): (ActionItemData?) -> Unit {
    override fun invoke(data: ActionItemData?) {
        fragment.handleActionClick(data)
    }
}
