package com.zomato.restaurantkit.newRestaurant.models

/** The kind of a feed section's footer (SectionFooterData.dataType); the first commit names no kinds. */
enum class SectionFooterType
