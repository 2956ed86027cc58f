package app.feed.snippet

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.feed.person.PersonSnippetWrapper
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import unnamed.FeedSnippetClickListener

/** A person card of the feed: picture, name, subtitle line and follow button; a tap opens the person. */
class FeedSnippetHolder(
    itemView: View,
    @JvmField var personWrapper: PersonSnippetWrapper?,
    @JvmField val listener: FeedSnippetListener?
) : RecyclerView.ViewHolder(itemView) {

    /** What a person card's taps ask of its page. */
    interface FeedSnippetListener {
        /** A tap on the card: the person's click action (null when the card has none). */
        fun onFeedSnippetType1ItemClicked(clickAction: ActionItemData?, trackingData: List<TrackingData>?)

        /** The card's cross: the person [personId] is not to be suggested. */
        fun onFeedSnippetType1CrossClicked(personId: String, trackingData: List<TrackingData>?)
    }

    val avatar: ImageView = itemView.findViewById(R.id.avatar)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subTitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val toggleButton: ZButton = itemView.findViewById(R.id.toggle_button)

    init {
        itemView.setOnClickListener(FeedSnippetClickListener(1, this))
    }
}
