package app.ui.rv

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import q8.w.a.n

/**
 * Each index passed to a or b must be within oldItems and newItems respectively. Fill both lists
 * before diffing.
 */
abstract class DiffCallback<ITEM : UniversalRvData> : n.b() {

    val oldItems: MutableList<ITEM> = mutableListOf()
    val newItems: MutableList<ITEM> = mutableListOf()

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

    /**
     * d reports the size of newItems and e the size of oldItems. Swapping them would break the
     * index bounds.
     */
    override fun d(): Int = newItems.size

    override fun e(): Int = oldItems.size

    abstract fun areItemsTheSame(oldItem: ITEM, newItem: ITEM): Boolean

    abstract fun areContentsTheSame(oldItem: ITEM, newItem: ITEM): Boolean
}
