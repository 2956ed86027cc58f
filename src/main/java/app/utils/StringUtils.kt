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

    /**
     * Tells [listener] the bookmark of [entityId] is now [isBookmarked]; the API's answer, when
     * there is one, goes along as the extra data.
     */
    @JvmStatic
    @JvmOverloads
    fun updateBookmarkState(listener: app.home.bookmark.BookmarkStateListener?, isBookmarked: Boolean, entityId: String, response: com.library.zomato.ordering.data.BookmarkResponseData? = null) {
        listener?.updateRestaurantBookmarkState(isBookmarked, entityId, response, "")
    }
    /** "true" or "false" for a known flag, "" when it is null. */
    @JvmStatic
    fun booleanToString(value: Boolean?): String = value?.toString() ?: ""

    /** The text itself, or "" when it is null. */
    @JvmStatic
    fun notNull(value: String?): String = value ?: ""
}
