/*
 * Gson-mapped pair of a display text and its colour string, both nullable, since either key may be
 * absent.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentsTextData(
    @Expose @SerializedName("text") val text: String?,
    @Expose @SerializedName("color") val color: String?
) : Serializable
