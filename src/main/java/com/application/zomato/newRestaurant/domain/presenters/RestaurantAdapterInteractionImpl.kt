package com.application.zomato.newRestaurant.domain.presenters

import app.restaurant.ui.RestaurantActivityView
import com.library.zomato.ordering.data.NewRestaurant
import com.zomato.android.book.data.BookingItemModelData

/**
 * The restaurant page's row interactions for the page's activity ([getActivityView]): a number from
 * the contact row is dialled there.
 */
class RestaurantAdapterInteractionImpl(
    private val activityView: RestaurantActivityView?,
    private val resId: Int,
    private val previousSearchId: String?,
    private val restaurantPageData: NewRestaurant? = null
) {
    fun getActivityView(): RestaurantActivityView? = activityView

    fun getResId(): Int = resId

    /** The restaurant tab's answer the page shows (its metaData names the restaurant). */
    fun getRestaurantPageData(): NewRestaurant? = restaurantPageData

    fun callCall(numbers: String) {
        activityView?.showPhoneDialer(numbers)
    }

    /** Table booking for this restaurant (the booking flow's availability step). */
    fun callCallTableBooking() {
        activityView?.openBookingItem(BookingItemModelData().also { it.resId = resId }, null, "")
    }

    companion object {
        @JvmStatic
        fun getPreviousSearchId(interaction: RestaurantAdapterInteractionImpl): String? = interaction.previousSearchId
    }
}
