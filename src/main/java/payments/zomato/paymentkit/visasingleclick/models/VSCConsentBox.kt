/*
 * Gson-mapped consent checkbox: a title, a text line, an initial tick state, and bottom text for
 * the unchecked and checked states. Because pretick is a nullable Boolean, an absent key stays
 * distinct from false. bgColor and knowMoreLabel read the keys bottom_bg_color and details_text.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCConsentBox(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("line1") val line1: String?,
    @Expose @SerializedName("pretick") val pretick: Boolean?,
    @Expose @SerializedName("bottom_text_unchecked") val bottomTextUnchecked: String?,
    @Expose @SerializedName("bottom_text_checked") val bottomTextChecked: String?,
    @Expose @SerializedName("bottom_bg_color") val bgColor: String?,
    @Expose @SerializedName("details_text") val knowMoreLabel: String?
) : Serializable
