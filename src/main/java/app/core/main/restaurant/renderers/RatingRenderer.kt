package app.core.main.restaurant.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.restaurant.adapter.RatingSnippetViewHolder
import com.application.zomato.R
import com.zomato.ui.atomiclib.snippets.RatingSnippetRendererData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A rating row (the delivery and dining ratings side by side): the row's first rating goes to the
 * delivery side, its second to the dining side; a side without a rating is hidden. A tap on the row
 * tells [interaction] (onRatingClicked).
 */
class RatingRenderer(private val interaction: RatingSnippetViewHolder.RestaurantAdapterInteraction) :
    RvRenderer<RatingSnippetRendererData, RatingSnippetViewHolder>(RatingSnippetRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup) = RatingSnippetViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_restaurant_rating_header, parent, false), interaction)

    override fun bindView(item: RatingSnippetRendererData, holder: RatingSnippetViewHolder?) {
        holder ?: return
        val delivery = item.ratingData?.getOrNull(0)
        val dining = item.ratingData?.getOrNull(1)
        holder.deliveryRatingItem.setRatingSnippetItemWithVisibility(delivery?.let { holder.styleRatingItem(it) })
        holder.diningRatingItem.setRatingSnippetItemWithVisibility(dining?.let { holder.styleRatingItem(it) })
        // The row carries no vote counts, tags or info actions: those views stay hidden.
        listOf(holder.deliveryVotesView, holder.deliveryVotesTextView, holder.deliveryUnderline, holder.deliveryTag, holder.deliveryInfoIcon,
            holder.diningVotesView, holder.diningVotesTextView, holder.diningUnderline, holder.diningTag, holder.diningInfoIcon)
            .forEach { it.visibility = View.GONE }
    }
}
