package app.feed.snippet

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A tap on a comment writer's picture hands its action to the row's listener. */
class TagClickListener(
    private val action: ActionItemData,
    private val holder: SnippetType11ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onCommentImageClicked(action)
    }
}
