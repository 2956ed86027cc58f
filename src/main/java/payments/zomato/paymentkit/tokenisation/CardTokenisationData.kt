/*
 * Gson-mapped card and track identifiers, both nullable, Serializable for Bundles or Intents.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CardTokenisationData(
    @SerializedName("card_id") @Expose val cardId: String?,
    @SerializedName("track_id") @Expose val trackId: String?
) : Serializable
