/*
 * Action payload holding a single nullable URL string read from the JSON "url" key.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class UrlBrowserActionData(@Expose @SerializedName("url") val url: String?)  : ActionData
