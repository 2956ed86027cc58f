/*
 * Maps the type-3 vertical key onto a snippet model from the onboarding package, so this list item
 * reuses that model; an absent key gives null.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.onboarding.models.EditionImageTextVerticalSnippetType3Model

data class EditionImageTextVerticalType3Data(@Expose @SerializedName("edition_image_text_vertical_type_3") val imageTextData: EditionImageTextVerticalSnippetType3Model?) : EditionGenericListDeserializer.TypeData.APIData
