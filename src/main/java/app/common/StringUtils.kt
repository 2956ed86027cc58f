package app.common

/**
 * Small list helpers shared by list screens.
 */
object StringUtils {

    /**
     * The element at [position], or null when the list is null or the position is out of range.
     */
    @JvmStatic
    fun <T> getOrNullAt(list: List<T>?, position: Int): T? = list?.getOrNull(position)
}
