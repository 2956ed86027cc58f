/*
 * Holds the type-2 image-text carousel data read from its JSON key; it is null when the key is
 * missing.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType2Data

data class ImageTextCarouselType2Data(@Expose @SerializedName("edition_image_text_carousel_snippet_type_2") val carouselData: EditionImageTextCarouselSnippetType2Data?) : EditionGenericListDeserializer.TypeData.APIData
