package com.library.zomato.ordering.restaurant.data

import java.io.Serializable

/**
 * The restaurant's basic info row data (RestaurantBasicInfoRendererData holds it). Its fields come
 * with the row builders that fill it (the menu's restaurant header, the restaurant page's section
 * mapper), which are not in the build yet; no built caller reads a member.
 */
class RestaurantInfoData : Serializable
