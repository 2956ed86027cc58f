/*
 * Carries one V2 type 59 image-text snippet that Gson parses from "v2_image_text_snippet_type_59".
 * The field is null when that key is missing from the JSON.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59

data class ImageTextSnippetType59Data(
    @Expose @SerializedName("v2_image_text_snippet_type_59") val snippetData: V2ImageTextSnippetDataType59?
) : EditionGenericListDeserializer.TypeData.APIData
