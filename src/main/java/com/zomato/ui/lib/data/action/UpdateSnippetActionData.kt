/*
 * Action payload carrying a SnippetResponseData read from the JSON "data" key; null when that key
 * is missing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class UpdateSnippetActionData(@Expose @SerializedName("data") val data: SnippetResponseData?) : ActionData
