package com.zomato.restaurantkit.newRestaurant.data

import java.io.Serializable

/**
 * The page payload of a membership unlock offer; the page is drawn from the snippets
 * around it, so nothing of it is read on its own.
 */
class UnlockPageData : Serializable
