/*
 * Gson-mapped card validation settings: the accepted card types plus numeric and text values for
 * card retention, the payments page, reversal messages and verification.
 */
package app.card.model2

import app.card.model.CardTypeResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The fields are non-null Kotlin types, but Gson builds objects by reflection, so a key missing
 * from the JSON can still leave a field null.
 */
data class CardValidationModel(
    @SerializedName("valid_card_types_data") @Expose val listCardValidation: List<CardTypeResponse>,
    @SerializedName("show_retain_card") @Expose val mShowRetainCard: Long,
    @SerializedName("card_info_payments_page") @Expose val mCardInfoPaymentsPage: String,
    @SerializedName("card_reverse_transaction_message") @Expose val cardReverseTransactionMessage: String,
    @SerializedName("send_verification_value") @Expose val mSendVerificationValue: Long,
    @SerializedName("default_retain_card_value") @Expose val defaultRetainCardValue: Int
)
