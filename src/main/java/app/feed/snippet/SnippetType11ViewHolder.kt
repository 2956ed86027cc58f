package app.feed.snippet

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * One comment of a post: the writer's picture and name, an optional tag, the comment and a footer
 * line under it (when it was written).
 */
class SnippetType11ViewHolder(itemView: View, val listener: CommentLongClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    /** What the comment row's taps ask of its page. */
    interface CommentLongClickListener {
        /** A long press on a comment: [actionItemData] holds the actions the writer may take on it. */
        fun onCommentLongClicked(actionItemData: ActionItemData, data: FeedSnippetType11Data)

        /** A tap on the writer's picture. */
        fun onCommentImageClicked(actionItemData: ActionItemData)
    }

    val layout: View = itemView.findViewById(R.id.feed_comment_layout)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val image: ImageView = itemView.findViewById(R.id.image)
    val tag1: ZTag = itemView.findViewById(R.id.tag1)
    private val comment: ZTextView = itemView.findViewById(R.id.subtitle)
    private val footer: ZTextView = itemView.findViewById(R.id.subtitle2)

    var currentData: FeedSnippetType11Data? = null

    fun bindComment(data: FeedSnippetType11Data) {
        comment.setTextData(data.subtitle1Data)
    }

    fun bindFooter() {
        footer.setTextData(currentData?.subtitle2Data)
    }
}
