/*
 * Serializable pop-up description mapped from JSON, with a title, message, subtitle, icon and
 * optional positive and negative buttons.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.IconData

/**
 * Every parameter defaults to null, so PopUp() can be built with no arguments; the opt-in activity
 * copies every field except subtitle into AlertBoxData.
 */
data class PopUp (
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,

    @Expose
    @SerializedName("positive_button")
    val positiveButton: ButtonData? = null,

    @Expose
    @SerializedName("negative_button")
    val negativeButton: ButtonData? = null,

    @Expose
    @SerializedName("icon")
    val icon: IconData?  = null
):Serializable
