/*
 * Gson-serializable tokenization input whose JSON keys match the form fields of
 * CardApi.tokenizeCard, with the expiry as Ints.
 */
package payments.cards.tokenize

import com.google.gson.annotations.SerializedName

data class CardTokenizeRequest(
    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("pan")
    val cardNumber: String,

    @SerializedName("expiry_month")
    val expiryMonth: Int,

    @SerializedName("expiry_year")
    val expiryYear: Int
)
