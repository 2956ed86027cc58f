package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * isBookmarked is the only var, so it can change in place. Changing it alters equals and hashCode.
 */
data class BookmarkActionData(

        @c("res_id")
        @a
        val resId: String?,

        @c("is_bookmarked")
        @a
        var isBookmarked: Boolean?,

        @c("selected_text")
        @a
        val selectedText: String?,

        @c("un_selected_text")
        @a
        val unSelectedText: String?
): Serializable
