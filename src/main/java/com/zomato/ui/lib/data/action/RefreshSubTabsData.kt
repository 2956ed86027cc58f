/*
 * Action payload listing sub-tab ids from the "ids" JSON array; null when absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class RefreshSubTabsData(@Expose @SerializedName("ids") val ids: List<String>? = null) : ActionData
