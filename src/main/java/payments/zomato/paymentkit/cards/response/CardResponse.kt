package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.cards.ZCard
import java.io.Serializable

/**
 * Answer of the card calls (add, edit, remove): a status ("success" or "failed"), a message, and
 * the card concerned.
 */
data class CardResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("card") val card: ZCard? = null
) : Serializable
