/*
 * Shows one feed post and its comments in a list, loading them by the id stored in the fragment
 * arguments under "param_post_id". It fills the hooks of BaseApiFragment. The view model comes
 * from the activity scope. The adapter is built from snippet renderers that all share one
 * interactions object. Each load-more request is finished at once, so no further pages are
 * fetched. Bottom sheet actions for editing or deleting a comment are handled here, and any other
 * action goes to the base class.
 */
package com.library.zomato.ordering.feed.ui.fragment

import androidx.lifecycle.ViewModelProvider
import app.core.library.ordering.feed.ui.viewholder.BaseCartItemViewHolder
import app.core.library.ordering.feed.ui.viewholder.SnippetType1Renderer
import app.core.library.ordering.feed.ui.viewholder.SnippetType2Renderer
import app.core.library.ordering.feed.ui.viewholder.SnippetType3Renderer
import app.core.library.ordering.feed.ui.viewholder.SnippetType4Renderer
import app.core.library.ordering.feed.ui.viewholder.SnippetType5Renderer
import app.core.library.ordering.feed.ui.viewholder.SnippetType10Renderer
import app.feed.viewholder.SnippetType11Renderer
import app.feed.viewholder.SnippetType12Renderer
import app.home.bookmark.SnippetRendererFactory
import app.menu.cart.adapters.PlaceholderSnippet
import app.auth.social.ListUtils
import app.ui.rv.SpacingDecoration
import com.library.zomato.ordering.feed.model.action.payload.EditCommentPayload
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedPostFragment
import com.library.zomato.ordering.feed.ui.interactions.FeedPostInteractions
import com.library.zomato.ordering.feed.ui.interactions.FeedPostInteractionsImpl
import com.library.zomato.ordering.feed.ui.utils.FeedSpacingConfigProvider
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPostViewModel
import com.library.zomato.ordering.feed.ui.viewmodel.base.RequestType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.LoadMoreRequestState
import app.core.library.ordering.feed.helpers.api.PlaceholderData

class FeedPostFragment :
    BaseFeedPostFragment<FeedPostViewModel>() {

    companion object {}

    /**
     * Because the ViewModelProvider is scoped to the activity, every fragment in the same activity
     * gets the same FeedPostViewModel instance. requireActivity throws if the fragment is not
     * attached, so this must first be read after attachment.
     */
    override val viewModel: FeedPostViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FeedPostViewModel::class.java)
    }

    /**
     * The first read of the adapter also reads interactions, which lazily creates
     * interactionsHolder and, through it, viewModel. SnippetType10Renderer is the only renderer
     * built with null instead of the interactions object.
     */
    private val rvAdapter: UniversalAdapter by lazy {
        UniversalAdapter(
            SnippetRendererFactory
                .buildSnippets(
                    interactions,
                    listOf(
                        SnippetType1Renderer(interactions),
                        SnippetType2Renderer(interactions),
                        SnippetType11Renderer(interactions),
                        SnippetType3Renderer(interactions),
                        SnippetType4Renderer(interactions),
                        SnippetType5Renderer(interactions),
                        BaseCartItemViewHolder(interactions),
                        SnippetType10Renderer(null),
                        PlaceholderSnippet(PlaceholderData()),
                        SnippetType12Renderer(interactions)
                    )
                )
        )
    }

    /**
     * Holds the activity and the shared view model, and is created on its first read, normally
     * while rvAdapter is being built.
     */
    private val interactionsHolder: FeedPostInteractions by lazy {
        FeedPostInteractionsImpl(requireActivity(), viewModel)
    }

    //region abstract function implementation
    override val adapter: UniversalAdapter
        get() = rvAdapter
    //endregion

    val interactions: FeedPostInteractions
        get() = interactionsHolder

    /**
     * super is called first so the base results observer is registered. The added observer uses
     * the fragment itself as lifecycle owner. Each value is passed to onLoadingChanged only if the
     * host context implements FeedPostCallbacks; otherwise the safe cast drops it.
     */
    override fun observeData() {
        super.observeData()
        viewModel.commentsEnabledData.observe(this, {
            (context as? FeedPostCallbacks)?.onLoadingChanged(it)
        })
    }

    /**
     * If the arguments or the post id are missing, no request is made, and the loading overlay set
     * up in onViewCreated is left as it is.
     */
    override fun fetchData() {
        arguments?.getString("param_post_id")?.let { postId ->
            viewModel.fetchPostDetails(postId)
        }
    }

    /**
     * Marks any load-more trigger FINISHED straight away, so the list never asks for a next page.
     */
    override fun loadMore() {
        adapter.updateLoadMoreState(LoadMoreRequestState.FINISHED)
    }

    /**
     * Builds a new decoration on each read. The base reads it once, in onViewCreated.
     */
    override val itemDecoration: SpacingDecoration
        get() = SpacingDecoration(FeedSpacingConfigProvider(adapter))

    //region post comment
    override fun onBottomSheetActionClicked(actionItemData: ActionItemData, data: Any?) {
        when (actionItemData.actionType) {
            "edit_comment" -> {
                (data as? FeedSnippetType11Data)?.commentId?.let {
                    // Sends an EditCommentPayload carrying the comment id to the items for which
                    // viewModel.shouldUpdateItem returns true. If data is not
                    // FeedSnippetType11Data, or its commentId is null, nothing happens.
                    ListUtils.updateItemsWhere(
                        adapter = adapter,
                        item = EditCommentPayload(it),
                        condition = viewModel::shouldUpdateItem
                    )
                }
            }
            "delete_comment" -> {
                (data as? FeedSnippetType11Data)?.let {
                    // both the comment id and the review id are needed to delete
                    it.commentId.takeIf { str ->
                        !str.isNullOrBlank()
                    }?.run {
                        // This is reached only when commentId is not blank, and it yields a value
                        // only when reviewId is not blank too. For example, commentId "c1" with a
                        // null reviewId gives null, and the method returns before the delete call.
                        it.reviewId.takeIf { str ->
                            !str.isNullOrBlank()
                        }
                    } ?: return
                    // Reached only after both ids have passed the non-blank checks above.
                    viewModel.deleteComment(it.commentId!!, it.reviewId!!)
                }
            }
            else -> {
                super.onBottomSheetActionClicked(actionItemData, data)
            }
        }
    }
    //endregion

    override fun updateOverlayState() {
        // Matches the base for BOTTOM and REFRESH. For INITIAL it applies overlay type 2, where
        // the base applies type 3.
        when (viewModel.requestType) {
            RequestType.BOTTOM -> {
                stopRefreshing()
                adapter.updateLoadMoreState(LoadMoreRequestState.STARTED)
            }
            RequestType.REFRESH -> {
                overlay?.setOverlayType(0)
            }
            RequestType.INITIAL -> {
                stopRefreshing()
                overlay?.setOverlayType(2)
            }
        }
    }

    /**
     * The base's swipe listener sets refreshing to true and then calls this. It uses the same
     * argument lookup as fetchData, but asks the view model to refresh rather than fetch.
     */
    override fun onPullToRefresh() {
        arguments?.getString("param_post_id")?.let { postId ->
            viewModel.refreshPostDetails(postId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //region callbacks
    interface FeedPostCallbacks {
        fun onCloseRequested()

        /**
         * Receives each value emitted by commentsEnabledData, as forwarded in observeData.
         */
        fun onLoadingChanged(isLoading: Boolean)
    }
    //endregion
}
