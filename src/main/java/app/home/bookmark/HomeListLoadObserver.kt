/*
 * Applies a newly loaded home list to the fragment. It ends refreshing and load-more, hides the
 * recycler and sticky header, swaps in the items, re-enables swipe refresh and resets the overlay.
 * After the first load it also restores the view model's saved scroll state. Finally it posts
 * ShowHomeViewsRunnable 500 ms later to show the views again.
 */
package app.home.bookmark

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container

class HomeListLoadObserver<T>(val fragment: HomeListFragment) : Observer<List<UniversalRvData>> {
    override fun onChanged(list: List<UniversalRvData>) {
        fragment.stopRefreshing()
        fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)

        // INVISIBLE keeps the recycler's layout space while hidden, whereas GONE removes the
        // sticky header from layout. ShowHomeViewsRunnable makes both visible.
        fragment.view?.findViewById<Container>(R.id.homeRecyclerView)?.visibility = View.INVISIBLE
        fragment.view?.findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)?.visibility = View.GONE

        fragment.adapter.updateItems(list)
        fragment.toggleSwipeRefresh(true)

        fragment.childOverlay?.let{
            it.translationY = 0f
            it.setOverlayType(3)
        }
        // The first load only sets fetchedOnce. Every later load restores the layout manager state
        // from getPreFetchedResultCurrentState.
        if(fragment.fetchedOnce)
        {
            fragment.view?.findViewById<Container>(R.id.homeRecyclerView)?.layoutManager
                ?.onRestoreInstanceState(fragment.viewModel.getPreFetchedResultCurrentState())
        }
        else
            fragment.fetchedOnce = true

        // This is posted on the recycler itself, so nothing is posted when the fragment has no
        // view.
        fragment.view?.findViewById<Container>(R.id.homeRecyclerView)?.postDelayed(ShowHomeViewsRunnable(fragment), 500)
    }
}
