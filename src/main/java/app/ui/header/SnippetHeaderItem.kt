package app.ui.header

import app.alert.ui.BaseItemViewHolder
import app.ui.header.model.HeaderItem

/**
 * View model of a list's section header row: it shows the bound [HeaderItem]'s title; any other
 * item (or none) shows an empty header.
 */
open class SnippetHeaderItem : BaseItemViewHolder() {
    open var item: HeaderItem? = null

    val title: String?
        get() = item?.title

    override fun setItem(item: Any?) {
        this.item = item as? HeaderItem
        notifyChange()
    }
}
