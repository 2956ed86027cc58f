package app.library.main.perf.trace.location.attributes

/**
 * Attributes the location detection traces carry (for example whether detection ended with data),
 * kept as strings the way trace attributes are sent.
 */
object LocationTraceAttributes {
    @JvmStatic
    val attributes: HashMap<String, String> = HashMap()

    @JvmStatic
    fun put(key: String, value: Boolean) {
        attributes[key] = value.toString()
    }
}
