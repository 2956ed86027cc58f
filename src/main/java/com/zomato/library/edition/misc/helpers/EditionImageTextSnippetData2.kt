/*
 * Wraps a list response of type 2 image-text snippets together with layout data, both mapped by
 * Gson from separate JSON keys into one APIData entry.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

data class EditionImageTextSnippetData2(
    @Expose @SerializedName("edition_image_text_snippet_type_2") val imageTextType2Model: SnippetItemListResponse<EditionImageTextSnippetType2Data>?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?,
) : EditionGenericListDeserializer.TypeData.APIData
