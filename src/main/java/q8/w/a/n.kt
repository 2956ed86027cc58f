package q8.w.a

import androidx.recyclerview.widget.DiffUtil

/**
 * Obfuscated alias of androidx's DiffUtil: callers override its callbacks under the short names
 * (a = areItemsTheSame, b = areContentsTheSame, d = new list size, e = old list size).
 */
class n private constructor() {

    /** DiffUtil.Callback under the short names. */
    abstract class b : DiffUtil.Callback() {
        abstract fun a(oldItemPosition: Int, newItemPosition: Int): Boolean
        abstract fun b(oldItemPosition: Int, newItemPosition: Int): Boolean
        abstract fun d(): Int
        abstract fun e(): Int

        final override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = a(oldItemPosition, newItemPosition)
        final override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = b(oldItemPosition, newItemPosition)
        final override fun getNewListSize(): Int = d()
        final override fun getOldListSize(): Int = e()
    }

    /** DiffUtil.ItemCallback under the short names. */
    abstract class d<T : Any> : DiffUtil.ItemCallback<T>() {
        abstract fun a(oldItem: T, newItem: T): Boolean
        abstract fun b(oldItem: T, newItem: T): Boolean

        final override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = a(oldItem, newItem)
        final override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = b(oldItem, newItem)
    }

    companion object {
        /** DiffUtil.calculateDiff. */
        @JvmStatic
        fun a(callback: DiffUtil.Callback, detectMoves: Boolean): DiffUtil.DiffResult =
            DiffUtil.calculateDiff(callback, detectMoves)
    }
}
