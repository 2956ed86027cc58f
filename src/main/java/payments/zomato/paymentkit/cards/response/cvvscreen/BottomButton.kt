/*
 * Carries a button's title, color and action strings, filled by Gson from the matching JSON keys;
 * every field defaults to null, so an absent key stays null.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BottomButton(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("color") @Expose val color: String? = null,
    @SerializedName("action") @Expose val action: String? = null
) : Serializable
