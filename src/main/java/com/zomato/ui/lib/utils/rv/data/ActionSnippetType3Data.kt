/*
 * Gson model for a snippet with a title and a group of buttons.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder

data class ActionSnippetType3Data(
        @Expose @SerializedName("button_data") val buttonItems : ButtonItems? = null,
        @Expose @SerializedName("title") override val titleData: TextData?
) : BaseSnippetData(), UniversalRvData, TitleDataHolder
