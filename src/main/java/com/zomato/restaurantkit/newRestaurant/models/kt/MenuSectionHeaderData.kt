package com.zomato.restaurantkit.newRestaurant.models.kt

/** The header of a menu section in the restaurant feed (MenuSectionHeaderViewModel's item). */
class MenuSectionHeaderData
