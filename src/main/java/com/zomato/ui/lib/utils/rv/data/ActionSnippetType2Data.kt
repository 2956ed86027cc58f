/*
 * Gson model for a snippet that shows a title with one button, read from the title and button
 * keys.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class ActionSnippetType2Data(
        @Expose @SerializedName("button") val buttonData : ButtonData?,
        @Expose @SerializedName("title") val titleData: TextData?
) : BaseSnippetData()
