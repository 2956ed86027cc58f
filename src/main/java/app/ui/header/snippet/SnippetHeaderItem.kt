package app.ui.header.snippet

import app.ui.header.model.HeaderItem

/**
 * View model of a section header row whose header is of type [T]. [headerItem] is the shown
 * header (set directly by the screens that build their headers, or through setItem by a list);
 * the row's title is read from it. [headerClickListener] is the host the row reports to (null for
 * rows that don't react).
 */
open class SnippetHeaderItem<T : HeaderItem> @JvmOverloads constructor(
    val headerClickListener: HeaderClickListener? = null
) : app.ui.header.SnippetHeaderItem() {

    @JvmField
    var headerItem: T? = null

    @Suppress("UNCHECKED_CAST")
    override var item: HeaderItem?
        get() = headerItem
        set(value) {
            headerItem = value as? T
        }

    /** Host of a header row's clicks. */
    interface HeaderClickListener
}
