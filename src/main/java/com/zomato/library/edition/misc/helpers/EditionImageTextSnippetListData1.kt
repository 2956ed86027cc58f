/*
 * Bundles a list response of type 1 image-text snippets with a snippet config, each read by Gson
 * from its own key into one APIData entry.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType1Data
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

data class EditionImageTextSnippetListData1(
    @Expose @SerializedName("edition_image_text_snippet_list_type_1") val listSnippet: SnippetItemListResponse<EditionImageTextSnippetType1Data>?,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig?
) : EditionGenericListDeserializer.TypeData.APIData
