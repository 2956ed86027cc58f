/*
 * Pairs a list of tab ids with the click action tied to them; TabsActionData holds a list of these
 * entries.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class TabSpecificActionData(@Expose @SerializedName("tab_ids") val tabIds: List<String>? = null,
                            @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null) : Serializable
