package com.library.zomato.ordering.review

import androidx.fragment.app.FragmentActivity
import app.consumer.main.ui.review.list.viewmodel.ReviewListViewModel
import app.ui.utils.StringUtils
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.ui.interactions.FeedPostInteractions
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/**
 * Taps on the rows of a review list: a comment's long press and image, and a review's tags, run
 * their actions from the list's screen.
 */
class ReviewListInteractionsImpl(activity: FragmentActivity, private val viewModel: ReviewListViewModel) :
    FeedPostInteractions {

    private val activityReference = WeakReference(activity)

    override fun onCommentLongClicked(actionItemData: ActionItemData, data: FeedSnippetType11Data) {
        activityReference.get()?.let { StringUtils.performAction(it, actionItemData) }
    }

    override fun onCommentImageClicked(actionItemData: ActionItemData) {
        activityReference.get()?.let { StringUtils.performAction(it, actionItemData) }
    }
}
