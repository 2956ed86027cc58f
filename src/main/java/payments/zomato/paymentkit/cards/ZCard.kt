package payments.zomato.paymentkit.cards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A saved card of the user, as the payments API sends it.
 */
open class ZCard : Serializable {
    @Expose @SerializedName("card_id")
    var cardId: Long? = null

    @Expose @SerializedName("card_name")
    var cardName: String? = null

    @Expose @SerializedName("last_four_digits")
    var lastFourDigits: String? = null

    @Expose @SerializedName("network")
    var network: String? = null

    @Expose @SerializedName("image_url")
    var imageUrl: String? = null

    @Expose @SerializedName("tokenisation_info")
    var tokenisationInfoData: TokenisationInfoData? = null

    /** What a card that still has to be tokenised shows next to it, and the action that starts it. */
    class TokenisationInfoData : Serializable {
        @Expose @SerializedName("title") var title: String? = null
        @Expose @SerializedName("color") var color: String? = null
        @Expose @SerializedName("action") var action: String? = null
        @Expose @SerializedName("prefix_icon") var prefixIcon: String? = null
    }
}
