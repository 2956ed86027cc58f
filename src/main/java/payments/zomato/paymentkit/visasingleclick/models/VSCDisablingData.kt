/*
 * Gson-mapped content for a disabling prompt: a text, a list of VSCDisableInfoMessage items, and
 * labels for the positive and negative buttons, all nullable.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCDisablingData(
    @Expose @SerializedName("text") val disablingText: String?,
    @Expose @SerializedName("messages") val disablingInfoMessages: List<VSCDisableInfoMessage>?,
    @Expose @SerializedName("positive_button_text") val positiveButtonText: String?,
    @Expose @SerializedName("negative_button_text") val negativeButtonText: String?
) : Serializable
