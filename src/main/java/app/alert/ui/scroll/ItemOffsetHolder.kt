package app.alert.ui.scroll

/** A list row that moves its content by an offset, e.g. to stay put while the app bar scrolls. */
interface ItemOffsetHolder {
    fun applyOffset(dx: Int, dy: Int)
}
