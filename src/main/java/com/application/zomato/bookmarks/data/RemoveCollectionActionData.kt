/*
 * Action payload holding one collection_id, written by Gson through reflection because the setter
 * is private, and read-only for callers.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

class RemoveCollectionActionData : ActionData {
    @Expose
    @SerializedName("collection_id")
    var collectionId: String? = null
            private set
}
