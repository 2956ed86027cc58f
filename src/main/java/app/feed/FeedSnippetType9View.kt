package app.feed

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.feed.person.SnippetType9Wrapper
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** The feed's type-9 snippet: its likes and the whole layout are tapped; taps go to [listener] with the [wrapper]'s data. */
class FeedSnippetType9View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @JvmField
    var listener: InteractionListener? = null

    @JvmField
    var wrapper: SnippetType9Wrapper? = null

    interface InteractionListener {
        fun onFeedSnippetType9ViewLikesClicked(data: FeedSnippetType9Data, trackingDataList: List<TrackingData>?)

        fun onFeedSnippetType9LayoutClicked(data: FeedSnippetType9Data, trackingDataList: List<TrackingData>?)
    }
}
