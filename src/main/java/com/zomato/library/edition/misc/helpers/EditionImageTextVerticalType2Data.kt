/*
 * Carries the type-2 vertical image-text model under its own JSON key as an APIData value; a
 * missing key leaves it null.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextVerticalType2Model

data class EditionImageTextVerticalType2Data(@Expose @SerializedName("edition_image_text_vertical_type_2") val imageTextVerticalData: EditionImageTextVerticalType2Model?) : EditionGenericListDeserializer.TypeData.APIData
