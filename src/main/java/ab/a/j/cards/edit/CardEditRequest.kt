/*
 * Carries a card's ID and its new, non-null name.
 */
package ab.a.j.cards.edit

data class CardEditRequest(val cardID: Int, val cardName: String) {
    /**
     * Builds the same text form a data class would generate.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("CardEditRequest(cardID=")
        builder.append(this.cardID)
        builder.append(", cardName=")
        builder.append(this.cardName)
        builder.append(")")
        return builder.toString()
    }
}
