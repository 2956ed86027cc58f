/*
 * Pairs each verification type, phone or form, with its string key.
 */
package com.zomato.library.edition.misc.helpers

enum class EditionVerificationType(val value: String) {
    PHONE("phone"),
    FORM("form")

}
