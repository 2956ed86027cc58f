/*
 * Gson model for a text input section: a heading, placeholder text and a description, each null
 * when absent from the JSON.
 */
package review.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReviewTextSectionItemData(
    @Expose
    @SerializedName("heading")
    val heading: String? = null,

    @Expose
    @SerializedName("placeholder_text")
    val placeholderText: String? = null,

    @Expose
    @SerializedName("description")
    val description: String? = null

) : ReviewSectionData
