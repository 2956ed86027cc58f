/*
 * DiffUtil callback over two item lists held in mutable fields, so one instance can be given new
 * lists before each diff; sizes and positions are read straight from them.
 */
package app.location.search.adapter

import androidx.recyclerview.widget.DiffUtil

import app.base.items.SearchItem

class LocationDiffCallback(
    var oldList: List<SearchItem>,
    var newList: List<SearchItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is by type alone, so two rows of the same type at the compared positions count
        // as one item, and a content difference is reported as a change rather than a removal plus
        // an insertion.
        return oldList[oldItemPosition].getType() == newList[newItemPosition].getType()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
