/*
 * Holds one entry of the type 2 multiline text snippet: a title, a subtitle and an optional
 * snippet config. Gson reads each one from the JSON key named in its annotation.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

data class MultilineTextItemData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("config")
    @Expose
    val snippetConfig: SnippetConfig? = null
): Serializable, TitleSubtitleHolder
