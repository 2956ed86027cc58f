@file:JvmName("TextExtensions")
package com.commons.helpers.extensions

/** Server text as shown on a control: surrounding blanks dropped. */
fun String.toDisplayText(): String = trim()
