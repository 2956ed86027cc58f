/*
 * Action payload carrying a res_id string that Gson fills; other code can read it but not set it.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

class RemoveBookmarkActionData : ActionData {
    @Expose
    @SerializedName("res_id")
    var resId: String? = null
            private set
}
