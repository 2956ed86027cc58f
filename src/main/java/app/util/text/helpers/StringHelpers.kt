package app.util.text.helpers

import com.zomato.zdatakit.restaurantModals.Review

/** Text helpers of the review events. */
object StringHelpers {
    /** The label a review's events carry: its restaurant's id and the review's rating, e.g. "501|4.0". */
    @JvmStatic
    fun reviewLabel(review: Review?): String = if (review == null) "" else "${review.restaurant.id}|${review.rating}"
}
