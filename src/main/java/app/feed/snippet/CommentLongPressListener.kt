package app.feed.snippet

import android.view.View
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A long press on a comment hands the comment's action to the row's listener. */
class CommentLongPressListener(
    private val action: ActionItemData,
    private val holder: SnippetType11ViewHolder,
    private val data: FeedSnippetType11Data
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        holder.listener?.onCommentLongClicked(action, data)
        return true
    }
}
