package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Text button snippet type 3: a title, a subtitle and one button under them. */
data class TextButtonSnippetDataType3(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : BaseSnippetData(), UniversalRvData
