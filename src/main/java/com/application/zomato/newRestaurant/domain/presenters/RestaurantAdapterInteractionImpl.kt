package com.application.zomato.newRestaurant.domain.presenters

import app.restaurant.ui.RestaurantActivityView

/**
 * The restaurant page's row interactions for the page's activity ([getActivityView]): a number from
 * the contact row is dialled there.
 */
class RestaurantAdapterInteractionImpl(
    private val activityView: RestaurantActivityView?,
    private val resId: Int,
    private val previousSearchId: String?
) {
    fun getActivityView(): RestaurantActivityView? = activityView

    fun getResId(): Int = resId

    fun callCall(numbers: String) {
        activityView?.showPhoneDialer(numbers)
    }

    companion object {
        @JvmStatic
        fun getPreviousSearchId(interaction: RestaurantAdapterInteractionImpl): String? = interaction.previousSearchId
    }
}
