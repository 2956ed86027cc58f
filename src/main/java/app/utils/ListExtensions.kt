package app.utils

/** The item at [index], or null when the list is null or the index is out of range. */
fun <T> List<T>?.getItemOrNull(index: Int): T? = this?.getOrNull(index)
