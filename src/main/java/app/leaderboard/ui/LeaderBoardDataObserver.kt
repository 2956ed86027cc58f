/*
 * Renders the leaderboard screen from a stream of Resource updates by writing into the fragment's
 * views, adapter and view model. LOADING shows a shimmer overlay. ERROR stops the refresh spinner,
 * hides the overlay and shows a no-content view with a retry action. SUCCESS hides those views,
 * fills the header, prize boxes, month header and bottom header from the response, appends or
 * replaces adapter items based on the view model's request type, then posts a tab-changed event.
 * Each view write uses the fragment's nullable binding, so when the binding is null that write is
 * skipped.
 */
package app.leaderboard.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.http.utils.NetworkUtils
import app.eventkeys.LeaderBoardTabChangedKey
import app.events.Event
import app.events.EventBus
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardAPIResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import unnamed.LeaderBoardActionClickListener

/**
 * T is generic, but rendering only happens when the data casts to LeaderBoardAPIResponse; any
 * other payload gets only the status handling, such as the refresh and overlay reset.
 */
class LeaderBoardDataObserver<T>(val fragment: LeaderBoardFragment) : Observer<Resource<T>> {
    override fun onChanged(resource: Resource<T>) {
        // LOADING is handled before the when, which has no LOADING branch, so a loading update
        // only shows the shimmer and then falls into the empty else.
        if (resource.status == Resource.Status.LOADING) {
            fragment.showShimmerOverlay()
        }

        when (resource.status) {

            Resource.Status.ERROR -> {
                // The spinner and overlay are cleared before the no-content view appears, so a
                // failed pull-to-refresh does not leave the spinner running.
                fragment.binding?.swipeRefreshLayout?.isRefreshing = false
                fragment.binding?.overlay?.isVisible = false
                noContentSetup()
            }

            Resource.Status.SUCCESS -> {

                fragment.binding?.swipeRefreshLayout?.isRefreshing = false
                fragment.binding?.overlay?.isVisible = false
                fragment.binding?.ncvLeaderboard?.isVisible = false

                // Load-more is marked FINISHED on every success, even when the response data is
                // missing and no items are added.
                fragment.adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                // The data passed here may be null when the cast or the data field fails.
                fragment.trackLeaderboardPageLoadSuccessEventOnce((resource.data as? LeaderBoardAPIResponse)?.data)


                (resource.data as? LeaderBoardAPIResponse)?.data?.let { leaderBoardData ->

                    leaderBoardData.pageLoadAction?.let { action ->
                        fragment.handlePageActionData(action)
                    }

                    // headerData may be null; every field read below then yields null, and the
                    // title, subtitle and button are hidden by the visibility checks that follow.
                    val headerData = leaderBoardData.headerData

                    // Render details
                    fragment.binding?.tvScreenTitle?.setTextData(ZTextData.create(57, headerData?.title))
                    // The view stays hidden when the title is null.
                    fragment.binding?.tvScreenTitle?.isVisible = headerData?.title != null

                    fragment.binding?.tagLocation?.setTagData(headerData?.rightTag)

                    fragment.binding?.tvScreenSubtitle?.setMarkdownOrTextData(ZTextData.create(23, headerData?.subtitle, maxLines = 2))
                    fragment.binding?.tvScreenSubtitle?.isVisible = headerData?.subtitle != null

                    fragment.binding?.topRightButton?.setButtonData(headerData?.rightButton)
                    fragment.binding?.topRightButton?.isVisible = headerData?.rightButton != null

                    // The listener is attached even when the button is hidden or headerData is
                    // null.
                    fragment.binding?.topRightButton?.setOnClickListener(LeaderBoardRightButtonListener(fragment, headerData))

                    // Render prize details
                    val container = headerData?.prizeInfoItemContainer

                    (container?.bgColor ?: container?.colorData)?.let { data ->
                        setRoundedBackgroundView(
                            fragment.binding?.llPrizeHeader?.llParentPrizeHeader,
                            fragment.view?.context?.getColorFromData(data) ?: ResourceUtils.getColor(R.color.color_transparent),
                            0f
                        )
                    }

                    // Prize tab 1
                    fragment.binding?.llPrizeHeader?.tvTitlePrize1?.setTextData(ZTextData.create(14, container?.items?.getOrNull(0)?.title))
                    // getOrNull keeps the four fixed slots within bounds: with 2 items, slots 3
                    // and 4 get null text, and any items past the fourth are never shown.
                    fragment.binding?.llPrizeHeader?.tvSubtitlePrize1?.setTextData(ZTextData.create(34, container?.items?.getOrNull(0)?.subtitle))

                    // Prize tab 2
                    fragment.binding?.llPrizeHeader?.tvTitlePrize2?.setTextData(ZTextData.create(14, container?.items?.getOrNull(1)?.title))
                    fragment.binding?.llPrizeHeader?.tvSubtitlePrize2?.setTextData(ZTextData.create(34, container?.items?.getOrNull(1)?.subtitle))

                    // Prize tab 3
                    fragment.binding?.llPrizeHeader?.tvTitlePrize3?.setTextData(ZTextData.create(14, container?.items?.getOrNull(2)?.title))
                    fragment.binding?.llPrizeHeader?.tvSubtitlePrize3?.setTextData(ZTextData.create(34, container?.items?.getOrNull(2)?.subtitle))

                    // Prize tab 4
                    fragment.binding?.llPrizeHeader?.tvTitlePrize4?.setTextData(ZTextData.create(14, container?.items?.getOrNull(3)?.title))
                    fragment.binding?.llPrizeHeader?.tvSubtitlePrize4?.setTextData(ZTextData.create(34, container?.items?.getOrNull(3)?.subtitle))

                    // Render month header
                    val topHeader = headerData?.stickyContainer?.topHeader

                    fragment.binding?.llMonthHeader?.ivLeft?.setIconFontData(topHeader?.leftIcon)
                    // The left icon passes index 0 and the right icon passes index 1, each with
                    // the same topHeader.
                    fragment.binding?.llMonthHeader?.ivLeft?.setOnClickListener(LeaderBoardActionClickListener(0, fragment, topHeader))

                    fragment.binding?.llMonthHeader?.ivRight?.setIconFontData(topHeader?.rightIcon)
                    fragment.binding?.llMonthHeader?.ivRight?.setOnClickListener(LeaderBoardActionClickListener(1, fragment, topHeader))

                    fragment.binding?.llMonthHeader?.tvHeaderMonth?.setTextData(ZTextData.create(36, topHeader?.title))
                    fragment.binding?.llMonthHeader?.tvTitleMonth?.setTextData(ZTextData.create(21, topHeader?.subtitle))
                    // The shadow shows only when a top header exists, even if its icons or texts
                    // are null.
                    fragment.binding?.llMonthHeader?.ivShadow?.isVisible = (topHeader != null)

                    // Render bottom header
                    fragment.bindHeader(headerData?.stickyContainer?.bottomHeader)

                    // Append on pagination, replace on initial load or pull to refresh
                    val list = fragment.viewModel.extractRvDataFromResult(leaderBoardData.results)
                    // Any request type other than INITIAL or PULL_TO_REFRESH appends. For example,
                    // with 20 items already in the adapter, a page of 10 is inserted at position
                    // 20, giving 30 items.
                    if (fragment.viewModel.requestType != RequestType.INITIAL &&
                        fragment.viewModel.requestType != RequestType.PULL_TO_REFRESH
                    ) {
                        // The append runs even when the list is empty, in which case nothing is
                        // added and existing items stay.
                        fragment.adapter?.let { it.addItems(it.items.size, list) }
                    } else if (list.isNotEmpty()) {
                        // On an initial load or a refresh, a non-empty result replaces all items;
                        // an empty result clears the adapter instead.
                        fragment.adapter?.setItems(list)
                    } else {
                        fragment.adapter?.clearItems()
                    }

                    // The pair carries the tab id and title, and either may be null when tabData
                    // is absent.
                    EventBus.post(
                        Event(
                            LeaderBoardTabChangedKey,
                            Pair(leaderBoardData.tabData?.id, leaderBoardData.tabData?.title)
                        )
                    )
                }

                // This sits outside the data block, so the toolbar expands on an initial load even
                // when the response data is missing.
                if (fragment.viewModel.requestType == RequestType.INITIAL) {
                    fragment.binding?.toolbarLayout?.setExpanded(true)
                }
            }

            else -> {}
        }
    }

    /**
     * Called only from the ERROR branch; it does not hide the overlay or spinner itself.
     */
    private fun noContentSetup() {
        fragment.binding?.ncvLeaderboard?.apply {
            visibility = View.VISIBLE
            // Type 1 is used when the network is connected and type 0 when it is not.
            setNoContentViewType(if (NetworkUtils.isNetworkConnected()) 1 else 0)
            // The retry listener receives this observer rather than the fragment.
            setNoContentViewAction(
                ResourceUtils.getString(R.string.retry_generic),
                LeaderBoardClickListener(this@LeaderBoardDataObserver)
            )
        }
    }
}
