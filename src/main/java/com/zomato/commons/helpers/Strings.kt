package com.zomato.commons.helpers

import java.security.SecureRandom

/** String helpers shared by the app's modules. */
object Strings {

    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    /** A random string of [length] letters and digits (for example an OAuth state value). */
    @JvmStatic
    fun randomString(length: Int): String {
        val sb = StringBuilder(length)
        repeat(length) { sb.append(ALPHABET[random.nextInt(ALPHABET.length)]) }
        return sb.toString()
    }

    /** Same as [randomString]. */
    @JvmStatic
    fun getRandomString(length: Int): String = randomString(length)

    /** [text] with the HTML special characters (<, >, &, quotes) escaped; null stays null. */
    @JvmStatic
    fun escapeHtml(text: String?): String? = text?.let { android.text.TextUtils.htmlEncode(it) }

    /** Whether [text] is null or has no characters. */
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /** [text], or "" for null. */
    @JvmStatic
    fun normalize(text: String?): String = text ?: ""
}
