package app.order.lib.core.tracking

/**
 * The add-on sheet's events under the names its callers give them: the event name, then the
 * restaurant, user, category, dish ids, rank, where it was suggested, price, rating and how the
 * sheet was closed, sent in that order through the ordering tracker.
 */
object AnalyticsTracker {
    fun trackEvent(
        category: String,
        resId: String? = null,
        userId: String? = null,
        categoryName: String? = null,
        cartItemIds: String? = null,
        rank: String? = null,
        recommendedBy: String? = null,
        price: String? = null,
        dish_rating: String? = null,
        dismissalMode: String? = null
    ) = app.ordering.lib.core.analytics.AnalyticsTracker.trackEvent(
        category, resId, userId, categoryName, cartItemIds, rank, recommendedBy, price, dish_rating, dismissalMode
    )
}
