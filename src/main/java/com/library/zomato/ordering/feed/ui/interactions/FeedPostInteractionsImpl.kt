package com.library.zomato.ordering.feed.ui.interactions

import androidx.fragment.app.FragmentActivity
import app.ui.utils.StringUtils
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPostViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import java.lang.ref.WeakReference

/**
 * A post page's row taps: a long press on a comment offers the comment's actions (edit, delete)
 * as a sheet; a tap on a writer's picture runs its action.
 */
class FeedPostInteractionsImpl(activity: FragmentActivity, private val viewModel: FeedPostViewModel) :
    FeedPostInteractions {

    private val activityReference = WeakReference(activity)

    override fun onCommentLongClicked(actionItemData: ActionItemData, data: FeedSnippetType11Data) {
        (actionItemData.actionData as? NextPageActionSheetData)?.let { viewModel.showActionSheet(it, data) }
    }

    override fun onCommentImageClicked(actionItemData: ActionItemData) {
        activityReference.get()?.let { StringUtils.performAction(it, actionItemData) }
    }
}
