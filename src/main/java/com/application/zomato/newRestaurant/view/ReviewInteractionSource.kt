package com.application.zomato.newRestaurant.view

/** How the restaurant page's reviews were reached, as its tab-switch event reports it. */
enum class ReviewInteractionSource(private val source: String) {
    RATING_ICON("rating_icon"),
    TAB_ICON("tab_icon");

    fun getSource(): String = source
}
