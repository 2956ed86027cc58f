package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.Response.TokenisationPopup

/**
 * Gson model of the tokenisation screen. It is Serializable so it can travel in a Bundle or
 * Intent. Every field is nullable because Gson leaves absent keys null.
 */
data class CardTokenisationResponse(
    //Status of the response (str):
    @SerializedName("status")
    @Expose
    val status: String?,

    //Message of the response (str):
    @SerializedName("message")
    @Expose
    val message: String?,

    //Object containing the header data (Object):
    @SerializedName("header")
    @Expose
    val headerData:  HeaderData?,

    //Object containing the info snippet data (Object):
    @SerializedName("info_snippet")
    @Expose
    val infoSnippetData: InfoSnippetData?,

    //Object containing the list of cards (Object):
    @SerializedName("cards_data")
    @Expose
    val cardsData: CardsData?,

    //Object containing the popup data (Object):
    @SerializedName("popup_object")
    @Expose
    val popup: TokenisationPopup?

) : Serializable
