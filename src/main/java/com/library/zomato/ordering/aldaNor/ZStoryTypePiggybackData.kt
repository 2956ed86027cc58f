package com.library.zomato.ordering.aldaNor

import com.library.zomato.ordering.aldaNor.data.AldaNorNetworkData
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * One story collection as the story pages play it: the collection id ([parentStoryId]), its pages,
 * whether the player may close itself at the end, and the colours of the progress bars.
 */
data class ZStoryTypePiggybackData(
    val parentStoryId: String?,
    val stories: List<AldaNorNetworkData>?,
    val disableAutoDismiss: Boolean = false,
    val progressBgColor: ColorData? = null,
    val progressColor: ColorData? = null
) : Serializable
