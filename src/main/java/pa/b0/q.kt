package pa.b0

/**
 * Obfuscated name of kotlin.text.StringsKt for the Java callers: i is isBlank.
 */
object q {
    @JvmStatic
    fun i(value: CharSequence): Boolean = value.isBlank()
}
