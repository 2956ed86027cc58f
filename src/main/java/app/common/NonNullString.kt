package app.common

/** The string, or an empty one for null. */
fun String?.nonNullString(): String = this ?: ""
