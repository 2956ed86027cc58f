/*
 * Holds one rail entry whose media and click action Gson reads from media_content and
 * click_action. position and isPlayedOnce have no @Expose or serialized name; they start at
 * Int.MIN_VALUE and false and change at runtime.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.vallavo

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RailItemsData(@Expose @SerializedName("media_content") val media: Media? = null,
                         @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
                         var position: Int = Int.MIN_VALUE,
                         var isPlayedOnce : Boolean = false
                         ) : UniversalRvData, Serializable
