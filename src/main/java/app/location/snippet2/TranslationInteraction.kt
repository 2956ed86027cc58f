/*
 * Lets a view model ask its host to show a translation provider's image.
 */
package app.location.snippet2

interface TranslationInteraction {
    fun showProviderImage(url: String?)
}
