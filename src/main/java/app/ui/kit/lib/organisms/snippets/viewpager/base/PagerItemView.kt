package app.ui.kit.lib.organisms.snippets.viewpager.base

import android.view.View

/** A page of a view-pager snippet: the view that shows one item. */
interface PagerItemView<ITEM> {
    /** The page's view, added to the pager. */
    fun getView(): View

    fun setItem(item: ITEM?)
}
