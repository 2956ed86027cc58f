package pa.p

/**
 * Obfuscated alias of kotlin.collections.CollectionsKt: the members the code calls, under their
 * short names.
 */
object r {
    /** collectionSizeOrDefault: the size of a collection, else [default]. */
    @JvmStatic
    fun j(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
