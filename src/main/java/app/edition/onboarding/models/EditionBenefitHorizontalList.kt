/*
 * Gson model holding an optional list of type-3 image-text snippets read from the JSON "items"
 * array.
 */
package app.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3

data class EditionBenefitHorizontalList(
    @Expose @SerializedName("items") val listBenefitHorizontal: List<ImageTextSnippetDataType3>?
)
