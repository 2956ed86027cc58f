/*
 * Holds the bookmark state for resId with the texts for its selected and unselected states, as a
 * Serializable object.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isBookmarked is var and part of the data class equals and hashCode, so changing it changes the
 * hash of an instance already held in a set or used as a map key.
 */
data class BookmarkActionData(

        @SerializedName("res_id")
        @Expose
        val resId: String?,

        @SerializedName("is_bookmarked")
        @Expose
        var isBookmarked: Boolean?,

        @SerializedName("selected_text")
        @Expose
        val selectedText: String?,

        @SerializedName("un_selected_text")
        @Expose
        val unSelectedText: String?
): Serializable
