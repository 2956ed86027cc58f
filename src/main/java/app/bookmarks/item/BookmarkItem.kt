package app.bookmarks.item

/** One item of the save-to-collection sheet's answer; its "type" picks the item's class. */
interface BookmarkItem {
    val type: String?
}
