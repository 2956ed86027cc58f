/*
 * Renders FeedSnippetType11Data items in a RecyclerView. createViewHolder inflates the type 11
 * layout and gives each SnippetType11ViewHolder the shared long-click listener. bindView stores
 * the item in holder.currentData and fills padding, title, image, tag, comment, long-press
 * handling and footer. rebindView handles partial updates: a comment edit re-binds the comment
 * from holder.currentData, and a posted comment re-binds the footer. An edit payload therefore
 * relies on bindView having run for that holder first.
 */
package app.feed.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.model.action.payload.EditCommentPayload
import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.getPixelSize
import com.zomato.ui.atomiclib.utils.setImageData as setImageFromImageData
import com.zomato.ui.atomiclib.utils.setTextData as setTextFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.feed.snippet.CommentLongPressListener
import app.feed.snippet.SnippetType11ViewHolder
import app.feed.snippet.TagClickListener
import f.b.a.b.a.a.r.bind.RvRenderer

class SnippetType11Renderer(
    val listener: SnippetType11ViewHolder.CommentLongClickListener
): RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(FeedSnippetType11Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feed_snippet_type_11, parent, false)
        return SnippetType11ViewHolder(view, listener)
    }

    override fun bindView(item: UniversalRvData, rvHolder: RecyclerView.ViewHolder?) {
        // The hard cast throws if the item is not FeedSnippetType11Data. The nullable holder cast
        // lets a null holder through but throws for any other holder type.
        val data = item as FeedSnippetType11Data
        val holder = rvHolder as SnippetType11ViewHolder?
        super.bindView(data, holder)

        if (holder != null) {
            // Kept on the holder so rebindView can re-bind the comment from it without the new
            // item.
            holder.currentData = data

            data.let {
                // Padding values go through getPixelSize for the view's context. When
                // layoutConfigData is absent, the layout keeps whatever padding it already has.
                it.layoutConfigData?.run {
                    val context = holder.layout.context
                    holder.layout.setPaddingRelative(
                        getPixelSize(context, paddingStart),
                        getPixelSize(context, paddingTop),
                        getPixelSize(context, paddingEnd),
                        getPixelSize(context, paddingBottom)
                    )
                }

                holder.title.setTextFromData(it.titleData)
                holder.image.setImageFromImageData(it.image)


                // Inside this lambda, it is the image's clickAction, which shadows the item.
                it.image?.clickAction?.let {
                    holder.image.setOnClickListener(TagClickListener(it, holder))
                } ?: run {
                    holder.image.isClickable = false
                }

                // GONE, rather than INVISIBLE, means a missing tag takes no space in the layout.
                if (it.tagData != null) {
                    holder.tag1.visibility = View.VISIBLE
                    holder.tag1.setTagData(it.tagData)
                } else {
                    holder.tag1.visibility = View.GONE
                }

                holder.bindComment(it)

                // The listener gets the action, the holder and the bound item together.
                it.longClickAction?.let {
                    holder.layout.setOnLongClickListener(
                        CommentLongPressListener(
                            it,
                            holder,
                            data
                        )
                    )
                } ?: run {
                    // Clearing both the listener and the flag stops a recycled holder from keeping
                    // the previous item's long-press action.
                    holder.layout.setOnLongClickListener(null)
                    holder.layout.isLongClickable = false
                }

                holder.bindFooter()
            }
        }
    }

    override fun rebindView(item: UniversalRvData, rvHolder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val data = item as FeedSnippetType11Data
        val holder = rvHolder as SnippetType11ViewHolder?
        super.rebindView(data, holder, payloads)

        // Payload types other than these two are skipped.
        for (payload in payloads) {
            when (payload) {
                is EditCommentPayload -> {
                    // Only the row whose commentId equals the payload id is updated; other rows
                    // ignore the payload.
                    if (data.commentId == payload.id) {
                        // Re-binds from the holder's stored data, and does nothing if bindView
                        // never set it.
                        holder?.let { it.currentData?.let(it::bindComment) }
                    }
                }
                is PostCommentPayload -> {
                    if (data.commentId == payload.commentId) {
                        // Only the footer is refreshed, so the comment text and image are left
                        // untouched.
                        holder?.bindFooter()
                    }
                }
            }
        }
    }
}
