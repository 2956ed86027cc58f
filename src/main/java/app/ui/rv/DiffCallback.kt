package app.ui.rv

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.recyclerview.widget.DiffUtil

/**
 * Each index passed to the position overloads of areItemsTheSame and areContentsTheSame must be
 * within oldItems and newItems respectively. Fill both lists before diffing.
 */
abstract class DiffCallback<ITEM : UniversalRvData> : DiffUtil.Callback() {

    val oldItems: MutableList<ITEM> = mutableListOf()
    val newItems: MutableList<ITEM> = mutableListOf()

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

    /**
     * getNewListSize reports the size of newItems and getOldListSize the size of oldItems. Swapping
     * them would break the index bounds.
     */
    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size

    abstract fun areItemsTheSame(oldItem: ITEM, newItem: ITEM): Boolean

    abstract fun areContentsTheSame(oldItem: ITEM, newItem: ITEM): Boolean
}
