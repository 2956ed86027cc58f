/*
 * Callback a language row invokes when tapped, passing that row's data.
 */
package language.selection

import com.library.zomato.ordering.data.LanguageData

interface LanguageInteraction {
    fun onLanguageSelected(languageData: LanguageData?)
}
