/*
 * Maps first name, CVV, card number and expiry to snake_case Gson names; expiry month and year are
 * integers.
 */
package app.card.request

import com.google.gson.annotations.SerializedName

data class CardTokenizeRequest(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("cvv")
    val cvv: String,
    @SerializedName("pan")
    val cardNumber: String,
    @SerializedName("expiry_month")
    val expiryMonth: Int,
    @SerializedName("expiry_year")
    val expiryYear: Int
)
