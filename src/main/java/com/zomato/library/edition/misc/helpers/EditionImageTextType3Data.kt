/*
 * Couples a list response of type 3 image-text snippets with layout data, each parsed by Gson from
 * its own JSON key into one APIData entry.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

data class EditionImageTextType3Data(
    @Expose @SerializedName("edition_image_text_snippet_type_3") val imageTextData: SnippetItemListResponse<EditionImageTextSnippetType3Data>?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?,
) : EditionGenericListDeserializer.TypeData.APIData
