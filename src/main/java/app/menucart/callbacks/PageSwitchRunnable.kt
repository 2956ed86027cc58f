/*
 * Switches EDVFragment's pager to a given page with animation, scrolls the tab strip to the same
 * position, and hides the message action holder.
 */
package app.menucart.callbacks

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.zomato.ui.android.zViewPager.NoSwipeViewPager

class PageSwitchRunnable(
    private val fragment: EDVFragment,
    private val position: Int,
) : Runnable {
    override fun run() {
        val pager = fragment.view?.findViewById<ViewPager>(R.id.view_pager)
        // The switch also runs when no pager is found, in which case the calls inside do nothing.
        // The holder is hidden even when the pager is already on that page.
        if (pager == null || pager.currentItem != position) {
            fragment.view?.findViewById<NoSwipeViewPager>(R.id.view_pager)
                ?.setCurrentItem(position, true)
            fragment.view?.findViewById<RecyclerView>(R.id.tab_layout)?.smoothScrollToPosition(
                position,
            )
        }
        fragment.messageActionHolder?.setVisible(false)
    }
}
