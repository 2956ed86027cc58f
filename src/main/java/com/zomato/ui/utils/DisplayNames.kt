package com.zomato.ui.utils

/**
 * A menu or category name as shown to the user: surrounding blanks dropped and runs of blanks
 * made one space; a missing name shows as "".
 */
fun toDisplayName(name: String?): String = name?.trim()?.replace(Regex("\\s+"), " ").orEmpty()
