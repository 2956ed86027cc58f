package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder that lets go of what its last bind attached (watchers, listeners) when it is
 * recycled.
 */
interface Unbindable {
    fun unbind(viewHolder: RecyclerView.ViewHolder)
}
