/*
 * Base for list screens backed by a BaseApiViewModel. It inflates a layout holding a recycler
 * view, a swipe refresh layout and an overlay, attaches the subclass's adapter and decoration, and
 * calls fetchData last in onViewCreated. The view model's results are observed through
 * ResourceObserver, which passes each Resource to handleResource. There, loading, success and
 * error are handled according to viewModel.requestType: INITIAL, REFRESH or BOTTOM. The refreshing
 * flag is set by the swipe listener and cleared by stopRefreshing, and it decides whether the
 * refresh sound plays. LoadMoreCallback drives paging by asking the view model for hasMore and
 * calling the subclass's loadMore.
 */
package com.library.zomato.ordering.feed.ui.fragment.base

import android.text.TextUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.core.base.network.token.NetworkUtils
import app.home.bookmark.AdapterItemFactory
import app.ui.utils.AppUiHelpers
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseApiViewModel
import com.library.zomato.ordering.feed.ui.viewmodel.base.RequestType
import com.library.zomato.ordering.views.SwipeRefreshLayout
import com.zomato.commons.common.PullToRefreshAudioHelperImpl
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.LoadMoreRequestState
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.scrollToPositionSmoothly
import com.zomato.ui.android.listeners.OrderItemListener
import com.zomato.ui.android.nocontent.NoContentViewData
import app.shared.kit.views.defaults.NoContentDefaults
import app.core.library.ordering.feed.helpers.api.overlay.OverlayClickListener
import app.shared.kit.recycler.list.utils.adapter.appendItems
import app.ui.rv.SpacingDecoration
import androidx.lifecycle.LifecycleObserver

/**
 * Since ApiVM is declared out, a fragment typed with a subclass view model can be used wherever
 * BaseApiFragment<*> is expected, as ResourceObserver does.
 */
abstract class BaseApiFragment<out ApiVM : BaseApiViewModel> : BaseFragment(), OrderItemListener, LifecycleObserver {

    abstract val viewModel: ApiVM
    val audioHelper = PullToRefreshAudioHelperImpl()

    abstract val adapter: UniversalAdapter

    open fun isRefreshEnabled() = true

    var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * True only between a swipe gesture and the next stopRefreshing call.
     */
    var refreshing = false
    abstract val itemDecoration: SpacingDecoration
    /**
     * Copied into the overlay data at setup and whenever showError fills in the no-content state.
     */
    open val overlaySizeType = 1

    abstract fun fetchData()
    open fun observeData() {
        // This uses viewLifecycleOwner, so it must run after the view exists. onViewCreated calls
        // it once the adapter is attached.
        viewModel.results.observe(viewLifecycleOwner, ResourceObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * There are three outcomes. Offline gives type 0. Online with a null or empty message gives
     * type 1. Online with text gives type -1, the placeholder image and that text. For example,
     * "Timeout" while connected produces type -1 showing "Timeout".
     */
    open fun createNoContentViewData(message: String?): NoContentViewData {
        val data = NoContentViewData()
        if (NetworkUtils.isNetworkConnected()) {
            if (TextUtils.isEmpty(message)) {
                data.type = 1
            } else {
                data.type = -1
                data.imageResId = NoContentDefaults.PLACEHOLDER_IMAGE
                data.setMessage(message ?: "")
            }
        } else {
            data.type = 0
        }
        return data
    }

    abstract fun loadMore()

    fun handleResource(resource: Resource<out List<UniversalRvData?>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // The !! throws if a SUCCESS resource carries no data. Null items are dropped, so
                // [a, null, b] becomes [a, b].
                val mappedData = resource.data!!.filterNotNull()
                overlay?.setOverlayType(0)
                // Clears any load-more footer before the items change, for every request type.
                adapter.updateLoadMoreState(LoadMoreRequestState.FINISHED)
                when (viewModel.requestType) {
                    // REFRESH and INITIAL replace the whole list, while BOTTOM appends to it.
                    RequestType.REFRESH -> {
                        stopRefreshing()
                        adapter.setItems(mappedData)
                    }
                    RequestType.INITIAL -> {
                        adapter.setItems(mappedData)
                    }
                    RequestType.BOTTOM -> {
                        adapter.appendItems(mappedData)
                    }
                }
            }
            Resource.Status.ERROR -> {
                showError(resource.message)
            }
            Resource.Status.LOADING -> {
                // Subclasses may override this; FeedPostFragment applies a different overlay type
                // for INITIAL.
                updateOverlayState()
            }
        }
    }

    open fun showError(message: String?) {
        // INITIAL and REFRESH errors change the existing overlay data in place to type 1, with
        // no-content data built from the message, and REFRESH also stops the spinner. BOTTOM
        // errors leave the list untouched and only put the footer into ERROR.
        when (viewModel.requestType) {
            RequestType.INITIAL -> {
                overlay?.setItem(
                    overlay?.overlayData?.let {
                        data ->
                        data.overlayType = 1
                        data.sizeType = overlaySizeType
                        data.noContentViewData = createNoContentViewData(message)
                        data
                    }
                )
            }
            RequestType.REFRESH -> {
                stopRefreshing()
                overlay?.setItem(
                    overlay?.overlayData?.let {
                        data ->
                        data.overlayType = 1
                        data.sizeType = overlaySizeType
                        data.noContentViewData = createNoContentViewData(message)
                        data
                    }
                )
            }
            RequestType.BOTTOM -> {
                adapter.updateLoadMoreState(LoadMoreRequestState.ERROR)
            }
            else -> {
            }
        }
    }

    /**
     * INITIAL applies type 3, the same type used for the starting overlay in onViewCreated.
     * REFRESH applies type 0, the same type applied on SUCCESS. BOTTOM shows the load-more footer
     * instead.
     */
    open fun updateOverlayState() {
        when (viewModel.requestType) {
            RequestType.INITIAL -> {
                stopRefreshing()
                overlay?.setOverlayType(3)
            }
            RequestType.REFRESH -> {
                overlay?.setOverlayType(0)
            }
            RequestType.BOTTOM -> {
                stopRefreshing()
                adapter.updateLoadMoreState(LoadMoreRequestState.STARTED)
            }
        }
    }

    fun stopRefreshing() {
        // The sound plays at most once per swipe, because the flag is cleared here. The spinner is
        // switched off on every call, whether or not a swipe happened.
        if (refreshing) {
            audioHelper.playRefreshSound()
            refreshing = false
        }
        view?.findViewById<SwipeRefreshLayout>(R.id.feedHomeSwipeRefreshLayout)?.isRefreshing =
            false
    }

    abstract fun onPullToRefresh()

    // region OrderItemListener callback
    override fun goToTopLevel(): Boolean {
        val recyclerView = view?.findViewById<ZTouchInterceptRecyclerView>(R.id.feedRv)
        // Smooth-scrolls to position 0 and returns true only when the first visible position is
        // above 0. It returns false when the list is already at the top, or when the layout
        // manager is not a GridLayoutManager, because of the ?: 0 fallback. The !! throws if the
        // view is gone.
        return if (((recyclerView!!.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition() ?: 0) > 0) {
            view?.findViewById<ZTouchInterceptRecyclerView>(R.id.feedRv)
                ?.scrollToPositionSmoothly(0)
            true
        } else {
            false
        }
    }
    // endregion

    //region lifecycle methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Ties the audio helper to the fragment lifecycle before the layout is inflated.
        audioHelper.bindLifecycle(lifecycle)
        return inflater.inflate(R.layout.fragment_feed_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ZTouchInterceptRecyclerView>(R.id.feedRv).apply {
            // A single-column grid is used, which goToTopLevel relies on through its
            // GridLayoutManager cast.
            layoutManager = GridLayoutManager(context, 1)
            adapter = this@BaseApiFragment.adapter
            addItemDecoration(itemDecoration)
            // Runs after the adapter is attached, so a value LiveData delivers at once goes into
            // an adapter that is already on the list.
            observeData()
        }

        overlay = this.view?.findViewById(R.id.feedHomeNitroOverlay)
        overlay?.apply {
            // starts with the loading overlay
            val overlayData = AppUiHelpers.createOverlayData(3)
            overlayData.sizeType = overlaySizeType
            overlayData.shimmerLayoutID = R.layout.shimmer_home_order
            setItem(overlayData)
            setOverlayClickInterface(OverlayClickListener(this@BaseApiFragment))
        }
        view.findViewById<SwipeRefreshLayout>(R.id.feedHomeSwipeRefreshLayout)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh() {
                    // The flag is set before the subclass runs, so the next stopRefreshing call
                    // plays the sound.
                    refreshing = true
                    onPullToRefresh()
                }
            })

        // Subclasses turn off the swipe gesture by overriding isRefreshEnabled.
        view.findViewById<SwipeRefreshLayout>(R.id.feedHomeSwipeRefreshLayout)
            .isEnabled = isRefreshEnabled()

        adapter.setLoadMoreHandler(LoadMoreCallback())
        // Called last, after the overlay, the refresh listener and the load-more handler are all
        // set.
        fetchData()
    }
    //endregion

    inner class LoadMoreCallback : AdapterItemFactory() {
        override fun onLoadMore(data: Any?) {
            loadMore()
        }

        override fun hasMore(): Boolean {
            // Reads the view model on every call, so paging stops as soon as hasMore turns false.
            return viewModel.hasMore
        }
    }
}
