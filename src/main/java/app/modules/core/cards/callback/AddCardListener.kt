package app.modules.core.cards.callback

/** Told when adding a card failed. */
interface AddCardListener {
    fun onError(message: String?)
}
