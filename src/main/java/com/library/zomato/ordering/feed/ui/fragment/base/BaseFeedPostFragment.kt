/*
 * Ties the post view model's comment streams to the list after the base has set up its own
 * observers. Each stream acts on the adapter directly. Removal and change notices find comment
 * rows by commentId, new rows are added and scrolled to, and sheet choices flow to the overridable
 * onBottomSheetActionClicked.
 */
package com.library.zomato.ordering.feed.ui.fragment.base

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.ui.utils.StringUtils
import com.library.zomato.ordering.feed.model.action.payload.EditCommentPayload
import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPostViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.NextPageActionSheetData

/**
 * Base of a post page: shows a comment's action sheet and hands the chosen action to
 * [onBottomSheetActionClicked]; adds the comments the user writes, redraws posted and edited ones
 * and takes deleted comments off the list.
 */
abstract class BaseFeedPostFragment<VM : FeedPostViewModel> : BaseApiFragment<VM>() {

    /**
     * Observers use the view's lifecycle, so they stop with the view and a new view registers
     * fresh ones.
     */
    override fun observeData() {
        super.observeData()
        viewModel.actionSheet.observe(viewLifecycleOwner) { (sheet, data) -> showActionSheet(sheet, data) }
        // Only comment rows match, and a failed post's dummy id removes its optimistic row the
        // same way.
        viewModel.deletedComment.observe(viewLifecycleOwner) { commentId ->
            val index = adapter.items.indexOfFirst { it is FeedSnippetType11Data && it.commentId == commentId }
            if (index >= 0) adapter.removeItem(index)
        }
        viewModel.newComment.observe(viewLifecycleOwner) { row ->
            adapter.addItem(row)
            // itemCount - 1 is the row just added, so with 6 rows the list scrolls to position 5.
            view?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.library.zomato.ordering.R.id.feedRv)
                ?.scrollToPosition(adapter.itemCount - 1)
        }
        // A posted row already holds its server id before the payload arrives, so matching on the
        // new id finds it.
        viewModel.commentPayload.observe(viewLifecycleOwner) { payload ->
            val commentId = when (payload) {
                is PostCommentPayload -> payload.commentId
                is EditCommentPayload -> payload.id
                else -> null
            }
            adapter.items.forEachIndexed { index, row ->
                if (row is FeedSnippetType11Data && row.commentId == commentId) adapter.notifyItemChanged(index, payload)
            }
        }
        viewModel.actionError.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrBlank()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showActionSheet(sheet: NextPageActionSheetData, data: Any?) {
        // Items without a click action are dropped first, so the dialog's index refers to this
        // filtered list, and if none are left no dialog shows.
        val items = sheet.items?.filter { it.clickAction != null } ?: return
        if (items.isEmpty()) return
        val titles = items.map { it.title?.text ?: "" }.toTypedArray<CharSequence>()
        AlertDialog.Builder(requireContext())
            .setItems(titles) { _, which -> items[which].clickAction?.let { onBottomSheetActionClicked(it, data) } }
            .show()
    }

    /** An action chosen from a sheet that the page does not handle itself runs as the app's action. */
    open fun onBottomSheetActionClicked(actionItemData: ActionItemData, data: Any?) {
        context?.let { StringUtils.performAction(it, actionItemData) }
    }
}
