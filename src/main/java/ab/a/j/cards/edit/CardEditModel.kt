package ab.a.j.cards.edit

import com.google.gson.annotations.SerializedName as c

/**
 * cardName may be null here, while CardEditRequest requires a non-null name.
 */
data class CardEditModel(@c("_cardID") val cardID: Int, @c("_cardLastFourDigits") val cardLastFourDigits: String, @c("_cardName") val cardName: String?) {
    /**
     * This prints every field, including the last four card digits.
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
