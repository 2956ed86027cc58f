package com.zomato.restaurantkit.newRestaurant.models

/**
 * A menu type's thumbnails: entry i of [imageUrls], [menus] (the menus' links) and [titles] belong to
 * the same menu.
 */
class MenuThumbData(
    val label: String?,
    val imageUrls: List<String>?,
    val menus: Array<String>?,
    val titles: Array<String>?
)
