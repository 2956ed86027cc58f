package app.feed.snippet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data

/** A post's rating row: the post's title, its rating and its tags. */
class SnippetType12ViewHolder(itemView: View, val listener: RatingTagListener?) :
    RecyclerView.ViewHolder(itemView) {

    /** The page a rating row belongs to. */
    interface RatingTagListener

    var currentData: FeedSnippetType12Data? = null
}
