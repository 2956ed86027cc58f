package com.zomato.library.mediakit.reviews.display.model

/** Marks the item models of a restaurant page section. */
interface RestaurantSectionItem
