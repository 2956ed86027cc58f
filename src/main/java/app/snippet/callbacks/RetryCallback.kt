/*
 * Notifies the implementer when the user asks to retry.
 */
package app.snippet.callbacks

interface RetryCallback : BaseCallback {
    fun onRetryClicked()
}
