/*
 * Holds the message and status strings of a recache reply; both stay null when JSON omits them.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardRecacheResponse(
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("status") @Expose val status: String? = null
) : Serializable
