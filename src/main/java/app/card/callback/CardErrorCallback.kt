/*
 * Defines two outcomes: a response string on success, a message on failure.
 */
package app.card.callback

interface CardErrorCallback {
    fun onSuccess(response: String)

    fun onFailure(message: String)
}
