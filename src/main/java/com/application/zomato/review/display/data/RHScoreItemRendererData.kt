/*
 * Recycler view item that wraps an optional RHScoreItemData and also carries the AnimationMarker
 * type.
 */
package com.application.zomato.review.display.data

import app.ui.rv.AnimationMarker
import com.library.zomato.ordering.data.RHScoreItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class RHScoreItemRendererData(
    val rhScoreItemData: RHScoreItemData? = null
): UniversalRvData, AnimationMarker
