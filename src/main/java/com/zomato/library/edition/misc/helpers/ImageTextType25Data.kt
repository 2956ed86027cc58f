/*
 * Holds the object under the JSON key v2_image_text_snippet_type_25 as an APIData payload; Gson
 * leaves imageTextData null when that key is absent.
 */
package com.zomato.library.edition.misc.helpers

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.V2ImageTextSnippetDataType25
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageTextType25Data(
    @SerializedName("v2_image_text_snippet_type_25")
    @Expose
    val imageTextData: V2ImageTextSnippetDataType25?
) : EditionGenericListDeserializer.TypeData.APIData
