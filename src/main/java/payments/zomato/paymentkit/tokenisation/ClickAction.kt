package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable works only if the CardTokenisationData value can also be serialized. Otherwise
 * writing it fails at runtime.
 */
data class ClickAction(
    //Type of click action (str):
    @SerializedName("type")
    @Expose
    val type: String?,

    //Object containing the card tokenisation data (Object):
    @SerializedName("card_tokenization_details")
    @Expose
    val cardTokenisationData: CardTokenisationData?
)
: Serializable
