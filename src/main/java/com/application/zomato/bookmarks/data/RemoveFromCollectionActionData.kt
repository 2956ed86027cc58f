/*
 * Action payload with res_id and removed_collection_id_list, both nullable strings that only Gson
 * sets; the list arrives as one String, not a parsed collection.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

class RemoveFromCollectionActionData : ActionData {
    @Expose
    @SerializedName("res_id")
    var resId: String? = null
        private set

    @Expose
    @SerializedName("removed_collection_id_list")
    var removedCollections: String? = null
        private set
}
