package com.application.zomato.newRestaurant.models.data.v14

/** The restaurant page's metadata handed to its activity (RestaurantActivityView.updateMetaData). */
class RestaurantMetaDataHolder
