/*
 * Action payload holding per-tab actions, each a TabSpecificActionData entry read from the "tabs"
 * JSON array.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class TabsActionData(@Expose @SerializedName("tabs") val tabs: List<TabSpecificActionData>? = null) : ActionData
