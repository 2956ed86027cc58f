package pa.p

/**
 * Obfuscated alias of kotlin.collections.ArraysKt: the members the code calls, under their short
 * names.
 */
object l {
    /** Array<T>.contains(element) */
    @JvmStatic
    fun <T> f(array: Array<out T>, element: T): Boolean = array.contains(element)
}
