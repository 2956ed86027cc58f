package com.library.zomato.ordering.aldaNor.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * One story handed to the story player: its position, its id and the post body its details are
 * fetched with, the request params ([storyData]) and api action a deeplink gives; [lockDownStoryData] carries the story collection when it is already at hand (then
 * no fetch is needed).
 */
data class ZStoryPiggybackData(
    val position: Int = 0,
    var storyId: String? = null,
    val postBody: String? = null,
    val storyData: Map<String, Any>? = null,
    @Transient val apiCallActionData: ApiCallActionData? = null,
    var lockDownStoryData: AldaNorCollectionData? = null
) : Serializable
