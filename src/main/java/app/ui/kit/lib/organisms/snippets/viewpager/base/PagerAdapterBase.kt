package app.ui.kit.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The adapter of a view-pager snippet: one page per item, each a [VIEW] made by [createPage] and
 * given its item when the pager asks for the page.
 */
abstract class PagerAdapterBase<ITEM, VIEW : PagerItemView<ITEM>>(val items: List<ITEM>) : PagerAdapter() {

    abstract fun createPage(context: Context): VIEW

    override fun getCount(): Int = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = createPage(container.context)
        page.setItem(items.getOrNull(position))
        container.addView(page.getView())
        return page.getView()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
