/*
 * Action payload carrying only a collection_id, which Gson fills and which stays null when the
 * JSON lacks it.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class RemoveAllInCollectionActionData (
    @Expose
    @SerializedName("collection_id")
    val collectionId: String? = null
): ActionData
