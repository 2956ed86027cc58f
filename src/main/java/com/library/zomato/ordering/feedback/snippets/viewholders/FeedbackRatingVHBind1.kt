package com.library.zomato.ordering.feedback.snippets.viewholders

import app.feedback.viewholders.RatingViewHolder
import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

/**
 * The rating row's star listener: a tapped rating is kept on the row's data and reported to the
 * holder's listener; the bar always takes the tapped rating.
 */
class FeedbackRatingVHBind1(
    private val holder: RatingViewHolder,
    private val item: FeedbackRatingSnippetData
) : ZStarRatingBar.OnRatingChangeListener {
    override fun onRatingChange(value: Int): Boolean {
        item.rating = value
        holder.listener?.onRatingSelected(value)
        return true
    }
}
