/*
 * Wraps a CardResponse under the JSON key response so Gson can parse the outer envelope.
 */
package payments.zomato.paymentkit.cards.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.cards.response.CardResponse

class GenericResponseContainer : Serializable {
    /**
     * Stays null when the key is absent.
     */
    @Expose
    @SerializedName("response")
    var responseContainer: CardResponse? = null
}
