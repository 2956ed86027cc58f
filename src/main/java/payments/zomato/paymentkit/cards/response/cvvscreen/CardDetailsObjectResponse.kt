/*
 * Gathers, as one Gson-parsed response, the texts, buttons, banner and popups shown around card
 * details and CVV entry, plus two consent flags; nested parts come from this package and the
 * tokenisation package.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tokenisation.PopUp

/**
 * Most parameters lack defaults, so Gson can build this without running them and a missing
 * show_popup_on_consent_uncheck or should_send_consent reads null, not false; key bottom_button1
 * fills bottomButton as tokenisation ButtonData, not this package's BottomButton.
 */
data class CardDetailsObjectResponse(
    @SerializedName("header") @Expose val header: String?,
    @SerializedName("card_consent_token") @Expose val cardConsentToken: CardConsentToken?,
    @SerializedName("title") @Expose val title: String?,    
    @SerializedName("cvv_help_title") @Expose val cvvHelpTitle: String?,
    @SerializedName("cvv_details_popup") @Expose val cvvDetailsPopup: CvvDetailsPopup?,
    @SerializedName("submit_button") @Expose val submitButton: SubmitButton?,
    @SerializedName("top_banner") @Expose val topBannerData: TopBannerData?,
    @SerializedName("bottom_button1") @Expose val bottomButton: ButtonData?,
    @SerializedName("consent_message") @Expose val consentMessage: String?,
    @SerializedName("consent_popup_object") @Expose val consentPopUpObject: PopUp?,
    @SerializedName("show_popup_on_consent_uncheck") @Expose val showPopUp: Boolean? = false,
    @SerializedName("should_send_consent") @Expose val shouldSendConsent: Boolean? = false
): Serializable
