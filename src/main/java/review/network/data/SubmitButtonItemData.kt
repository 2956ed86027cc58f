/*
 * Gson model for the submit button: its label, its tint and two nullable thresholds for the
 * required tag count and text length.
 */
package review.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class SubmitButtonItemData(
    @Expose
    @SerializedName("text")
    val text: String? = null,

    @Expose
    @SerializedName("tint")
    val submitButtonColor: ColorData? = null,

    @Expose
    @SerializedName("minimum_tag_required")
    val minimumTagRequired: Int? = null,

    @Expose
    @SerializedName("minimum_text_length")
    val minimumTextLength: Int? = null
) : ReviewSectionData
