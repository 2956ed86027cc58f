/*
 * Holds the payload for PO_ITEM entries: the shared base row fields plus an optional multi-select
 * flag read from is_multi_select.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FeedbackPOItem : FeedbackBaseItem() {
    @Expose
    @SerializedName("is_multi_select")
    var isMultiSelect: Boolean? = null
        private set
}
