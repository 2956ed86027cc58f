/*
 * Adds bookmark state, a count and a badge string, all read from JSON, to the base user action
 * button.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BookmarkUserActionButtonData() : BaseUserActionButtonData() {

    @Expose
    @SerializedName("bookmarked")
    var bookmarked: Boolean? = false

    /**
     * Defaults to Int.MIN_VALUE rather than zero.
     */
    @Expose
    @SerializedName("count")
    var count: Int? = Int.MIN_VALUE

    @Expose
    @SerializedName("badge")
    var badge: String? = null
}
