package app.food.library.ordering.feed.snippet.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.person.PersonSnippetWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A feed row of a person (name, subtitle, picture). Its taps (unnamed.FeedPersonClickListener)
 * open the person's details through [listener]: the picture's own action when it has one, else
 * the row's.
 */
class FeedPersonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    var personWrapper: PersonSnippetWrapper? = null

    @JvmField
    var listener: FeedPersonListener? = null

    /** The feed page's side of the row. */
    interface FeedPersonListener {
        fun onFeedSnippetType3PersonDetailsClicked(actionItem: ActionItemData?, postId: Any?)
    }

    companion object {
        /** The row's own tap: opens the person's details by the row's click action. */
        @JvmStatic
        fun handleClick(holder: FeedPersonHolder) {
            val data = holder.personWrapper?.snippetData ?: return
            holder.listener?.onFeedSnippetType3PersonDetailsClicked(data.clickAction, data.postId)
        }
    }
}
