@file:JvmName("StringExtensions")

package app.base.helpers.strings

/** The string, or "" for null. */
fun String?.nonNull(): String = this ?: ""
