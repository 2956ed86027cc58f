/*
 * Holds a submit button's text, subtext and background color from JSON; the property bg_color
 * keeps the JSON key's underscore, and every field defaults to null.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubmitButton(
    @SerializedName("text") @Expose val text: String? = null,
    @SerializedName("subtext") @Expose val subtext: String? = null,
    @SerializedName("bg_color") @Expose val bg_color: String? = null
): Serializable
