/*
 * Carries a card token plus one of two field sets, picked by the public constructor used: one
 * fills id, name, last four digits, amount and source, the other fills only the CVV.
 */
package app.card.model

import com.google.gson.annotations.SerializedName

// Only cardToken takes part in equals, hashCode and toString.
data class CardRecacheModel private constructor(
    @SerializedName("_cardToken")
    val cardToken: String) {
    /**
     * Left at 0 when the CVV constructor is used.
     */
    @SerializedName("_cardID")
    var cardID: Int = 0
    /**
     * Any lateinit property the chosen constructor skips throws
     * UninitializedPropertyAccessException when read.
     */
    @SerializedName("_cardName")
    lateinit var cardName: String
    @SerializedName("_cardLastFourDigits")
    lateinit var cardLastFourDigits: String
    @SerializedName("_amount")
    lateinit var amount: String
    @SerializedName("_source")
    lateinit var source: String
    @SerializedName("_cardCVV")
    lateinit var cardCVV: String

    constructor(
        cardToken: String,
        cardID: Int,
        cardName: String,
        cardLastFourDigits: String,
        amount: String,
        source: String
    ) : this(cardToken) {
        this.cardID = cardID
        this.cardName = cardName
        this.cardLastFourDigits = cardLastFourDigits
        this.amount = amount
        this.source = source
    }

    constructor(cardToken: String, cardCVV: String) : this(cardToken) {
        this.cardCVV = cardCVV
    }
}
