package app.actions.api

/** True when the text holds a letter or digit, so a search for it is worth sending. */
fun String.isSearchable(): Boolean = any { it.isLetterOrDigit() }
