package app.extensions

/** The text itself, or "" when it is null. */
fun String?.nonNull(): String = this ?: ""
