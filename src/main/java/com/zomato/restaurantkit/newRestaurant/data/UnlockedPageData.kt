package com.zomato.restaurantkit.newRestaurant.data

import java.io.Serializable

/**
 * The page payload of a membership unlocked confirmation; the page is drawn from the snippets
 * around it, so nothing of it is read on its own.
 */
class UnlockedPageData : Serializable
