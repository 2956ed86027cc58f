/*
 * Casts an arbitrary value to a nullable ActionItemData; null passes through, and any other type
 * throws ClassCastException.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import androidx.arch.core.util.Function
import com.zomato.ui.atomiclib.data.action.ActionItemData

object ActionItemMapper : Function<Any?, ActionItemData?> {
    override fun apply(item: Any?): ActionItemData? {
        return item as ActionItemData?
    }
}
