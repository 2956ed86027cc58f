/*
 * Holds one list item's Gson-parsed payload: a list response of V2 type 9 image-text snippets
 * under "v2_image_text_snippet_type_9", plus the layout data read from "layout_config".
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Both fields are nullable, so a response that lacks either key still parses, leaving that field
 * null.
 */
data class ImageTextSnippeV2Type9Data(
    @Expose @SerializedName("v2_image_text_snippet_type_9") val imageTextData: SnippetItemListResponse<V2ImageTextSnippetDataType9>?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?
) : EditionGenericListDeserializer.TypeData.APIData
