/*
 * Gson-mapped model with an optional title, subtitle and action button. Each field stays null when
 * its key is absent, and buttonData can be reassigned after parsing.
 */
package com.application.zomato.user.bookmarks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class BookmarkEmptyStateConfig(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("action_button") var buttonData: BookmarksButtonData? = null
) : Serializable
