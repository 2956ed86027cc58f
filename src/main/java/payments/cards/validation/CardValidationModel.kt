/*
 * Card validation settings from the server: accepted card types, promo-eligible BINs, retain-card
 * and verification flags, and UI texts. Gson fills fields by their SerializedName keys, and Expose
 * on every field lets an Expose-only Gson read them too.
 */
package payments.cards.validation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.cards.response.AddCardButtonData
import payments.zomato.paymentkit.cards.response.PromoElibleBinData
import sdk.core.kit.cards.config.CardTypeConfig as CardValidationTypes

/**
 * JvmName gives Java callers getShowRetainCard and getConfirmationMessage in place of the
 * property-derived getter names; promoEligibleBinData is the only var.
 */
data class CardValidationModel(

	@Expose
	@SerializedName("valid_card_types_data")
    val listCardValidation: List<CardValidationTypes>,

	@Expose
	@SerializedName("promo_eligible_bin_data")
    var promoEligibleBinData: PromoElibleBinData?,

	@Expose
	@SerializedName("show_retain_card")
	@get:JvmName("getShowRetainCard")
    val mShowRetainCard: Long,

	@Expose
	@SerializedName("card_info_payments_page")
    val mCardInfoPaymentsPage: String,

	@Expose
	@SerializedName("card_reverse_transaction_message")
	@get:JvmName("getConfirmationMessage")
	val cardReverseTransactionMessage: String,

	@Expose
	@SerializedName("add_card_button")
	val addCardButtonData: AddCardButtonData?,

	@Expose
	@SerializedName("card_storage_security_message")
	val cardSecurityMessage: String?,

	@Expose
	@SerializedName("send_verification_value")
	private val mSendVerificationValue: Long,

	@Expose
	@SerializedName("default_retain_card_value")
	val defaultRetainCardValue: Int

)
