package app.card.callback

/** Told how a request to remove a saved card ended. */
interface DeleteCardListener {
    fun onDeleteCardSuccess(message: String?)
    fun onDeleteCardFailure(errorMessage: String?)
}
