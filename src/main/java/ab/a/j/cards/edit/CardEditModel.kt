/*
 * Card data as Gson reads it: the keys _cardID, _cardLastFourDigits and _cardName fill the fields,
 * and cardName may be null.
 */
package ab.a.j.cards.edit

import com.google.gson.annotations.SerializedName

data class CardEditModel(@SerializedName("_cardID") val cardID: Int, @SerializedName("_cardLastFourDigits") val cardLastFourDigits: String, @SerializedName("_cardName") val cardName: String?) {
    /**
     * Builds the same text form a data class would generate.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("CardEditModel(cardID=")
        builder.append(this.cardID)
        builder.append(", cardLastFourDigits=")
        builder.append(this.cardLastFourDigits)
        builder.append(", cardName=")
        builder.append(this.cardName)
        builder.append(")")
        return builder.toString()
    }
}
