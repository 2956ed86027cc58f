package foundation.base.helpers.functions

/** The item at index, or null for a null list or an index outside it. */
fun <T> List<T>?.getItemAt(index: Int): T? = this?.getOrNull(index)
