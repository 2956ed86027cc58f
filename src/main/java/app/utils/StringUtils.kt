package app.utils

/** The app's shared string helpers (add new members at the end). */
object StringUtils {

    /** A value fit to send: trimmed, or null when it is null, blank or the text "null". */
    @JvmStatic
    fun sanitize(value: String?): String? {
        val v = value?.trim()
        return if (v.isNullOrEmpty() || v == "null") null else v
    }

    /** The text itself, or "" when it is null. */
    @JvmStatic
    fun nullToEmpty(value: String?): String = value ?: ""
}
