/*
 * Holds a list response of V2 type 30 image-text snippets with a SnippetConfig in place of layout
 * data. Gson maps each field from its named JSON key.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

data class ImageTextSnippetV2Type30(
    @Expose @SerializedName("v2_image_text_snippet_type_30") val snippetData: SnippetItemListResponse<V2ImageTextSnippetDataType30>?,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig?
) : EditionGenericListDeserializer.TypeData.APIData
