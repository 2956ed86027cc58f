package app.ui.rv.diff

import app.ui.rv.DiffCallback
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list diff that takes items as the same, and their contents as unchanged, when they are equal. */
open class BaseDiffCallback<ITEM : UniversalRvData> : DiffCallback<ITEM>() {
    override fun areItemsTheSame(oldItem: ITEM, newItem: ITEM): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ITEM, newItem: ITEM): Boolean = oldItem == newItem
}
