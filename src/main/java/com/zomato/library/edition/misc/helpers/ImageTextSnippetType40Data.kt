/*
 * Wraps a single type 40 image-text snippet, not a list response, read by Gson from
 * "image_text_snippet_type_40".
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40

/**
 * The snippet is null when the key is absent.
 */
data class ImageTextSnippetType40Data(
    @Expose @SerializedName("image_text_snippet_type_40") val snippetData: ImageTextSnippetDataType40?
) : EditionGenericListDeserializer.TypeData.APIData
