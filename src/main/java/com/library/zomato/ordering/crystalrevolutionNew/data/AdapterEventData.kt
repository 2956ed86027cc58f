/*
 * Wraps one list change, an insertion at a position or a removal, as a serializable event that can
 * be passed around and later replayed on a UniversalAdapter through applyTo.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import app.ui.provider.RemoveItemFromAdapterData
import com.library.zomato.ordering.crystalrevolution.data.AddItemToAdapterAtPositionData
import com.library.zomato.ordering.crystalrevolution.util.RVType
import java.io.Serializable

sealed class AdapterEventData : Serializable {

    class AddItemToAdapterEventData(
        val data: AddItemToAdapterAtPositionData,
        val rvType: RVType? = null
    ) : AdapterEventData()

    class RemoveItemFromAdapterEventData(
        val data: RemoveItemFromAdapterData,
        val rvType: RVType? = null
    ) : AdapterEventData()

    /** Applies this addition or removal to the list shown by [adapter]; nothing without an adapter. */
    fun applyTo(adapter: UniversalAdapter?) {
        /**
         * The sealed hierarchy makes this when exhaustive, so a new subclass needs a branch here;
         * a removal whose inner data is null does nothing.
         */
        when (this) {
            is AddItemToAdapterEventData -> adapter?.addItems(data.position, data.dataList)
            is RemoveItemFromAdapterEventData -> data.data?.let { adapter?.removeItem(it) }
        }
    }
}
