/*
 * Holds one API payload whose gradient text snippet Gson reads from the
 * "edition_gradient_text_snippet" key; the field stays null when that key is missing.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGradientTextModel

data class EditionGradientTextData(
    @Expose @SerializedName("edition_gradient_text_snippet") val gradientTextModel: EditionGradientTextModel?
) : EditionGenericListDeserializer.TypeData.APIData
