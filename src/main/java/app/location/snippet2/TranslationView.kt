/*
 * Screen-side operations a ReviewTranslationViewModel drives, including forwarding feedback clicks
 * with the listener to notify.
 */
package app.location.snippet2

interface TranslationView {
    fun setListener(listener: TranslationListener)

    fun onTranslationReady()

    fun showFetching(show: Boolean)

    fun showMessage(message: Int)

    fun onFeedbackButtonClick(buttonId: Int, sourceText: String, destText: String, provider: String?, vmInteraction: TranslationListener?)
}
