package com.zomato.restaurantkit.newRestaurant.models

/** The footer under a restaurant feed section: its kind, paddings and whether it is raised. */
class SectionFooterData(
    val dataType: SectionFooterType?,
    private val elevated: Boolean,
    val topPadding: Int,
    val bottomPadding: Int
) {
    fun hasElevation(): Boolean = elevated
}
