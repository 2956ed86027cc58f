/*
 * Holds a button title and bottom text, read by Gson from title and bottom_text; either may be
 * null.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddCardButtonData(
    @Expose @SerializedName("title") val buttonTitle: String?,
    @Expose @SerializedName("bottom_text") val bottomTitle: String?): Serializable {
}
