/*
 * Wraps the slider model read from the "edition_slider" key as APIData; it is null when the
 * response omits that key.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.onboarding.models.EditionSliderModel

data class EditionSliderData(@Expose @SerializedName("edition_slider") val editionSliderModel: EditionSliderModel?) : EditionGenericListDeserializer.TypeData.APIData
