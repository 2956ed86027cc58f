/*
 * Shows the home recycler and sticky header again and sets the child overlay to type 0. This
 * undoes the hiding done by HomeListLoadObserver, which posts it. Each step is skipped when the
 * view or overlay is null.
 */
package app.home.bookmark

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container

class ShowHomeViewsRunnable(val fragment: HomeListFragment) : Runnable {
    override fun run() {
        fragment.view?.findViewById<Container>(R.id.homeRecyclerView)?.visibility = View.VISIBLE
        fragment.view?.findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)?.visibility = View.VISIBLE
        fragment.childOverlay?.setOverlayType(0)
    }
}
