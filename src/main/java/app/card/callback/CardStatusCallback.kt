/*
 * Defines two callbacks: one takes a visibility flag, the other an error string.
 */
package app.card.callback

interface CardStatusCallback {
    fun setLoading(isVisible: Boolean)
    fun onError(errorMessage: String)
}
