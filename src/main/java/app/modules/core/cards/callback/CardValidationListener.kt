package app.modules.core.cards.callback

import app.card.model2.CardValidationResponse

/** Gets the card validation data (accepted card types and their rules); by default it is not used. */
interface CardValidationListener {
    fun onValidationData(response: CardValidationResponse?) {}
}
