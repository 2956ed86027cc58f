package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.base.items.SearchItem
import app.ui.viewholder.BaseCartItemViewHolder

/**
 * Adapter of a list of [SearchItem]s: each item's type picks the holder the subclass creates, and
 * binding hands the item to that holder. [updateItems] swaps the list without notifying, so the
 * caller dispatches the changes (e.g. a DiffUtil result).
 */
abstract class ViewHolderFactory<T : SearchItem> : RecyclerView.Adapter<BaseCartItemViewHolder<*, *>>() {

    val items: ArrayList<T> = ArrayList()

    fun updateItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getType()

    override fun onBindViewHolder(holder: BaseCartItemViewHolder<*, *>, position: Int) {
        holder.bind(items[position])
    }
}
