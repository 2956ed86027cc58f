/*
 * Holds the vertical image-text model that Gson reads from its single JSON key; the field stays
 * null when that key is absent.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextVerticalModel

data class EditionImageTextVerticalType1Data(
    @SerializedName("edition_image_text_vertical_type_1")
    @Expose
    val imageTextData: EditionImageTextVerticalModel?
) : EditionGenericListDeserializer.TypeData.APIData
