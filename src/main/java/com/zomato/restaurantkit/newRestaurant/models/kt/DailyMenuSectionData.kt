package com.zomato.restaurantkit.newRestaurant.models.kt

/** A daily-menu section of the restaurant feed (DailyMenuSectionViewModel's item). */
class DailyMenuSectionData
