/*
 * Action payload that also carries tracking data from BaseTrackingData; Gson fills its four
 * nullable fields, and callers can only read them.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class SaveBookmarkCollectionModalData : BaseTrackingData(), ActionData {
    @Expose
    @SerializedName("res_id")
    var resId: String? = null
        private set

    /**
     * page_size is kept as a String, so any numeric use must parse it.
     */
    @Expose
    @SerializedName("page_size")
    var size: String? = null
        private set

    @Expose
    @SerializedName("source")
    var source: String? = null
        private set

    /**
     * success_action is a nested ActionItemData, null when the JSON has none.
     */
    @Expose
    @SerializedName("success_action")
    var successAction: ActionItemData? = null
        private set
}
