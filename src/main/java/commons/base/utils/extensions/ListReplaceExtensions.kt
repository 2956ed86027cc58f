package commons.base.utils.extensions

/**
 * Puts [newItem] in place of every element equal to [oldItem]; the list keeps its size and order.
 */
fun <T> MutableList<T>.replaceEach(oldItem: T, newItem: T) {
    for (i in indices) {
        if (this[i] == oldItem) this[i] = newItem
    }
}
