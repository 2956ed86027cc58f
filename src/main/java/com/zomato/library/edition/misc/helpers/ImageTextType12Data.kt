/*
 * Wraps one type 12 image-text snippet that Gson reads from "image_text_snippet_type_12", leaving
 * it null when absent.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12

data class ImageTextType12Data(
    @Expose @SerializedName("image_text_snippet_type_12") val imageTextData: ImageTextSnippetDataType12?
) : EditionGenericListDeserializer.TypeData.APIData
