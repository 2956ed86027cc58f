package com.library.zomato.ordering.feed.ui.fragment.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.network.token.NetworkUtils
import app.home.bookmark.AdapterItemFactory
import app.shared.kit.recycler.list.utils.adapter.appendItems
import app.ui.utils.AppUiHelpers
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseApiViewModel
import com.library.zomato.ordering.feed.ui.viewmodel.base.RequestType
import com.library.zomato.ordering.views.SwipeRefreshLayout
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.nocontent.NoContentViewData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.LoadMoreRequestState
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Base of a paged feed list page whose parts are handed through getters (a user's review list): the
 * page gives its view model, adapter, decoration and overlay size, loads its first page in
 * [loadInitialData], the next one in [onLoadMore] (when the list is scrolled to its end and the view
 * model has more) and the first again on a pull ([onPullToRefresh]). A first load or a pull replaces
 * the list, a next page is added to it; a failed load goes to [showError], whose no-content state
 * comes from [getNoContentData].
 */
abstract class BaseFeedListFragment<VM : BaseApiViewModel> : BaseFragment() {

    /** The page's loading and no-content overlay; null until the view is made. */
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    abstract fun getFeedViewModel(): VM
    abstract fun getFeedAdapter(): UniversalAdapter
    abstract fun getItemDecoration(): RecyclerView.ItemDecoration
    abstract fun loadInitialData()
    abstract fun onLoadMore()
    abstract fun onPullToRefresh()

    open fun getOverlaySizeType(): Int = 1

    /** The list page draws no toolbar of its own; the host's header stays above it. */
    open fun shouldShowToolbar(): Boolean = false

    /** Offline gives type 0, an empty message type 1, any other message type -1 with that message. */
    open fun getNoContentData(err: String?): NoContentViewData = NoContentViewData().apply {
        type = if (!NetworkUtils.isNetworkConnected()) 0 else if (TextUtils.isEmpty(err)) 1 else -1
        if (type == -1) message = err
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_feed_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.feedRv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = getFeedAdapter()
            addItemDecoration(getItemDecoration())
        }
        nitroOverlay = view.findViewById(R.id.feedHomeNitroOverlay)
        nitroOverlay?.setItem(AppUiHelpers.createOverlayData(3).apply { sizeType = getOverlaySizeType() })
        view.findViewById<SwipeRefreshLayout>(R.id.feedHomeSwipeRefreshLayout).setOnRefreshListener { onPullToRefresh() }
        getFeedAdapter().setLoadMoreHandler(object : AdapterItemFactory() {
            override fun onLoadMore(adapter: Any?) = this@BaseFeedListFragment.onLoadMore()
            override fun hasMore(): Boolean = getFeedViewModel().hasMore
        })
        getFeedViewModel().results.observe(viewLifecycleOwner) { handleResource(it) }
        loadInitialData()
    }

    private fun handleResource(resource: Resource<List<UniversalRvData>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val rows = resource.data.orEmpty()
                nitroOverlay?.setOverlayType(0)
                getFeedAdapter().updateLoadMoreState(LoadMoreRequestState.FINISHED)
                when (getFeedViewModel().requestType) {
                    RequestType.REFRESH -> {
                        stopRefreshing()
                        getFeedAdapter().setItems(rows)
                    }
                    RequestType.INITIAL -> getFeedAdapter().setItems(rows)
                    RequestType.BOTTOM -> getFeedAdapter().appendItems(rows)
                }
            }
            Resource.Status.ERROR -> showError(resource.message)
            Resource.Status.LOADING -> when (getFeedViewModel().requestType) {
                RequestType.INITIAL -> nitroOverlay?.setOverlayType(3)
                RequestType.REFRESH -> Unit
                RequestType.BOTTOM -> getFeedAdapter().updateLoadMoreState(LoadMoreRequestState.STARTED)
            }
        }
    }

    /** A failed first load or pull shows the no-content state; a failed next page marks the list's end row. */
    open fun showError(errMessage: String?) {
        if (getFeedViewModel().requestType == RequestType.BOTTOM) {
            getFeedAdapter().updateLoadMoreState(LoadMoreRequestState.ERROR)
            return
        }
        stopRefreshing()
        nitroOverlay?.apply {
            data?.apply {
                overlayType = 1
                sizeType = getOverlaySizeType()
                noContentViewData = getNoContentData(errMessage)
            }
            setItem(data)
        }
    }

    fun stopRefreshing() {
        view?.findViewById<SwipeRefreshLayout>(R.id.feedHomeSwipeRefreshLayout)?.isRefreshing = false
    }
}
