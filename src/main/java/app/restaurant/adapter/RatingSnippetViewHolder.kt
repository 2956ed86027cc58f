/*
 * Caches two parallel sets of rating views, one for delivery and one for dining. The holder also
 * keeps a nullable rating model for each side, and binding code sets these. A tap anywhere on the
 * row goes to onRatingClicked. The info icons are left for binding code to wire to
 * onRatingInfoClicked through adapterInteraction. styleRatingItem adjusts a rating item's model in
 * place before it is shown.
 */
package app.restaurant.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.RestaurantMultiRatingData
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

class RatingSnippetViewHolder(itemView: View, restaurantAdapterInteraction: RestaurantAdapterInteraction) : RecyclerView.ViewHolder(itemView) {

    /**
     * The delivery views are found in the constructor; if an id is missing from the layout,
     * construction fails at once.
     */
    val deliveryRatingItem: RatingSnippetItem = itemView.findViewById(R.id.dish_rating_count_delivery)
    val deliveryVotesView: ZTextView = itemView.findViewById(R.id.deliveryVotes)
    val deliveryVotesTextView: ZTextView = itemView.findViewById(R.id.deliveryVotesText)
    val deliveryUnderline: NitroZSeparator = itemView.findViewById(R.id.ratingHeaderV2DeliveryUnderline)
    val deliveryTag: ZTag = itemView.findViewById(R.id.deliveryTag)
    val deliveryInfoIcon: ZIconFontTextView = itemView.findViewById(R.id.delivery_rating_info)


    /**
     * The dining views mirror the delivery group id for id, so both sides can be bound with the
     * same steps.
     */
    val diningRatingItem: RatingSnippetItem = itemView.findViewById(R.id.dish_rating_count_dining)
    val diningVotesView: ZTextView = itemView.findViewById(R.id.diningVotes)
    val diningVotesTextView: ZTextView = itemView.findViewById(R.id.diningVotesText)
    val diningUnderline: NitroZSeparator = itemView.findViewById(R.id.ratingHeaderV2DiningUnderline)
    val diningTag: ZTag = itemView.findViewById(R.id.diningTag)
    val diningInfoIcon: ZIconFontTextView = itemView.findViewById(R.id.dining_rating_info)

    /**
     * Both stay null until binding code assigns them; nothing in this holder reads them.
     */
    var deliveryRatingData : RestaurantMultiRatingData? = null
    var diningRatingData : RestaurantMultiRatingData? = null
    init {
        // The whole row is one click target, so taps on child views without their own listener
        // also count as a rating click.
        itemView.setOnClickListener {
            restaurantAdapterInteraction.onRatingClicked()
        }
    }

    /**
     * Exposed so binding code can attach onRatingInfoClicked to the info icons.
     */
    val adapterInteraction: RestaurantAdapterInteraction = restaurantAdapterInteraction
    interface RestaurantAdapterInteraction {
        fun onRatingClicked()
        fun onRatingInfoClicked(actionItemData: ActionItemData?)
    }

    /**
     * Mutates the given object and returns that same instance. A "tag" item's TagData gets the
     * small size, and a "stars" item's RatingData is underlined. Other types pass through
     * untouched, and so does a type whose ratingData is of the wrong class, since the safe cast
     * yields null.
     */
    fun styleRatingItem(data: RatingSnippetItemData): RatingSnippetItemData {
        if (data.ratingType == RATING_SNIPPET_ITEM_TYPE.tag.name) {
            (data.ratingData as? TagData)?.apply {
                tagSize = "small"
            }
        }
        if (data.ratingType == RATING_SNIPPET_ITEM_TYPE.stars.name) {
            (data.ratingData as? RatingData)?.apply {
                shouldUnderline = true
            }
        }
        return data
    }

}
