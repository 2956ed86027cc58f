package com.library.zomato.ordering.aldaNor

import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData
import java.io.Serializable

/** The stories the story player pages through, and the one it opens at ([index]). */
data class AldaNorPiggybackWrapper(
    val stories: List<ZStoryPiggybackData>,
    val index: Int = 0
) : Serializable
