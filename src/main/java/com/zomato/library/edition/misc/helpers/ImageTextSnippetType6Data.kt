/*
 * Holds a Gson-parsed list response of type 6 image-text snippets from
 * "image_text_snippet_type_6", together with the layout data from "layout_config".
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Both fields are nullable, so a payload with only one of the two keys still parses, leaving the
 * other field null.
 */
data class ImageTextSnippetType6Data(
    @Expose @SerializedName("image_text_snippet_type_6") val imageTextData: SnippetItemListResponse<ImageTextSnippetDataType6>?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?
) : EditionGenericListDeserializer.TypeData.APIData
