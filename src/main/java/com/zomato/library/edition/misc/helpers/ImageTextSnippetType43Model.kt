/*
 * Pairs one type 43 image-text snippet, not a list response, with the layout data from
 * "layout_config". Gson fills each field from the key named in its annotation.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * Either field stays null when its key is missing.
 */
data class ImageTextSnippetType43Model(
    @Expose @SerializedName("image_text_snippet_type_43") val imageTextData: ImageTextSnippetDataType43?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?
) : EditionGenericListDeserializer.TypeData.APIData
