package com.zomato.commons.helpers

import java.util.Locale

// Capitalizes a single word with the given locale.
class TitleCaseFunction(private val locale: Locale) : Function1<String, CharSequence> {
    /**
     * Changes only the first character of the word and leaves the rest as it is.
     */
    override fun invoke(it: String): CharSequence {
        return it.capitalize(locale)
    }
}
