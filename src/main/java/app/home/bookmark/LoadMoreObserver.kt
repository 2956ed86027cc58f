/*
 * Applies load-more results for one horizontal rail inside the home list, identified by the id
 * carried with each emission. Each emission updates both the rail's row data and, when that row's
 * view holder can be found as a snap view holder, its inner adapter. Success marks the load
 * finished and appends any returned items; errors are also recorded as FINISHED, so no error
 * footer is shown.
 */
package app.home.bookmark

import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.utils.HorizontalListLoadMoreHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListSnapViewHolder
import androidx.lifecycle.Observer

class LoadMoreObserver<T>(private val fragment: HomeListFragment) : Observer<HorizontalListLoadMoreHelper.HorizontalListLoadMoreResourceData> {
    override fun onChanged(value: HorizontalListLoadMoreHelper.HorizontalListLoadMoreResourceData) {
        // A null emission throws here.
        value!!.let { data ->
            with(fragment) {
                val resource: Resource<List<UniversalRvData>> = data.data
                val itemId = data.id

                val itemsList = adapter.items
                // Throws if the fragment's view or its recycler view is missing.
                val homeRecyclerView = view?.findViewById<Container>(R.id.homeRecyclerView)!!
                // When no matching snap view holder is found, rvAdapter stays null and only the
                // stored state on the row data changes.
                val recyclerViewHolder = HorizontalListLoadMoreHelper.getRecyclerChildViewHolder(adapter, homeRecyclerView, itemId) as? HorizontalListSnapViewHolder
                val rvAdapter = recyclerViewHolder?.adapter

                val itemData: HorizontalSnapRvData? = HorizontalListLoadMoreHelper.getItemFromList(itemId, itemsList) as? HorizontalSnapRvData

                when(resource.status) {
                    Resource.Status.LOADING -> {
                        // The state is written to the row data as well as the live adapter, so it
                        // is kept even when no holder is bound.
                        itemData?.lastRequestLoadMoreRequestState = UniversalAdapter.LoadMoreRequestState.STARTED
                        rvAdapter?.setLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.STARTED
                        )
                    }

                    Resource.Status.SUCCESS -> {
                        // append the loaded items to the rail
                        val loadMoreList = resource.data

                        itemData?.lastRequestLoadMoreRequestState = UniversalAdapter.LoadMoreRequestState.FINISHED
                        rvAdapter?.setLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.FINISHED
                        )

                        // A null or empty page only finishes the footer and adds nothing.
                        if (!loadMoreList.isNullOrEmpty())
                            rvAdapter?.addItems(loadMoreList)

                    }

                    Resource.Status.ERROR -> {
                        // Failure is recorded as FINISHED, the same as success, and no items are
                        // added.
                        itemData?.lastRequestLoadMoreRequestState = UniversalAdapter.LoadMoreRequestState.FINISHED
                        rvAdapter?.setLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.FINISHED
                        )
                    }
                }
            }
        }
    }
}
