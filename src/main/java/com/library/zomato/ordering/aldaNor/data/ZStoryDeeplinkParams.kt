/*
 * Builds the JSON shape {"action": ..., "params": {"collection_ids": [...]}}, using constants
 * shared with ZStoryCollectionIdParams.
 */
package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZStoryDeeplinkParams(
    @SerializedName(DEEPLINK_PARAMS_KEY_PARAMS_KEY)
    @Expose
    val params: ZStoryCollectionIdParams,

    @SerializedName(DEEPLINK_PARAMS_KEY_ACTION_KEY)
    @Expose
    val action: String,
) {
    companion object {
        /**
         * action has no default; this constant is the only action value defined here.
         */
        const val DEEPLINK_PARAMS_KEY_ACTION_VALUE = "get_collections_snippet"
        const val DEEPLINK_PARAMS_KEY_COLLECTION_IDS_KEY = "collection_ids"
        const val DEEPLINK_PARAMS_KEY_PARAMS_KEY = "params"
        const val DEEPLINK_PARAMS_KEY_ACTION_KEY = "action"
    }
}
