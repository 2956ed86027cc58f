/*
 * Describes an add-card request of three non-null strings, each mapped by Gson to a snake_case
 * key.
 */
package payments.zomato.paymentkit.cards.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardAddRequest(
    @Expose @SerializedName("card_token") val cardToken: String,
    @Expose @SerializedName("card_name") val cardName: String,
    @Expose @SerializedName("app_id") val appId: String,
) : Serializable
