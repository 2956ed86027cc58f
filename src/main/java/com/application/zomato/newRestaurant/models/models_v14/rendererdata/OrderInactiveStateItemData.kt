package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import java.io.Serializable

/**
 * The item of an "order_item_action_inactive" restaurant section (InActiveStateOrderData's data).
 * No code in the tree reads its fields.
 */
class OrderInactiveStateItemData : RestaurantSectionItem, Serializable
