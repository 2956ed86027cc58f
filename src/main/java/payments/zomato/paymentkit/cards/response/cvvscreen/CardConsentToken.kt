/*
 * Pairs a consent text with a pretick flag from JSON; because text has no default there is no
 * no-arg constructor, so Gson may skip the false default and leave a missing pretick null.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardConsentToken(

    @SerializedName("text")
    @Expose
    val text: String?,

    @SerializedName("pretick")
    @Expose
    val pretick: Boolean? = false

): Serializable
