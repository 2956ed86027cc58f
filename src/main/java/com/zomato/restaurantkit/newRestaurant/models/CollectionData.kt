package com.zomato.restaurantkit.newRestaurant.models

/** A collection the restaurant page shows (RestaurantActivityView.showCollection). */
class CollectionData
