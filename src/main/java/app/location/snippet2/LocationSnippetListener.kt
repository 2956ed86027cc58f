/*
 * Callbacks a snippet's owner implements: a snippet tap, a translation feedback button tap and a
 * translation feedback selection (each with a TranslationListener), and a request to show a
 * message by id.
 */
package app.location.snippet2

interface LocationSnippetListener {
  fun onSnippetClick()

  fun onTranslationFeedbackButtonClick(
    buttonText: String,
    feedbackId: Int,
    reviewId: String,
    resId: String,
    source: String,
    translationListener: TranslationListener
  )

  fun onTranslationFeedbackSelected(source: String, translationListener: TranslationListener)

  fun showMessage(messageId: Int)
}
