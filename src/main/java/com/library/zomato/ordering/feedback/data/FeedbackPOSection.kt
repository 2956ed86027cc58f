/*
 * Holds the payload for PO_SECTION entries, a titled group whose items are nested FeedbackItem
 * entries. Each nested entry is parsed again by FeedbackItemDeserializer, so a section can hold
 * sub-sections or single items.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

class FeedbackPOSection : FeedbackPostItem() {
    @Expose
    @SerializedName("items")
    var items: List<FeedbackItem>? = null
        private set

    @Expose
    @SerializedName("title")
    var title: TextData? = null
        private set

    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null
        private set

    /**
     * isExpanded and shouldHide are nullable, so a missing key leaves them null rather than false.
     */
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = null
        private set

    @Expose
    @SerializedName("should_hide")
    var shouldHide: Boolean? = null
        private set
}
