/*
 * Gson model that wraps one type-5 text snippet read from text_snippet_type_5, typed as
 * EditionGenericListDeserializer.TypeData.APIData.
 */
package com.zomato.library.edition.misc.helpers

import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextSnippetType5Model(
    @Expose
    @SerializedName("text_snippet_type_5")
    val textSnippetType5Data: TextSnippetType5Data?
) : EditionGenericListDeserializer.TypeData.APIData
