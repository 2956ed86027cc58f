/*
 * The "params" object of ZStoryDeeplinkParams, serialized as {"collection_ids": [...]}, with its
 * key taken from that class's constants.
 */
package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.aldaNor.data.ZStoryDeeplinkParams.Companion.DEEPLINK_PARAMS_KEY_COLLECTION_IDS_KEY
import java.util.ArrayList

data class ZStoryCollectionIdParams(
    @SerializedName(DEEPLINK_PARAMS_KEY_COLLECTION_IDS_KEY)
    @Expose
    val collectionIds: ArrayList<String>,
)
