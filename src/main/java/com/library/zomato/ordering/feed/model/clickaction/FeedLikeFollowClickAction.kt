/*
 * Gson-mapped action data holding a nullable user id from the "user_id" key;
 * FeedPersonSnippetData.getId casts a toggle button's action data to this type to read it.
 */
package com.library.zomato.ordering.feed.model.clickaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class FeedLikeFollowClickAction(
    @SerializedName("user_id")
    @Expose
    val userId: String?
) : ActionData
