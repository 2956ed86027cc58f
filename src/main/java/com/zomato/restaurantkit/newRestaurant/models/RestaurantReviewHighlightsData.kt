package com.zomato.restaurantkit.newRestaurant.models

import app.restaurant.feed.ReviewHighlightViewModel
import com.zomato.zdatakit.userModals.UserRating

/** A review highlights section: its highlight rows and, when [isShowUserRating], the user's rating. */
class RestaurantReviewHighlightsData(
    val reviewHighlightViewModels: List<ReviewHighlightViewModel>?,
    val rating: UserRating?,
    val isShowUserRating: Boolean
)
