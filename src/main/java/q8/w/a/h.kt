package q8.w.a

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Obfuscated alias of androidx's DefaultItemAnimator: callers override
 * canReuseUpdatedViewHolder(ViewHolder) under the short name f.
 */
open class h : DefaultItemAnimator() {
    open fun f(viewHolder: RecyclerView.ViewHolder): Boolean = super.canReuseUpdatedViewHolder(viewHolder)

    final override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = f(viewHolder)
}
