/*
 * Carries the vertical image-text model that Gson reads from the "edition_image_text_vertical"
 * key; it stays null when that key is absent.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextVerticalModel

data class EditionImageTextVerticalData(
    @Expose @SerializedName("edition_image_text_vertical") val imageTextVerticalData: EditionImageTextVerticalModel?
) : EditionGenericListDeserializer.TypeData.APIData
