package library.base.ui.android.recycler.adapter.data

/** A list row told whether it is the first or the last of its list's data rows. */
interface ItemPositionProvider {
    fun setFirstItemData(flag: Boolean)

    fun setLastItemData(flag: Boolean)
}
