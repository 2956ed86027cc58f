package app.base.items

/** One row of a search/list screen; its type picks the row's view. */
interface SearchItem {
    fun getType(): Int
}
