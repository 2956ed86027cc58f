/*
 * Shows a paged list of a user's reviews on top of the shared feed list base, backed by
 * ReviewListViewModel and UserReviewsRepo. The starter comes in as the "extra" serializable
 * argument and is read only when the view model is first created. The adapter's extra renderers
 * receive this fragment for action and rating clicks. showError chooses an overlay, a refresh stop
 * or a load-more error from the view model's current request type.
 */
package com.application.zomato.reviewv2.views

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.rv.SpacingDecoration
import app.base.android.views.nocontent.NoContentViewData
import app.location.snippet2.ReviewUserActionObservable
import app.base.android.views.utils.ButtonStyles
import app.base.android.views.utils.LocationUtils
import app.events.EventBus
import app.core.base.network.token.NetworkUtils
import userlogin.events.ViewClickListener
import app.consumer.main.ui.review.list.viewmodel.ReviewListViewModel
import app.consumer.main.ui.review.list.viewmodel.ReviewListViewModelFactory
import app.home.bookmark.SnippetRendererFactory
import app.restaurant.adapter.RatingSnippetViewHolder
import app.restaurant.callbacks.ActionCallback
import app.core.main.restaurant.renderers.ActionRenderer
import app.core.main.restaurant.renderers.RatingRenderer
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity
import com.application.zomato.reviewv2.repo.UserReviewsRepo
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedListFragment
import com.library.zomato.ordering.feed.ui.utils.FeedSpacingConfigProvider
import com.library.zomato.ordering.review.ReviewListInteractionsImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import q8.b0.a
import kotlinx.coroutines.Dispatchers

class GenericReviewListFragment : BaseFeedListFragment<ReviewListViewModel>(),
    ActionCallback, RatingSnippetViewHolder.RestaurantAdapterInteraction {

    /**
     * Set only as a side effect of the viewModel initializer. It is null before that, or when the
     * argument is missing or has another type.
     */
    private var starter: GenericReviewListFragmentStarter? = null

    private val viewModel: ReviewListViewModel by lazy {
        starter = arguments?.getSerializable("extra") as? GenericReviewListFragmentStarter

        // ViewModelProvider keeps one instance per fragment scope, so this factory, its repo and
        // the captured starter matter only on first creation.
        ViewModelProvider(this, ReviewListViewModelFactory(
            UserReviewsRepo(
                FeedApiService.create(),
                starter
            ),
            FeedDataCurator.create(0),
            EventBus,
            ReviewUserActionObservable.getInstance(),
            Dispatchers.IO)).get(ReviewListViewModel::class.java)
    }

    private val rvAdapter: UniversalAdapter by lazy {
        // Starts from a.reviewListRenderers, then adds action and rating renderers that take this
        // fragment, which implements the matching callbacks.
        val adapterData = a.reviewListRenderers(reviewInteractions)
        adapterData.add(ActionRenderer(this))
        adapterData.add(RatingRenderer(this))
        UniversalAdapter(SnippetRendererFactory.buildSnippets(reviewInteractions, adapterData))
    }

    private val reviewInteractions by lazy {
        // Needs an attached activity because of requireActivity. Calling getFeedViewModel here
        // also creates the view model if it does not exist yet.
        ReviewListInteractionsImpl(requireActivity(), getFeedViewModel())
    }

    override fun loadInitialData() {
        // starter is read before getFeedViewModel runs on this line, so if the view model was not
        // created earlier the starter is still null and emptyDataErrorString is left unchanged.
        starter?.emptyDataErrorString?.let {
            getFeedViewModel().emptyDataErrorString = it
        }
        getFeedViewModel().fetchInitialData()
    }

    /**
     * Offline gives type 0 and an empty message gives 1. "3" gives 4 with location permission or 6
     * without, and any other text gives -1 with the error style and text. For example, err "3"
     * with permission denied yields type 6.
     */
    override fun getNoContentData(err: String?): NoContentViewData {
        return NoContentViewData().apply {
            if ((NetworkUtils.isNetworkConnected())) {
                if (TextUtils.isEmpty(err)) {
                    type = 1;
                } else {
                    if (err == "3") {
                        type = if (LocationUtils.isLocationPermissionGranted()) 4 else 6
                        style = ButtonStyles.ERROR_STYLE
                        setText(err?:"")
                    } else {
                        type = -1;
                        style = ButtonStyles.ERROR_STYLE
                        setText(err?:"")
                    }
                }
            } else {
                type = 0;
            }
        }
    }

    override fun getOverlaySizeType(): Int {
        // Falls back to 1 without a starter, while a default-built starter supplies 5.
        return starter?.overlayDefaultSizeType ?: 1
    }

    override fun getFeedAdapter() = rvAdapter

    override fun onActionClicked2(snippetData: ActionItemData) {
        // Does nothing when the host activity is finishing or destroyed.
        activity?.takeIf { it.isFinishing.not() and it.isDestroyed.not() }?.let {
            a.handleActionItemData(snippetData, it, null, null, null, 28)
        }
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        activity?.takeIf { it.isFinishing.not() and it.isDestroyed.not() }?.let {
            a.handleActionItemData(actionItemData, it, null, null, null, 28)
        }
    }

    override fun getItemDecoration() = SpacingDecoration(FeedSpacingConfigProvider(getFeedAdapter()))

    override fun showError(errMessage: String?) {
        // Branches on the enum position of the request type; any position other than 0, 1 or 2
        // shows nothing.
        when (getFeedViewModel().requestType.ordinal) {
            0 -> {
                nitroOverlay?.apply {
                    data?.apply {
                        overlayType = 1
                        sizeType = getOverlaySizeType()
                        noContentViewData = getNoContentData(errMessage)
                        // Only the "3" error gets a refresh action, which opens
                        // ChooseRestaurantActivity for reviews while the fragment is added and its
                        // activity alive. Other errors set the listener to null.
                        ncvRefreshClickListener = if (errMessage == "3") object : ViewClickListener() {
                            override fun onClick(view: View?) {
                                this@GenericReviewListFragment.takeIf { it.isAdded }?.let { fragment ->
                                    fragment.activity?.takeIf { it.isFinishing.not() and it.isDestroyed.not() }?.let {
                                        ChooseRestaurantActivity.start(fragment.activity,
                                            ChooseRestaurantActivity.Target.TARGET_REVIEW)
                                    }
                                }
                            }
                        } else null
                    }
                    setItem(data)
                }
            }
            1 -> {
                // Stops the refresh indicator first. ncvRefreshClickListener is not assigned here,
                // so the overlay data keeps whatever listener it held before.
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
            // Load-more failures only change the adapter's load-more state, leaving the list and
            // the overlay as they are.
            2 -> getFeedAdapter().updateLoadMoreState(
                UniversalAdapter.LoadMoreRequestState.ERROR
            )

        }
    }

    override fun onPullToRefresh() {
        getFeedViewModel().onPullToRefresh()
    }

    override fun shouldShowToolbar() = false

    override fun getFeedViewModel(): ReviewListViewModel {
        return viewModel
    }

    override fun onRatingClicked() {
    }

    override fun onLoadMore() {
        getFeedViewModel().loadMoreData()
    }

}
