package payments.zomato.paymentkit.cards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.visasingleclick.models.VSCInfo

/**
 * A saved card of the user, as the payments API sends it.
 */
open class ZCard : Serializable {
    @Expose @SerializedName("card_id")
    var cardId: Long = 0

    @Expose @SerializedName("card_name")
    var cardName: String? = null

    @Expose @SerializedName("last_four_digits")
    var lastFourDigits: String? = null

    /** The card's first six digits (its bank's range), sent with the cart's calculation. */
    @Expose @SerializedName("first_six_digits")
    var firstSixDigits: String? = null

    @Expose @SerializedName("network")
    var network: String? = null

    @Expose @SerializedName("image_url")
    var imageUrl: String? = null

    @Expose @SerializedName("subtitle")
    var subtitle: String? = null

    @Expose @SerializedName("subtitle_color")
    var subtitleColor: String? = null

    @Expose @SerializedName("description")
    var description: String? = null

    @Expose @SerializedName("description_color")
    var descriptionColor: String? = null

    /** 1 when the card can be used. */
    @Expose @SerializedName("status")
    var status: Int = 1

    @Expose @SerializedName("vsc_info")
    var vscInfo: VSCInfo? = null

    /** The vault token the card is recached (CVV re-entered) under. */
    @Expose @SerializedName("card_token")
    var cardToken: String = ""

    /** Digits of this card's CVV (3, or 4 for some networks). */
    @Expose @SerializedName("cvv_length")
    var cvvLength: Int? = 3

    @Expose @SerializedName("payments_user_id")
    var paymentsUserId: String? = null

    /** Texts, consent and buttons of this card's CVV page; null gives the default page. */
    @Expose @SerializedName("card_cvv_details")
    var cardCvvDetails: payments.zomato.paymentkit.cards.response.cvvscreen.CardDetailsObjectResponse? = null

    @Expose @SerializedName("should_ask_for_vsc_consent")
    var shouldAskForVSCConsent: Boolean = false
    @Expose @SerializedName("is_vsc_eligible") var isVSCEligible: Boolean = false
    /** The card's one-click enrollment params (JSON), kept for repeat payments; never sent back as is. */
    @Expose @SerializedName("vsc_repeat_user_data") var vscRepeatUserData: String? = null

    @Expose @SerializedName("tokenisation_info")
    private var tokenisationInfo: TokenisationInfoData? = null

    /** The note and action of a card that still has to be tokenised; null once it is. */
    fun tokenisationInfoData(): TokenisationInfoData? = tokenisationInfo

    /** What a card that still has to be tokenised shows next to it, and the action that starts it. */
    class TokenisationInfoData : Serializable {
        @Expose @SerializedName("title") var title: String? = null
        @Expose @SerializedName("color") var color: String? = null
        @Expose @SerializedName("action") var action: String? = null
        @Expose @SerializedName("prefix_icon") var prefixIcon: payments.zomato.paymentkit.models.IconData? = null
    }
    /** What the legacy payment-methods list shows in a dialog before acting on this item. */
    @Expose @SerializedName("popup_data") var popupData: com.zomato.library.payments.paymentmethods.model.data.PopupData? = null
}
