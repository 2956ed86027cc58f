package app.utils

/** The text, or "" for null. */
fun String?.toNonNullString(): String = this ?: ""
