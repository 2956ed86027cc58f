/*
 * Gson model that wraps one type-4 text snippet read from text_snippet_type_4; the value is null
 * when that key is missing.
 */
package com.zomato.library.edition.misc.helpers

import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextSnippetDataType4(
    @Expose
    @SerializedName("text_snippet_type_4")
    val snippetData: TextSnippetType4Data?
) : EditionGenericListDeserializer.TypeData.APIData
