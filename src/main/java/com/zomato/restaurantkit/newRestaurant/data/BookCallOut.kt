package com.zomato.restaurantkit.newRestaurant.data

import java.io.Serializable

/**
 * A restaurant contact page's call-out for one service (table booking or online ordering), as the
 * server sends it; nothing reads its contents yet.
 */
class BookCallOut : Serializable
