/*
 * Holds a v2 type 55 image-text snippet and its snippet config as one APIData entry, with each
 * field mapped by Gson from its own key.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionV2ImageTextSnippetDataType55
import com.zomato.ui.atomiclib.snippets.SnippetConfig

data class EditionImageTextSnippetV2Type55(
    @Expose @SerializedName("edition_v2_image_text_snippet_type_55") val snippetData: EditionV2ImageTextSnippetDataType55?,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig?
) : EditionGenericListDeserializer.TypeData.APIData
