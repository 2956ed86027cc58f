/*
 * Holds a Gson-parsed list response of type 7 image-text snippets from
 * "image_text_snippet_type_7", together with the layout data from "layout_config".
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Both fields are nullable, so a payload with only one of the two keys still parses, leaving the
 * other field null.
 */
data class ImageTextSnippetType7Data(
    @Expose @SerializedName("image_text_snippet_type_7") val imageTextData: SnippetItemListResponse<ImageTextSnippetDataType7>?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?
) : EditionGenericListDeserializer.TypeData.APIData
