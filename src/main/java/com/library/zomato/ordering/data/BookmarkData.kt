/*
 * Maps a bookmark control's JSON to three nullable fields: an integer is_enabled flag, whether the
 * item is bookmarked, and the action to run on click.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BookmarkData(@Expose @SerializedName("is_enabled") val isEnabled: Int?,
                        @Expose @SerializedName("bookmarked") val bookmarked: Boolean?,
                        @Expose @SerializedName("click_action") val actionItemData: ActionItemData?)
