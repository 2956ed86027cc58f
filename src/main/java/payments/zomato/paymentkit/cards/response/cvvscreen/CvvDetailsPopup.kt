/*
 * Holds the title, subtitle and image strings of the CVV details popup; no field has a default, so
 * each absent JSON key leaves its field null.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CvvDetailsPopup(
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("subtitle") @Expose val subtitle: String?,
    @SerializedName("image") @Expose val image: String?
): Serializable
