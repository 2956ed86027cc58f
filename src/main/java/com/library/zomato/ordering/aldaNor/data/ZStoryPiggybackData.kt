package com.library.zomato.ordering.aldaNor.data

import java.io.Serializable

/**
 * One story handed to the story player: its position, its id and the post body its details are
 * fetched with; [lockDownStoryData] carries the story collection when it is already at hand (then
 * no fetch is needed).
 */
data class ZStoryPiggybackData(
    val position: Int = 0,
    var storyId: String? = null,
    val postBody: String? = null,
    var lockDownStoryData: AldaNorCollectionData? = null
) : Serializable
