/*
 * Wraps an optional DeliveryOrderItemData as a separate recycler item with animation marking.
 */
package com.zomato.library.mediakit.reviews.api.model

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class DeliveryOrderItemRendererData(val deliveryOrderItemData: DeliveryOrderItemData? = null) : UniversalRvData, AnimationMarker
