/*
 * Same shape as the type-2 carousel holder, but bound to the type-3 key and its own data class.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType3Data

data class ImageTextCarouselType3Data(@Expose @SerializedName("edition_image_text_carousel_snippet_type_3") val carouselData: EditionImageTextCarouselSnippetType3Data?) : EditionGenericListDeserializer.TypeData.APIData
