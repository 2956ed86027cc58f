package app.modules.core.cards.callback

/** Told when tokenising a card at the card vault failed. */
interface TokenizeListener {
    fun onError(message: String?)
}
